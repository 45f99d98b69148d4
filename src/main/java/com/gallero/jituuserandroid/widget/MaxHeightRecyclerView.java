/*
 * Lets a RecyclerView grow with its content only up to a maximum height. That height is read from
 * the first attribute of its styleable, or is 300 pixels by default, and onMeasure swaps in an
 * at-most height spec of that size.
 */
package com.gallero.jituuserandroid.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.gallero.jituuserandroid.R;

public class MaxHeightRecyclerView extends RecyclerView {
    private int mMaxHeight = 300;

    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
        // Layout values such as match_parent or wrap_content come back as negative constants, so
        // onMeasure then keeps the parent's spec.
        mMaxHeight = ta.getLayoutDimension(0, mMaxHeight);
        ta.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // The parent's spec is replaced, not combined: with the default, an exact 500 becomes at
        // most 300, and an at-most 200 also becomes at most 300.
        heightSpec = mMaxHeight > 0 ? MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST) : heightSpec;
        super.onMeasure(widthSpec, heightSpec);
    }
}
