/*
 * Shows the store sort options in a pop-up, marks the current one, and reports the tapped row's
 * position to the listener before closing. The caller keeps the list and must map that position
 * back to an option.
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
import com.gallero.jituuserandroid.model.StoreSortModel;
import com.gallero.jituuserandroid.page.base.BasePopupWindow;
import com.gallero.jituuserandroid.widget.MaxHeightRecyclerView;

import java.util.List;

/**
 *
 * 门店排序
 */

public class StoreSortPopupWindow extends BasePopupWindow {

    /**
     * Compared by its getStoreSort text against every row, so it must be non-null; each option
     * with equal text is marked.
     */
    private StoreSortModel currentValue;
    private List<StoreSortModel> list;
    private OnItemSelectListener listener;

    public StoreSortPopupWindow(Context context, List<StoreSortModel> list, StoreSortModel currentValue) {
        super(context);
        this.currentValue = currentValue;
        this.list = list;
        initView();
    }

    private void initView() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_window_select, null);
        this.setContentView(contentView);
        MaxHeightRecyclerView recyclerView = (MaxHeightRecyclerView) contentView.findViewById(R.id.recycler_view);

        // recyclerView显示样式
        recyclerView.setPadding(DisplayUtil.dp2px(10), 0, 0, 0);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        QuickAdapter<StoreSortModel> adapter = new QuickAdapter<StoreSortModel>(context,
                R.layout.item_popup_window_select, list) {
            @Override
            protected void convert(BaseAdapterHelper helper, StoreSortModel item) {
                TextView nameTv = helper.getTextView(R.id.tv_value);
                nameTv.setText(item.getStoreSort());
                nameTv.setSelected(currentValue.getStoreSort().equals(item.getStoreSort()));
            }
        };

        recyclerView.setAdapter(adapter);
        setOnDismissListener(this);
        adapter.setOnItemClickListener(itemClickListener);
    }


    private OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // Without a listener the tap is ignored and the window stays open.
            if (listener != null) {
                // Only the index is passed, not the model.
                listener.onItemSelect(position);
                dismiss();
            }
        }

        @Override
        public void onItemLongClick(View view, int position) {

        }
    };

    /**
     * Returns this so it can be chained after the constructor.
     */
    public StoreSortPopupWindow setOnItemSelectListener(OnItemSelectListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnItemSelectListener {
        void onItemSelect(int position);
    }
}
