/*
 * Shows a paged list of nearby stores that can be filtered by location, store type and sort order,
 * with pull-to-refresh and load-more. Every refresh, whether from autoRefresh, the pull gesture or
 * the null-data button, goes through refreshLocation. That step rebuilds the location list when
 * the selected city changed, gets coordinates from a one-shot location fix, the saved last fix or
 * the chosen city or area, and then asks StoreWorker for page 1. StoreWorker answers through
 * getStoreSuccess or getStoreFailed, which fill the adapter, switch the null-data view and end the
 * refresh or load state. The dropdown popups change currentLocation, currentType or currentSort
 * and then start a new refresh.
 */
package com.gallero.jituuserandroid.page.store;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.model.LatLng;
import com.library.base.util.DisplayUtil;
import com.library.base.util.ToastUtil;
import com.library.base.util.glide.GlideUtil;
import com.library.base.util.recyclerview.BaseAdapterHelper;
import com.library.base.util.recyclerview.OnItemClickListener;
import com.library.base.util.recyclerview.QuickAdapter;
import com.orhanobut.hawk.Hawk;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.dto.base.StoreDto;
import com.gallero.jituuserandroid.function.store.StoreV2P;
import com.gallero.jituuserandroid.function.store.StoreWorker;
import com.gallero.jituuserandroid.model.AddressModel;
import com.gallero.jituuserandroid.model.StoreLocationModel;
import com.gallero.jituuserandroid.model.StoreSortModel;
import com.gallero.jituuserandroid.model.StoreTypeModel;
import com.gallero.jituuserandroid.model.VehicleTypeModel;
import com.gallero.jituuserandroid.page.base.BaseLazyFragment;
import com.gallero.jituuserandroid.page.base.BasePopupWindow;
import com.gallero.jituuserandroid.util.DistanceUtil;
import com.gallero.jituuserandroid.util.JituAppUtil;
import com.gallero.jituuserandroid.util.SortUtil;
import com.gallero.jituuserandroid.util.SpannableStringUtils;
import com.gallero.jituuserandroid.util.UserUtil;
import com.gallero.jituuserandroid.widget.DrawableTextView;
import com.gallero.jituuserandroid.widget.LinearItemDecoration;
import com.gallero.jituuserandroid.widget.citypicker.model.City;
import com.gallero.jituuserandroid.widget.nulldataview.NullDataView;
import com.gallero.jituuserandroid.widget.nulldataview.OnOperateListener;
import com.gallero.jituuserandroid.configuration.JituConstant;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 作用: 附近门店
 */
public class StoreFragment extends BaseLazyFragment implements StoreV2P.View, View.OnClickListener {

    // 页面控件
    @InjectView(R.id.view) View view;
    @InjectView(R.id.tv_vehicle_type) TextView vehicleTypeTv;
    @InjectView(R.id.iv_location) ImageView locationIv;
    @InjectView(R.id.tv_location) DrawableTextView locationTv;
    @InjectView(R.id.tv_type) DrawableTextView typeTv;
    @InjectView(R.id.tv_sort) DrawableTextView sortTv;
    @InjectView(R.id.recycler_view) RecyclerView recyclerView;
    @InjectView(R.id.refresh_layout) SmartRefreshLayout refreshLayout;
    @InjectView(R.id.null_data_view) NullDataView nullDataView;

    // 逻辑处理
    private StoreWorker worker;

    // 数据信息
    private StoreTypeModel currentType;// 当前类型
    private StoreSortModel currentSort;// 当前排序
    /**
     * Starts null and is first set in refreshLocation; getSotreByPageNumber reads it without a
     * null check, so a request must not run before that.
     */
    private StoreLocationModel currentLocation;// 当前位置
    /**
     * typeList and sortList are replaced in initData, so these empty initial lists are discarded.
     */
    private List<StoreTypeModel> typeList = new ArrayList<>();
    private List<StoreSortModel> sortList = new ArrayList<>();
    /**
     * Holds the city-level entry followed by one entry per area, and is refilled in place by
     * setStoreLocationList, so the location popup always gets this same list instance.
     */
    private List<StoreLocationModel> locationList = new ArrayList<>();

