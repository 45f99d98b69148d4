/*
 * Shows a side panel listing the vehicle types of one car brand, with the brand's logo and name at
 * the top and the types in a grouped list. The constructor first configures the window, which dims
 * the host activity to 60% opacity, and then inflates the content. Dismissal restores full opacity
 * through the window's own OnDismissListener. Only group header taps are reported, passing the
 * tapped group's child brand name and id to the registered listener.
 */
package com.gallero.jituuserandroid.page.store;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.PaintDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.library.base.util.glide.GlideUtil;
import com.luck.picture.lib.tools.ScreenUtils;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.adapter.GroupedListAdapter;
import com.gallero.jituuserandroid.dto.store.VehicleTypeDto;
import com.gallero.jituuserandroid.util.JituAppUtil;
import com.gallero.jituuserandroid.widget.brandpicker.model.Brand;

public class VehicleTypePopupWindow extends PopupWindow implements PopupWindow.OnDismissListener {
    private Context context;
    private Brand.ListBean brandBean;
    private VehicleTypeDto vehicleTypeDto;

    private OnVehicleTypeClickListener listener;


    public VehicleTypePopupWindow(Context context, Brand.ListBean brandBean, VehicleTypeDto vehicleTypeDto) {
        super(context);
        this.context = context;
        this.brandBean = brandBean;
        this.vehicleTypeDto = vehicleTypeDto;
        // initPopupWindow runs before initView, and the dimming happens here at construction, not
        // when the window is shown.
        initPopupWindow();
        initView();
    }

    private void initView() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_window_vehicle_type, null);
        setContentView(contentView);
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recycler_view);
        ImageView ivIcon = (ImageView) contentView.findViewById(R.id.iv_icon);
        TextView tvName = (TextView) contentView.findViewById(R.id.tv_name);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Turns off nested scrolling, so the list scrolls on its own instead of coordinating with
        // a scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        GroupedListAdapter adapter = new GroupedListAdapter(context, vehicleTypeDto.getList());
        adapter.setOnHeaderClickListener(new GroupedRecyclerViewAdapter.OnHeaderClickListener() {
            @Override
            public void onHeaderClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition) {
                if(listener != null){
                    // groupPosition indexes the same list handed to the adapter, so header
                    // positions map directly to its entries; the window is not dismissed here.
                    VehicleTypeDto.ListBean groupBean = vehicleTypeDto.getList().get(groupPosition);
                    listener.onVehicleTypeClick(groupBean.getChildCarBrandName(), groupBean.getChildCarBrandId());
                }
            }
        });
        recyclerView.setAdapter(adapter);

        GlideUtil.loadPicture(JituAppUtil.convertImageUrl(brandBean.getCarBrandImg()), ivIcon);
        tvName.setText(brandBean.getCarBrandName());
        setOnDismissListener(this);
    }

    private void initPopupWindow() {
        setFocusable(true);
        setOutsideTouchable(true);
        // A non-null background lets outside touches dismiss the window on older platform
        // versions.
        setBackgroundDrawable(new PaintDrawable());
        setBackgroundAlpha(0.6F);
        // Sets the width to 75% of the screen width, e.g. a 1080 px wide screen gives 810 px.
        int width = (int) (ScreenUtils.getScreenWidth(context) * 0.75F);
        setWidth(width);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private VehicleTypePopupWindow setBackgroundAlpha(float f) {
        // context must be an Activity; the alpha applies to the whole activity window, from 0.0
        // fully transparent to 1.0 opaque.
        WindowManager.LayoutParams lp = (((Activity) context).getWindow()).getAttributes();
        lp.alpha = f;
        (((Activity) context).getWindow()).setAttributes(lp);
        return this;
    }


    @Override
    public void onDismiss() {
        // Undoes the 0.6 dimming applied during construction.
        setBackgroundAlpha(1.0F);
    }


    public VehicleTypePopupWindow setOnVehicleTypeClickListener(OnVehicleTypeClickListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnVehicleTypeClickListener {
        void onVehicleTypeClick(String vehicleTypeName, int vehicleTypeId);
    }

}
