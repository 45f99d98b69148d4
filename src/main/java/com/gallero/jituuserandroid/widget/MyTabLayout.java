/*
 * A TabLayout subclass with no behaviour of its own; each constructor passes its arguments
 * straight to the matching TabLayout constructor.
 */
package com.gallero.jituuserandroid.widget;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;

/**
 * 功能：自定义TabLayout
 */

public class MyTabLayout extends TabLayout {

    public MyTabLayout(Context context) {
        super(context);
    }

    public MyTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
