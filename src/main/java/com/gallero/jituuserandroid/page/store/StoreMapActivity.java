/*
 * Shows a map of nearby stores and the user's location, and shows a store's summary when its
 * marker is tapped. initData reads optional coordinates and creates the MapWorker presenter;
 * initComponent sets up the map and makes the activity its location source, which leads to
 * activate and a one-shot location client. Each time the camera stops, the centre is
 * reverse-geocoded to a city, the worker is asked for that city's stores, and getMapStoreSuccess
 * reconciles the markers held in hashMap. A flag saved with Hawk stops permission prompts after
 * one refusal.
 */
package com.gallero.jituuserandroid.page.store;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.AMapException;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.Projection;
import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.maps2d.model.VisibleRegion;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.library.base.frame.MvpActivity;
import com.library.base.util.StringUtil;
import com.library.base.util.ToastUtil;
import com.library.base.util.glide.GlideUtil;
import com.orhanobut.hawk.Hawk;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.dto.store.MapStoreDto;
import com.gallero.jituuserandroid.function.store.map.MapV2P;
import com.gallero.jituuserandroid.function.store.map.MapWorker;
import com.gallero.jituuserandroid.model.VehicleTypeModel;
import com.gallero.jituuserandroid.util.UserUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class StoreMapActivity extends MvpActivity implements LocationSource, AMapLocationListener,
        AMap.OnMarkerClickListener, AMap.OnCameraChangeListener, MapV2P.View {

    /**
     * Passed to requestPermission and checked in the success and failure callbacks to pick out the
     * location request.
     */
    public static final int REQUEST_CODE_LOCATION = 0x01;

    @InjectView(R.id.map_view)
    MapView mapView;
    @InjectView(R.id.fl_container)
    FrameLayout containerFl;
    @InjectView(R.id.tv_vehicle_type)
    TextView vehicleTypeTv;

    private AMap aMap;
    private MapWorker worker;
    /**
     * Point passed in by the caller, or null when either extra was missing; when set, it replaces
     * the camera centre as the point sent with every store query.
     */
    private LatLng latLng = null;
    /**
     * Created lazily by activate or by the permission callback and dropped by deactivate; the null
     * checks keep at most one client alive.
     */
    private AMapLocationClient client;
    /**
     * Map callback set by activate; location fixes are forwarded to it only while it is non-null.
     */
    private OnLocationChangedListener listener;
    /**
     * Markers keyed by shop id, which keeps at most one marker per store; each marker carries its
     * store bean as its object.
     */
    private HashMap<Integer, Marker> hashMap = new HashMap<>();

    @Override
    protected int layoutId() {
        return R.layout.activity_store_map;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // mapView is read right after super.onCreate, so the views must be injected by then; the
        // map view's own lifecycle calls here and in the methods below are forwarded from the
        // activity's.
        mapView.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onPause() {
        super.onPause();

        mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        mapView.onResume();

        // Runs on every resume, so the label shows the stored default vehicle type each time the
        // screen comes back into view.
        refreshVehicleType();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        mapView.onDestroy();

        if (client != null) {
            client.onDestroy();
        }
    }

    /**
     * Opens MyVehicleTypeActivity for a logged-in user and AddVehicleTypeActivity otherwise,
     * keeping this activity open.
     */
    public void onAddVehicleTypeClick(View view) {
        if (UserUtil.isLogin()) {
            gotoActivityNotClose(MyVehicleTypeActivity.class, null);
        } else {
            gotoActivityNotClose(AddVehicleTypeActivity.class, null);
        }
    }

    @Override
    protected void initData() {
        super.initData();

        // 截取参数
        Intent intent = getIntent();
        if (intent != null) {
            // A point is produced only when both extras were passed; otherwise latLng stays null.
            if (intent.hasExtra("intent_latitude") && intent.hasExtra("intent_longitude")) {
                double latitude = intent.getDoubleExtra("intent_latitude", 0);
                double longitude = intent.getDoubleExtra("intent_longitude", 0);
                latLng = new LatLng(latitude, longitude);
            }
        }

        worker = new MapWorker(this);
        // The worker is given this activity as its MapV2P.View, whose callbacks here are
        // getMapStoreSuccess and getMapStoreFailed.
        addPresenter(worker);
    }

    @Override
    protected void initComponent() {
        super.initComponent();

        aMap = mapView.getMap();

        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        aMap.setTrafficEnabled(false);

        // 没有传入经纬度，就只缩放地图
        if (latLng == null) {
            aMap.moveCamera(CameraUpdateFactory.zoomTo(14.0f));
        } else {
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14.0f));
        }

        aMap.setOnMarkerClickListener(this);
        // Registering this as camera listener makes every finished pan or zoom trigger a store
        // lookup through onCameraChangeFinish.
        aMap.setOnCameraChangeListener(this);

        // 自定义系统定位蓝点样式
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.strokeColor(Color.TRANSPARENT);
        myLocationStyle.strokeWidth(0);
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);
        // The ring and fill are made transparent, so only the custom icon marks the user's
        // position.
        myLocationStyle.myLocationIcon(getUserLocationIcon());

        // 设置样式
        aMap.setMyLocationStyle(myLocationStyle);

        // 开启定位
        aMap.setLocationSource(this);
        // 是否显示系统定位蓝点，默认显示
        aMap.setMyLocationEnabled(true);
    }

    /**
     * 刷新车辆型号
     */
    private void refreshVehicleType() {
        if (UserUtil.isAddDefaultVehicleType()) {
            VehicleTypeModel model = UserUtil.getDefaultVehicleType();
            // format_hyphen joins brand and type; the model is read only after
            // isAddDefaultVehicleType returns true.
            String carInfo = getString(R.string.format_hyphen, model.getCarBrand(), model.getCarType());
            vehicleTypeTv.setText(carInfo);
        } else {
            vehicleTypeTv.setText(getText(R.string.text_please_add_car));
        }
    }

    /**
     * 用户当前位置
     */
    private BitmapDescriptor getUserLocationIcon() {
        View view = LayoutInflater.from(this).inflate(R.layout.view_my_marker, null);

        String headImg = "";
        ImageView headIv = (ImageView) view.findViewById(R.id.iv_user_head);
        GlideUtil.loadPictureCenterCrop(headImg, headIv, R.mipmap.icon_head);

        return BitmapDescriptorFactory.fromView(view);
    }

    @Override
    public void activate(OnLocationChangedListener listener) {
        this.listener = listener;

        // The flag defaults to true; after a refused request it is false and this returns before
        // the permission check, so no client starts here.
        if (!Hawk.get("want_local_permission_req", true)) {
            return;
        }

        String coarseLocation = Manifest.permission.ACCESS_COARSE_LOCATION;
        String fineLocation = Manifest.permission.ACCESS_FINE_LOCATION;

        if (hasPermission(coarseLocation, fineLocation)) {
            if (client == null) {
                client = new AMapLocationClient(this);
                AMapLocationClientOption option = new AMapLocationClientOption();

                client.setLocationListener(this);
                option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                // One fix per startLocation call, delivered to onLocationChanged.
                option.setOnceLocation(true);

                client.setLocationOption(option);
                client.startLocation();
            }
        } else {
            // The result arrives in doRequestPermissionSuccess or doRequestPermissionFail with
            // REQUEST_CODE_LOCATION.
            requestPermission(REQUEST_CODE_LOCATION, coarseLocation, fineLocation);
        }
    }

    @Override
    protected void doRequestPermissionSuccess(int requestCode) {
        super.doRequestPermissionSuccess(requestCode);

        // 如果是定位权限，开启定位
        if (requestCode == REQUEST_CODE_LOCATION) {
            // Same client setup as in activate, skipped when a client already exists, so a grant
            // after a client was started does not start a second one.
            if (client == null) {
                client = new AMapLocationClient(this);
                AMapLocationClientOption option = new AMapLocationClientOption();

                client.setLocationListener(this);
                option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                option.setOnceLocation(true);

                client.setLocationOption(option);
                client.startLocation();
            }
        }
    }

    @Override
    protected void doRequestPermissionFail(int requestCode) {
        super.doRequestPermissionFail(requestCode);

        // 定位权限请求失败
        if (requestCode == REQUEST_CODE_LOCATION) {
            // Together with the flag saved below, this is the last prompt, because activate and
            // the error-12 branch of onLocationChanged both read the flag before requesting again.
            ToastUtil.show(getString(R.string.text_get_location_permission_fail));
            // 下次不在请求
            Hawk.put("want_local_permission_req", false);
        }
    }

    @Override
    public void deactivate() {
        listener = null;

        if (client != null) {
            client.stopLocation();
            client.onDestroy();
        }

        // Nulling the client lets the next activate build a fresh one.
        client = null;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // 弹出门店
        MapStoreDto.ListBean bean = (MapStoreDto.ListBean) marker.getObject();
        // The marker object is the store bean set in getMapStoreSuccess; returning true marks the
        // click as handled.
        new StorePopupWindow(this, bean).showAtLocation(containerFl, Gravity.BOTTOM, 0, 0);
        return true;
    }

    @Override
    public void onCameraChangeFinish(final CameraPosition cameraPosition) {
        // Reverse-geocodes the camera target within a radius of 1000; the lookup is asynchronous,
        // and a new GeocodeSearch is made for each camera stop.
        RegeocodeQuery query = new RegeocodeQuery(
                new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude), 1000, GeocodeSearch.AMAP);
        GeocodeSearch search = new GeocodeSearch(this);

        search.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int i) {
                // A failed or empty lookup leaves the markers as they are.
                if (result == null || result.getRegeocodeAddress() == null) {
                    return;
                }
                String city = result.getRegeocodeAddress().getCity();

                // An empty city clears every marker, since removeMarkers drops all entries when
                // its city is empty.
                if (StringUtil.isEmpty(city)) {
                    // 首先清除map
                    removeMarkers(city);
                } else {
                    // The city always comes from the camera target, but a point passed through the
                    // intent takes over the coordinates: with intent point A and the camera moved
                    // to B in the same city, the query sends that city with A's coordinates.
                    if (latLng == null) {
                        worker.getMapStore(city, cameraPosition.target.latitude, cameraPosition.target.longitude);
                    } else {
                        worker.getMapStore(city, latLng.latitude, latLng.longitude);
                    }
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult result, int i) {
            }
        });

        search.getFromLocationAsyn(query);
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Fixes arriving after deactivate are dropped, because listener is then null.
        if (listener != null && aMapLocation != null) {
            if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                // 保存历史定位
                Hawk.put("historical_localization", new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()));
                listener.onLocationChanged(aMapLocation);// 显示系统小蓝点
            } else if (aMapLocation.getErrorCode() == 12) {
                // 缺少定位权限
                if (!Hawk.get("want_local_permission_req", true)) {
                    return;
                }
                String coarseLocation = Manifest.permission.ACCESS_COARSE_LOCATION;
                String fineLocation = Manifest.permission.ACCESS_FINE_LOCATION;
                requestPermission(REQUEST_CODE_LOCATION, coarseLocation, fineLocation);
            }
        }
    }

    /**
     * Removing through the iterator avoids a ConcurrentModificationException while the map is
     * walked. An empty city removes everything; otherwise a marker stays only if its store's city
     * equals city exactly and its position is still in view, so for city X a visible X store
     * stays, while an off-screen X store or any Y store goes.
     */
    private void removeMarkers(String city) {
        Iterator<Map.Entry<Integer, Marker>> iterator = hashMap.entrySet().iterator();
        Marker marker;

        while (iterator.hasNext()) {
            marker = iterator.next().getValue();

            MapStoreDto.ListBean bean = (MapStoreDto.ListBean) marker.getObject();
            if (StringUtil.isEmpty(city)) {
                marker.remove();
                marker.destroy();
                iterator.remove();
            } else {
                if (bean.getCity().equals(city) && containsVisibleLatLng(marker.getPosition())) {
                    // 不移除
                } else {
                    // 移除marker
                    marker.remove();
                    marker.destroy();
                    iterator.remove();
                }
            }
        }
    }

    @Override
    public void getMapStoreSuccess(String city, MapStoreDto dto) {
        // 首先清除map
        removeMarkers(city);

        // 遍历添加门店
        MarkerOptions options;
        // A store is added only when it is visible and not already mapped by shop id, so stores
        // kept by removeMarkers are not added twice; stores outside the view get no marker until a
        // later camera stop brings them in.
        for (MapStoreDto.ListBean el : dto.getList()) {
            // This local latLng shadows the field, so the intent point is left untouched here.
            LatLng latLng = new LatLng(el.getShopLat(), el.getShopLng());
            if (containsVisibleLatLng(latLng) && !hashMap.containsKey(el.getShopId())) {
                options = new MarkerOptions().position(latLng)
                        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_map_store))
                        .draggable(false);

                Marker storeMarker = aMap.addMarker(options);
                storeMarker.hideInfoWindow();

                storeMarker.setObject(el);
                hashMap.put(el.getShopId(), storeMarker);
            }
        }
    }

    /**
     * 判断当前视野内是否包含传入的点
     *
     * @param latLng 经纬度
     * @return boolean
     */
    private boolean containsVisibleLatLng(LatLng latLng) {
        // Builds bounds from the visible region's corners and tests the point; if the bounds
        // constructor throws AMapException the point counts as not visible, which removes or skips
        // its marker.
        Projection projection = aMap.getProjection();
        VisibleRegion visibleRegion = projection.getVisibleRegion();

        try {
            LatLngBounds bounds = new LatLngBounds(visibleRegion.latLngBounds.southwest,
                    visibleRegion.latLngBounds.northeast);
            return bounds.contains(latLng);
        } catch (AMapException e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public void getMapStoreFailed(String city, String code) {

    }
}
