/*
 * Builds a table from one inflated layout holding a title, a vertical list of row headers, a
 * horizontal list of column headers and a content grid. setAdapter takes the column count from the
 * top adapter, widens the column headers and the grid to that many cells, and wraps all three
 * adapters in FixedSizeAdapter. FixedSizeAdapter forces each item to a set pixel size so cells in
 * different lists line up. The wrappers forward every inner data change as a full refresh.
 */
package com.gallero.jituuserandroid.widget.excelpanel;

import android.content.Context;
import android.support.annotation.StringRes;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.gallero.jituuserandroid.R;

/**
 * 表格：左上角标题，顶部一行列标题，左侧一列行标题，中间内容格（按行依次排列，每行的格数等于列数）。
 * 上下滚动时行标题和内容一起动，左右滚动时列标题和内容一起动。每格大小固定，保证对齐。
 */
public class ExcelPanel extends FrameLayout {

    private final TextView titleTv;
    private final RecyclerView leftRv;
    private final RecyclerView topRv;
    private final RecyclerView contentRv;

    /**
     * These sizes are read once from dimension resources in pixels: leftWidth sizes row headers,
     * topHeight sizes column headers, and cellWidth and cellHeight size every other cell.
     */
    private final int leftWidth;
    private final int cellWidth;
    private final int cellHeight;
    private final int topHeight;

    public ExcelPanel(Context context) {
        this(context, null);
    }

    public ExcelPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.widget_excel_panel, this, true);
        titleTv = (TextView) findViewById(R.id.tv_excel_panel_title);
        leftRv = (RecyclerView) findViewById(R.id.rv_excel_panel_left);
        topRv = (RecyclerView) findViewById(R.id.rv_excel_panel_top);
        contentRv = (RecyclerView) findViewById(R.id.rv_excel_panel_content);

        leftWidth = getResources().getDimensionPixelSize(R.dimen.excel_panel_left_width);
        cellWidth = getResources().getDimensionPixelSize(R.dimen.excel_panel_cell_width);
        cellHeight = getResources().getDimensionPixelSize(R.dimen.excel_panel_cell_height);
        topHeight = getResources().getDimensionPixelSize(R.dimen.excel_panel_top_height);

        leftRv.setLayoutManager(new LinearLayoutManager(context));
        topRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        leftRv.setNestedScrollingEnabled(false);
        topRv.setNestedScrollingEnabled(false);
        contentRv.setNestedScrollingEnabled(false);
    }

    public void setTitle(@StringRes int title) {
        titleTv.setText(title);
    }

    /**
     * @param leftAdapter    行标题
     * @param topAdapter     列标题
     * @param contentAdapter 内容格，按行排列：第 r 行第 c 列在位置 r * 列数 + c
     */
    public void setAdapter(RecyclerView.Adapter leftAdapter, RecyclerView.Adapter topAdapter, RecyclerView.Adapter contentAdapter) {
        // The span count is fixed from the top adapter at this moment; with no column headers it
        // is raised to 1, since GridLayoutManager rejects a span below 1, and columns added later
        // do not change it.
        int columnCount = Math.max(1, topAdapter.getItemCount());
        // A new manager is made on each call, so calling setAdapter again lays the grid out with
        // the new column count.
        contentRv.setLayoutManager(new GridLayoutManager(getContext(), columnCount));

        ViewGroup.LayoutParams topParams = topRv.getLayoutParams();
        // An explicit width of column count × cell width, e.g. 5 × 100 px = 500 px, makes the
        // header strip and the grid exactly as wide as their cells, so column c of each sits at
        // the same x.
        topParams.width = columnCount * cellWidth;
        topRv.setLayoutParams(topParams);
        ViewGroup.LayoutParams contentParams = contentRv.getLayoutParams();
        contentParams.width = columnCount * cellWidth;
        contentRv.setLayoutParams(contentParams);

        // Row headers share cellHeight with the content so row r of the left list stays level with
        // row r of the grid.
        leftRv.setAdapter(new FixedSizeAdapter(leftAdapter, leftWidth, cellHeight));
        topRv.setAdapter(new FixedSizeAdapter(topAdapter, cellWidth, topHeight));
        contentRv.setAdapter(new FixedSizeAdapter(contentAdapter, cellWidth, cellHeight));
    }

    /**
     * 给每一格固定宽高的包装适配器
     */
    @SuppressWarnings("unchecked")
    private static class FixedSizeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private final RecyclerView.Adapter inner;
        private final int width;
        private final int height;
        /**
         * Every inner change, whatever its range, becomes notifyDataSetChanged on the wrapper, so
         * all visible cells rebind.
         */
        private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        };

        FixedSizeAdapter(RecyclerView.Adapter inner, int width, int height) {
            this.inner = inner;
            this.width = width;
            this.height = height;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Creation is delegated, then the item's width and height are overwritten with the
            // fixed size, so sizes from the inner layout are ignored while margins in existing
            // params are kept.
            RecyclerView.ViewHolder holder = inner.onCreateViewHolder(parent, viewType);
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            if (params == null) {
                params = new RecyclerView.LayoutParams(width, height);
            } else {
                params.width = width;
                params.height = height;
            }
            holder.itemView.setLayoutParams(params);
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            inner.onBindViewHolder(holder, position);
        }

        @Override
        public int getItemViewType(int position) {
            return inner.getItemViewType(position);
        }

        @Override
        public int getItemCount() {
            return inner.getItemCount();
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            // Registered only while attached and removed on detach, so a wrapper replaced by a
            // later setAdapter stops forwarding the inner adapter's changes.
            inner.registerAdapterDataObserver(observer);
        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            inner.unregisterAdapterDataObserver(observer);
            super.onDetachedFromRecyclerView(recyclerView);
        }
    }
}
