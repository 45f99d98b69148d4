/*
 * An ImageView that keeps its given width and derives its height from the drawable's aspect ratio.
 * It falls back to normal measuring when no drawable is set.
 */
package com.gallero.jituuserandroid.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;

/**
 * 功能：固定宽度自动拉伸高度的ImageView
 * ScaleType选择fitStart  android:layout_width="match_parent" android:layout_height="wrap_content" 即可自动拉伸高度
 */
public class ResizableImageView extends AppCompatImageView {
    public ResizableImageView(Context context) {
        super(context);
    }

    public ResizableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable bg = getDrawable();
        if (bg != null) {
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            // Height is the width times the intrinsic height over the intrinsic width, rounded up.
            // For example, a 400 by 300 image in a 1080-wide slot measures 810 high.
            int height = (int) Math.ceil((float) width * (float) bg.getIntrinsicHeight() / (float) bg.getIntrinsicWidth());
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
