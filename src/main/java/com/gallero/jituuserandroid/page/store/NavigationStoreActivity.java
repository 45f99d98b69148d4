/*
 * Shows a store on a 2D AMap map, draws a driving route from the user's current position to it,
 * and can hand navigation off to an installed Baidu or Gaode map app. The store position read from
 * the intent extras is shared by the marker, every route query and both app launchers. The
 * location permission gates all map setup: on success the my-location layer, store marker and
 * location listener are installed. Each location fix starts an asynchronous drive search, and the
 * first path of each result replaces the overlay drawn before it. The lifecycle overrides forward
 * events to the MapView and release the location client.
 */
package com.gallero.jituuserandroid.page.store;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.InjectView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.maps2d.overlay.DrivingRouteOverlay;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.library.base.annotate.RequestPermissionFail;
import com.library.base.annotate.RequestPermissionSuccess;
import com.library.base.frame.FrameActivity;
import com.library.base.util.LogUtil;
import com.library.base.util.ToastUtil;
import com.orhanobut.hawk.Hawk;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.widget.ChooseMapDialog;

import java.util.List;

public class NavigationStoreActivity extends FrameActivity {

    @InjectView(R.id.map_view)
    MapView       mapView;

    private AMap  aMap;

    /**
     * Overlay drawn for the last successful drive search, kept so the next result can remove it
     * first; null until a route arrives.
     */
    private DrivingRouteOverlay routeOverlay;

    /**
     * Store position in Gaode coordinates; the location listener dereferences it, so it has to be
     * set before permission success installs that listener.
     */
    private LatLng targetLatLng = null;

    /**
     * Links needPermission with the success and failure handlers below.
     */
    public final int REQUEST_CODE_LOCATION = 1;

