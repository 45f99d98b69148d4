/*
 * Reserves sectionHeight pixels above every item that starts a section and paints a background bar
 * with the section's title there. A position starts a section when it is 0 or its section differs
 * from the previous item's, read from the same list the adapter shows, so one header per group
 * needs that list ordered by section. getSection and getTitle are protected and the protected
 * constructor accepts any list, so a subclass can give its own section key and hot title.
 */
package com.gallero.jituuserandroid.widget.brandpicker.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.StringRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.widget.brandpicker.model.Brand;
import com.gallero.jituuserandroid.widget.brandpicker.view.SideIndexBar;

import java.util.List;

/**
 * 分组标题：在每组第一项上方画出组名（热门、A~Z、#）。与适配器共用同一份数据列表。
 */
public class SectionItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Read at every layout and draw pass, so changes to the shared list show once the adapter is
     * notified.
     */
    private final List<?> data;
    private final String hotTitle;
    private final int sectionHeight;
    private final int textPaddingLeft;
    private final Paint backgroundPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect textBounds = new Rect();

    public SectionItemDecoration(Context context, List<Brand.ListBean> data) {
        this(context, data, R.string.picker_section_hot_brand);
    }

    protected SectionItemDecoration(Context context, List<?> data, @StringRes int hotTitleRes) {
        this.data = data;
        this.hotTitle = context.getString(hotTitleRes);
        // getDimensionPixelSize yields whole pixels for offsets, while the text size keeps the
        // float from getDimension.
        sectionHeight = context.getResources().getDimensionPixelSize(R.dimen.picker_section_height);
        textPaddingLeft = context.getResources().getDimensionPixelSize(R.dimen.picker_section_padding_left);
        backgroundPaint.setColor(context.getResources().getColor(R.color.picker_section_background));
        textPaint.setColor(context.getResources().getColor(R.color.picker_section_text));
        textPaint.setTextSize(context.getResources().getDimension(R.dimen.picker_section_text_size));
    }

    /**
     * 第 position 项的分组
     */
    protected String getSection(int position) {
        // The cast means a list of other element types needs this method overridden, or it throws
        // ClassCastException.
        return ((Brand.ListBean) data.get(position)).getSection();
    }

    /**
     * 分组显示的标题
     */
    protected String getTitle(String section) {
        // Only the hot key is replaced by its resource text; letters and # are shown as they are.
        return SideIndexBar.INDEX_HOT.equals(section) ? hotTitle : section;
    }

    private boolean isFirstOfSection(int position) {
        // The range check also covers NO_POSITION (-1) and a null list, so such views get no
        // header space.
        if (position < 0 || data == null || position >= data.size()) {
            return false;
        }
        // Sections are compared with equals, so every item's section must be non-null.
        return position == 0 || !getSection(position).equals(getSection(position - 1));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.set(0, isFirstOfSection(position) ? sectionHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (!isFirstOfSection(position)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The bar fills the space getItemOffsets reserved, ending at the outer edge of the
            // child's top margin.
            int bottom = child.getTop() - params.topMargin;
            int top = bottom - sectionHeight;
            c.drawRect(left, top, right, bottom, backgroundPaint);
            String title = getTitle(getSection(position));
            textPaint.getTextBounds(title, 0, title.length(), textBounds);
            // Centers the text vertically: with sectionHeight 60 and top 100, bounds from -20 to 0
            // give exactCenterY -10, so baseline = 100+30+10 = 140 and the glyphs span 120..140,
            // centred on 130.
            float baseline = top + sectionHeight / 2f - textBounds.exactCenterY();
            // The title starts textPaddingLeft pixels right of the list's left padding.
            c.drawText(title, left + textPaddingLeft, baseline, textPaint);
        }
    }
}
