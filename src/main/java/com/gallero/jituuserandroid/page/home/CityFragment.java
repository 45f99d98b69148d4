/*
 * Presents a city picker: a located-city row, a hot-cities row, then every city grouped in
 * sections, with a side index bar that jumps between sections. The fragment is the adapter's
 * InnerListener, so the adapter calls locate() to start a one-shot location fix through the AMap
 * client, and calls cityClick when a city is chosen. A successful fix rewrites the located row in
 * place and stores the coordinates in Hawk. If the user has no city selected yet, it also selects
 * this one. A new location client replaces the old one on every locate, and onDestroy releases the
 * current one.
 */
package com.gallero.jituuserandroid.page.home;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.InjectView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.model.LatLng;
import com.library.base.frame.BaseActivity;
import com.library.base.frame.FrameFragment;
import com.library.base.util.DisplayUtil;
import com.orhanobut.hawk.Hawk;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.model.AddressModel;
import com.gallero.jituuserandroid.util.UserUtil;
import com.gallero.jituuserandroid.util.address.AddressUtil;
import com.gallero.jituuserandroid.widget.LinearItemDecoration;
import com.gallero.jituuserandroid.widget.citypicker.adapter.CityListAdapter;
import com.gallero.jituuserandroid.widget.citypicker.adapter.InnerListener;
import com.gallero.jituuserandroid.widget.citypicker.decoration.SectionItemDecoration;
import com.gallero.jituuserandroid.widget.citypicker.model.City;
import com.gallero.jituuserandroid.widget.citypicker.model.HotCity;
import com.gallero.jituuserandroid.widget.citypicker.model.LocatedCity;
import com.gallero.jituuserandroid.widget.citypicker.util.ScreenUtil;
import com.gallero.jituuserandroid.widget.brandpicker.view.SideIndexBar;

import java.util.ArrayList;
import java.util.List;

public class CityFragment extends FrameFragment implements SideIndexBar.OnIndexTouchedChangedListener, InnerListener {
    @InjectView(R.id.cp_city_recyclerview) RecyclerView recyclerView;
    @InjectView(R.id.cp_overlay) TextView overlayTv;
    @InjectView(R.id.cp_side_index_bar) SideIndexBar sideIndexBar;

