/*
 * Centres a compound drawable and the text beside it as one group, rather than leaving the
 * drawable at the view's edge. onDraw reads the four compound drawables and sets a gravity that
 * packs the content against one side. It then shifts the canvas by half the free space before
 * super.onDraw paints. Left or right drawables give horizontal shifts, top or bottom drawables
 * vertical ones.
 */
package com.gallero.jituuserandroid.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class DrawableTextView extends TextView {
    public DrawableTextView(Context context) {
        super(context);
    }

    public DrawableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Entries are ordered left, top, right, bottom, and an absent drawable is null.
        Drawable drawable[] = this.getCompoundDrawables();
        if (drawable != null) {
            Drawable drawableLeft = drawable[0];
            Drawable drawableRight = drawable[2];
            // Width is the string's full advance, while height comes from the tight glyph bounds
            // rather than the line height.
            float textWidth = getPaint().measureText(getText().toString());
            Rect rect = new Rect();
            getPaint().getTextBounds(getText().toString(), 0, getText().toString().length(), rect);
            float textHeight = rect.height();
            if (drawableLeft != null) {
                this.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                float bodyWidth = textWidth + this.getCompoundDrawablePadding() + drawableLeft.getIntrinsicWidth();
                if (getWidth() - bodyWidth > 0) {
                    // Gravity START puts the group at the left padding, so moving it by half the
                    // leftover centres it: width 200, group 100 and padding 10 on each side give
                    // (200-100-20)/2 = 40, which places the group from 50 to 150.
                    canvas.translate((getWidth() - bodyWidth - this.getPaddingRight() - this.getPaddingLeft()) / 2f, 0);
                }
            }

            if (drawableRight != null) {
                this.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                float bodyWidth = textWidth + this.getCompoundDrawablePadding() + drawableRight.getIntrinsicWidth();
                if (getWidth() - bodyWidth > 0) {
                    // Mirror of the left case: END gravity packs the group against the right
                    // padding, so the shift is negative.
                    canvas.translate(-(getWidth() - bodyWidth - this.getPaddingRight() - this.getPaddingLeft()) / 2f, 0);
                }
            }

            Drawable drawableTop = drawable[1];
            Drawable drawableBottom = drawable[3];
            if (drawableTop != null) {
                this.setGravity(Gravity.CENTER_HORIZONTAL);
                float bodyHeight = textHeight + this.getCompoundDrawablePadding() + drawableTop.getIntrinsicHeight();
                if (getHeight() - bodyHeight > 0) {
                    // Uses the same halving as the horizontal case, taken on height with top and
                    // bottom padding.
                    canvas.translate(0, (getHeight() - bodyHeight - this.getPaddingTop() - this.getPaddingBottom()) / 2f);
                }
            }

            if (drawableBottom != null) {
                this.setGravity(Gravity.CENTER_HORIZONTAL);
                float bodyHeight = textHeight + this.getCompoundDrawablePadding() + drawableBottom.getIntrinsicHeight();
                if (getHeight() - bodyHeight > 0) {
                    canvas.translate(0, -(getHeight() - bodyHeight - this.getPaddingTop() - this.getPaddingBottom()) / 2f);
                }
            }

            // With no compound drawables, the text is centred both ways and the canvas is not
            // moved.
            if (drawableRight == null && drawableLeft == null && drawableTop == null && drawableBottom == null) {
                this.setGravity(Gravity.CENTER);
            }

        }
        super.onDraw(canvas);
    }
}
