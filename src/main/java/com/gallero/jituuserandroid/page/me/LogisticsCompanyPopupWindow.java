/*
 * Popup window that lists strings in a MaxHeightRecyclerView and marks as selected the row equal
 * to currentValue. The constructor stores the list and the current value before initView, because
 * the adapter's binding code reads both. A tap on a row sends its position to the
 * OnItemSelectListener and closes the popup, but only when a listener has been set; without one
 * the tap does nothing and the popup stays open.
 */
package com.gallero.jituuserandroid.page.me;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.library.base.util.recyclerview.BaseAdapterHelper;
import com.library.base.util.recyclerview.OnItemClickListener;
import com.library.base.util.recyclerview.QuickAdapter;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.page.base.BasePopupWindow;
import com.gallero.jituuserandroid.widget.MaxHeightRecyclerView;

import java.util.List;

public class LogisticsCompanyPopupWindow extends BasePopupWindow {

    private List<String> list;
    private OnItemSelectListener listener;

    /**
     * Must not be null, since every row binding calls equals on it.
     */
    private String currentValue;

    public LogisticsCompanyPopupWindow(Context context, List<String> list, String currentValue) {
        super(context);
        this.list = list;
        this.currentValue = currentValue;
        // Runs after both fields are assigned, because the adapter created here reads them.
        initView();
    }

    private void initView(){
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_window_select, null);
        setContentView(contentView);
        MaxHeightRecyclerView recyclerView = (MaxHeightRecyclerView) contentView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        QuickAdapter<String> quickAdapter = new QuickAdapter<String>(context, R.layout.item_logistics_company,
                list) {
            @Override protected void convert(BaseAdapterHelper helper, String data) {
                TextView textView = helper.getTextView(R.id.tv_value);
                textView.setText(data);
                // The match is exact and case-sensitive, so only a row identical to currentValue
                // is selected.
                textView.setSelected(currentValue.equals(data));
            }
        };
        recyclerView.setAdapter(quickAdapter);
        setOnDismissListener(this);
        quickAdapter.setOnItemClickListener(itemClickListener);
    }

    private OnItemClickListener itemClickListener  = new OnItemClickListener() {
        // pos is the row index and matches the index into the list passed to the constructor;
        // dismissing happens only after a listener has been notified.
        @Override public void onItemClick(View view, int pos) {
            if (listener != null){
                listener.onItemSelect(pos);
                dismiss();
            }
        }

        @Override public void onItemLongClick(View view, int pos) {

        }
    };

    /**
     * Returns this so the call can be chained on the constructor; it must be set before a row is
     * tapped.
     */
    public LogisticsCompanyPopupWindow setOnItemSelectListener(OnItemSelectListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnItemSelectListener{
        void onItemSelect(int pos);
    }
}
