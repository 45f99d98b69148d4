/*
 * Filters brands by a typed keyword and lists the matches with name and logo. Tapping a match
 * fetches that brand's vehicle types and follows the same popup flow as the full brand list. The
 * activity fills brandList through setData and calls searchBrand on each search. The adapter holds
 * only the current matches, and it is emptied whenever the fragment is hidden. An empty result
 * shows the null data view with the keyword in its text.
 */
package com.gallero.jituuserandroid.page.store;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.InjectView;

import com.library.base.frame.MvpFragment;
import com.library.base.util.DisplayUtil;
import com.library.base.util.ToastUtil;
import com.library.base.util.glide.GlideUtil;
import com.library.base.util.recyclerview.BaseAdapterHelper;
import com.library.base.util.recyclerview.OnItemClickListener;
import com.library.base.util.recyclerview.QuickAdapter;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.dto.store.VehicleTypeDto;
import com.gallero.jituuserandroid.function.store.brand.BrandV2P;
import com.gallero.jituuserandroid.function.store.brand.BrandWorker;
import com.gallero.jituuserandroid.page.home.CarTypeListActivity;
import com.gallero.jituuserandroid.util.JituAppUtil;
import com.gallero.jituuserandroid.widget.LinearItemDecoration;
import com.gallero.jituuserandroid.widget.brandpicker.model.Brand;
import com.gallero.jituuserandroid.widget.nulldataview.NullDataView;

import java.util.ArrayList;
import java.util.List;

public class InputBrandFragment extends MvpFragment implements BrandV2P.View {

    @InjectView(R.id.null_data_view)
    NullDataView nullDataView;

    @InjectView(R.id.ll_container)
    LinearLayout containerLl;

    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Holds every brand the activity has supplied; searches read from here, while the adapter only
     * ever holds the latest matches.
     */
    private List<Brand.ListBean> brandList = new ArrayList<>();

    private QuickAdapter<Brand.ListBean> adapter = new QuickAdapter<Brand.ListBean>(getFrameActivity(), R.layout.cp_list_item_default_brand_layout) {
        @Override
        protected void convert(BaseAdapterHelper helper, Brand.ListBean bean) {
            helper.setText(R.id.cp_list_item_name, bean.getCarBrandName());
            GlideUtil.loadPicture(JituAppUtil.convertImageUrl(bean.getCarBrandImg()), helper.getImageView(R.id.cp_list_item_icon));
        }
    };

    private BrandWorker worker;

    @Override
    protected void initComponent() {
        addPresenter(worker = new BrandWorker(getFrameActivity()));

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getFrameActivity()));
        recyclerView.addItemDecoration(new LinearItemDecoration(DisplayUtil.dp2px(0.5f),
                getResources().getColor(R.color.colorDivider),
                2, 3));
        recyclerView.setNestedScrollingEnabled(false);
        adapter.setOnItemClickListener(onItemClickListener);
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_input_brand;
    }

    @Override
    protected void refreshUI() {

    }

    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // position indexes the adapter's filtered matches, not brandList, so the brand fetched
            // is the one the user saw at that row.
            Brand.ListBean brand = adapter.getItem(position);
            worker.getVehicleType(brand);
        }

        @Override
        public void onItemLongClick(View view, int position) {

        }
    };

    public void setData(List<Brand.ListBean> brandList) {
        // Copies the entries into this fragment's own list, so later searches do not depend on the
        // caller's list.
        this.brandList.addAll(brandList);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Clearing on hide means that when search reopens, the list stays empty until the next
        // search. The activity also resets the search bar when it hides this fragment.
        if (hidden) {
            adapter.clear();
        }
        super.onHiddenChanged(hidden);
    }

    public void searchBrand(String key) {
        List<Brand.ListBean> result = new ArrayList<>();
        for (Brand.ListBean bean : brandList) {
            // Matching is a case-sensitive substring test: the key "BM" matches "BMW" but "bm"
            // does not. An empty key would match every brand, but the activity never passes one.
            if (bean.getCarBrandName().contains(key)) {
                result.add(bean);
            }
        }
        adapter.replaceAll(result);

        // After replaceAll the item count equals the result size, so zero means no brand name
        // contained the key.
        if (adapter.getItemCount() == 0) {
            nullDataView.show(getString(R.string.format_null_brand, key));
        } else {
            nullDataView.hide();
        }
    }

    @Override
    public void getVehicleTypeSuccess(VehicleTypeDto vehicleTypeDto, Brand.ListBean brand) {
        if (vehicleTypeDto.getList().size() == 0) {
            ToastUtil.show(R.string.format_null_vehicle_type, brand.getCarBrandName());
        } else {
            // Same popup as in BrandFragment, anchored to the right of this fragment's
            // containerLl.
            new VehicleTypePopupWindow(getFrameActivity(), brand, vehicleTypeDto)
                    .setOnVehicleTypeClickListener(new VehicleTypePopupWindow.OnVehicleTypeClickListener() {
                        @Override
                        public void onVehicleTypeClick(String name, int id) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("intent_child_car_brand_id", id);
                            bundle.putString("intent_child_car_brand_name", name);
                            gotoActivityNotClose(CarTypeListActivity.class, bundle);
                        }
                    }).showAtLocation(containerLl, Gravity.RIGHT, 0, 0);
        }
    }

    @Override
    public void getVehicleTypeFailed(String code, String message) {
        // Only the message is shown; the failure code is not used.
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
