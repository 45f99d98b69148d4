/*
 * Stand-in for PictureSelector's com.luck.picture.lib.tools.ScreenUtils (not served for
 * android.support).
 */
package com.luck.picture.lib.tools;

import android.content.Context;

public final class ScreenUtils {

    private ScreenUtils() {
    }

    /** 屏幕宽度（像素） */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
