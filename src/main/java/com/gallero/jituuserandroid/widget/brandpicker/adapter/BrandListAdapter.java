/*
 * Adapter for a brand list in which each element of data becomes either a row with icon and name
 * or, when the element is a HotBrand.ListBean, a nested four-column grid that shows hotData. Both
 * kinds of cell use BrandHolder, whose clicks go through onBrandClick to InnerListener. The
 * adapter keeps the RecyclerView it is attached to so that scrollToSection can move it.
 */
package com.gallero.jituuserandroid.widget.brandpicker.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.util.JituAppUtil;
import com.gallero.jituuserandroid.widget.brandpicker.model.Brand;
import com.gallero.jituuserandroid.widget.brandpicker.model.HotBrand;
import com.library.base.util.glide.GlideUtil;

import java.util.List;

/**
 * 品牌列表：列表中的 HotBrand.ListBean 一行显示热门品牌宫格，其余每行一个品牌。
 */
public class BrandListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_HOT = 1;
    private static final int VIEW_TYPE_DEFAULT = 2;
    /**
     * Number of columns in the nested hot-brand grid.
     */
    private static final int HOT_SPAN_COUNT = 4;

    /**
     * Both lists are kept as given; data also decides which rows are hot-grid rows.
     */
    private final List<Brand.ListBean> data;
    private final List<HotBrand.ListBean> hotData;
    private InnerListener innerListener;
    /**
     * Set only while the adapter is attached, so scrollToSection does nothing before attach or
     * after detach.
     */
    private RecyclerView recyclerView;

    public BrandListAdapter(Context context, List<Brand.ListBean> data, List<HotBrand.ListBean> hotData) {
        this.data = data;
        this.hotData = hotData;
    }

    public void setInnerListener(InnerListener innerListener) {
        this.innerListener = innerListener;
    }

    /**
     * 滚动到该分组的第一项（没有这个分组时不动）
     */
    public void scrollToSection(String section) {
        if (data == null || section == null || recyclerView == null) {
            return;
        }
        // Linear scan; the first element whose section matches wins, which is the group's first
        // item when data is ordered by section.
        for (int i = 0; i < data.size(); i++) {
            if (section.equals(data.get(i).getSection())) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(i, 0);
                } else {
                    recyclerView.scrollToPosition(i);
                }
                return;
            }
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position) instanceof HotBrand.ListBean ? VIEW_TYPE_HOT : VIEW_TYPE_DEFAULT;
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty, so getItemViewType and onBindViewHolder are never called
        // with null data.
        return data == null ? 0 : data.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == VIEW_TYPE_HOT) {
            View view = inflater.inflate(R.layout.widget_brand_list_hot, parent, false);
            RecyclerView hotRv = (RecyclerView) view.findViewById(R.id.rv_brand_list_hot);
            hotRv.setLayoutManager(new GridLayoutManager(parent.getContext(), HOT_SPAN_COUNT));
            // The grid takes no part in nested scrolling, so drags over it move the outer list.
            hotRv.setNestedScrollingEnabled(false);
            hotRv.setAdapter(new HotAdapter());
            // The hot row uses a plain holder with nothing to bind; its content comes from
            // HotAdapter over hotData, not from the element in data.
            return new RecyclerView.ViewHolder(view) {
            };
        }
        return new BrandHolder(inflater.inflate(R.layout.cp_list_item_default_brand_layout, parent, false),
                R.id.cp_list_item_icon, R.id.cp_list_item_name);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only BrandHolder rows are bound; the hot-grid row is skipped.
        if (holder instanceof BrandHolder) {
            ((BrandHolder) holder).bind(data.get(position));
        }
    }

    private void onBrandClick(int position, Brand.ListBean brand) {
        if (innerListener != null) {
            innerListener.brandClick(position, brand);
        }
    }

    private class BrandHolder extends RecyclerView.ViewHolder {
        private final ImageView iconIv;
        private final TextView nameTv;

        BrandHolder(View itemView, int iconId, int nameId) {
            super(itemView);
            iconIv = (ImageView) itemView.findViewById(iconId);
            nameTv = (TextView) itemView.findViewById(nameId);
        }

        void bind(final Brand.ListBean brand) {
            nameTv.setText(brand.getCarBrandName());
            // The image address goes through JituAppUtil.convertImageUrl before GlideUtil loads it
            // into the icon.
            GlideUtil.loadPicture(JituAppUtil.convertImageUrl(brand.getCarBrandImg()), iconIv);
            // The click listener is replaced on every bind, and the position is read at click
            // time; it can be RecyclerView.NO_POSITION if the item is being removed.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 热门宫格中为宫格里的位置
                    onBrandClick(getAdapterPosition(), brand);
                }
            });
        }
    }

    /**
     * 热门品牌宫格
     */
    private class HotAdapter extends RecyclerView.Adapter<BrandHolder> {

        @Override
        public BrandHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_brand_grid_item, parent, false);
            return new BrandHolder(view, R.id.iv_brand_grid_icon, R.id.tv_brand_grid_name);
        }

        @Override
        public void onBindViewHolder(BrandHolder holder, int position) {
            // Called only for positions below getItemCount, so hotData is non-null here.
            holder.bind(hotData.get(position));
        }

        @Override
        public int getItemCount() {
            return hotData == null ? 0 : hotData.size();
        }
    }
}
