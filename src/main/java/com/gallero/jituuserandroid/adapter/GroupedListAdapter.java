/*
 * Lists car brands as header-only groups in a GroupedRecyclerViewAdapter. Every group has a header
 * that shows getChildCarBrandName, no footer, and zero children. The list given to the constructor
 * is stored by reference, not copied, so its contents at bind time decide what the headers show.
 */
package com.gallero.jituuserandroid.adapter;

import android.content.Context;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.dto.store.VehicleTypeDto;

import java.util.List;

public class GroupedListAdapter extends GroupedRecyclerViewAdapter {

    private List<VehicleTypeDto.ListBean> groupList;

    public GroupedListAdapter(Context context, List<VehicleTypeDto.ListBean> list){
        super(context);
        groupList = list;
    }

    @Override
    public int getGroupCount() {
        // A null list counts as zero groups, so nothing is drawn.
        return groupList == null ? 0 : groupList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // With zero children per group, the child layout and onBindChildViewHolder are never used
        // for display.
        return 0;
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.item_car_list_group;
    }

    @Override
    public int getFooterLayout(int viewType) {
        // No footer layout is needed, because hasFooter returns false for every group.
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.item_car_list_item;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        // Expects groupPosition to lie within groupList, which holds as long as the list is not
        // shortened after the count is taken.
        holder.setText(R.id.tv_group, groupList.get(groupPosition).getChildCarBrandName());
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {

    }
}
