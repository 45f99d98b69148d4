/*
 * Lists car types by writing each entry's type name into the single text view of the car-list row;
 * it holds no state beyond what the base adapter keeps.
 */
package com.gallero.jituuserandroid.adapter;

import android.content.Context;

import com.library.base.util.recyclerview.BaseAdapterHelper;
import com.library.base.util.recyclerview.QuickAdapter;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.dto.home.CarListDto;

public class CarTypeListAdapter extends QuickAdapter<CarListDto.ListBean> {
    public CarTypeListAdapter(Context context) {
        super(context, R.layout.item_car_list_item);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, CarListDto.ListBean item) {
        helper.setText(R.id.tv_car_type_name, item.getCarType());
    }
}
