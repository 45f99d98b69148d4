/*
 * Shows a list of stores that can be filtered by city area, store type and sort order, and returns
 * the store the user taps to the calling screen. initData builds the filter lists and picks the
 * first entry of each. initComponent then wires the list, the empty view and the refresh layout.
 * On every resume, a pull-down refresh takes one device location fix, which can fall back to a
 * saved fix or to the area's coordinates, and requests page 1 through StoreWorker. The
 * getStoreSuccess and getStoreFailed callbacks fill the adapter, switch between the list and the
 * empty view, and end the refresh or load-more animation. The current filters, the coordinates and
 * the last page number are fields shared by all these steps.
 */
package com.gallero.jituuserandroid.page.store;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.model.LatLng;
import com.library.base.frame.MvpActivity;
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
 * Acts as the StoreV2P view, so the worker reports each store query back through getStoreSuccess
 * or getStoreFailed.
 */
public class SelectStoreActivity extends MvpActivity implements StoreV2P.View {

    /**
     * Overlay made visible while any of the three filter popups is open and hidden again on
     * selection or dismiss.
     */
    @InjectView(R.id.view)
    View view;

    @InjectView(R.id.iv_location)
    ImageView locationIv;
    @InjectView(R.id.tv_location)
    DrawableTextView locationTv;

    @InjectView(R.id.tv_type)
    DrawableTextView typeTv;

    @InjectView(R.id.tv_sort)
    DrawableTextView sortTv;

    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;

    @InjectView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    @InjectView(R.id.null_data_view)
    NullDataView nullDataView;

    /**
     * Chosen type and sort filters, which start as the first list entries; their ids go into every
     * store request.
     */
    private StoreTypeModel currentType;
    private StoreSortModel currentSort;

    private StoreWorker worker;
    /**
     * locationList is cleared and refilled in place by setStoreLocationList, so the list instance
     * handed to the location popup stays the same one.
     */
    private List<StoreTypeModel> typeList = new ArrayList<>();
    private List<StoreSortModel> sortList = new ArrayList<>();
    private List<StoreLocationModel> locationList = new ArrayList<>();
    /**
     * One entry of locationList. A null area means the whole city is selected.
     */
    private StoreLocationModel currentLocation;
    /**
     * Product ids from the "intent_ids" extra, passed unchanged to every store request; null when
     * the extra is absent.
     */
    private String producctIds;

    @Override
    protected int layoutId() {
        return R.layout.activity_select_store;
    }

    @Override
    protected void initData() {
        super.initData();
        producctIds = getIntent().getStringExtra("intent_ids");
        setStoreLocationList(locationList);

        typeList = SortUtil.getStoreType();
        sortList = SortUtil.getStoreSort();

        // Index 0 always exists in locationList because the whole-city entry is added first;
        // typeList and sortList must come back non-empty from SortUtil or these calls throw.
        currentLocation = locationList.get(0);
        currentType = typeList.get(0);
        currentSort = sortList.get(0);
    }

