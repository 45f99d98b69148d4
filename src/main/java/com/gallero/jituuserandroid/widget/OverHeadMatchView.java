/*
 * A check box that shifts its content on the canvas before normal drawing, so that a compound
 * drawable and the text sit together as one centred block. Each onDraw reads the four compound
 * drawables. For each drawable present it sets a matching gravity and translates the canvas by
 * half the spare space, then lets AppCompatCheckBox draw.
 */
package com.gallero.jituuserandroid.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * 功能：使自定义checkbox左右顶齐
 */

public class OverHeadMatchView extends AppCompatCheckBox {
    public OverHeadMatchView(Context context) {
        super(context);
    }

    public OverHeadMatchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OverHeadMatchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable[] drawables = getCompoundDrawables();
        if (drawables != null) {
            // 如果设置了drawableLeft
            Drawable mDrawableLeft = drawables[0];
            Drawable mDrawableRight = drawables[2];
            // 获取文本的显示范围
            float textWidth = getPaint().measureText(getText().toString());

            // For a left icon the content is start-aligned, then shifted right by half the free
            // width. Example: a width of 200, no padding, text 60 wide, drawable padding 8 and a
            // 32-wide icon give a body of 100 and a shift of 50.
            if (mDrawableLeft != null) {
                setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                // 获取icon宽度
                float drawablePadding = mDrawableLeft.getIntrinsicWidth();
                // 平移画布，使图标和文本整体居中
                float bodyWidth = textWidth + getCompoundDrawablePadding() + drawablePadding;
                if (getWidth() - bodyWidth > 0) {
                    canvas.translate((getWidth() - bodyWidth - getPaddingRight() - getPaddingLeft()) / 2, 0);
                }
            }
            if (mDrawableRight != null) {
                // A right icon mirrors this, with end gravity and a leftward shift. When several
                // drawables are present, each later branch overwrites the gravity set by an
                // earlier one, and the translations add up.
                setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                float drawablePadding = mDrawableRight.getIntrinsicWidth();
                float bodyWidth = textWidth + getCompoundDrawablePadding() + drawablePadding;
                if (getWidth() - bodyWidth > 0) {
                    canvas.translate(-(getWidth() - bodyWidth - getPaddingRight() - getPaddingLeft()) / 2, 0);
                }
            }
            Drawable mDrawableTop = drawables[1];
            Drawable mDrawableBottom = drawables[3];
            if (mDrawableTop != null) {
                setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                float drawablePadding = mDrawableTop.getIntrinsicHeight();
                // Vertically, the body is one line height plus the drawable padding and the icon
                // height, so only a single text line is counted.
                float bodyHeight = getLineHeight() + getCompoundDrawablePadding() + drawablePadding;
                if (getHeight() - bodyHeight > 0) {
                    canvas.translate(0, (getHeight() - bodyHeight - getPaddingTop() - getPaddingBottom()) / 2);
                }
            }
            if (mDrawableBottom != null) {
                setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                float drawablePadding = mDrawableBottom.getIntrinsicHeight();
                float bodyHeight = getLineHeight() + getCompoundDrawablePadding() + drawablePadding;
                if (getHeight() - bodyHeight > 0) {
                    canvas.translate(0, -(getHeight() - bodyHeight - getPaddingTop() - getPaddingBottom()) / 2);
                }
            }
            // With no compound drawables the text is simply centred.
            if (mDrawableRight == null && mDrawableLeft == null && mDrawableTop == null && mDrawableBottom == null) {
                setGravity(Gravity.CENTER);
            }
        }
        super.onDraw(canvas);
    }
}
