/*
 * A popup listing sort options, with the row whose `getCommoditySort()` equals the current value's
 * shown as selected. Tapping a row passes its position and model to the listener and then
 * dismisses the popup. The listener is attached after construction through the chaining setter.
 * The `context` field and the dismiss listener handling come from `BasePopupWindow`.
 */
package com.gallero.jituuserandroid.page.home;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.library.base.util.DisplayUtil;
import com.library.base.util.recyclerview.BaseAdapterHelper;
import com.library.base.util.recyclerview.OnItemClickListener;
import com.library.base.util.recyclerview.QuickAdapter;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.model.CommoditySortModel;
import com.gallero.jituuserandroid.page.base.BasePopupWindow;
import com.gallero.jituuserandroid.widget.MaxHeightRecyclerView;

import java.util.List;

/**
 * <p> 描 述: 商品排序Popup</p>
 */
public class CommoditySortPopupWindow extends BasePopupWindow {
    private List<CommoditySortModel> list;
    private OnItemSelectListener listener;
    /**
     * Compared with `equals` for each row, so both it and its `getCommoditySort()` must be
     * non-null or binding throws.
     */
    private CommoditySortModel currentValue;
    /**
     * With no listener set, a tap does nothing and the popup stays open; dismissal happens only
     * after the listener has been told.
     */
    private OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            if (listener != null) {
                listener.onItemSelect(position, list.get(position));
                dismiss();
            }
        }

        @Override
        public void onItemLongClick(View view, int position) {

        }
    };

    /**
     * The list is kept for lookups on click and is also handed to the adapter, so row positions
     * map directly onto list indexes.
     */
    public CommoditySortPopupWindow(Context context, List<CommoditySortModel> list, CommoditySortModel currentValue) {
        super(context);
        this.currentValue = currentValue;
        this.list = list;
        initView();
    }

    private void initView() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_window_select, null);
        setContentView(contentView);
        MaxHeightRecyclerView recyclerView = (MaxHeightRecyclerView) contentView.findViewById(R.id.recycler_view);
        // Only a 10 dp left inset; the other sides keep no padding.
        recyclerView.setPadding(DisplayUtil.dp2px(10), 0, 0, 0);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        QuickAdapter<CommoditySortModel> adapter = new QuickAdapter<CommoditySortModel>(context, R.layout.item_popup_window_select, list) {
            @Override
            protected void convert(BaseAdapterHelper helper, CommoditySortModel item) {
                TextView linkageValueTv = helper.getTextView(R.id.tv_value);
                linkageValueTv.setText(item.getShowCommoditySort());
                linkageValueTv.setSelected(currentValue.getCommoditySort().equals(item.getCommoditySort()));
            }
        };
        recyclerView.setAdapter(adapter);
        setOnDismissListener(this);
        adapter.setOnItemClickListener(itemClickListener);
    }

    /**
     * Returns `this`, so it can be chained straight after the constructor.
     */
    public CommoditySortPopupWindow setOnItemSelectListener(OnItemSelectListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * The `currentValue` argument is the tapped model, not the earlier selection.
     */
    public interface OnItemSelectListener {
        void onItemSelect(int position, CommoditySortModel currentValue);
    }

}