    /**
     * Page number last reported by the server; load-more asks for pageNumber + 1.
     */
    private int pageNumber = 1;// 页码
    /**
     * Updated from each successful response and read by the adapter when binding rows, to show or
     * hide the total order count.
     */
    private boolean sellSwitch = true;// 是否显示总订单数
    /**
     * Stays null until the first location callback; while it is null, getSotreByPageNumber only
     * ends the refresh and sends no request.
     */
    private LatLng currentLatLng = null;// 当前经纬度

    /* ======================================================== 生命周期 ======================================================== */

    @Override
    protected int layoutId() {
        return R.layout.fragment_store;
    }

    /**
     * initData must run before the two text views are filled, because it is what sets currentType
     * and currentSort.
     */
    @Override
    protected void initComponent() {
        // 初始化数据
        initData();

        // 创建对象
        worker = new StoreWorker(getFrameActivity());
        addPresenter(worker);

        // 设置页面
        typeTv.setText(currentType.getStoreType());
        sortTv.setText(currentSort.getStoreSort());

        // 初始化 recyclerView
        recyclerView.setLayoutManager(new LinearLayoutManager(getFrameActivity()));
        recyclerView.addItemDecoration(new LinearItemDecoration(DisplayUtil.dp2px(0.5f), getResources().getColor(R.color.colorDivider), 2, 1));
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);

