/*
 * Lays out its children in a square whose side is the width the parent offers. onMeasure first
 * records the default sizes, then measures again with an exact spec of that width for both sides.
 */
package com.gallero.jituuserandroid.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareLayout extends RelativeLayout{
    public SquareLayout(Context context) {
        super(context);
    }

    public SquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // With a minimum of 0, getDefaultSize returns the spec size for AT_MOST and EXACTLY. So a
        // width of 300 exactly and a height of 500 at most ends as 300 by 300, and an unspecified
        // width gives 0 by 0.
        int widthSize = getDefaultSize(0,widthMeasureSpec);
        int heightSize = getDefaultSize(0,heightMeasureSpec);

        setMeasuredDimension(widthSize,heightSize);

        // height follows the measured width to keep the layout square
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        heightMeasureSpec = widthMeasureSpec;

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
