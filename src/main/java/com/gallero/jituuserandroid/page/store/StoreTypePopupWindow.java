/*
 * Shows a pop-up list of store types, one row per model, with the row whose store type text equals
 * the current value drawn as selected. The constructor stores the list and the current value and
 * then builds the view, so both must be set before initView runs. A tap on a row passes its
 * position, which indexes the list given to the constructor, to the registered
 * OnItemSelectListener and then dismisses the window.
 */
package com.gallero.jituuserandroid.page.store;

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
import com.gallero.jituuserandroid.model.StoreTypeModel;
import com.gallero.jituuserandroid.page.base.BasePopupWindow;
import com.gallero.jituuserandroid.widget.MaxHeightRecyclerView;

import java.util.List;

public class StoreTypePopupWindow extends BasePopupWindow {

    /**
     * Compared by its getStoreType string each time a row is bound, so it must be non-null and
     * have a non-null store type by then.
     */
    private StoreTypeModel currentValue;
    private OnItemSelectListener listener;
    private List<StoreTypeModel> list;

    //Item列表点击事件
    private OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // Without a listener a tap does nothing and the window stays open; with one, the
            // selection is reported first and the window is dismissed after.
            if(listener != null){
                listener.onItemSelect(position);
                dismiss();
            }
        }

        @Override
        public void onItemLongClick(View view, int position) {

        }
    };


    public StoreTypePopupWindow(Context context, List<StoreTypeModel> list, StoreTypeModel currentValue) {
        super(context);
        this.currentValue = currentValue;
        this.list = list;
        initView();
    }

    private void initView() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_window_select, null);
        setContentView(contentView);

        MaxHeightRecyclerView recyclerView = (MaxHeightRecyclerView) contentView.findViewById(R.id.recycler_view);
        // Only a left padding of 10 dp is applied; the other sides are set to zero.
        recyclerView.setPadding(DisplayUtil.dp2px(10), 0, 0, 0);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        QuickAdapter<StoreTypeModel> quickAdapter = new QuickAdapter<StoreTypeModel>(context, R.layout.item_popup_window_select) {
            @Override
            protected void convert(BaseAdapterHelper helper, StoreTypeModel item) {
                TextView tvValue = helper.getTextView(R.id.tv_value);
                tvValue.setText(item.getStoreType());
                tvValue.setSelected(currentValue.getStoreType().equals(item.getStoreType()));
            }
        };
        quickAdapter.addAll(list);
        recyclerView.setAdapter(quickAdapter);

        // Registers the window itself, so BasePopupWindow must implement
        // PopupWindow.OnDismissListener.
        setOnDismissListener(this);

        //列表item点击事件
        quickAdapter.setOnItemClickListener(itemClickListener);
    }

    /**
     * Returns this so the call can be chained right after the constructor.
     */
    public StoreTypePopupWindow setOnItemSelectListener(OnItemSelectListener listener){
        this.listener = listener;
        return this;
    }


    public interface OnItemSelectListener {
        void onItemSelect(int position);
    }

}