    @Override
    protected void initComponent() {
        // Registered as a presenter before any refresh can start, because every store request goes
        // through worker.
        worker = new StoreWorker(this);
        addPresenter(worker);
        // Shows the selected city's name, which matches the label of the whole-city entry
        // currentLocation starts on.
        locationTv.setText(UserUtil.getSelectdCity().getCity().getName());
        typeTv.setText(currentType.getStoreType());
        sortTv.setText(currentSort.getStoreSort());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new LinearItemDecoration(DisplayUtil.dp2px(0.5f),
                getResources().getColor(R.color.colorDivider),2));
        // adapter is created as a field initializer, so it already exists when this runs.
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);

        nullDataView.setOnOperateListener(operateListener);
        refreshLayout.setOnRefreshLoadMoreListener(onRefreshLoadMoreListener);
        adapter.setOnItemClickListener(onItemClickListener);
    }

    /**
     * Rebuilds zoneList from the city the user has selected. For example, a city with 3 areas
     * gives 4 entries: index 0 for the whole city, then one per area in list order. A city with no
     * areas gives only the whole-city entry.
     */
    private void setStoreLocationList(List<StoreLocationModel> zoneList) {
        zoneList.clear();
        City selectdCity = UserUtil.getSelectdCity();
        List<AddressModel.ProvinceBean.CityBean.AreaBean> areaList = selectdCity.getAreaList();
        // the first entry covers the whole city (no area)
        zoneList.add(new StoreLocationModel(selectdCity.getProvince(), selectdCity.getCity(), null));
        // add all area in a city
        for(AddressModel.ProvinceBean.CityBean.AreaBean area : areaList){
            zoneList.add(new StoreLocationModel(selectdCity.getProvince(), selectdCity.getCity(), area));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume, including the return from the store details screen, starts the refresh
        // animation, which calls onRefresh and so reloads page 1 with a new location fix.
        refreshLayout.autoRefresh();
    }

    /**
     * Page number last reported by the server rather than the one requested; load-more asks for
     * the page after it.
     */
    private int pageNumber = 1;
    /**
     * Must be set before getSotreByPageNumber runs, since that method reads its longitude and
     * latitude; the location callback in refreshLocation sets it before its own request.
     */
    private LatLng currentLatLng = null;

    /**
     * The empty view's refresh action runs the same location-then-page-1 path as a pull-down,
     * without the refresh animation.
     */
    private OnOperateListener operateListener = new OnOperateListener(this) {
        @Override
        protected void onRefreshOperate() {
            refreshLocation();
        }
    };

    private OnRefreshLoadMoreListener onRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refresh) {
            // For example, after the server has returned page 2, this requests page 3.
            getSotreByPageNumber(pageNumber + 1);
        }

        @Override
        public void onRefresh(RefreshLayout layout) {
            refreshLocation();
        }
    };

    /**
     * When the user's selected city no longer matches the city of currentLocation, the area list
     * is rebuilt and the selection resets to the whole city. Otherwise the chosen area is kept. A
     * single location request then decides currentLatLng and loads page 1.
     */
    private void refreshLocation() {
        if (currentLocation == null ||
                !UserUtil.getSelectdCity().getCity().getName().equals(currentLocation.getCity().getName())) {
            setStoreLocationList(locationList);
            currentLocation = locationList.get(0);
            locationTv.setText(currentLocation.getCity().getName());
        }

        // A new client is created on every refresh and set to report a single fix.
        AMapLocationClient aMapLocationClient = new AMapLocationClient(this);
        AMapLocationClientOption locationClientOption = new AMapLocationClientOption();
        aMapLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // The last saved fix is read first, so it can stand in when this fix fails.
                LatLng latLng = Hawk.get("historical_localization", null);

                // An error code of 0 means the fix succeeded. It is saved so that later failures
                // in either location request can reuse it.
                if (aMapLocation.getErrorCode() == 0) {
                    currentLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                    Hawk.put("historical_localization", currentLatLng);
                } else if (latLng != null) {
                    currentLatLng = latLng;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.show(R.string.error_location_tip);
                        }
                    }, 1000);
                } else {
                    // With no fix and no saved fix, the coordinates of the selected area are used,
                    // or the city's when the whole city is selected.
                    AddressModel.ProvinceBean.CityBean city = currentLocation.getCity();
                    AddressModel.ProvinceBean.CityBean.AreaBean area = currentLocation.getArea();
                    double lng;
                    double lat;

                    if (area == null) {
                        lng = city.getLng();
                        lat = city.getLat();
                    } else {
                        lng = area.getLng();
                        lat = area.getLat();
                    }
                    // LatLng takes latitude first, the reverse of how lng and lat are read above.
                    currentLatLng = new LatLng(lat, lng);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.show(R.string.error_location_tip);
                        }
                    }, 1000);
                }
                // Runs in all three branches, so every location result, including a failure, leads
                // to a page-1 request.
                getSotreByPageNumber(1);
            }
        });

        locationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        // A one-shot fix makes the client call the listener once instead of streaming updates.
        locationClientOption.setOnceLocation(true);
        aMapLocationClient.setLocationOption(locationClientOption);
        aMapLocationClient.startLocation();
    }

    /**
     * Sends the current filters as strings. The area id is an empty string for the whole city.
     * Longitude is passed before latitude, and the page size comes from
     * JituConstant.PAGE_MAX_SIZE.
     */
    private void getSotreByPageNumber(int i) {
        AddressModel.ProvinceBean.CityBean city = currentLocation.getCity();
        AddressModel.ProvinceBean.CityBean.AreaBean area = currentLocation.getArea();
        String areaId = area == null ? "" : String.valueOf(area.getId());

        worker.getStore(i, JituConstant.PAGE_MAX_SIZE, String.valueOf(currentLocation.getProvince().getId()),
                String.valueOf(city.getId()), areaId, currentLatLng.longitude,
                currentLatLng.latitude, currentType.getStoreTypeId(),
                currentSort.getStoreSortId(), producctIds);
    }

    /**
     * Opens the store details screen without closing this one, passing the shop id and distance of
     * the row whose position was stored as the button's tag. A button with no tag is ignored.
     */
    private View.OnClickListener onStoreDetailsListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getTag() == null)
                return;

            // The tag holds the adapter position captured when the row was bound in convert.
            int position = (int) v.getTag();
            Bundle bundle = new Bundle();
            bundle.putInt("intent_id", adapter.getItem(position).getShopId());
            bundle.putDouble("intent_store_distance", adapter.getItem(position).getDistance());
            gotoActivityNotClose(StoreDetailsActivity.class, bundle);
        }
    };

    /**
     * Tapping a row returns that store to the caller under "intent_object" with RESULT_OK and
     * closes the screen; the item must be Parcelable or the cast throws.
     */
    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            Intent intent = new Intent();
            intent.putExtra("intent_object", (Parcelable) adapter.getItem(position));
            setResult(RESULT_OK, intent);
            finish();
        }

        @Override
        public void onItemLongClick(View view, int position) {

        }
    };

    /**
     * Updated from each successful response before the adapter is refilled, so rows bound
     * afterwards use the new value.
     */
    private boolean sellSwitch = true;

    private QuickAdapter<StoreDto.PageBean.ListBean> adapter = new QuickAdapter<StoreDto.PageBean.ListBean>(this, R.layout.item_store) {
        @Override
        protected void convert(BaseAdapterHelper helper, StoreDto.PageBean.ListBean item) {
            GlideUtil.loadPicture(JituAppUtil.convertImageUrl(item.getShopImgOne()),
                    helper.getImageView(R.id.iv_img), R.color.colorDefaultImage);

            // Builds a two-colour line: the score label in dark grey, then the score value in
            // orange-red.
            SpannableStringBuilder sb = SpannableStringUtils.getBuilder("")
                    .append(getString(R.string.text_score))
                    .setForegroundColor(SelectStoreActivity.this.getResources().getColor(R.color.colorDarkGrey))
                    .append(String.valueOf(item.getShopScore()))
                    .setForegroundColor(SelectStoreActivity.this.getResources().getColor(R.color.colorOrangeRed))
                    .create();

            helper.getTextView(R.id.tv_score).setText(sb);

            TextView totalOrderTv = helper.getTextView(R.id.tv_total_order);
            // the total order count is shown only while the sell switch is on
            if (sellSwitch) {
                sb = SpannableStringUtils.getBuilder("")
                        .append(getString(R.string.text_total_order))
                        .setForegroundColor(SelectStoreActivity.this.getResources().getColor(R.color.colorDarkGrey))
                        .append(String.valueOf(item.getOrderCount()))
                        .setForegroundColor(SelectStoreActivity.this.getResources().getColor(R.color.colorOrangeRed))
                        .create();

                totalOrderTv.setText(sb);
                totalOrderTv.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the row's space, so the layout does not shift
                // when the order count is hidden.
                totalOrderTv.setVisibility(View.INVISIBLE);
            }

            // The details button is tagged with this row's position so onStoreDetailsListener can
            // look up the same item.
            helper.setText(R.id.tv_address, item.getShopAddress())
                    .setText(R.id.tv_distance, getString(R.string.format_km, DistanceUtil.convertFormat(item.getDistance())))
                    .setText(R.id.tv_name, item.getShopName())
                    .setVisible(R.id.see_details, true)
                    .setTag(R.id.see_details, helper.getAdapterPosition())
                    .setOnClickListener(R.id.see_details, onStoreDetailsListener);

        }
    };


    // start Map Activity
    public void onStoreMapClick(final View view) {
        // The tapped view is disabled until the one-shot fix arrives, which blocks repeated taps.
        // A good fix is saved and its coordinates are passed to the map screen; a failed fix opens
        // the map with no bundle. The view is re-enabled in both cases.
        AMapLocationClient aMapLocationClient = new AMapLocationClient(this);
        AMapLocationClientOption locationClientOption = new AMapLocationClientOption();
        aMapLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation.getErrorCode() == 0) {
                    LatLng latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                    Hawk.put("historical_localization", latLng);

                    Bundle bundle = new Bundle();
                    bundle.putDouble("intent_longitude", aMapLocation.getLongitude());
                    bundle.putDouble("intent_latitude", aMapLocation.getLatitude());

                    gotoActivityNotClose(StoreMapActivity.class, bundle);
                } else {
                    gotoActivityNotClose(StoreMapActivity.class, null);
                }
                view.setEnabled(true);
            }
        });

        locationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        locationClientOption.setOnceLocation(true);
        aMapLocationClient.setLocationOption(locationClientOption);
        aMapLocationClient.startLocation();
        // Disabled after startLocation, and enabled again inside the location callback.
        view.setEnabled(false);
    }

    public void onSelectLocationClick(View v) {
        openLocationSelectPopupWindow();
    }

    public void onSelectTypeClick(View v) {
        openTypeSelectPopupWindow();
    }

    public void onSelectSortClick(View v) {
        openSortSelectPopupWindow();
    }

    private void openLocationSelectPopupWindow() {
        // The popup gets the shared location list and the current entry, so it can mark the
        // current selection.
        StoreLocationPopupWindow popupWindow = new StoreLocationPopupWindow(this, locationList, currentLocation);

        popupWindow.setOnItemSelectListener(new StoreLocationPopupWindow.OnItemSelectListener() {
            @Override
            public void onItemSelect(StoreLocationModel model) {
                // The overlay and the label's selected state are reset here on selection as well
                // as in onDismiss.
                view.setVisibility(View.GONE);
                locationTv.setSelected(false);
                currentLocation = model;
                AddressModel.ProvinceBean.CityBean city = SelectStoreActivity.this.currentLocation.getCity();
                AddressModel.ProvinceBean.CityBean.AreaBean area = SelectStoreActivity.this.currentLocation.getArea();

                if (area == null) {
                    // The label shows the city name for the whole-city entry, otherwise the area
                    // name.
                    locationTv.setText(city.getName());
                } else {
                    locationTv.setText(area.getName());
                }

                // The refresh goes through refreshLocation, which keeps this choice as long as the
                // selected city has not changed.
                refreshLayout.autoRefresh();
            }
        });

        popupWindow.setOnPopupWindowListener(new BasePopupWindow.OnPopupWindowListener() {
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
        });
        popupWindow.showAsDropDown(locationTv);
    }

    private void openTypeSelectPopupWindow() {
        StoreTypePopupWindow popupWindow = new StoreTypePopupWindow(this, typeList, currentType);
        popupWindow.setOnItemSelectListener(new StoreTypePopupWindow.OnItemSelectListener() {
            @Override
            public void onItemSelect(int position) {
                view.setVisibility(View.GONE);
                typeTv.setSelected(false);
                // The popup reports a position that indexes into typeList.
                currentType = typeList.get(position);
                typeTv.setText(currentType.getStoreType());
                refreshLayout.autoRefresh();
            }
        });

        popupWindow.setOnPopupWindowListener(new BasePopupWindow.OnPopupWindowListener() {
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
        });
        popupWindow.showAsDropDown(typeTv);
    }

    private void openSortSelectPopupWindow() {
        StoreSortPopupWindow popupWindow = new StoreSortPopupWindow(this, sortList, currentSort);
        popupWindow.setOnItemSelectListener(new StoreSortPopupWindow.OnItemSelectListener() {
            @Override
            public void onItemSelect(int position) {
                view.setVisibility(View.GONE);
                sortTv.setSelected(false);
                // The popup reports a position that indexes into sortList.
                currentSort = sortList.get(position);
                sortTv.setText(currentSort.getStoreSort());
                refreshLayout.autoRefresh();
            }
        });

        popupWindow.setOnPopupWindowListener(new BasePopupWindow.OnPopupWindowListener() {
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
        });
        popupWindow.showAsDropDown(sortTv);
    }

    /**
     * Checks the layout state, so only the animation that is actually running is finished. A
     * refresh with noMore set ends by marking no more data. A load-more ends after a 300 ms delay,
     * carrying success and noMore.
     */
    protected void finishRefreshLoadMore(boolean success, boolean noMore) {
        if (refreshLayout.getState() == RefreshState.Refreshing) {
            if (noMore) refreshLayout.finishRefreshWithNoMoreData();
            else refreshLayout.finishRefresh(success);
        }

        if (refreshLayout.getState() == RefreshState.Loading) {
            refreshLayout.finishLoadMore(300, success, noMore);
        }
    }

    @Override
    public void getStoreSuccess(StoreDto dto) {
        sellSwitch = dto.isSellSwitch();
        StoreDto.PageBean pageBean = dto.getPage();
        // The page number comes from the response, so the next load-more continues from the page
        // actually returned.
        pageNumber = pageBean.getPageNumber();

        // The first page replaces all rows and clears any no-more-data mark left by an earlier
        // last page; later pages are appended.
        if (pageBean.isFirstPage()) {
            adapter.replaceAll(dto.getPage().getList());
            refreshLayout.setNoMoreData(false);
        } else {
            adapter.addAll(dto.getPage().getList());
        }

        // With no rows at all, the empty view shows the no-stores message and load-more is turned
        // off, so only a refresh can retry.
        if (adapter.getItemCount() == 0) {
            nullDataView.show(getString(R.string.text_no_stores_supporting_installation_services), getString(R.string.text_click_refresh), 2);
            recyclerView.setVisibility(View.GONE);
            refreshLayout.setEnableLoadMore(false);
        } else {
            nullDataView.hide();
            recyclerView.setVisibility(View.VISIBLE);
            refreshLayout.setEnableLoadMore(true);
        }

        // The last page ends the animation with no more data; any other page leaves load-more
        // open.
        if (pageBean.isLastPage()) {
            finishRefreshLoadMore(true, true);
        } else {
            finishRefreshLoadMore(true, false);
        }
    }

    @Override
    public void getStoreFailed(String error, String msg) {
        // When nothing is listed yet, an error code of "-2" selects empty-view mode 1 and any
        // other code selects mode 2. When rows are already shown, they stay and msg is shown as a
        // toast.
        if (adapter.getItemCount() == 0) {
            if (error.equals("-2")) {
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

            ToastUtil.show(msg);
        }

        // Always ends the running refresh or load-more as failed, without marking no more data.
        finishRefreshLoadMore(false, false);
    }
}
