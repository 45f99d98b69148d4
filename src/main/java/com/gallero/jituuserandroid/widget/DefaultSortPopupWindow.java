/*
 * Popup listing sort options in a recycler view, with the entry whose text equals the current
 * value shown as selected. The constructor stores the list and current value, then builds the view
 * at once. Taps go to an item-click handler that passes the position and model to the registered
 * listener and then dismisses. Because the handler reads the listener field at tap time,
 * setOnItemSelectListener can be chained after construction.
 */
package com.gallero.jituuserandroid.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.library.base.util.DisplayUtil;
import com.library.base.util.recyclerview.BaseAdapterHelper;
import com.library.base.util.recyclerview.OnItemClickListener;
import com.library.base.util.recyclerview.QuickAdapter;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.model.DefaultSortModel;
import com.gallero.jituuserandroid.page.base.BasePopupWindow;

import java.util.List;

/**
 * 默认排序
 */
public class DefaultSortPopupWindow extends BasePopupWindow {

    /**
     * The same list backs the adapter and the position lookup in the click handler, so both see
     * the same indices.
     */
    private List<DefaultSortModel> list;
    private DefaultSortModel currentValue;

    public interface OnItemSelectListener {
        void onItemSelect(int position, DefaultSortModel sortModel);
    }

    private OnItemSelectListener listener;

    /**
     * value must be non-null because convert calls currentValue.getSort() for every row. Fields
     * are assigned before initView because the adapter is built from them.
     */
    public DefaultSortPopupWindow(Context context, List<DefaultSortModel> list,
                                  DefaultSortModel value) {
        super(context);
        this.currentValue = value;
        this.list = list;

        initView();
    }

    private void initView() {
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout
                .popup_window_select, null);
        setContentView(viewGroup);
        MaxHeightRecyclerView recyclerView = (MaxHeightRecyclerView) viewGroup.findViewById(R.id
                .recycler_view);
        // Only left padding of 10dp is applied; the other sides are set to 0.
        recyclerView.setPadding(DisplayUtil.dp2px(10), 0, 0, 0);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);

        QuickAdapter<DefaultSortModel> adapter = new QuickAdapter<DefaultSortModel>(context, R
                .layout.item_popup_window_select, list) {
            @Override
            protected void convert(BaseAdapterHelper helper, DefaultSortModel item) {
                TextView tvValue = helper.getTextView(R.id.tv_value);
                tvValue.setText(item.getSort());

                // Selection is decided by equal sort text, not object identity, so every row with
                // the current text is highlighted.
                tvValue.setSelected(currentValue.getSort().equals(item.getSort()));
            }
        };
        recyclerView.setAdapter(adapter);

        // The window registers itself as its own dismiss listener through BasePopupWindow.
        setOnDismissListener(this);

        adapter.setOnItemClickListener(itemClickListener);
    }

    /**
     * With no listener set, a tap does nothing and the popup stays open.
     */
    private OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            if (listener != null) {
                listener.onItemSelect(position, list.get(position));

                dismiss();
            }
        }

        @Override
        public void onItemLongClick(View v, int position) {
        }
    };

    /**
     * Returns this so it can be chained onto the constructor.
     */
    public DefaultSortPopupWindow setOnItemSelectListener(OnItemSelectListener listener) {
        this.listener = listener;
        return this;
    }
}
