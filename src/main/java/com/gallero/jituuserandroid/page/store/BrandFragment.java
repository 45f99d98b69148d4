/*
 * Shows the full brand list with section headers, hot brands and a side index bar for jumping
 * between sections. The host activity pushes the data in through setData once brands load. Tapping
 * a brand reaches brandClick, which asks the worker for that brand's vehicle types. A non-empty
 * result opens a popup, and picking an entry there starts CarTypeListActivity. The side index bar
 * scrolls through the adapter and does nothing until setData has created it.
 */
package com.gallero.jituuserandroid.page.store;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.base.frame.MvpFragment;
import com.library.base.util.DisplayUtil;
import com.library.base.util.ToastUtil;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.dto.store.VehicleTypeDto;
import com.gallero.jituuserandroid.function.store.brand.BrandV2P;
import com.gallero.jituuserandroid.function.store.brand.BrandWorker;
import com.gallero.jituuserandroid.page.home.CarTypeListActivity;
import com.gallero.jituuserandroid.widget.LinearItemDecoration;
import com.gallero.jituuserandroid.widget.brandpicker.adapter.BrandListAdapter;
import com.gallero.jituuserandroid.widget.brandpicker.adapter.InnerListener;
import com.gallero.jituuserandroid.widget.brandpicker.decoration.SectionItemDecoration;
import com.gallero.jituuserandroid.widget.brandpicker.model.Brand;
import com.gallero.jituuserandroid.widget.brandpicker.model.HotBrand;
import com.gallero.jituuserandroid.widget.brandpicker.util.ScreenUtil;
import com.gallero.jituuserandroid.widget.brandpicker.view.SideIndexBar;

import java.util.List;

public class BrandFragment extends MvpFragment implements BrandV2P.View, SideIndexBar.OnIndexTouchedChangedListener, InnerListener {
    @InjectView(R.id.rl_container)
    RelativeLayout containerRl;

    @InjectView(R.id.cp_city_recyclerview)
    RecyclerView recyclerView;

    @InjectView(R.id.cp_overlay)
    TextView overlayTv;

    @InjectView(R.id.cp_side_index_bar)
    SideIndexBar sideIndexBar;

    private BrandListAdapter adapter;

    private BrandWorker worker;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // This changes the theme of the whole host activity, not just this fragment.
        getActivity().setTheme(R.style.DefaultCityPickerTheme);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initComponent() {
        // The worker reports back through the BrandV2P.View methods below, handing the requested
        // brand back along with the result.
        addPresenter(worker = new BrandWorker(getFrameActivity()));

        sideIndexBar.setNavigationBarHeight(ScreenUtil.getNavigationBarHeight(getActivity()));
        sideIndexBar.setOverlayTextView(overlayTv)
                .setOnIndexChangedListener(this);
    }

    @Override
    public void onIndexChanged(String index, int position) {
        // The adapter is only created in setData, so touches before the brand list is set are
        // ignored.
        if (adapter == null) {
            return;
        }
        adapter.scrollToSection(index);
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_brand;
    }

    @Override
    protected void refreshUI() {
    }

    public void setData(List<Brand.ListBean> brandList, List<HotBrand.ListBean> hotBrandList) {
        // Section headers are added at decoration index 0 and the divider at index 1. Both
        // decorations and the adapter are built from the same brandList.
        recyclerView.addItemDecoration(new SectionItemDecoration(getFrameActivity(), brandList), 0);
        recyclerView.addItemDecoration(new LinearItemDecoration(DisplayUtil.dp2px(0.5f),
                getResources().getColor(R.color.colorDivider), 2, 1), 1);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        // Creating the adapter here is what makes onIndexChanged start scrolling; until then index
        // touches are dropped.
        adapter = new BrandListAdapter(getFrameActivity(), brandList, hotBrandList);
        adapter.setInnerListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void brandClick(int position, Brand.ListBean brand) {
        // The reply arrives later in getVehicleTypeSuccess or getVehicleTypeFailed rather than as
        // a return value.
        worker.getVehicleType(brand);
    }

    @Override
    public void getVehicleTypeSuccess(VehicleTypeDto vehicleTypeDto, Brand.ListBean brand) {
        // An empty vehicle type list only shows a toast naming the brand. Otherwise a popup is
        // anchored to the right of containerRl.
        if (vehicleTypeDto.getList().size() == 0) {
            ToastUtil.show(getString(R.string.format_null_vehicle_type, brand.getCarBrandName()));
        } else {
            new VehicleTypePopupWindow(getFrameActivity(), brand, vehicleTypeDto)
                    .setOnVehicleTypeClickListener(new VehicleTypePopupWindow.OnVehicleTypeClickListener() {
                        @Override
                        public void onVehicleTypeClick(String name, int id) {
                            Bundle bundle = new Bundle();
                            // The chosen vehicle type's id and name reach CarTypeListActivity
                            // under these extra keys, the same keys InputBrandFragment uses.
                            bundle.putInt("intent_child_car_brand_id", id);
                            bundle.putString("intent_child_car_brand_name", name);
                            gotoActivityNotClose(CarTypeListActivity.class, bundle);
                        }
                    }).showAtLocation(containerRl, Gravity.RIGHT, 0, 0);
        }
    }

    @Override
    public void getVehicleTypeFailed(String code, String message) {
        // Failures are shown to the user only as the worker's message text; the code is ignored.
        ToastUtil.show(message);
    }

    @Override
    public void addVehicleTypeSuccess(String parentId, String parentName, int position) {

    }

    @Override
    public void addVehicleTypeFailed(String code, String message) {
        ToastUtil.show(message);
    }
}
