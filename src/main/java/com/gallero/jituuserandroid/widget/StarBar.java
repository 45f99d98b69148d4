/*
 * Adds to the base StarBar a locally kept, clamped star value for getStar and touch selection,
 * which works only while a listener is set and the view is enabled. Down, move and up events turn
 * the touch x into a star from 1 to 5; setStar and the listener run only when that star differs
 * from the current one.
 */
package com.gallero.jituuserandroid.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 星级评分条：在基础库 StarBar（只显示）的基础上增加读取星级和点击/滑动选星。
 * 设置了 OnSelectStarListener 才响应触摸，列表中只做显示。
 */
public class StarBar extends com.library.base.view.StarBar {

    private static final int STAR_COUNT = 5;

    private int star;
    private OnSelectStarListener onSelectStarListener;

    public StarBar(Context context) {
        super(context);
    }

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setStar(int star) {
        // Clamps into 0..5, e.g. 7 is stored as 5 and -1 as 0, and the base class is given the
        // clamped value.
        this.star = Math.max(0, Math.min(STAR_COUNT, star));
        super.setStar(this.star);
    }

    public int getStar() {
        return star;
    }

    public void setOnSelectStarListener(OnSelectStarListener onSelectStarListener) {
        this.onSelectStarListener = onSelectStarListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (onSelectStarListener == null || !isEnabled()) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                int width = getWidth() - getPaddingLeft() - getPaddingRight();
                if (width <= 0) {
                    // Before layout the width is 0, so the event is consumed without changing
                    // anything.
                    return true;
                }
                // 触点所在的那颗星（1~5）
                int selected = (int) ((event.getX() - getPaddingLeft()) * STAR_COUNT / width) + 1;
                // Example: content width 250 and no padding, x = 120 gives 120*5/250 = 2.4,
                // truncated to 2, plus 1 = star 3; a drag past the right edge, x = 260, gives 6
                // and is clamped to 5.
                selected = Math.max(1, Math.min(STAR_COUNT, selected));
                // Moving within the same star does not fire the listener again.
                if (selected != star) {
                    setStar(selected);
                    onSelectStarListener.onSelectStar(selected);
                }
                return true;
            default:
                // Other actions such as cancel are consumed too, so the whole gesture stays with
                // this view.
                return true;
        }
    }

    public interface OnSelectStarListener {
        void onSelectStar(int star);
    }
}
