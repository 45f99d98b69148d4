/*
 * Lets the user pick a city by switching between a city list fragment and a city search fragment
 * that are both declared in the layout. Focusing the search box hides the list, shows the search
 * fragment and shows the cancel button; cancel or back reverses this through exitSearchStatus. A
 * chosen city is stored through UserUtil. Without product ids the screen then returns RESULT_OK at
 * once; with product ids it opens the store picker and forwards that screen's result. Location
 * permission results are passed on to the city fragment.
 */
package com.gallero.jituuserandroid.page.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.base.frame.FrameActivity;
import com.library.base.util.StringUtil;
import com.library.base.util.ToastUtil;
import com.orhanobut.hawk.Hawk;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.dto.base.StoreDto;
import com.gallero.jituuserandroid.page.store.SelectStoreActivity;
import com.gallero.jituuserandroid.util.UserUtil;
import com.gallero.jituuserandroid.widget.SearchView;
import com.gallero.jituuserandroid.widget.citypicker.model.City;

/**
 * 选择城市页面
 */
public class SelectCityActivity extends FrameActivity {

    /**
     * Request code for the store picker opened from onSelectedCity, matched in onActivityResult.
     */
    private final int REQUEST_CODE_SELECT_STORE = 1;

    /**
     * Permission request code that both permission callbacks below check before starting or
     * abandoning location.
     */
    public static final int REQUEST_CODE_LOCATION = 1;

    @InjectView(R.id.search_view)
    SearchView searchView;

    @InjectView(R.id.tv_cancel)
    TextView cancelTv;

    private CityFragment cityFragment;
    private SearchCityFragment searchCityFragment;

    /**
     * 商品ID串
     */
    private String producctIds;

    @Override
    protected void receiveDataFromPreActivity(Bundle bundle) {
        super.receiveDataFromPreActivity(bundle);
        // Null when the caller passes no "intent_ids"; a null or empty value makes onSelectedCity
        // skip the store picker.
        producctIds = bundle.getString("intent_ids", null);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initComponent() {
        super.initComponent();
        // Both fragments come from the layout, so they are found by id rather than added here;
        // every later show or hide transaction needs them to be non-null.
        cityFragment = (CityFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_city);
        searchCityFragment = (SearchCityFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_search_city);

        searchView.setOnFocusChangeListener(onFocusChangeListener);
        searchView.setOnSearchListener(onSearchListener);

        // The screen starts in list mode, with the search fragment hidden and cancel gone, before
        // the search view is made visible.
        exitSearchStatus();

        searchView.setVisibility(View.VISIBLE);
    }

    private void enterSearchStatus() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.hide(cityFragment);
        transaction.show(searchCityFragment);
        transaction.commit();

        cancelTv.setVisibility(View.VISIBLE);
    }

    public void exitSearchStatus() {
        searchView.reset();

        cancelTv.setVisibility(View.GONE);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        transaction.show(cityFragment);
        transaction.hide(searchCityFragment);

        transaction.commit();
    }

    /**
     * Returns true while the search fragment is hidden, which is list mode; onBackPressed branches
     * on this value.
     */
    private boolean isInSearchStatus() {
        return searchCityFragment.isHidden();
    }

    @Override
    protected void doRequestPermissionSuccess(int requestCode) {
        super.doRequestPermissionSuccess(requestCode);
        if (requestCode == REQUEST_CODE_LOCATION) {
            cityFragment.locate();
        }
    }

    @Override
    protected void doRequestPermissionFail(int requestCode) {
        super.doRequestPermissionFail(requestCode);
        if (requestCode == REQUEST_CODE_LOCATION) {
            cityFragment.locateFail();
            ToastUtil.show(getString(R.string.text_get_location_permission_fail));
            //用户拒绝定位权限后，记录不再请求定位权限
            Hawk.put("want_local_permission_req", false);
        }
    }

    @Override
    public void onBackPressed() {
        // In list mode, back leaves the screen normally. While the search fragment is showing,
        // back only returns to the list.
        if (isInSearchStatus()) {
            super.onBackPressed();
        } else {
            exitSearchStatus();
        }
    }

    public void onCancelClick(View view) {
        exitSearchStatus();
    }

    public void onSelectedCity(final City city) {
        //存储到本地
        UserUtil.selectCity(city);
        // With no product ids, the result is RESULT_OK with no data and the screen closes. With
        // ids, the screen stays open until the store picker answers.
        if (StringUtil.isEmpty(producctIds)) {
            setResult(RESULT_OK);
            finish();
        } else {
            //跳到选择门店页面
            Bundle bundle = new Bundle();
            bundle.putString("intent_ids", producctIds);
            gotoActivityForResult(REQUEST_CODE_SELECT_STORE, SelectStoreActivity.class, bundle);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SELECT_STORE) {
            // A store picker result is passed back only when it is RESULT_OK with data, and the
            // caller receives that same data intent.
            if (resultCode == RESULT_OK && data != null) {
                Intent intent = new Intent();
                StoreDto.PageBean.ListBean selectedStore = data.getParcelableExtra("intent_object");
                intent.putExtra("intent_object", selectedStore);
                //通知前一个界面
                setResult(RESULT_OK, data);
            }
            // Finishes for this request code whatever the result, so backing out of the store
            // picker also closes this screen.
            finish();
        }
    }

    private SearchView.OnFocusChangeListener onFocusChangeListener = new SearchView.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Losing focus does nothing; search mode is left here only through cancel or back.
            if (hasFocus) {
                enterSearchStatus();
            }
        }
    };

    private SearchView.OnSearchListener onSearchListener = new SearchView.OnSearchListener() {
        @Override
        public void onSearch(String key) {
            // Empty keys never reach the search fragment; a toast asks the user for a city name
            // instead.
            if (StringUtil.isEmpty(key)) {
                ToastUtil.show(getString(R.string.text_please_input_city_name));
            } else {
                searchCityFragment.searchCity(key);
            }
        }
    };

    @Override
    protected int layoutId() {
        return R.layout.activity_select_city;
    }
}