        // 设置监听器
        refreshLayout.setOnRefreshLoadMoreListener(onRefreshLoadMoreListener);
        adapter.setOnItemClickListener(onItemClickListener);
        nullDataView.setOnOperateListener(operateListener);
        vehicleTypeTv.setOnClickListener(this);
        locationIv.setOnClickListener(this);
        locationTv.setOnClickListener(this);
        typeTv.setOnClickListener(this);
        sortTv.setOnClickListener(this);
    }

    /**
     * Reloads only while the fragment is visible to the user; autoRefresh fires onRefresh, which
     * leads into refreshLocation.
     */
    @Override
    protected void refreshUI() {
        if (getUserVisibleHint()) {
            refreshVehicleType();
            refreshLayout.autoRefresh();
        }
    }

    /**
     * Also reloads each time the fragment becomes visible after it has been initialised (isInit),
     * so returning to this page refreshes both the vehicle text and the list.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser && isInit) {
            refreshVehicleType();
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onFirstUserVisible() {
    }

    /* ======================================================== 初始化数据 ======================================================== */

    private void initData() {
        // 店铺类型、排序信息
        typeList = SortUtil.getStoreType();
        sortList = SortUtil.getStoreSort();

        // 默认的类型和排序
        currentType = typeList.get(0);
        // The first entry of each list becomes the default; get(0) throws if SortUtil returns an
        // empty list.
        currentSort = sortList.get(0);
    }

    /* ======================================================== 切换城市 ======================================================== */

    private void refreshLocation() {
        // Rebuilds the list and resets the selection to the whole city only on the first run, or
        // when the selected city's name differs from the current one; otherwise a chosen area is
        // kept. For example, changing the selected city from A to B elsewhere makes the next
        // refresh show B with no area.
        if (currentLocation == null || !UserUtil.getSelectdCity().getCity().getName().equals(currentLocation.getCity().getName())) {// 地址为空或地址切换
            setStoreLocationList(locationList);// 设置店铺列表位置
            // Index 0 is always the city-level entry with a null area, because
            // setStoreLocationList adds it first.
            currentLocation = locationList.get(0);
            locationTv.setText(currentLocation.getCity().getName());
        }

        // Each refresh creates a new single-fix client, which destroys itself in its own callback
        // after the request has been sent.
        final AMapLocationClient locationClient = new AMapLocationClient(getFrameActivity());
        final AMapLocationClientOption option = new AMapLocationClientOption();
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                // Last successful fix, stored under historical_localization; the map button in
                // onClick writes the same key.
                LatLng historicalLatLng = (LatLng) Hawk.get("historical_localization", null);// 历史位置信息
                // Error code 0 means the fix succeeded, so the coordinates are used and saved for
                // later failures.
                if (location.getErrorCode() == 0) {// 经纬度正常
                    currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());// 当前经纬度

                    Hawk.put("historical_localization", currentLatLng);// 保存经纬度

                } else if (historicalLatLng != null) {// 获取历史位置
                    currentLatLng = historicalLatLng;

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.show(R.string.error_location_tip);
                        }
                    }, 1000);

                } else {// 使用所选市/区的经纬度
                    // With no fix at all, falls back to the selected area's coordinates, or to the
                    // city's when area is null (the whole city is selected).
                    AddressModel.ProvinceBean.CityBean city = currentLocation.getCity();
                    AddressModel.ProvinceBean.CityBean.AreaBean area = currentLocation.getArea();
                    double longitude, latitude;
                    if (area == null) {
                        longitude = city.getLng();
                        latitude = city.getLat();
                    } else {
                        longitude = area.getLng();
                        latitude = area.getLat();
                    }
                    currentLatLng = new LatLng(latitude, longitude);

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.show(R.string.error_location_tip);
                        }
                    }, 1000);
                }
                // Every branch above sets currentLatLng, so page 1 is always requested here.
                getSotreByPageNumber(1);
                // The client was created for this single fix only, so it is destroyed once the fix
                // is handled.
                locationClient.onDestroy();
            }
        });

        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);// 省电模式
        option.setOnceLocation(true);// 单次定位

        locationClient.setLocationOption(option);// 配置定位参数
        locationClient.startLocation();// 开始定位
    }

    /* ======================================================== 刷新车型 ======================================================== */

    /**
     * 作用: 刷新车型数据
     */
    private void refreshVehicleType() {
        // Shows the default vehicle's brand and type joined through format_hyphen, or a prompt to
        // add a vehicle when none is set.
        if (UserUtil.isAddDefaultVehicleType()) {
            VehicleTypeModel model = UserUtil.getDefaultVehicleType();
            vehicleTypeTv.setText(getString(R.string.format_hyphen, model.getCarBrand(), model.getCarType()));
        } else {
            vehicleTypeTv.setText(getText(R.string.text_please_add_car));
        }
    }

    /**
     * 作用: 店铺列表位置
     */
    private void setStoreLocationList(List<StoreLocationModel> list) {
        // Clears the list in place, then adds the city-level entry with a null area first,
        // followed by one entry per area of the selected city in the order UserUtil gives them.
        list.clear();
        final City city = UserUtil.getSelectdCity();
        final List<AddressModel.ProvinceBean.CityBean.AreaBean> areaList = city.getAreaList();

        list.add(new StoreLocationModel(city.getProvince(), city.getCity(), null));
        for (AddressModel.ProvinceBean.CityBean.AreaBean areaBean : areaList) {
            list.add(new StoreLocationModel(city.getProvince(), city.getCity(), areaBean));
        }
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.tv_vehicle_type:// 选择车型
                // Logged-in users open their vehicle list; everyone else opens the add-vehicle
                // page.
                if (UserUtil.isLogin()) {
                    gotoActivityNotClose(MyVehicleTypeActivity.class, null);

                } else {
                    gotoActivityNotClose(AddVehicleTypeActivity.class, null);
                }
                break;

            case R.id.iv_location:// 附近门店地图版
                // The icon stays disabled until the location callback re-enables it, so repeated
                // taps cannot start several clients at once.
                v.setEnabled(false);

                final AMapLocationClient locationClient = new AMapLocationClient(getFrameActivity());
                final AMapLocationClientOption option = new AMapLocationClientOption();
                locationClient.setLocationListener(new AMapLocationListener() {
                    @Override
                    public void onLocationChanged(AMapLocation location) {
                        // On success the fix is saved as the historical location and passed to the
                        // map as longitude and latitude extras; on failure the map opens with no
                        // extras.
                        if (location.getErrorCode() == 0) {// 获取位置成功
                            Hawk.put("historical_localization", new LatLng(location.getLatitude(), location.getLongitude()));

                            Bundle bundle = new Bundle();
                            bundle.putDouble("intent_longitude", location.getLongitude());// 经度
                            bundle.putDouble("intent_latitude", location.getLatitude());// 纬度
                            gotoActivityNotClose(StoreMapActivity.class, bundle);

                        } else {
                            gotoActivityNotClose(StoreMapActivity.class, null);
                        }
                        v.setEnabled(true);
                        // Destroyed only after the callback has finished with it, as in
                        // refreshLocation.
                        locationClient.onDestroy();
                    }
                });

                option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);// 省电模式
                option.setOnceLocation(true);// 单次定位

                locationClient.setLocationOption(option);// 配置定位参数
                locationClient.startLocation();// 开始定位
                break;

            case R.id.tv_location:// 位置选择
                openLocationSelectPopupWindow();
                break;

            case R.id.tv_type:// 类型选择
                openTypeSelectPopupWindow();
                break;

            case R.id.tv_sort:// 排序选择
                openSortSelectPopupWindow();
                break;
        }
    }

    /**
     * 作用: 打开地址选择窗口
     */
    private void openLocationSelectPopupWindow() {
        // The plain view field works as a backdrop: it is visible while a popup is open and hidden
        // on select or dismiss, while the tab text stays selected. Picking an entry labels the tab
        // with the city name when area is null, otherwise with the area name, then reloads.
        new StoreLocationPopupWindow(getFrameActivity(), locationList, currentLocation)
                .setOnItemSelectListener(new StoreLocationPopupWindow.OnItemSelectListener() {
                    @Override
                    public void onItemSelect(StoreLocationModel storeLocation) {
                        view.setVisibility(View.GONE);
                        locationTv.setSelected(false);
                        currentLocation = storeLocation;

                        AddressModel.ProvinceBean.CityBean city = currentLocation.getCity();
                        AddressModel.ProvinceBean.CityBean.AreaBean area = currentLocation.getArea();
                        if (area == null) {// 市
                            locationTv.setText(city.getName());
                        } else {// 区/县
                            locationTv.setText(area.getName());
                        }
                        // autoRefresh goes through refreshLocation; the city has not changed, so
                        // the area just picked is kept and sent as areaId.
                        refreshLayout.autoRefresh();
                    }
                })
                .setOnPopupWindowListener(new BasePopupWindow.OnPopupWindowListener() {
                    @Override
                    public void onShow() {
                        view.setVisibility(View.VISIBLE);
                        locationTv.setSelected(true);
                    }

                    @Override
                    public void onDismiss() {
                        view.setVisibility(View.GONE);
                        locationTv.setSelected(false);
                    }
                }).showAsDropDown(locationTv);
    }

    /**
     * 作用: 打开类型选择窗口
     */
    private void openTypeSelectPopupWindow() {
        new StoreTypePopupWindow(getFrameActivity(), typeList, currentType)
                .setOnItemSelectListener(new StoreTypePopupWindow.OnItemSelectListener() {
                    @Override
                    public void onItemSelect(int position) {
                        view.setVisibility(View.GONE);
                        typeTv.setSelected(false);
                        // position indexes typeList, the same list that was handed to the popup.
                        currentType = typeList.get(position);
                        typeTv.setText(currentType.getStoreType());

                        refreshLayout.autoRefresh();
                    }
                })
                .setOnPopupWindowListener(new BasePopupWindow.OnPopupWindowListener() {
                    @Override
                    public void onShow() {
                        view.setVisibility(View.VISIBLE);
                        typeTv.setSelected(true);
                    }

                    @Override
                    public void onDismiss() {
                        view.setVisibility(View.GONE);
                        typeTv.setSelected(false);
                    }
                }).showAsDropDown(typeTv);
    }

    /**
     * 作用: 打开排序选择窗口
     */
    private void openSortSelectPopupWindow() {
        new StoreSortPopupWindow(getFrameActivity(), sortList, currentSort)
                .setOnItemSelectListener(new StoreSortPopupWindow.OnItemSelectListener() {
                    @Override
                    public void onItemSelect(int position) {
                        view.setVisibility(View.GONE);
                        sortTv.setSelected(false);
                        // position indexes sortList, the list that was handed to the popup.
                        currentSort = sortList.get(position);
                        sortTv.setText(currentSort.getStoreSort());

                        refreshLayout.autoRefresh();
                    }
                })
                .setOnPopupWindowListener(new BasePopupWindow.OnPopupWindowListener() {
                    @Override
                    public void onShow() {
                        view.setVisibility(View.VISIBLE);
                        sortTv.setSelected(true);
                    }

                    @Override
                    public void onDismiss() {
                        view.setVisibility(View.GONE);
                        sortTv.setSelected(false);
                    }
                }).showAsDropDown(sortTv);
    }

    /* ======================================================== recyclerView ======================================================== */

    /**
     * 作用: 刷新或者加载结束
     *
     * @param success 成功/失败
     * @param isLast  最后一页
     */
    protected void finishRefreshLoadMore(boolean success, boolean isLast) {
        // A refresh that ends on the last page uses finishRefreshWithNoMoreData, so load-more is
        // blocked until a later first page clears the flag.
        if (refreshLayout.getState() == RefreshState.Refreshing) {
            if (isLast) refreshLayout.finishRefreshWithNoMoreData();
            else refreshLayout.finishRefresh(success);
        }
        // Load-more ends after a 300 ms delay, with isLast as the no-more-data flag. If neither
        // state is active, for example when the null-data button started the request, nothing is
        // finished.
        if (refreshLayout.getState() == RefreshState.Loading) {
            refreshLayout.finishLoadMore(300, success, isLast);
        }
    }

    private void getSotreByPageNumber(int pageNumber) {
        final AddressModel.ProvinceBean.CityBean city = currentLocation.getCity();
        final AddressModel.ProvinceBean.CityBean.AreaBean area = currentLocation.getArea();
        // An empty areaId asks for the whole city, since the city-level entry has no area.
        String areaId = area == null ? "" : String.valueOf(area.getId());

        // Without coordinates no request is sent and only the refresh indicator is stopped.
        if (currentLatLng != null) {// 保证经纬度不为空
            // Sends the page, the page size from JituConstant, the province, city and area ids as
            // strings, then longitude before latitude, the type and sort ids, and an empty last
            // argument.
            worker.getStore(pageNumber, JituConstant.PAGE_MAX_SIZE, String.valueOf(currentLocation.getProvince().getId()), String.valueOf(city.getId()), areaId, currentLatLng.longitude, currentLatLng.latitude, currentType.getStoreTypeId(), currentSort.getStoreSortId(), "");// 发送获取门店请求

        } else {// 刷新加载结束
            refreshLayout.finishRefresh();
        }
    }

    /* ======================================================== V2P ======================================================== */

    @Override
    public void getStoreSuccess(StoreDto store) {
        // Stored before the adapter changes, so rows bound after this update already use the new
        // switch.
        sellSwitch = store.isSellSwitch();
        StoreDto.PageBean page = store.getPage();
        // Keeps the server's page number, so the next load-more asks for the page after it.
        pageNumber = page.getPageNumber();

        // A first page replaces every row and clears any earlier no-more-data flag; later pages
        // are appended.
        if (page.isFirstPage()) {// 第一页
            adapter.replaceAll(store.getPage().getList());
            refreshLayout.setNoMoreData(false);
        } else {
            adapter.addAll(store.getPage().getList());
        }

        // An empty result shows the null-data view with a 'no stores' message and turns load-more
        // off; otherwise the list is shown and load-more is turned back on.
        if (adapter.getItemCount() == 0) {// 没有数据
            nullDataView.show(getString(R.string.format_null_data, getString(R.string.text_store)), getString(R.string.text_click_refresh), 2);
            recyclerView.setVisibility(View.GONE);
            refreshLayout.setEnableLoadMore(false);

        } else {
            nullDataView.hide();
            recyclerView.setVisibility(View.VISIBLE);
            refreshLayout.setEnableLoadMore(true);
        }

        if (page.isLastPage()) {
            finishRefreshLoadMore(true, true);
        } else {
            finishRefreshLoadMore(true, false);
        }
    }

    @Override
    public void getStoreFailed(String code, String message) {
        // With no rows yet, the error takes the list's place: code "-2" shows null-data mode 1 and
        // any other code mode 2. When rows are already shown, they stay and the message is only
        // toasted.
        if (adapter.getItemCount() == 0) {
            if (code.equals("-2")) {
                nullDataView.show(1);
                recyclerView.setVisibility(View.GONE);
            } else {
                nullDataView.show(2);
                recyclerView.setVisibility(View.GONE);
            }
            refreshLayout.setEnableLoadMore(false);

        } else {
            nullDataView.hide();
            recyclerView.setVisibility(View.VISIBLE);
            refreshLayout.setEnableLoadMore(true);

            ToastUtil.show(message);// 报错提示
        }
        // Always ends as failed with isLast false, so no no-more-data flag is set.
        finishRefreshLoadMore(false, false);
    }

    /* ======================================================== 监听器 ======================================================== */

    private OnOperateListener operateListener = new OnOperateListener(getFrameActivity()) {
        @Override
        protected void onRefreshOperate() {
            // The null-data operate button reruns the whole location step before page 1, just like
            // a pull-to-refresh.
            refreshLocation();
        }
    };

    private OnRefreshLoadMoreListener onRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // Keeps the current coordinates and filters and asks for the page after the last one
            // received.
            getSotreByPageNumber(pageNumber + 1);
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // Refresh resolves the location again before page 1, so a city changed elsewhere is
            // picked up here.
            refreshLocation();
        }
    };

    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            Bundle bundle = new Bundle();
            // Passes the tapped store's shop id and its distance to the details page.
            bundle.putInt("intent_id", adapter.getItem(position).getShopId());
            bundle.putDouble("intent_store_distance", adapter.getItem(position).getDistance());
            gotoActivityNotClose(StoreDetailsActivity.class, bundle);
        }

        @Override
        public void onItemLongClick(View v, int position) {
        }
    };

    /* ======================================================== adapter ======================================================== */

    private QuickAdapter<StoreDto.PageBean.ListBean> adapter = new QuickAdapter<StoreDto.PageBean.ListBean>(getFrameActivity(), R.layout.item_store) {
        @Override
        protected void convert(BaseAdapterHelper helper, StoreDto.PageBean.ListBean item) {
            // 店铺头像
            GlideUtil.loadPicture(JituAppUtil.convertImageUrl(item.getShopImgOne()), helper.getImageView(R.id.iv_img), R.color.colorDefaultImage);
            // 店铺名称、评分、订单、地址、距离
            helper.setText(R.id.tv_name, item.getShopName());
            // The score is a two-colour span: the label in dark grey and the number in orange-red.
            helper.getTextView(R.id.tv_score)
                    .setText(SpannableStringUtils.getBuilder("").append(getString(R.string.text_score)).setForegroundColor(getResources().getColor(R.color.colorDarkGrey)).append(String.valueOf(item.getShopScore())).setForegroundColor(getResources().getColor(R.color.colorOrangeRed)).create());

            TextView totalOrderTv = helper.getTextView(R.id.tv_total_order);// 总订单
            // With sellSwitch off the count is set INVISIBLE rather than GONE, so the row keeps
            // its layout space.
            if (sellSwitch) {
                totalOrderTv.setText(SpannableStringUtils.getBuilder("").append(getString(R.string.text_total_order)).setForegroundColor(getResources().getColor(R.color.colorDarkGrey)).append(String.valueOf(item.getOrderCount())).setForegroundColor(getResources().getColor(R.color.colorOrangeRed)).create());
                totalOrderTv.setVisibility(View.VISIBLE);
            } else {
                totalOrderTv.setVisibility(View.INVISIBLE);
            }

            helper.setText(R.id.tv_address, item.getShopAddress());
            // The distance is formatted by DistanceUtil and then placed into the format_km string.
            helper.setText(R.id.tv_distance, getString(R.string.format_km, DistanceUtil.convertFormat(item.getDistance())));// 距离
        }
    };

}
