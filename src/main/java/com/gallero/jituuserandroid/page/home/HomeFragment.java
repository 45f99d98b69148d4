/*
 * Drives the home tab: it shows the chosen city, a category grid, a banner, a scrolling headline
 * ticker, the user's default vehicle and a grid of featured products, and routes taps to other
 * pages. initComponent sets up views and adapters, then asks HomeWorker for home data; the worker
 * answers through the HomeV2P.View callbacks, which fill the adapters and fall back to placeholder
 * sizing when a list stays empty. Each time the tab becomes visible, refreshData redraws city and
 * vehicle from UserUtil, starts a location fix when no city is chosen, and reloads featured
 * products only if the default vehicle changed. HaveNewMessageWorker reports unread messages,
 * which animate the bell icon.
 */
package com.gallero.jituuserandroid.page.home;

import android.Manifest;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.model.LatLng;
import com.library.base.frame.BaseActivity;
import com.library.base.frame.MvpFragment;
import com.library.base.util.DisplayUtil;
import com.library.base.util.ScreenSizeUtil;
import com.library.base.util.glide.GlideUtil;
import com.library.base.util.recyclerview.BaseAdapterHelper;
import com.library.base.util.recyclerview.OnItemClickListener;
import com.library.base.util.recyclerview.QuickAdapter;
import com.orhanobut.hawk.Hawk;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.dto.base.AdvDto;
import com.gallero.jituuserandroid.dto.base.CommodityDto;
import com.gallero.jituuserandroid.dto.home.CarefulSelectionCommodityDto;
import com.gallero.jituuserandroid.dto.home.ColumnDto;
import com.gallero.jituuserandroid.dto.home.HeadLineInfoDto;
import com.gallero.jituuserandroid.function.home.HomeV2P;
import com.gallero.jituuserandroid.function.home.HomeWorker;
import com.gallero.jituuserandroid.function.home.havenewmessage.HaveNewMessageV2P;
import com.gallero.jituuserandroid.function.home.havenewmessage.HaveNewMessageWorker;
import com.gallero.jituuserandroid.model.AddressModel;
import com.gallero.jituuserandroid.model.VehicleTypeModel;
import com.gallero.jituuserandroid.page.auth.LoginActivity;
import com.gallero.jituuserandroid.page.find.InfoDetailsActivity;
import com.gallero.jituuserandroid.page.me.InvitesActivity;
import com.gallero.jituuserandroid.page.me.MyMessageActivity;
import com.gallero.jituuserandroid.page.store.AddVehicleTypeActivity;
import com.gallero.jituuserandroid.page.store.MyVehicleTypeActivity;
import com.gallero.jituuserandroid.util.AdvUtil;
import com.gallero.jituuserandroid.util.JituAppUtil;
import com.gallero.jituuserandroid.util.PriceUtil;
import com.gallero.jituuserandroid.util.SpannableStringUtils;
import com.gallero.jituuserandroid.util.UserUtil;
import com.gallero.jituuserandroid.util.address.AddressUtil;
import com.gallero.jituuserandroid.widget.GridSpacingItemDecoration;
import com.gallero.jituuserandroid.widget.citypicker.model.City;
import com.gallero.jituuserandroid.widget.marqueeview.MarqueeView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class HomeFragment extends MvpFragment
        implements HomeV2P.View, View.OnClickListener, HaveNewMessageV2P.View {

    @InjectView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @InjectView(R.id.tv_city)
    TextView cityTv;
    @InjectView(R.id.tv_search)
    TextView searchTv;
    @InjectView(R.id.iv_message)
    ImageView messageIv;
    @InjectView(R.id.rv_column)
    RecyclerView columnRv;
    @InjectView(R.id.iv_banner)
    ImageView bannerIv;
    @InjectView(R.id.marquee_view)
    MarqueeView<HeadLineInfoDto.ListBean> marqueeView;
    @InjectView(R.id.rv_commodity)
    RecyclerView commodityRv;
    @InjectView(R.id.ll_null_car_type)
    LinearLayout mLlNullCarType;
    @InjectView(R.id.iv_car_icon)
    ImageView mIvCarIcon;
    @InjectView(R.id.tv_car_name_1)
    TextView mTvCarName1;
    @InjectView(R.id.tv_car_name_2)
    TextView mTvCarName2;
    @InjectView(R.id.ll_my_car_type)
    LinearLayout mLlMyCarType;

    private HomeWorker worker;
    private HaveNewMessageWorker haveNewMessageWorker = null;
    /**
     * Id of the default vehicle type the featured list was last loaded for; refreshData compares
     * against it so it does not refetch on every visit.
     */
    private String currentVehicleType = "";
    private OnRefreshListener onRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(@NonNull RefreshLayout refreshlayout) {
            worker.getHomeData();

            // Closes the spinner after 300 ms without waiting for getHomeData to answer, so a slow
            // or failed request does not keep the indicator open.
            refreshlayout.finishRefresh(300);
        }
    };
    private int columnRvMinHeight;
    private QuickAdapter<ColumnDto.ListBean> columnAdapter = new QuickAdapter<ColumnDto.ListBean>(getFrameActivity(), R.layout.item_column) {
        @Override
        protected void convert(BaseAdapterHelper helper, ColumnDto.ListBean item) {
            // The last cell uses a bundled icon instead of a server image; columnItemClickListener
            // treats the same position as the customer-selection entry.
            if (helper.getLayoutPosition() == getItemCount() - 1) {
                helper.setImageResource(R.id.iv_icon, item.getLocalImgId());
            } else {
                GlideUtil.loadPicture(JituAppUtil.convertImageUrl(item.getIconUrl()), helper.getImageView(R.id.iv_icon), R.color.colorDefaultImage);
            }
            helper.setText(R.id.tv_name, item.getColName());
        }
    };
    private int commodityRvMinHeight;
    private MarqueeView.NoticeAdapter<HeadLineInfoDto.ListBean> noticeAdapter = new MarqueeView.NoticeAdapter<HeadLineInfoDto.ListBean>() {
        @Override
        public void convert(HeadLineInfoDto.ListBean item, TextView textView) {
            textView.setText(item.getTitle());
        }
    };
    /**
     * Overwritten by each featured-products response; when false the sales-count label on every
     * product cell is hidden.
     */
    private boolean sellSwitch = true;
    private QuickAdapter<CommodityDto> commodityAdapter = new QuickAdapter<CommodityDto>(getFrameActivity(), R.layout.item_careful_selection_commodity) {
        @Override
        protected void convert(BaseAdapterHelper helper, CommodityDto item) {
            GlideUtil.loadPicture(JituAppUtil.convertImageUrl(item.getProductImgOne()), helper.getImageView(R.id.iv_img), R.color.colorWhite);
            helper.setText(R.id.tv_name, item.getProductName());
            // The price is two spans: the currency text at first_text_size followed by the
            // formatted price at fifth_text_size.
            helper.getTextView(R.id.tv_price).setText(SpannableStringUtils.getBuilder("")
                    .append(getString(R.string.text_money))
                    .setAbsoluteSize(getResources().getDimensionPixelSize(R.dimen.first_text_size))
                    .append(String.valueOf(PriceUtil.convertFormat(item.getProductSellPrice())))
                    .setAbsoluteSize(getResources().getDimensionPixelSize(R.dimen.fifth_text_size))
                    .create());
            if (sellSwitch) {
                helper.setText(R.id.tv_person, getString(R.string.format_person_payment, String.valueOf(item.getRealSale())))
                        .setVisible(R.id.tv_person, View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the label's space, so the cell layout does not
                // shift when sales counts are switched off.
                helper.setVisible(R.id.tv_person, View.INVISIBLE);
            }
        }
    };
    private OnItemClickListener columnItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // Must match the position check in columnAdapter.convert: the last cell always opens
            // SelectCustomerActivity, whatever its column type.
            if (position == columnAdapter.getItemCount() - 1) {
                gotoActivityNotClose(SelectCustomerActivity.class, null);
            } else {
                int columnType = columnAdapter.getItem(position).getColumnType();
                ColumnDto.ListBean columnBean = columnAdapter.getItem(position);
                // Types 1 and 2 open a column product list with the whole column item; types 3 and
                // 4 open a set-meal page keyed by type and first column id, but only once a
                // default vehicle exists. Any other type does nothing.
                switch (columnType) {
                    case 1:
                    case 2:
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("intent_object", columnBean);
                        gotoActivityNotClose(ColumnCommodityActivity.class, bundle);
                        break;
                    case 3:
                    case 4:
                        if (UserUtil.isAddDefaultVehicleType()) {
                            Bundle bundle1 = new Bundle();
                            bundle1.putInt("intent_type", columnBean.getColumnType());
                            bundle1.putInt("intent_id", columnBean.getFirstColumnId());
                            gotoActivityNotClose(SetMealCommodityActivity.class, bundle1);
                        } else {
                            if (UserUtil.isLogin()) {
                                gotoActivityNotClose(MyVehicleTypeActivity.class, null);
                            } else {
                                gotoActivityNotClose(AddVehicleTypeActivity.class, null);
                            }
                        }
                        break;
                }
            }
        }
        @Override
        public void onItemLongClick(View view, int position) {
        }
    };
    private MarqueeView.OnItemClickListener marqueeViewItemClickListener = new MarqueeView.OnItemClickListener() {
        @Override
        public void onItemClick(int position, TextView textView) {
            // Reads from the marquee's own notice list, so the position refers to the list last
            // passed to startWithList.
            HeadLineInfoDto.ListBean infoBean = marqueeView.getNotices().get(position);
            Bundle bundle = new Bundle();
            bundle.putInt("intent_id", infoBean.getInfoId());
            gotoActivityNotClose(InfoDetailsActivity.class, bundle);
        }
    };
    private OnItemClickListener commodityItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            Bundle bundle = new Bundle();
            CommodityDto commodityDto = commodityAdapter.getItem(position);
            bundle.putInt("intent_id", commodityDto.getProductId());
            // intent_type is 1 when the product provides a service and 2 when it does not; any
            // other flag value sends no intent_type at all.
            if (commodityDto.getIsProvideService() == 1) {
                bundle.putInt("intent_type", 1);
            } else if (commodityDto.getIsProvideService() == 0) {
                bundle.putInt("intent_type", 2);
            }
            gotoActivityNotClose(CommodityDetailsActivity.class, bundle);
        }
        @Override
        public void onItemLongClick(View view, int position) {
        }
    };
    private AdvUtil advUtil = null;
    private AMapLocationClient aMapLocationClient = null;

    private void initData() {
        // worker has to exist before initComponent and the refresh listener call getHomeData,
        // which is why initComponent runs this method first.
        worker = new HomeWorker(getFrameActivity());
        addPresenter(worker);
        haveNewMessageWorker = new HaveNewMessageWorker();
        addPresenter(haveNewMessageWorker);

        columnRvMinHeight = getResources().getDimensionPixelSize(R.dimen.min_height_column_recyclerview);
        commodityRvMinHeight = getResources().getDimensionPixelSize(R.dimen.min_height_commodity_recyclerview);
        // Seeding with the current default vehicle id means refreshData reloads featured products
        // only after the default vehicle changes from this value.
        currentVehicleType = UserUtil.getDefaultVehicleTypeId();
    }

    @Override
    protected void initComponent() {
        initData();

        int screenWidth = ScreenSizeUtil.getScreenWidth(getActivity());
        ViewGroup.LayoutParams layoutParams = bannerIv.getLayoutParams();
        // The banner height is a third of the screen width, e.g. a 1080 px wide screen gives a 360
        // px tall banner.
        layoutParams.height = screenWidth / 3;
        bannerIv.setLayoutParams(layoutParams);

        columnRv.setAdapter(columnAdapter);
        // Nested scrolling is off for both grids, leaving scrolling to the enclosing layout.
        columnRv.setNestedScrollingEnabled(false);

        // Three products per row, with 0.5 dp gaps converted to pixels for the spacing decoration.
        commodityRv.setLayoutManager(new GridLayoutManager(getFrameActivity(), 3));
        commodityRv.addItemDecoration(new GridSpacingItemDecoration(3, DisplayUtil.dp2px(0.5f), false));
        commodityRv.setAdapter(commodityAdapter);
        commodityRv.setNestedScrollingEnabled(false);

        refreshLayout.setOnRefreshListener(onRefreshListener);
        marqueeView.setNoticeAdapter(noticeAdapter);
        marqueeView.setOnItemClickListener(marqueeViewItemClickListener);
        columnAdapter.setOnItemClickListener(columnItemClickListener);
        commodityAdapter.setOnItemClickListener(commodityItemClickListener);
        cityTv.setOnClickListener(this);
        searchTv.setOnClickListener(this);
        messageIv.setOnClickListener(this);

        worker.getHomeData();

        // The bell must hold an AnimationDrawable before haveNewMessage casts and starts it, so
        // this resource is set during setup.
        messageIv.setImageResource(R.drawable.animator_bell);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Acts only after initialization, because refreshData uses the bound views and the worker.
        if (isVisibleToUser && isInit) {
            refreshData();
            if (haveNewMessageWorker != null) haveNewMessageWorker.checkHaveNewMessage();
        }
    }

    @Override
    protected void refreshUI() {
        if (haveNewMessageWorker != null) haveNewMessageWorker.checkHaveNewMessage();
        // The message check runs on every refresh, but city and vehicle are redrawn only while
        // this tab is the visible one.
        if (getUserVisibleHint()) refreshData();
    }

    /**
     * 定位
     */
    public void locate() {
        // 用户禁止了定位请求，不请求定位
        if (!Hawk.get("want_local_permission_req", true)) {
            // A stored false flag means the user declined location, so neither a fix nor a
            // permission request is made; a missing flag counts as true.
            return;
        }
        if (((BaseActivity) getActivity()).hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
            cityTv.setText(getString(R.string.text_locating));
            // 初始化定位
            if (aMapLocationClient != null) aMapLocationClient.onDestroy();
            // Any earlier client was destroyed just above, so aMapLocationClient always holds only
            // the current request.
            AMapLocationClient mAMapLocationClient = new AMapLocationClient(getFrameActivity());
            aMapLocationClient = mAMapLocationClient;
            // 设置定位参数
            AMapLocationClientOption mAMapLocationClientOption = new AMapLocationClientOption();
            mAMapLocationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {
                    // Error code 0 is success: province and city are matched against the local
                    // address data and saved as the selected city, and the coordinates are stored
                    // under historical_localization; any other code shows the failure text.
                    if (aMapLocation.getErrorCode() == 0) {
                        AddressModel addressModel = AddressUtil.getInstance().filterAddress(aMapLocation.getProvince(), aMapLocation.getCity());
                        UserUtil.selectCity(new City(addressModel.getProvinceBean(), addressModel.getCityBean(), addressModel.getAreaBeanList()));
                        cityTv.setText(aMapLocation.getCity());
                        Hawk.put("historical_localization", new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()));
                    } else {
                        cityTv.setText(getString(R.string.text_locate_failed));
                    }
                }
            });
            // 设置为单次定位
            mAMapLocationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
            // Asks for a single fix in battery-saving mode; the client is released by the next
            // locate call or by onDestroy.
            mAMapLocationClientOption.setOnceLocation(true);
            mAMapLocationClient.setLocationOption(mAMapLocationClientOption);
            // 启动定位
            mAMapLocationClient.startLocation();
        } else {
            ((BaseActivity) getActivity()).requestPermission(1, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        }
    }

    private void refreshData() {
        // city
        if (UserUtil.isSelectCity()) {
            cityTv.setText(UserUtil.getSelectdCity().getCity().getName());
        } else {
            cityTv.setText(getString(R.string.text_select_city));
        }

        // vehicleType
        if (UserUtil.isAddDefaultVehicleType()) {
            VehicleTypeModel vehicleType = UserUtil.getDefaultVehicleType();
            GlideUtil.loadPicture(JituAppUtil.convertImageUrl(vehicleType.getCarBrandImg()), mIvCarIcon);
            // Only the first word of the car type is shown beside the brand, e.g. a type of "Sedan
            // Sport" contributes just "Sedan".
            mTvCarName1.setText(getString(R.string.format_hyphen, vehicleType.getCarBrand(), vehicleType.getCarType().split(" ")[0]));
            mTvCarName2.setText(getString(R.string.format_space, vehicleType.getStyle(), vehicleType.getCarDisplacement(), vehicleType.getCarDriveType(), vehicleType.getCarVersion()));
            // hidden null
            mLlNullCarType.setVisibility(View.GONE);
            mLlMyCarType.setVisibility(View.VISIBLE);
        } else {
            // show null
            mLlNullCarType.setVisibility(View.VISIBLE);
            mLlMyCarType.setVisibility(View.GONE);
        }

        // locate
        if (!UserUtil.isSelectCity()) {
            // A location fix is tried only while no city is selected; its success callback selects
            // one, so later visits skip this step.
            locate();
        }
        // carefulSelectionCommodity
        String vehicleType = UserUtil.getDefaultVehicleTypeId();
        // Featured products are refetched only when the default vehicle id differs from the one
        // last loaded, and then the new id is recorded.
        if (!currentVehicleType.equals(vehicleType)) {
            worker.getCarefulSelectionCommodity();
            currentVehicleType = vehicleType;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Flipping runs only between onStart and onStop, so the ticker is paused while the
        // fragment is stopped.
        marqueeView.startFlipping();
    }

    @Override
    public void onStop() {
        super.onStop();
        marqueeView.stopFlipping();
    }

    @OnClick({R.id.ll_null_car_type, R.id.ll_my_car_type})
    public void onCarTypeClick(View view) {
        // Shared by the empty and the filled vehicle panels: logged-in users go to their vehicle
        // list, guests to the add-vehicle page.
        if (UserUtil.isLogin()) {
            gotoActivityNotClose(MyVehicleTypeActivity.class, null);
        } else {
            gotoActivityNotClose(AddVehicleTypeActivity.class, null);
        }
    }

    @OnClick({R.id.iv_invite_1, R.id.iv_invite_2})
    public void onInviteClick(View view) {
        // Guests are sent to login instead of the invite page.
        if (UserUtil.isLogin()) {
            gotoActivityNotClose(InvitesActivity.class, null);
        } else {
            gotoActivityNotClose(LoginActivity.class, null);
        }
    }

    @Override
    public void onClick(View view) {
        // Handles the three views that initComponent registers with this fragment; the message
        // page also requires login.
        switch (view.getId()) {
            case R.id.tv_city:
                gotoActivityNotClose(SelectCityActivity.class, null);
                break;
            case R.id.tv_search:
                gotoActivityNotClose(SearchCommodityActivity.class, null);
                break;
            case R.id.iv_message:
                if (UserUtil.isLogin()) {
                    gotoActivityNotClose(MyMessageActivity.class, null);
                } else {
                    gotoActivityNotClose(LoginActivity.class, null);
                }
                break;
        }
    }

    @Override
    public void getColumnSuccess(ColumnDto dto) {
        List<ColumnDto.ListBean> list = dto.getList();
        // The grid width follows the item count through calColumnRow, e.g. 9 items give 4 columns,
        // laid out as rows of 4, 4 and 1.
        int spanCount = calColumnRow(list.size());
        columnRv.setLayoutManager(new GridLayoutManager(getFrameActivity(), spanCount));
        columnAdapter.replaceAll(list);
        // An empty result keeps a minimum height and a divider-colored background as a
        // placeholder; any items restore a white background and natural height.
        columnRv.setMinimumHeight(columnAdapter.getItemCount() == 0 ? columnRvMinHeight : 0);
        columnRv.setBackgroundColor(columnAdapter.getItemCount() == 0 ? getResources().getColor(R.color.colorDivider) : Color.WHITE);
    }

    @Override
    public void getColumnFailed(String errorCode, String error) {
        // On failure the placeholder is applied only if nothing is shown yet, so items from an
        // earlier load stay visible.
        if (columnAdapter.getItemCount() == 0) {
            columnRv.setMinimumHeight(columnRvMinHeight);
            columnRv.setBackgroundColor(getResources().getColor(R.color.colorDivider));
        }
    }

    @Override
    public void getAdvertisementSuccess(List<AdvDto> list) {
        // An empty list leaves the current banner untouched; otherwise the old rotation is cleared
        // before a new AdvUtil takes over bannerIv.
        if (list.size() < 1) return;
        if (advUtil != null) advUtil.clear();
        advUtil = new AdvUtil(getFrameActivity(), bannerIv);
        advUtil.start(list);
    }

    @Override
    public void getHeadLineInfoSuccess(HeadLineInfoDto dto) {
        marqueeView.startWithList(dto.getList());
    }

    @Override
    public void getCarefulSelectionCommoditySuccess(CarefulSelectionCommodityDto dto) {
        // The switch is stored before replaceAll, so the rebound cells read the new value.
        sellSwitch = dto.isSellSwitch();
        commodityAdapter.replaceAll(dto.getList());
        commodityRv.setMinimumHeight(commodityAdapter.getItemCount() == 0 ? commodityRvMinHeight : 0);
    }

    @Override
    public void getCarefulSelectionCommodityFailed(String errorCode, String error) {
        // As with columns, a failed load keeps existing products and only sets the placeholder
        // height when the list is empty.
        if (commodityAdapter.getItemCount() == 0) {
            commodityRv.setMinimumHeight(commodityRvMinHeight);
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void haveNewMessage(boolean hasNew) {
        // The cast relies on the drawable set in initComponent; true plays the bell animation and
        // false stops it.
        if (hasNew) {
            ((AnimationDrawable) messageIv.getDrawable()).start();
        } else {
            ((AnimationDrawable) messageIv.getDrawable()).stop();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the banner rotation and any location client so neither outlives the fragment.
        if (advUtil != null) advUtil.clear();
        if (aMapLocationClient != null) {
            aMapLocationClient.onDestroy();
            aMapLocationClient = null;
        }
        super.onDestroy();
    }

    /**
     * Maps item count to columns per row: under 8 gives 3, 8 or 9 gives 4, and 10 or more gives 5;
     * e.g. 6 items fill two rows of 3, and 12 items fill rows of 5, 5 and 2.
     */
    private int calColumnRow(int count/*总共的*/) {
        int columnRow; // 每一行多少个
        if (count < 8) {
            columnRow = 3;
        } else if (count >= 8 && count < 10) {
            columnRow = 4;
        } else {
            columnRow = 5;
        }
        return columnRow;
    }
}
