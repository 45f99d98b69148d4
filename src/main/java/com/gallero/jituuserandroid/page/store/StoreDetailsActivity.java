/*
 * Shows one store's details: a header with image, name, totals, address and distance, and two tabs
 * for service evaluations and storefront environment held in a ViewPager. The store id and an
 * optional precomputed distance come from the launching screen's bundle. initData creates the
 * worker; initComponent starts a location lookup when the distance is unknown, builds the tabs,
 * and requests the details. getStoreDetailsSuccess fills the header, records the store
 * coordinates, hands data to both fragments and recomputes the distance. The distance can be
 * computed only once the device location and the store coordinates are both known, and whichever
 * arrives last computes it. Failures map error codes to empty-view variants or close the screen.
 */
package com.gallero.jituuserandroid.page.store;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;
import com.library.base.frame.MvpActivity;
import com.library.base.util.LoadingUtil;
import com.library.base.util.ToastUtil;
import com.library.base.util.glide.GlideUtil;
import com.luck.picture.lib.entity.LocalMedia;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.adapter.FragmentAdapter;
import com.gallero.jituuserandroid.dto.store.StoreDetailsDto;
import com.gallero.jituuserandroid.function.store.storedetails.StoreDetailsV2P;
import com.gallero.jituuserandroid.function.store.storedetails.StoreDetailsWorker;
import com.gallero.jituuserandroid.util.SpannableStringUtils;
import com.gallero.jituuserandroid.widget.nulldataview.NullDataView;
import com.gallero.jituuserandroid.widget.nulldataview.OnOperateListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：店铺详情界面
 */
public class StoreDetailsActivity extends MvpActivity implements StoreDetailsV2P.View {

    /**
     * These fields are filled by StoreDetailsActivity$$ViewInjector.
     */
    @InjectView(R.id.tv_distance)
    TextView mTvDistance;
    @InjectView(R.id.null_data_view)
    NullDataView nullDataView;
    @InjectView(R.id.iv_img)
    ImageView imgIv;
    @InjectView(R.id.tv_store_name)
    TextView storeNameTv;
    @InjectView(R.id.tv_total_order)
    TextView totalOrderTv;
    @InjectView(R.id.tv_total_review)
    TextView totalReviewTv;
    @InjectView(R.id.tv_address)
    TextView addressTv;
    @InjectView(R.id.tab_layout)
    TabLayout tabLayout;
    @InjectView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Both fragments are kept so the details reply can pass them the store id and media list after
     * the pager holds them.
     */
    private ServiceAttitudeFragment attitudeFragment;// 服务态度
    private StorefrontEnvironmentFragment environmentFragment;// 店面环境

    private int storeId;// 店铺id
    private StoreDetailsWorker worker;// 逻辑层

    /**
     * -1 means the distance is still unknown; it triggers the location lookup and is replaced only
     * by refreshDistance.
     */
    private double storeDistance = -1; // -1 表示距离未知
    /**
     * Stays null until the details load; onNavigationClick reads its coordinates directly.
     */
    private LatLng shopLatLng = null;
    private LatLng myLatLng = null;
    private AMapLocationClient mLocationClient;

    @Override
    protected void receiveDataFromPreActivity(Bundle bundle) {
        super.receiveDataFromPreActivity(bundle);
        // A missing id becomes -1, and a missing distance also becomes -1, which starts the
        // location lookup in initComponent.
        storeId = bundle.getInt("intent_id", -1);
        storeDistance = bundle.getDouble("intent_store_distance", -1);
    }

    @Override
    protected void initData() {
        super.initData();
        // 创建逻辑层对象
        addPresenter(worker = new StoreDetailsWorker(this));
    }

    @Override
    protected void initComponent() {
        super.initComponent();

        // The location client is created only when no distance was passed in, so onDestroy finds
        // it null otherwise.
        if (storeDistance == -1) {

            //初始化AMapLocationClient
            mLocationClient = new AMapLocationClient(this);
            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
            mLocationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {
                    // Only a result with error code 0 records the device position; failed fixes
                    // are ignored and the distance stays unknown.
                    if (aMapLocation.getErrorCode() == 0) {
                        myLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());

                        // If the store coordinates have not arrived yet, nothing is computed here;
                        // getStoreDetailsSuccess calls refreshDistance again once they do.
                        refreshDistance();
                    }
                }
            });
            //低功耗模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
            //设置为单次定位
            mLocationOption.setOnceLocation(true);
            //定位参数
            mLocationClient.setLocationOption(mLocationOption);
            //启动定位
            mLocationClient.startLocation();
        }

        nullDataView.setOnOperateListener(operateListener);

        // Shows the passed-in distance, or -1 to two decimals while it is unknown.
        mTvDistance.setText(String.format("%.2fkm", storeDistance));

        // 创建tab标题数组
        String[] titles = new String[]{
                getString(R.string.text_service_attitude),
                getString(R.string.text_storefront_environment)
        };

        //创建fragment集合
        List<Fragment> fragments = new ArrayList<>();
        // The list order must match titles: index 0 holds evaluations and index 1 the storefront
        // environment.
        fragments.add(attitudeFragment = new ServiceAttitudeFragment());
        fragments.add(environmentFragment = new StorefrontEnvironmentFragment());

