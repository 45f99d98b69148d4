/*
 * Converts dp to pixels with the system display density, rounding to nearest.
 */
package com.library.base.util;

import android.content.res.Resources;

public class DisplayUtil {

    public static int dp2px(float dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        // At density 2.75, 10dp gives 27.5 + 0.5, which truncates to 28.
        return (int) (dp * density + 0.5f);
    }
}
