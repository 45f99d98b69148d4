/*
 * Reads the screen width in pixels from the context's display metrics.
 */
package com.library.base.util;

import android.content.Context;

public class ScreenSizeUtil {

    // 屏幕宽度(px)
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