//步骤二：设置ViewPager的缓存页面数为标题数，避免切换动画时界面重新创建
        viewPager.setOffscreenPageLimit(titles.length);

//步骤三：创建适配器
        FragmentAdapter fragmentAdapter = new FragmentAdapter<>(getSupportFragmentManager(), fragments);

//步骤四:设置ViewPager的适配器
        viewPager.setAdapter(fragmentAdapter);

//步骤五：将TabLayout和ViewPager进行关联，让两者联动起来
        tabLayout.setupWithViewPager(viewPager);

//步骤六：将TabLayout的Title进行设置
        for (int i = 0; i < titles.length; i++) {
            // Titles are set after setupWithViewPager, which creates one tab per adapter page, so
            // titles and fragments must keep the same length and order.
            tabLayout.getTabAt(i).setText(titles[i]);
        }

        // The loading indicator is hidden in both the success and the failure callback.
        LoadingUtil.show();
        worker.getStoreDetails(storeId);
    }

    public void onNavigationClick(View view) {
        Bundle bundle = new Bundle();
        // shopLatLng must already be set by a successful details reply before this screen is
        // opened.
        bundle.putDouble("intent_longitude", shopLatLng.longitude);
        bundle.putDouble("intent_latitude", shopLatLng.latitude);
        gotoActivityNotClose(NavigationStoreActivity.class, bundle);
    }

    private void refreshDistance() {
        if (storeDistance == -1) {
            if (myLatLng != null && shopLatLng != null) {
                // calculateLineDistance gives metres, so 2350 m becomes 2.35 and shows as 2.35km.
                // Once set, storeDistance is no longer -1, so later calls only redisplay the
                // value.
                storeDistance = AMapUtils.calculateLineDistance(myLatLng, shopLatLng) / 1000.0f;
            }
        }
        mTvDistance.setText(String.format("%.2fkm", storeDistance));
    }

    @Override
    public void getStoreDetailsSuccess(StoreDetailsDto storeDetailsDto) {
        LoadingUtil.hidden();
        // 刷新店铺详情数据
        StoreDetailsDto.ShopBean shop = storeDetailsDto.getShop();
        // Recording the store coordinates here lets a device location that arrived earlier be
        // turned into a distance by the refreshDistance call at the end.
        shopLatLng = new LatLng(shop.getShopLat(), shop.getShopLng());
        ArrayList<LocalMedia> mediaList = shop.getMediaList();
        // 显示店铺图片
        if (mediaList.size() != 0) {
            GlideUtil.loadPicture(mediaList.get(0).getPath(), imgIv, R.color.colorDefaultImage);
        }
        // 显示店铺名称
        storeNameTv.setText(shop.getShopName());
        // 显示总订单
        if (shop.isSellSwitch()) {
            totalOrderTv.setText(SpannableStringUtils.getBuilder("")
                    .append(getString(R.string.text_total_order))
                    .setForegroundColor(getResources().getColor(R.color.colorDarkGrey))
                    .append(String.valueOf(shop.getOrderCount()))
                    .setForegroundColor(getResources().getColor(R.color.colorOrangeRed))
                    .create());
            totalOrderTv.setVisibility(View.VISIBLE);
        } else {
            totalOrderTv.setVisibility(View.GONE);
        }

        // 显示总评论
        totalReviewTv.setText(SpannableStringUtils.getBuilder("")
                .append(getString(R.string.text_total_review))
                .setForegroundColor(getResources().getColor(R.color.colorDarkGrey))
                .append(String.valueOf(shop.getJudgeCount()))
                .setForegroundColor(getResources().getColor(R.color.colorOrangeRed))
                .create());
        // 显示店铺地址
        addressTv.setText(shop.getShopAddress());

        // The evaluation list loads only now, once the details request has succeeded, because
        // setStoreId starts that fragment's refresh.
        attitudeFragment.setStoreId(storeId);
        environmentFragment.setMediaList(mediaList);
        nullDataView.hide();

        // Handles the case where the device location arrived before the store coordinates.
        refreshDistance();
    }

    @Override
    public void getStoreDetailsFailed(String errorCode, String message) {
        LoadingUtil.hidden();
        // 根据错误码显示对应视图
        switch (errorCode) {
            // "-2" shows empty-view variant 1, "-4" variant 0, "-6" shows the message and closes
            // the screen, and any other code shows variant 2.
            case "-2":
                nullDataView.show(1);
                break;
            case "-4":
                nullDataView.show(0);
                break;
            case "-6":
                ToastUtil.show(message);
                finish();
                break;
            default:
                nullDataView.show(2);
                break;
        }
    }

    private OnOperateListener operateListener = new OnOperateListener(this) {
        @Override
        protected void onRefreshOperate() {
            // A retry repeats the details request without showing the loading indicator.
            worker.getStoreDetails(storeId);
        }
    };

    @Override
    protected void onDestroy() {
        // The client exists only when a location lookup was started; it is stopped and released
        // before the base class tears down.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        super.onDestroy();
    }

    @Override
    protected int layoutId() {
        // The layout must provide all nine ids that the injector requires.
        return R.layout.activity_store_details;
    }
}