    @Override
    protected void receiveDataFromPreActivity(Bundle extras) {
        super.receiveDataFromPreActivity(extras);
        // Missing extras fall back to 0.0, so an absent store position puts the marker at latitude
        // 0, longitude 0 instead of failing.
        targetLatLng = new LatLng(extras.getDouble("intent_latitude", 0), extras.getDouble("intent_longitude", 0));
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_nagigation_store;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initComponent() {
        super.initComponent();
        // Asked on every visit, even after a denial stored false under "want_local_permission_req",
        // because the map and the store marker are set up only in locationPermissionRequestSuccess.
        needPermission(REQUEST_CODE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @RequestPermissionSuccess(requestCode = REQUEST_CODE_LOCATION)
    public void locationPermissionRequestSuccess() {
        // Inflated only to be rendered into a bitmap for the my-location icon and never attached
        // to a layout, hence the null parent.
        final View markerView = LayoutInflater.from(this).inflate(R.layout.view_my_marker, null, false);
        ImageView userHead = (ImageView) markerView.findViewById(R.id.iv_user_head);
        userHead.setImageResource(R.mipmap.icon_head);
        // Created here so onDestroy can release it; it stays null when permission is never
        // granted.
        client = new AMapLocationClient(this);
        aMap = mapView.getMap();
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        aMap.setTrafficEnabled(false);// 关闭实时路况图层
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // Transparent stroke and fill hide the accuracy circle, leaving only the custom head icon
        // at the user's position.
        myLocationStyle.strokeColor(Color.TRANSPARENT);
        myLocationStyle.strokeWidth(0);
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromView(markerView));
        aMap.setMyLocationStyle(myLocationStyle);
        // Enabling the my-location layer is what produces the updates handled by the listener
        // registered below.
        aMap.setMyLocationEnabled(true);

        aMap.addMarker(new MarkerOptions().position(targetLatLng).icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_map_store)).draggable(false));

        // Runs on every location fix, so the route is searched again and redrawn as the user
        // moves.
        aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                LatLonPoint latLonPoint = new LatLonPoint(location.getLatitude(), location.getLongitude());
                LatLonPoint targetLatLon =  new LatLonPoint(targetLatLng.latitude, targetLatLng.longitude);
                RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(latLonPoint, targetLatLon);
                // Query with mode 0 and no waypoints, avoid areas or avoid road.
                RouteSearch.DriveRouteQuery driveRouteQuery = new RouteSearch.DriveRouteQuery(fromAndTo, 0, null, null, "");
                // Each fix builds its own RouteSearch and listener; because every handler replaces
                // routeOverlay, the result that arrives last is the one left on the map.
                RouteSearch routeSearch = new RouteSearch(NavigationStoreActivity.this);
                routeSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
                    @Override
                    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {
                        LogUtil.e(TAG, busRouteResult.toString());
                    }

                    @Override
                    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {
                        // A failed or empty search returns here and leaves the previously drawn
                        // route in place.
                        if (driveRouteResult == null || driveRouteResult.getPaths() == null
                                || driveRouteResult.getPaths().isEmpty()) {
                            return;
                        }
                        LogUtil.e(TAG, driveRouteResult.toString());
                        // Removing the old overlay first keeps a single route on screen; without
                        // it each fix would add another line.
                        if (routeOverlay != null) {
                            routeOverlay.removeFromMap();
                        }
                        DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(
                                NavigationStoreActivity.this, aMap, driveRouteResult.getPaths().get(0),
                                null, null);
                        routeOverlay = drivingRouteOverlay;
                        drivingRouteOverlay.addToMap();
                        // Node and through-point icons are hidden once the overlay is added,
                        // leaving just the route line, and zoomToSpan fits the camera to it.
                        drivingRouteOverlay.setNodeIconVisibility(false);
                        drivingRouteOverlay.setThroughPointIconVisibility(false);
                        drivingRouteOverlay.zoomToSpan();
                    }

                    @Override
                    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {
                        LogUtil.e(TAG, walkRouteResult.toString());
                    }

                    @Override
                    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {
                        LogUtil.e(TAG, rideRouteResult.toString());
                    }
                });
                routeSearch.calculateDriveRouteAsyn(driveRouteQuery);
            }
        });
    }

    @RequestPermissionFail(requestCode = REQUEST_CODE_LOCATION)
    public void locationPermissionRequestFailed() {
        ToastUtil.show(getString(R.string.text_get_location_permission_fail));
        // Records the denial in Hawk storage; the map stays without marker or route, since that
        // setup runs only on success.
        Hawk.put("want_local_permission_req", false);
    }

    @Override
    protected void doRequestPermissionFail(int requestCode) {
        // Failure hook for the same request code; it shows the same toast and writes the same flag
        // as the annotated handler.
        super.doRequestPermissionFail(requestCode);
        switch (requestCode) {
            case REQUEST_CODE_LOCATION:
                ToastUtil.show(getString(R.string.text_get_location_permission_fail));
                Hawk.put("want_local_permission_req", false);
                break;
        }
    }

    public void onNavClick(View v) {
        // Each click builds a new dialog whose two callbacks pass the same store position to the
        // matching app launcher.
        ChooseMapDialog chooseMapDialog = new ChooseMapDialog(this);
        chooseMapDialog.setOnChooseMapListener(new ChooseMapDialog.OnChooseMapListener() {
            @Override
            public void onChooseGaodeMap() {
                checkGaodeMap(targetLatLng);
            }

            @Override
            public void onChooseBaiduMap() {
                checkBaiduMap(targetLatLng);
            }
        });
        chooseMapDialog.show();
    }

    /**
     * 高德坐标转换成百度坐标
     */
    private double[] bdEncrypt(double gg_lat, double gg_lon) {
        double x = gg_lon, y = gg_lat;
        // Works in polar form: radius and angle get small sine and cosine corrections, then fixed
        // offsets are added. Example: (0, 0) gives z = 0 and theta = 0.000003, so the result is
        // {0.006, 0.0065}, latitude first.
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * Math.PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * Math.PI);
        double bd_lon = z * Math.cos(theta) + 0.0065;
        double bd_lat = z * Math.sin(theta) + 0.006;
        return new double[] { bd_lat, bd_lon };
    }

    /**
     * 百度坐标转换成高德坐标
     */
    private double[] bdDecrypt(double bd_lat, double bd_lon) {
        // Subtracts the offsets first and then the corrections, approximately undoing bdEncrypt
        // because the corrections come from the shifted point; (0.006, 0.0065) maps back to {0,
        // 0}.
        double x = bd_lon - 0.0065, y = bd_lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * Math.PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * Math.PI);
        double gg_lon = z * Math.cos(theta);
        double gg_lat = z * Math.sin(theta);
        return new double[] { gg_lat, gg_lon };
    }

    /**
     * 百度地图导航
     */
    private void checkBaiduMap(LatLng targetLatLng) {
        // Checks installation first so a missing app gets a clear toast instead of a failed
        // launch.
        boolean isInstall = isInstallApk(this, "com.baidu.BaiduMap");
        if (isInstall) {
            // The Gaode position is converted for Baidu; the array is {lat, lon}, matching the
            // order the destination parameter expects.
            double[] bdLatLon = bdEncrypt(targetLatLng.latitude, targetLatLng.longitude);
            try {
                Intent intent = new Intent();
                intent.setData(Uri.parse("baidumap://map/direction?region=&destination=" +
                    bdLatLon[0] + "," + bdLatLon[1] + "&mode=driving" + "&src=andr.baidu.openAPIdemo"));
                startActivity(intent);
            } catch (Exception e) {
                // Any launch failure, such as no activity handling the baidumap scheme, is
                // reported with the exception text instead of crashing.
                ToastUtil.show("链接到百度地图出错：" + e.toString());
            }
        } else {
            ToastUtil.show("您尚未安装百度地图");
        }
    }

    /**
     * 高德地图导航
     */
    private void checkGaodeMap(LatLng targetLatLng) {
        boolean isInstall = isInstallApk(this, "com.autonavi.minimap");
        if (isInstall) {
            try {
                // Gaode takes the store position unconverted, as targetLatLng is already in its
                // coordinates; dev and t are fixed at 0.
                StringBuffer stringBuffer = new StringBuffer("amapuri://route/plan/?");
                stringBuffer.append("dlat=").append(targetLatLng.latitude);
                stringBuffer.append("&dlon=").append(targetLatLng.longitude);
                stringBuffer.append("&dev=").append(0);
                stringBuffer.append("&t=").append(0);
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(stringBuffer.toString()));
                // Pinning the package keeps the amapuri intent from resolving to any other app.
                intent.setPackage("com.autonavi.minimap");
                startActivity(intent);
            } catch (Exception e) {
                ToastUtil.show("链接到高德地图出错：" + e.toString());
            }
        } else {
            ToastUtil.show("您尚未安装高德地图");
        }
    }

    private boolean isInstallApk(Context context, String apkPackageName) {
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> pinfo = pm.getInstalledPackages(0);
        // Linear scan returning true on the first exact name match; false when nothing matches,
        // including an empty list.
        for (int i = 0; i < pinfo.size(); i++) {
            if (pinfo.get(i).packageName.equals(apkPackageName)){
                return true;
            }
        }
        return false;
    }

    private AMapLocationClient client;

    /**
     * 方法必须重写
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mapView is used right after super.onCreate, so injection must already have happened
        // inside it; the MapView needs this call before getMap is used.
        mapView.onCreate(savedInstanceState);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The state bundle is passed to the MapView so its map state is saved with the activity.
        mapView.onSaveInstanceState(outState);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Each pause and resume is forwarded so the MapView's rendering follows the activity.
        mapView.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // The client exists only after permission was granted, hence the null check; the map is
        // destroyed first.
        if (null != client) {
            client.onDestroy();
        }
    }
}