    private CityListAdapter adapter;
    private LinearLayoutManager layoutManager;
    private AMapLocationClient aMapLocationClient;

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        // The theme is set before super.onCreate, so it is in place before this fragment's views
        // are inflated.
        getActivity().setTheme(R.style.DefaultCityPickerTheme);
        super.onCreate(savedInstanceState);
    }

    @Override protected int layoutId() {
        return R.layout.fragment_city;
    }

    @Override protected void refreshUI() {

    }

    @Override protected void initComponent() {
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        // The same list instance feeds both the section decoration and the adapter, so the section
        // headers and the rows come from one source.
        List<City> sectionCityList = initCityList();
        // The decorations are added at explicit indexes, section headers at 0 and dividers at 1,
        // which fixes the order they are applied in.
        recyclerView.addItemDecoration(new SectionItemDecoration(getActivity(), sectionCityList), 0);
        recyclerView.addItemDecoration(new LinearItemDecoration(DisplayUtil.dp2px(0.5f), getResources().getColor(R.color.colorDivider), 2, 1), 1);
        // The adapter starts in the LOCATING state; updateLocateState later moves it to SUCCESS or
        // FAILURE.
        adapter = new CityListAdapter(getActivity(), sectionCityList, initHotCityList(), CityListAdapter.LOCATING);
        adapter.autoLocate(true);
        adapter.setInnerListener(this);
        adapter.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(onScrollListener);

        sideIndexBar.setNavigationBarHeight(ScreenUtil.getNavigationBarHeight(getActivity()));
        sideIndexBar.setOverlayTextView(overlayTv).setOnIndexChangedListener(this);
    }

    /**
     * 热门城市
     * @return {@link HotCity}
     */
    private List<HotCity> initHotCityList() {
        // Builds hot cities from two parallel resource arrays matched by index. The province array
        // must be at least as long as the city array, or the loop throws
        // ArrayIndexOutOfBoundsException.
        List<HotCity> list = new ArrayList<>();
        String[] hot_citys = getResources().getStringArray(R.array.hot_citys);
        String[] hot_provinces = getResources().getStringArray(R.array.hot_provinces);

        for (int i = 0; i < hot_citys.length; i++) {
            String hot_city_text = hot_citys[i];
            String hot_province_text = hot_provinces[i];
            // Looks up the province and city names in the address data, which gives the beans and
            // area list that each HotCity is built from.
            AddressModel address = AddressUtil.getInstance().filterAddress(hot_province_text, hot_city_text);
            HotCity hotCity = new HotCity(address.getProvinceBean(), address.getCityBean(), address.getAreaBeanList());
            list.add(hotCity);
        }
        return list;
    }

    /**
     * 数据初始化为 全部行政城市 和特殊位置（定位）、热门数据（热门）
     * @return {@link City}
     */
    private List<City> initCityList() {
        // Order matters: index 0 is the LocatedCity placeholder showing the locating text, and
        // index 1 is an empty HotCity placeholder. locate's callback casts adapter item 0 to
        // LocatedCity, so that placeholder must stay first.
        List<City> list = new ArrayList<>();

        // 增加默认定位城市
        AddressModel.ProvinceBean.CityBean locatedCity = new AddressModel.ProvinceBean.CityBean();
        locatedCity.setName(getString(R.string.text_locating));
        list.add(new LocatedCity(locatedCity));

        // 添加默认热门城市位置
        list.add(new HotCity(new AddressModel.ProvinceBean.CityBean()));

        list.addAll(AddressUtil.getSectionCityList());

        return list;
    }

    /**
     * When scrolling stops, the adapter refreshes the located row, so the row can show a location
     * result that arrived while the list was moving.
     */
    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }

        @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                adapter.refreshLocationItem();
            }
        }
    };

    @Override public void onIndexChanged(String section, int position) {
        // The side bar reports only a section name, and the adapter turns that name into a scroll
        // position; the position argument is not used.
        adapter.scrollToSection(section);
    }

    @Override public void locate() {
        // The stored flag defaults to true. When it is false, locate returns without asking for
        // permission or changing the located row.
        Boolean wantLocalPermissionReq = Hawk.get("want_local_permission_req", true);
        if (!wantLocalPermissionReq) return;
        // Without both location permissions this call only requests them, with request code 1, and
        // starts no fix.
        if (!((BaseActivity) getActivity()).hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
            ((BaseActivity) getActivity()).requestPermission(1, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        } else {
            // The previous client is destroyed before it is replaced, so at most one client is
            // held at a time.
            if (aMapLocationClient != null) aMapLocationClient.onDestroy();
            aMapLocationClient = new AMapLocationClient(getFrameActivity());
            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();

            aMapLocationClient.setLocationListener(new AMapLocationListener() {
                @Override public void onLocationChanged(AMapLocation aMapLocation) {
                    // An error code of 0 is the success case; any other code takes the failure
                    // branch below.
                    if (aMapLocation.getErrorCode() == 0) {

                        AddressModel address = AddressUtil.getInstance().filterAddress(aMapLocation.getProvince(), aMapLocation.getCity());

                        // The located item and its city bean are updated in place, so the instance
                        // the adapter already holds reflects the new city.
                        LocatedCity locatedCity = (LocatedCity) adapter.getItem(0);
                        locatedCity.setProvince(address.getProvinceBean());
                        AddressModel.ProvinceBean.CityBean city = locatedCity.getCity();
                        city.setArea(address.getCityBean().getArea());
                        city.setId(address.getCityBean().getId());
                        city.setLat(address.getCityBean().getLat());
                        city.setLng(address.getCityBean().getLng());
                        city.setName(address.getCityBean().getName());
                        locatedCity.setAreaList(address.getAreaBeanList());

                        adapter.updateLocateState(locatedCity, CityListAdapter.SUCCESS);


                        // Stores the raw coordinates of the fix under the historical_localization
                        // key, apart from the matched city.
                        Hawk.put("historical_localization", new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()));

                        // Only fills in the user's city when none is selected yet, so an earlier
                        // choice is never overwritten.
                        if (!UserUtil.isSelectCity()) UserUtil.selectCity(new City(address.getProvinceBean(), address.getCityBean(), address.getAreaBeanList()));
                    } else {
                        // On failure a new LocatedCity replaces the row, named with the
                        // locate-failed text.
                        AddressModel.ProvinceBean.CityBean city = new AddressModel.ProvinceBean.CityBean();
                        city.setName(getString(R.string.text_locate_failed));
                        adapter.updateLocateState(new LocatedCity(city), CityListAdapter.FAILURE);
                    }
                }
            });

            // Battery-saving mode with once-location set requests a single fix, so the listener is
            // expected to fire once per startLocation.
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
            mLocationOption.setOnceLocation(true);
            aMapLocationClient.setLocationOption(mLocationOption);
            aMapLocationClient.startLocation();
        }
    }

    /**
     * Uses the same state code, FAILURE, as a failed fix inside locate().
     */
    public void locateFail() {
        // Unlike the failure branch in locate(), the placeholder city here has no name set.
        adapter.updateLocateState(new LocatedCity(new AddressModel.ProvinceBean.CityBean()), CityListAdapter.FAILURE);
    }

    @Override public void onDestroy() {
        // Releases the location client before the fragment is destroyed, and clears the field so
        // the client is not destroyed twice.
        if (aMapLocationClient != null) {
            aMapLocationClient.onDestroy();
            aMapLocationClient = null;
        }
        super.onDestroy();
    }

    @Override public void cityClick(int position, City selectCity) {
        // A chosen city is passed on only when the host is SelectCityActivity; in any other host
        // the click is ignored.
        if (getActivity() instanceof SelectCityActivity) ((SelectCityActivity) getActivity()).onSelectedCity(selectCity);
    }
}
