/*
 * Measures five 14dp stars with 4dp gaps plus padding, then draws them scaled to the space it
 * actually gets. Each star is a ten-vertex outline rebuilt into one shared Path and filled in one
 * of two colours, depending on whether its index is below the clamped star count.
 */
package com.library.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows a row of five stars, the first setStar(n) of them filled.
 */
public class StarBar extends View {

    private static final int STAR_COUNT = 5;
    private static final int COLOR_ON = Color.parseColor("#FFB400");
    private static final int COLOR_OFF = Color.parseColor("#DDDDDD");

    private int star;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public StarBar(Context context) {
        this(context, null);
    }

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStar(int star) {
        // Clamped to 0..5, so setStar(7) fills all five and setStar(-1) fills none; invalidate
        // schedules the redraw.
        this.star = Math.max(0, Math.min(STAR_COUNT, star));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // At density 2, stars are 28px and gaps 8px, so the wanted width is 5*28 + 4*8 = 172px
        // plus padding.
        int starSize = (int) (14 * density);
        int gap = (int) (4 * density);
        int width = getPaddingLeft() + getPaddingRight() + STAR_COUNT * starSize + (STAR_COUNT - 1) * gap;
        int height = getPaddingTop() + getPaddingBottom() + starSize;
        // resolveSize lets an exact or smaller parent limit win; onDraw scales to whatever size
        // results.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // gap between stars is 2/7 of a star
        float size = Math.min(height, width / (STAR_COUNT + (STAR_COUNT - 1) * 2f / 7f));
        // Zero or less when the padding takes all the space, so nothing is drawn.
        if (size <= 0) {
            return;
        }
        float gap = size * 2f / 7f;
        // Centres the row vertically when the height exceeds the star size; horizontally it stays
        // at the left.
        float top = getPaddingTop() + (height - size) / 2f;
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (size + gap);
            paint.setColor(i < star ? COLOR_ON : COLOR_OFF);
            buildStar(left + size / 2f, top + size / 2f, size / 2f);
            canvas.drawPath(path, paint);
        }
    }

    private void buildStar(float cx, float cy, float outer) {
        // An inner radius of 0.4 of the outer sets how deep the notches between the points are.
        float inner = outer * 0.4f;
        // One path is shared by all five stars, so it is cleared before each one.
        path.reset();
        for (int i = 0; i < 10; i++) {
            // Ten vertices 36 degrees apart, starting straight up at -90 degrees and alternating
            // outer tips (even i) with inner notches (odd i).
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
    }
}
