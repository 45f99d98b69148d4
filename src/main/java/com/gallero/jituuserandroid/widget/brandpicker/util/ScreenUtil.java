/*
 * Looks up the framework dimen navigation_bar_height by name; getIdentifier returns 0 when no such
 * resource exists, which yields 0 here rather than a failed dimension lookup.
 */
package com.gallero.jituuserandroid.widget.brandpicker.util;

import android.content.Context;
import android.content.res.Resources;

public class ScreenUtil {

    /**
     * 系统导航栏高度（px），系统没有定义时为 0
     */
    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }
}
