/*
 * Shows a pop-up for choosing a store location: a header row for a whole city above a scrollable
 * list of its areas. The first list entry feeds the city row and each later entry becomes one list
 * row, so the list must hold at least one entry. A choice goes to the registered
 * OnItemSelectListener and closes the window, while the switch button opens SelectCityActivity
 * instead. The current value decides which row is marked, and the city row is marked only when
 * that value has no area.
 */
package com.gallero.jituuserandroid.page.store;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.library.base.util.recyclerview.BaseAdapterHelper;
import com.library.base.util.recyclerview.OnItemClickListener;
import com.library.base.util.recyclerview.QuickAdapter;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.model.AddressModel;
import com.gallero.jituuserandroid.model.StoreLocationModel;
import com.gallero.jituuserandroid.page.base.BasePopupWindow;
import com.gallero.jituuserandroid.page.home.SelectCityActivity;
import com.gallero.jituuserandroid.widget.MaxHeightRecyclerView;

import java.util.List;

/**
 * <p/>
 * 门店位置
 */

public class StoreLocationPopupWindow extends BasePopupWindow implements View.OnClickListener {

    /**
     * The value shown as selected; it must not be null, since both the header and every row read
     * its area.
     */
    private StoreLocationModel currentValue;
    /**
     * Index 0 is the city entry; each entry from index 1 on must have a non-null area, whose name
     * becomes a row label.
     */
    private List<StoreLocationModel> list;
    private OnItemSelectListener listener;
    private QuickAdapter<StoreLocationModel> adapter;

    public StoreLocationPopupWindow(Context context, List<StoreLocationModel> list,
                                    StoreLocationModel currentValue) {
        super(context);
        this.list = list;
        this.currentValue = currentValue;
        initView();
    }

    private void initView() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_window_store_location, null);
        this.setContentView(contentView);

        RelativeLayout cityLayout = (RelativeLayout) contentView.findViewById(R.id.rl_city);
        TextView cityTv = (TextView) contentView.findViewById(R.id.tv_city);
        TextView switchTv = (TextView) contentView.findViewById(R.id.tv_switch_city);
        MaxHeightRecyclerView recyclerView = (MaxHeightRecyclerView) contentView.findViewById(R.id.recycler_view);

        cityTv.setText(list.get(0).getCity().getName());

        if (currentValue.getArea() == null) {
            cityLayout.setSelected(true);
        } else {
            cityLayout.setSelected(false);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new QuickAdapter<StoreLocationModel>(context,
                R.layout.item_popup_window_select, list.subList(1, list.size())) {
            @Override
            protected void convert(BaseAdapterHelper helper, StoreLocationModel item) {
                TextView nameTv = helper.getTextView(R.id.tv_value);
                AddressModel.ProvinceBean.CityBean.AreaBean area = item.getArea();
                AddressModel.ProvinceBean.CityBean.AreaBean currentArea = currentValue.getArea();

                nameTv.setText(area.getName());

                if (currentArea == null) {
                    nameTv.setSelected(false);
                } else {
                    // Rows match the current value by area name, so two areas sharing a name would
                    // both show as selected.
                    nameTv.setSelected(currentArea.getName().equals(area.getName()));
                }
            }
        };

        recyclerView.setAdapter(adapter);

        setOnDismissListener(this);

        cityTv.setOnClickListener(this);
        switchTv.setOnClickListener(this);
        adapter.setOnItemClickListener(itemClickListener);
    }

    private OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // With no listener set, a row tap does nothing and the window stays open.
            if (listener != null) {
                listener.onItemSelect(adapter.getItem(position));
                dismiss();
            }
        }

        @Override
        public void onItemLongClick(View view, int position) {

        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_city:
                if (listener != null) {
                    // The city row hands back the index-0 entry, the same one whose city name
                    // fills the header; without a listener the tap is ignored.
                    listener.onItemSelect(list.get(0));
                    dismiss();
                }
                break;
            case R.id.tv_switch_city:
                // 切换城区
                context.startActivity(new Intent(context, SelectCityActivity.class));
                // Switching city closes the window whether or not a listener is set, and nothing
                // is passed back through the listener.
                dismiss();
                break;
        }
    }

    /**
     * Returns this so the call can be chained after the constructor, before the window is shown.
     */
    public StoreLocationPopupWindow setOnItemSelectListener(OnItemSelectListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnItemSelectListener {
        void onItemSelect(StoreLocationModel item);
    }
}
