/*
 * Draws a column of 28 index labels (hot, A to Z, #) and turns touches on it into label changes.
 * The height left after padding, and after any part lying under the navigation bar, is split
 * evenly among the labels. onDraw and onTouchEvent both use that split, so a touch maps to the
 * label drawn under it. sectionOf gives brand and city models the same labels, so their groups
 * line up with the bar.
 */
package com.gallero.jituuserandroid.widget.brandpicker.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.gallero.jituuserandroid.R;

/**
 * 列表右侧的字母索引条（城市、品牌共用）：热门、A~Z、#。
 * 按住或滑过某个索引时，在 overlay 上显示它并回调 onIndexChanged(索引, 索引在条上的位置)。
 */
public class SideIndexBar extends View {

    public static final String INDEX_HOT = "热门";
    public static final String INDEX_OTHER = "#";

    /**
     * Position in this array is what the listener receives: 0 is hot, 1 is A, 27 is #.
     */
    private static final String[] INDEX_ITEMS = {INDEX_HOT, "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", INDEX_OTHER};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int normalColor;
    private final int selectedColor;

    private int navigationBarHeight;
    /**
     * -1 means no label is highlighted; onDraw compares each label's position with it.
     */
    private int currentIndex = -1;
    private TextView overlayTextView;
    private OnIndexTouchedChangedListener onIndexChangedListener;

    /**
     * 拼音对应的分组：首字母 A~Z（大写），其他为 "#"
     */
    public static String sectionOf(String pinyin) {
        if (pinyin == null || pinyin.length() == 0) {
            return INDEX_OTHER;
        }
        // Only the first character counts, upper-cased, so "shanghai" and "Shanghai" both give
        // "S"; a digit or any non-Latin character gives "#".
        char c = Character.toUpperCase(pinyin.charAt(0));
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : INDEX_OTHER;
    }

    public SideIndexBar(Context context) {
        this(context, null);
    }

    public SideIndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        normalColor = getResources().getColor(R.color.side_index_bar_text_normal);
        selectedColor = getResources().getColor(R.color.side_index_bar_text_selected);
        paint.setTextSize(getResources().getDimension(R.dimen.side_index_bar_text_size));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setNavigationBarHeight(int navigationBarHeight) {
        this.navigationBarHeight = navigationBarHeight;
        // Redraws because the usable height, and so every label's slot, depends on this value.
        invalidate();
    }

    public SideIndexBar setOverlayTextView(TextView overlayTextView) {
        this.overlayTextView = overlayTextView;
        return this;
    }

    public void setOnIndexChangedListener(OnIndexTouchedChangedListener onIndexChangedListener) {
        this.onIndexChangedListener = onIndexChangedListener;
    }

    /**
     * 可用于绘制索引的高度：除去被透明导航栏盖住的部分
     */
    private int availableHeight() {
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (navigationBarHeight > 0) {
            WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            if (wm != null) {
                DisplayMetrics metrics = new DisplayMetrics();
                // Real metrics include the area under the navigation bar, so heightPixels minus
                // navigationBarHeight is the bar's top edge.
                wm.getDefaultDisplay().getRealMetrics(metrics);
                int[] location = new int[2];
                getLocationOnScreen(location);
                // This is how far the view's bottom passes that edge: screen 1920, bar 120, view
                // top 300 and height 1700 give 300 + 1700 − 1800 = 200 px removed.
                int covered = location[1] + getHeight() - (metrics.heightPixels - navigationBarHeight);
                if (covered > 0) {
                    height -= covered;
                }
            }
        }
        return Math.max(height, 0);
    }

    private float itemHeight() {
        return availableHeight() / (float) INDEX_ITEMS.length;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        if (itemHeight <= 0) {
            return;
        }
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Ascent is negative, so subtracting the mean of ascent and descent moves the baseline
        // below the slot's middle by half the glyph height, centring the text.
        float baselineOffset = itemHeight / 2f - (fm.ascent + fm.descent) / 2f;
        for (int i = 0; i < INDEX_ITEMS.length; i++) {
            paint.setColor(i == currentIndex ? selectedColor : normalColor);
            canvas.drawText(INDEX_ITEMS[i], x, getPaddingTop() + i * itemHeight + baselineOffset, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every branch returns true, claiming the gesture from ACTION_DOWN so the later MOVE, UP
        // and CANCEL events reach this view.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float itemHeight = itemHeight();
                if (itemHeight <= 0) {
                    return true;
                }
                // Truncation then clamping: with 20 px slots and no padding, y 30 gives 1 ("A"),
                // and touches above the first slot or below the last map to 0 or 27.
                int index = (int) ((event.getY() - getPaddingTop()) / itemHeight);
                index = Math.max(0, Math.min(INDEX_ITEMS.length - 1, index));
                // Sliding within one slot changes nothing, so the overlay and listener are updated
                // once per label entered.
                if (index != currentIndex) {
                    currentIndex = index;
                    if (overlayTextView != null) {
                        overlayTextView.setVisibility(VISIBLE);
                        overlayTextView.setText(INDEX_ITEMS[index]);
                    }
                    if (onIndexChangedListener != null) {
                        onIndexChangedListener.onIndexChanged(INDEX_ITEMS[index], index);
                    }
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Reset to -1 so the next touch notifies even if it lands on the same label again.
                currentIndex = -1;
                if (overlayTextView != null) {
                    overlayTextView.setVisibility(GONE);
                }
                invalidate();
                return true;
            default:
                return true;
        }
    }

    public interface OnIndexTouchedChangedListener {
        void onIndexChanged(String index, int position);
    }
}
