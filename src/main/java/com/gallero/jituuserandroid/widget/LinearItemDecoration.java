/*
 * Adds a gap of size pixels before and/or after each item of a linear list and, when a non-zero
 * color was given, paints that gap. hasBefore and hasAfter decide per adapter position which gaps
 * exist according to mode, and both getItemOffsets and onDraw ask them, so the reserved space and
 * the painted bars always match. HORIZONTAL puts gaps left and right; any other orientation value
 * is treated as vertical and uses top and bottom.
 */
package com.gallero.jituuserandroid.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorInt;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 线性列表分隔线 / 间距
 * <p>
 * orientation：1 横向列表（竖线），2 纵向列表（横线）。color 为 0 时只留间距不画线。
 * mode：1 只在相邻两项之间；2 每项之后（含最后一项）；3 每项之前（含第一项）；4 第一项之前、项与项之间和最后一项之后都有。
 */
public class LinearItemDecoration extends RecyclerView.ItemDecoration {

    public static final int HORIZONTAL = 1;
    public static final int VERTICAL = 2;

    public static final int MODE_MIDDLE = 1;
    public static final int MODE_END = 2;
    public static final int MODE_START = 3;
    public static final int MODE_ALL = 4;

    /**
     * Thickness in pixels, used both as the offset and as the painted bar's width or height.
     */
    private final int size;
    private final int orientation;
    private final int mode;
    private final Paint paint;

    /**
     * Defaults to MODE_MIDDLE, gaps only between neighbouring items.
     */
    public LinearItemDecoration(int size, @ColorInt int color, int orientation) {
        this(size, color, orientation, MODE_MIDDLE);
    }

    public LinearItemDecoration(int size, @ColorInt int color, int orientation, int mode) {
        this.size = size;
        this.orientation = orientation;
        this.mode = mode;
        // A color of 0 creates no Paint; onDraw then returns at once and the decoration only
        // reserves space.
        if (color != 0) {
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(color);
            paint.setStyle(Paint.Style.FILL);
        } else {
            paint = null;
        }
    }

    private boolean hasBefore(int position) {
        // In MODE_ALL only the first item gets a leading gap; the gaps between items come from
        // each previous item's trailing gap.
        return mode == MODE_START || (mode == MODE_ALL && position == 0);
    }

    private boolean hasAfter(int position, int count) {
        switch (mode) {
            case MODE_END:
            case MODE_ALL:
                return true;
            case MODE_START:
                return false;
            // MODE_MIDDLE and any unknown mode: a trailing gap on every item except the last, e.g.
            // with 3 items only positions 0 and 1.
            default:
                return position < count - 1;
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            // A view with no adapter position, such as one being removed, gets zero offsets.
            outRect.set(0, 0, 0, 0);
            return;
        }
        // The count comes from the layout state, so the last item is judged against the item count
        // of the current layout pass.
        int count = state.getItemCount();
        int before = hasBefore(position) ? size : 0;
        int after = hasAfter(position, count) ? size : 0;
        if (orientation == HORIZONTAL) {
            outRect.set(before, 0, after, 0);
        } else {
            outRect.set(0, before, 0, after);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Nothing is painted without a Paint or with a size of 0 or less.
        if (paint == null || size <= 0) {
            return;
        }
        int count = state.getItemCount();
        int childCount = parent.getChildCount();
        // Only attached children are visited, each drawing its own leading and trailing bars, so
        // bars appear only for items on screen.
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == HORIZONTAL) {
                int top = parent.getPaddingTop();
                int bottom = parent.getHeight() - parent.getPaddingBottom();
                if (hasBefore(position)) {
                    // The bar ends at the outer edge of the child's left margin and adds
                    // translationX, so it follows the item while it is animated.
                    int right = child.getLeft() - params.leftMargin + Math.round(child.getTranslationX());
                    c.drawRect(right - size, top, right, bottom, paint);
                }
                if (hasAfter(position, count)) {
                    // The bar starts just outside the child's right margin, again shifted by
                    // translationX.
                    int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
                    c.drawRect(left, top, left + size, bottom, paint);
                }
            } else {
                int left = parent.getPaddingLeft();
                int right = parent.getWidth() - parent.getPaddingRight();
                if (hasBefore(position)) {
                    // Vertical case: the bar ends at the outer edge of the top margin, shifted by
                    // translationY.
                    int bottom = child.getTop() - params.topMargin + Math.round(child.getTranslationY());
                    c.drawRect(left, bottom - size, right, bottom, paint);
                }
                if (hasAfter(position, count)) {
                    // The bar starts just below the bottom margin, shifted by translationY.
                    int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                    c.drawRect(left, top, right, top + size, paint);
                }
            }
        }
    }
}
