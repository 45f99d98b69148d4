/*
 * Reserves a gap below each row through its bottom offset and paints that gap across the list,
 * inside the horizontal padding. Both passes skip the same rows, so the painted area and the
 * reserved space match.
 */
package com.library.base.util.recyclerview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Divider under every row of a vertical list but the last. Colour 0 leaves a transparent gap.
 */
public class LinearItemDecoration extends RecyclerView.ItemDecoration {

    private final int color;
    private final int dividerHeight;
    private final Paint paint = new Paint();

    public LinearItemDecoration(int color, int dividerHeight) {
        this.color = color;
        this.dividerHeight = dividerHeight;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // The last adapter item and views without an adapter position, such as rows being removed,
        // get no gap; with 4 items, positions 0 to 2 get dividerHeight below them.
        if (position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1) {
            outRect.set(0, 0, 0, dividerHeight);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Nothing is painted here; getItemOffsets still reserves the space.
        if (color == 0) {
            return;
        }
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The decoration's space lies past the child's bottom margin, so the rectangle starts
            // there and spans dividerHeight.
            int top = child.getBottom() + params.bottomMargin;
            c.drawRect(left, top, right, top + dividerHeight, paint);
        }
    }
}
