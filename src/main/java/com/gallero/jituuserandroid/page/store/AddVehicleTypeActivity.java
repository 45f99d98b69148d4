/*
 * Hosts a brand picker made of two overlapping fragments, one holding the full brand list and one
 * holding keyword search results, and swaps between them with fragment transactions. initComponent
 * finds both fragments, hides the search one, wires the search bar and empty-state view, and asks
 * the worker for brands, so it relies on initData having already created the worker. The worker
 * answers through getBrandSuccess or getBrandFailed, which either feed the same brand list to both
 * fragments or show an empty state. Focusing the search bar brings up the search fragment; cancel
 * or back restores the full list.
 */
package com.gallero.jituuserandroid.page.store;

import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.base.frame.MvpActivity;
import com.library.base.util.StringUtil;
import com.library.base.util.ToastUtil;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.function.store.addvehicletype.AddVehicleTypeV2P;
import com.gallero.jituuserandroid.function.store.addvehicletype.AddVehicleTypeWorker;
import com.gallero.jituuserandroid.widget.SearchView;
import com.gallero.jituuserandroid.widget.brandpicker.model.Brand;
import com.gallero.jituuserandroid.widget.brandpicker.model.HotBrand;
import com.gallero.jituuserandroid.widget.nulldataview.NullDataView;
import com.gallero.jituuserandroid.widget.nulldataview.OnOperateListener;

import java.util.List;

public class AddVehicleTypeActivity extends MvpActivity implements AddVehicleTypeV2P.View {
    @InjectView(R.id.null_data_view)
    NullDataView nullDataView;

    @InjectView(R.id.search_view)
    SearchView searchView;

    @InjectView(R.id.tv_cancel)
    TextView cancelTv;

    private BrandFragment brandFragment;
    private InputBrandFragment inputBrandFragment;

    private AddVehicleTypeWorker worker;

    /**
     * Only gaining focus acts; losing focus leaves the search fragment visible until cancel or
     * back hides it.
     */
    private SearchView.OnFocusChangeListener onFocusChangeListener = new SearchView.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                showInputBrandFragment();
            }
        }
    };

    private SearchView.OnSearchListener onSearchListener = new SearchView.OnSearchListener() {
        @Override
        public void onSearch(String key) {
            // A key that StringUtil.isEmpty rejects only shows a toast, so inputBrandFragment
            // never filters on it; any other key is matched against the fragment's own copy of the
            // brands.
            if (StringUtil.isEmpty(key)) {
                ToastUtil.show(getString(R.string.text_please_input_automobile_brand_keywords));
            } else {
                inputBrandFragment.searchBrand(key);
            }
        }
    };

    /**
     * Refresh from the empty-state view repeats the same request initComponent makes.
     */
    private OnOperateListener operateListener = new OnOperateListener(this) {
        @Override
        public void onRefreshOperate() {
            worker.getBrand();
        }
    };

    @Override
    protected void initData() {
        super.initData();
        worker = new AddVehicleTypeWorker(this);
        addPresenter(worker);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_add_vehicle_type;
    }

    @Override
    protected void initComponent() {
        super.initComponent();

        brandFragment = (BrandFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_brand);
        inputBrandFragment = (InputBrandFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_input_brand);
        // Both fragments come from the layout, so they start out shown together; hiding the search
        // one leaves the full list on screen, and also resets the search bar and hides cancel.
        hideInputBrandFragment();

        searchView.setOnFocusChangeListener(onFocusChangeListener);
        searchView.setOnSearchListener(onSearchListener);
        nullDataView.setOnOperateListener(operateListener);

        worker.getBrand();
    }

    private void showInputBrandFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(brandFragment);
        transaction.show(inputBrandFragment);
        transaction.commit();

        cancelTv.setVisibility(View.VISIBLE);
    }

    public void hideInputBrandFragment() {
        searchView.reset();
        cancelTv.setVisibility(View.GONE);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.show(brandFragment);
        transaction.hide(inputBrandFragment);
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        // Back first closes the search fragment and returns to the brand list; only when search is
        // already hidden does it leave the screen.
        if (inputBrandFragment.isHidden()) {
            super.onBackPressed();
        } else {
            hideInputBrandFragment();
        }
    }

    /**
     * Takes a View so it has the shape of a click handler; it does no more than return to the
     * brand list.
     */
    public void onCancelClick(View view) {
        hideInputBrandFragment();
    }

    @Override
    public void getBrandSuccess(Brand brand, HotBrand hotBrand) {
        List<Brand.ListBean> brandList = brand.getList();
        // Only the brand list is checked for emptiness; the hot brand list is passed on as is,
        // even when it is empty.
        if (brandList.size() == 0) {
            nullDataView.show(R.mipmap.icon_null_vehicle_type,
                    getString(R.string.format_null_data, getString(R.string.text_car_brand)),
                    getString(R.string.text_click_refresh), 2);
        } else {
            // Both fragments get the same list; inputBrandFragment copies its entries into a list
            // of its own.
            brandFragment.setData(brandList, hotBrand.getList());
            inputBrandFragment.setData(brandList);
            nullDataView.hide();
        }
    }

    @Override
    public void getBrandFailed(String code, String message) {
        // the error code selects which empty-state the null data view shows
        switch (code) {
            case "-2":
                nullDataView.show(1);
                break;
            case "-4":
                nullDataView.show(0);
                break;
            default:
                nullDataView.show(2);
                break;
        }
    }

}
