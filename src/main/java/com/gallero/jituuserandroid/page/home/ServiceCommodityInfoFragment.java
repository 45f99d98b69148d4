/*
 * Shows one service-type product: its banner, spec, price, install service, promotional
 * activities, matching store, reviews and favourite state, and turns user taps into orders or
 * navigation. Loading starts on first visibility through ServiceCommodityInfoWorker, which reports
 * back through the View callbacks. getCommodityInfoSuccess caches the product in infoBean and may
 * request a matching store, which fills the shared store field. The store field can also be set by
 * the store picker result in onActivityResult. The click handlers and buildCommodityOrderData read
 * infoBean, store and the activity adapter's checked item to assemble a CommodityOrderModel for
 * the confirm page.
 */
package com.gallero.jituuserandroid.page.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.library.base.frame.AppManager;
import com.library.base.util.DisplayUtil;
import com.library.base.util.LoadingUtil;
import com.library.base.util.StringUtil;
import com.library.base.util.ToastUtil;
import com.library.base.util.glide.GlideUtil;
import com.library.base.util.recyclerview.BaseAdapterHelper;
import com.library.base.util.recyclerview.OnItemClickListener;
import com.library.base.widget.banner.BannerLayout;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.adapter.CheckQuickAdapter;
import com.gallero.jituuserandroid.adapter.EvaluateAdapter;
import com.gallero.jituuserandroid.dto.base.StoreDto;
import com.gallero.jituuserandroid.dto.home.CollectionIdDto;
import com.gallero.jituuserandroid.dto.home.CommodityEvaluationDto;
import com.gallero.jituuserandroid.dto.home.CommodityInfoDto;
import com.gallero.jituuserandroid.function.home.servicecommodityinfo.ServiceCommodityInfoV2P;
import com.gallero.jituuserandroid.function.home.servicecommodityinfo.ServiceCommodityInfoWorker;
import com.gallero.jituuserandroid.model.CommodityOrderModel;
import com.gallero.jituuserandroid.model.VehicleTypeModel;
import com.gallero.jituuserandroid.page.auth.BindPhoneActivity;
import com.gallero.jituuserandroid.page.auth.LoginActivity;
import com.gallero.jituuserandroid.page.base.BaseLazyFragment;
import com.gallero.jituuserandroid.page.common.KSWebViewActivity;
import com.gallero.jituuserandroid.page.store.AddVehicleTypeActivity;
import com.gallero.jituuserandroid.page.store.MyVehicleTypeActivity;
import com.gallero.jituuserandroid.page.store.SelectStoreActivity;
import com.gallero.jituuserandroid.util.DistanceUtil;
import com.gallero.jituuserandroid.util.JituAppUtil;
import com.gallero.jituuserandroid.util.PriceUtil;
import com.gallero.jituuserandroid.util.SpannableStringUtils;
import com.gallero.jituuserandroid.util.UserUtil;
import com.gallero.jituuserandroid.widget.DrawableTextView;
import com.gallero.jituuserandroid.widget.LinearItemDecoration;
import com.gallero.jituuserandroid.widget.OperateNumberView;
import com.gallero.jituuserandroid.widget.PurchaseProcessView;
import com.gallero.jituuserandroid.widget.citypicker.model.City;
import com.gallero.jituuserandroid.widget.nulldataview.NullDataView;
import com.gallero.jituuserandroid.widget.nulldataview.OnOperateListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务性单品
 */

public class ServiceCommodityInfoFragment extends BaseLazyFragment implements ServiceCommodityInfoV2P.View ,View.OnClickListener{
    /**
     * Request code shared by both the store picker and the city picker launches, so either result
     * lands in onActivityResult's store branch.
     */
    private static final int REQUEST_CODE_SELECT_STORE = 0x01;

    @InjectView(R.id.tv_commodity_name)                TextView            commodityNameTv;                // 单品名称
    @InjectView(R.id.tv_car_model)                     TextView            carModelTv;                     // 车型
    @InjectView(R.id.tv_tyre_spec)                     TextView            tyreSpecTv;                     // 轮胎规格
    @InjectView(R.id.tv_add_vehicle_type)              TextView            addVehicleTypeTv;               // 添加车型
    @InjectView(R.id.tv_commodity_price)               TextView            commodityPriceTv;               // 单品价格
    @InjectView(R.id.tv_service)                       TextView            serviceTv;                      // 安装服务
    @InjectView(R.id.operate_number_view)              OperateNumberView   operateNumberView;              // 购买数量
    @InjectView(R.id.banner_layout)                    BannerLayout        bannerLayout;                   // 轮播图
    @InjectView(R.id.rl_activity)                      RelativeLayout      activityRl;                     // 活动
    @InjectView(R.id.rv_activity)                      RecyclerView        activityRv;                     // 活动列表
    @InjectView(R.id.rl_store)                         RelativeLayout      storeRl;                        // 门店
    @InjectView(R.id.iv_store_img)                     ImageView           storeImgIv;                     // 门店图片
    @InjectView(R.id.tv_store_name)                    TextView            storeNameTv;                    // 门店名称
    @InjectView(R.id.tv_store_type)                    TextView            storeTypeTv;                    // 门店类型
    @InjectView(R.id.tv_store_address)                 TextView            storeAddressTv;                 // 门店地址
    @InjectView(R.id.tv_store_distance)                TextView            storeDistanceTv;                // 门店距离
    @InjectView(R.id.tv_select_store)                  TextView            selectStoreTv;                  // 选择安装门店
    @InjectView(R.id.rv_evaluate)                      RecyclerView        evaluateRv;                     // 评论区域
    @InjectView(R.id.tv_check_evaluate)                TextView            checkEvaluateTv;                // 查看更多评论
    @InjectView(R.id.null_data_view)                   NullDataView        nullDataView;                   // 无数据
    @InjectView(R.id.ll_vehicle_type)                  LinearLayout        vehicleTypeLl;                  // 车型布局
    @InjectView(R.id.tv_purchase_immediately)          TextView            purchaseImmediatelyTv;          // 立即购买
    @InjectView(R.id.tv_telephone_consultation)        DrawableTextView    telephoneConsultationTv;        // 电话咨询
    @InjectView(R.id.tv_collect)                       DrawableTextView    collectTv;                      // 收藏
    @InjectView(R.id.view_purchase_process)
    PurchaseProcessView mViewPurchaseProcess;//购买流程

    /**
     * Registered as a presenter in initData and used for every network call this fragment makes.
     */
    private ServiceCommodityInfoWorker     worker;
    /**
     * Product id read from the "intent_id" argument; it is sent when loading the product and when
     * adding it to favourites.
     */
    private int                            commodityId;
    private int                            columnType;
    /**
     * Null until getCommodityInfoSuccess runs. The click handlers and the order builder
     * dereference it, so they assume the product has already loaded.
     */
    private CommodityInfoDto.ProductBean   infoBean;
    private EvaluateAdapter                evaluateAdapter;
    private StoreDto.PageBean.ListBean          store;              // 匹配的门店

    /**
     * Must run before any worker call. initComponent invokes it first, so the worker and both ids
     * are ready before onFirstUserVisible or a refresh fires.
     */
    private void initData() {                                                                                                             // 初始化数据
        worker = new ServiceCommodityInfoWorker(getFrameActivity());
        addPresenter(worker);
        Bundle arguments = getArguments();
        commodityId = arguments.getInt("intent_id");
        columnType = arguments.getInt("intent_type");
    }

    @Override
    protected void initComponent() {
        initData();
        //banner图
        ViewGroup.LayoutParams layoutParams = this.bannerLayout.getLayoutParams();
        // Setting the banner height to the screen width makes the banner a square that spans the
        // full width.
        layoutParams.height = getScreenWidth();
        this.bannerLayout.setLayoutParams(layoutParams);

        activityRv.setLayoutManager(new LinearLayoutManager(getFrameActivity()));
        // activityAdapter and its click listener are field initializers, so they already exist by
        // the time initComponent runs.
        activityRv.setAdapter(activityAdapter);
        // Nested scrolling is disabled on both lists so they scroll with the page instead of
        // inside themselves.
        activityRv.setNestedScrollingEnabled(false);
        activityAdapter.setOnItemClickListener(activityItemClickListener);
        evaluateRv.setLayoutManager(new LinearLayoutManager(getFrameActivity()));
        evaluateRv.setAdapter(evaluateAdapter = new EvaluateAdapter(getFrameActivity(), R.layout.item_evaluation));
        // Separates review rows with a divider of 0.5 dp in the divider colour.
        evaluateRv.addItemDecoration(new LinearItemDecoration(DisplayUtil.dp2px(0.5f), getResources().getColor(R.color.colorDivider), 2, 3));
        evaluateRv.setNestedScrollingEnabled(false);
        nullDataView.setOnOperateListener(operateListener);

        // Each of these views routes through onClick below. The online-service button is bound
        // separately by the generated injector.
        addVehicleTypeTv.setOnClickListener(this);
        selectStoreTv.setOnClickListener(this);
        checkEvaluateTv.setOnClickListener(this);
        storeRl.setOnClickListener(this);
        purchaseImmediatelyTv.setOnClickListener(this);
        telephoneConsultationTv.setOnClickListener(this);
        collectTv.setOnClickListener(this);



    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the store or city picker that carries data replaces the
        // chosen store. A cancel leaves the current store and its view unchanged.
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode != REQUEST_CODE_SELECT_STORE || data == null) return;
        // Selecting a store here satisfies the store check in the purchase flow and supplies the
        // store part of the order.
        store = data.getParcelableExtra("intent_object");
        showStoreInfoView(store);
    }

    /**
     * Fills the store card from a shop record, then shows the card and hides the "select store"
     * prompt.
     */
    private void showStoreInfoView(StoreDto.PageBean.ListBean store) {
        GlideUtil.loadPicture(JituAppUtil.convertImageUrl(store.getShopImgOne()), storeImgIv, R.color.colorDefaultImage);
        storeNameTv.setText(store.getShopName());
        // Shop type 1 shows the repair-store label and 2 the work-store label. Any other value
        // leaves storeTypeTv with whatever text it already had.
        switch (String.valueOf(store.getShopType())) {
            case "1":
                storeTypeTv.setText(getString(R.string.text_repair_store));
                break;
            case "2":
                storeTypeTv.setText(getString(R.string.text_work_store));
                break;
        }
        storeAddressTv.setText(store.getShopAddress());
        // The distance is formatted by DistanceUtil and then placed into the format_km template.
        storeDistanceTv.setText(getString(R.string.format_km, DistanceUtil.convertFormat(store.getDistance())));
        selectStoreTv.setVisibility(View.GONE);
        storeRl.setVisibility(View.VISIBLE);
    }

    /**
     * The reverse of showStoreInfoView: it shows the prompt so the user can pick a store manually.
     */
    private void hideStoreInfoView() {
        selectStoreTv.setVisibility(View.VISIBLE);
        storeRl.setVisibility(View.GONE);
    }

    @Override
    public void onFirstUserVisible() {
        // The loading indicator shown here is hidden in both getCommodityInfoSuccess and
        // getCommodityInfoFailed.
        LoadingUtil.show();
        worker.getCommodityInfo(columnType, commodityId);
    }

    @Override
    protected void refreshUI() {
        // Skips the update while the fragment is not visible to the user.
        if (!getUserVisibleHint()) return;
        // With a default vehicle saved, it shows "label: brand-type" in two colours. Otherwise it
        // hides the vehicle row and offers the add-vehicle button.
        if (UserUtil.isAddDefaultVehicleType()) {
            vehicleTypeLl.setVisibility(View.VISIBLE);
            addVehicleTypeTv.setVisibility(View.GONE);
            VehicleTypeModel defaultVehicleType = UserUtil.getDefaultVehicleType();
            carModelTv.setText(SpannableStringUtils.getBuilder("")
                    .append(getString(R.string.text_vehicle_type_colon)).setForegroundColor(getResources().getColor(R.color.colorDarkGrey))
                    .append(getString(R.string.format_hyphen, defaultVehicleType.getCarBrand(), defaultVehicleType.getCarType())).setForegroundColor(getResources().getColor(R.color.colorVeryDarkGrey))
                    .create());
        } else {
            vehicleTypeLl.setVisibility(View.GONE);
            addVehicleTypeTv.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.tv_online_service)
    public void onKSIMClick(View view) {
        // Opens the web chat page with the loaded product passed to KSWebViewActivity.create.
        gotoActivityNotClose(KSWebViewActivity.class, KSWebViewActivity.create(infoBean));
    }

    /**
     * Lets the empty-data view reload the product with the same request that onFirstUserVisible
     * sends.
     */
    private OnOperateListener operateListener = new OnOperateListener(getFrameActivity()) {
        @Override
        public void onRefreshOperate() {
            LoadingUtil.show();
            worker.getCommodityInfo(columnType, commodityId);
        }
    };

    @Override
    public void onClick(View view) {
        Bundle bundle;
        switch (view.getId()){
            // Tapping the store card and tapping the select prompt both open store selection.
            case R.id.rl_store  :
            case R.id.tv_select_store    :                              // 选择门店
                bundle = new Bundle();
                // The product id goes to the picker as a string under "intent_ids".
                bundle.putString("intent_ids", String.valueOf(infoBean.getProductId()));
                // A user who has not chosen a city is sent to the city picker first; both launches
                // use the same request code.
                if (UserUtil.isSelectCity())   gotoActivityForResult(REQUEST_CODE_SELECT_STORE, SelectStoreActivity.class, bundle);
                else                           gotoActivityForResult(REQUEST_CODE_SELECT_STORE, SelectCityActivity.class, bundle);
                break;
            case R.id.tv_add_vehicle_type      :                    // 添加车型
                // Logged-in users go to their vehicle list. Everyone else goes straight to the
                // add-vehicle form.
                if (UserUtil.isLogin()) gotoActivityNotClose(MyVehicleTypeActivity.class, null);        // 我的车型列表
                else                    gotoActivityNotClose(AddVehicleTypeActivity.class, null);       // 新增车型
                break;
            case R.id.tv_check_evaluate :                      // 查看评论
                // Asks the hosting CommodityDetailsActivity, found through AppManager, to switch
                // to its fragment at index 2.
                AppManager.getInstance().getActivity(CommodityDetailsActivity.class).switchFragment(2);
                break;


            case R.id.tv_collect          :                                    // 收藏
                // Favouriting requires a logged-in user; otherwise the login page opens and
                // nothing else happens.
                if (!UserUtil.isLogin()) {
                    gotoActivityNotClose(LoginActivity.class, null);
                    return;
                }
                // The cached collection decides the direction of the toggle: null means add,
                // non-null means remove by its id. The success callbacks update this cache, so
                // repeated taps alternate between the two.
                CommodityInfoDto.ProductBean.CollectionBean collection = infoBean.getCollection();
                if (collection == null) {                                      // 收藏
                    worker.collectCommodity(commodityId);
                } else {                                                       // 取消收藏
                    worker.cancelCollectCommodity(collection.getCollectionId());
                }
                break;
            case R.id.tv_purchase_immediately  :                             // 立即购买
                // The purchase checks run in this order: logged in, phone bound, and a store
                // chosen when the product has an install service. The first check that fails opens
                // its page or shows a toast and stops.
                if (!UserUtil.isLogin())                     { gotoActivityNotClose(LoginActivity.class, null);      return; }   // 跳转登录页面
                if (StringUtil.isEmpty(UserUtil.getUserPhone())) { gotoActivityNotClose(BindPhoneActivity.class, null);   return; }   // 绑定手机号页面
                if (infoBean.getServicePrice() != null && store == null) { ToastUtil.show(getString(R.string.text_please_select_store));     return; }   // 请选择门店
                // When activities exist and none is checked, a confirm dialog asks before
                // purchasing without one. Confirming buys without an activity, and without
                // activities the purchase proceeds directly.
                if (activityAdapter.getItemCount() != 0 && !activityAdapter.isCheck()) {                            // 有活动且未选择任何活动
                    new ConfirmDialog(getFrameActivity(), getString(R.string.text_unselect_activity_hint)).setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            purchaseCommodity();
                        }
                    }).show();
                } else                                                      purchaseCommodity();         // 购买商品
                break;




        }
    }

    /**
     * 立即购买
     */
    private void purchaseCommodity() {
        // Bundles the built order under "intent_object" for the confirm page.
        Bundle bundle = new Bundle();
        bundle.putParcelable("intent_object", buildCommodityOrderData());
        gotoActivityNotClose(CommodityOrderConfirmActivity.class, bundle);
    }

    private CommodityOrderModel buildCommodityOrderData() {
        // This local store shadows the field; the field is always reached through this.store
        // inside this method.
        CommodityInfoDto.ProductBean.ServicePriceBean servicePrice = infoBean.getServicePrice(); // 服务价格
        CommodityOrderModel.Store     store   = null;   // 门店
        CommodityOrderModel.Commodity.Service   service = null;   // 安装服务
        // The store and service parts are filled only when the product has a service price and a
        // store has been chosen. Otherwise both are passed as null.
        if (servicePrice != null && this.store != null) {
            String province = this.store.getProvince();
            String city     = this.store.getCity();
            String district = this.store.getDistrict();
            store   = new CommodityOrderModel.Store(this.store.getShopName(), this.store.getDistance(), this.store.getProvinceId(),
                    this.store.getCityId(), this.store.getDistrictId(),   province,   city,
                    district,   this.store.getShopAddress(), this.store.getShopId());

            service = new CommodityOrderModel.Commodity.Service(servicePrice.getServiceName(), servicePrice.getServiceSellPrice(), servicePrice.getServicePriceId());
        }

        CommodityOrderModel.Commodity.Activity  activity = null;  // 活动
        // getCheck supplies the selected activity; a null result means the order carries no
        // activity.
        CommodityInfoDto.ProductBean.ActivityListBean activityListBean = activityAdapter.getCheck();
        if (activityListBean != null) {
            activity = new CommodityOrderModel.Commodity.Activity(activityListBean.getActivityName(), activityListBean.getActivityId(),
                    activityListBean.getMinimumMoney(), activityListBean.getActivityMoney());
        }

        List<CommodityOrderModel.Commodity> commodities = new ArrayList<>();
        // The quantity is the number view's text parsed with Integer.parseInt, so that text must
        // be a plain integer string.
        CommodityOrderModel.Commodity commodity = new CommodityOrderModel.Commodity(infoBean.getProductImgOne(), infoBean.getProductName(),
                infoBean.getProductSellPrice(), Integer.parseInt(operateNumberView.getNumber()), commodityId, infoBean.getProductPriceId(), service, activity);
        commodities.add(commodity);

        // The order always holds exactly one commodity line built from this product.
        return new CommodityOrderModel("", store, commodities);
    }

    // 活动适配器
    private CheckQuickAdapter<CommodityInfoDto.ProductBean.ActivityListBean> activityAdapter = new CheckQuickAdapter<CommodityInfoDto.ProductBean.ActivityListBean>(getFrameActivity(), R.layout.item_commodity_info_activity) {
        @Override
        protected void convert(BaseAdapterHelper helper, CommodityInfoDto.ProductBean.ActivityListBean item) {
            // All three views take their selected state from the item's check flag, so the row's
            // selector drawables show whether the activity is chosen.
            TextView  give    = helper.getTextView(R.id.tv_give);     // 赠送
            TextView  icon    = helper.getTextView(R.id.tv_icon);
            ImageView selectIv = helper.getImageView(R.id.iv_select);

            give.setText(item.getActivityName());
            icon.setSelected(item.isCheck());
            give.setSelected(item.isCheck());
            selectIv.setSelected(item.isCheck());


        }
    };
    private OnItemClickListener activityItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // Passes the inverse of the tapped item's current flag, so each tap toggles that
            // activity.
            activityAdapter.check(!activityAdapter.getItem(position).isCheck(), position);
        }

        @Override
        public void onItemLongClick(View view, int position) {

        }
    };

    @Override
    public void getCommodityInfoSuccess(CommodityInfoDto commodityInfo, CommodityEvaluationDto commodityEvaluation) {
        LoadingUtil.hidden();
        // The product is cached in infoBean for later clicks and also held in a final local
        // variable for the rest of this method.
        final CommodityInfoDto.ProductBean product = infoBean = commodityInfo.getProduct();
        mViewPurchaseProcess.init(infoBean.getShopInstallPic() ,infoBean.getSelfInstallPic());
        //图片轮播
        bannerLayout.setViewDatas(product.getBannerList());

        tyreSpecTv.setText(SpannableStringUtils.getBuilder("")
                .append(getString(R.string.text_spec_colon)).setForegroundColor(getResources().getColor(R.color.colorDarkGrey))
                .append(product.getProductModels()).setForegroundColor(getResources().getColor(R.color.colorVeryDarkGrey))
                .create());

        // The name is the brand and product name joined by a tab.
        commodityNameTv.setText(product.getProductBrandName() + "\t" + product.getProductName());
        // The currency sign is drawn at the smaller fourth text size and the price, formatted by
        // PriceUtil, at the larger eighth text size.
        commodityPriceTv.setText(SpannableStringUtils.getBuilder("")
                .append(getString(R.string.text_money)).setAbsoluteSize(getResources().getDimensionPixelSize(R.dimen.fourth_text_size))
                .append(String.valueOf(PriceUtil.convertFormat(product.getProductSellPrice()))).setAbsoluteSize(getResources().getDimensionPixelSize(R.dimen.eighth_text_size))
                .create());
        CommodityInfoDto.ProductBean.ServicePriceBean servicePrice = product.getServicePrice(); // 服务价格
        // Without a service price, both the service label and the store prompt stay hidden, and
        // purchase skips the store check.
        if (servicePrice == null) {
            serviceTv.setVisibility(View.GONE);
            selectStoreTv.setVisibility(View.GONE);
        } else {
            serviceTv.setVisibility(View.VISIBLE);
            selectStoreTv.setVisibility(View.VISIBLE);
            serviceTv.setText(servicePrice.getServiceName());

            // When a city is already chosen, the matching-store request uses its province id, city
            // id and coordinates. Its callbacks then fill or hide the store card.
            if (UserUtil.isSelectCity()) {  // 如果已选择城市。加载适配门店
                City city = UserUtil.getSelectdCity();
                worker.getMatchingStore(String.valueOf(city.getProvince().getId()), String.valueOf(city.getCity().getId()), city.getCity().getLng(), city.getCity().getLat(), String.valueOf(infoBean.getProductId()));
            }
        }


        List<CommodityInfoDto.ProductBean.ActivityListBean> activityList = product.getActivityList();  // 活动列表
        // The activity block is shown only for a non-empty list.
        if (activityList != null && activityList.size() != 0) {
            activityRl.setVisibility(View.VISIBLE);
            activityAdapter.replaceAll(activityList, 0);
        } else {
            activityRl.setVisibility(View.GONE);
        }

        // The review list comes from the second response. An empty or null list hides both the
        // reviews and the "more reviews" link.
        List<CommodityEvaluationDto.DataBean.PageBean.ListBean> evaluateList = commodityEvaluation.getData().getPage().getList();  // 评价列表
        if (evaluateList == null || evaluateList.size() == 0) {
            evaluateRv.setVisibility(View.GONE);
            checkEvaluateTv.setVisibility(View.GONE);
        } else {
            evaluateRv.setVisibility(View.VISIBLE);
            evaluateAdapter.replaceAll(evaluateList);
            checkEvaluateTv.setVisibility(View.VISIBLE);
        }
        // The favourite icon mirrors whether the product arrived with a collection record.
        if(product.getCollection() == null){        //未收藏
            setCanncelCollectView();
        }else                                       //已收藏
            setCollectView();



        // The empty-data view is hidden last, after every section has been filled.
        nullDataView.hide();
    }

    /**
     * 已收藏
     */
    private void setCollectView() {
        Drawable drawable= getResources().getDrawable(R.mipmap.icon_collect);
        /// 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // The icon goes in the top position, above the label.
        collectTv.setCompoundDrawables(null, drawable, null, null);
    }

    /**
     * 未收藏
     */
    private void setCanncelCollectView(){
        Drawable drawable= getResources().getDrawable(R.mipmap.icon_not_collected);
        /// 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        collectTv.setCompoundDrawables(null, drawable, null, null);
    }

    @Override
    public void getCommodityInfoFailed(String code, String message) {
        LoadingUtil.hidden();
        // Code "-2" shows the no-data state 1. Code "-5" shows the server message and closes the
        // host activity. Any other code shows state 2.
        switch (code) {
            case "-2":            // 无数据
                nullDataView.show(1);
                break;
            case "-5":         //单品状态非法
                ToastUtil.show(message);
                getActivity().finish();
                break;
            default:
                nullDataView.show(2);
                break;
        }
    }

    @Override
    public void collectCommoditySuccess(CollectionIdDto collectionIdDto) {
        // A new collection record is built from only the returned id, which is enough for the next
        // tap to cancel it.
        CommodityInfoDto.ProductBean.CollectionBean collectionBean = new CommodityInfoDto.ProductBean.CollectionBean();
        collectionBean.setCollectionId(collectionIdDto.getCollectionId());
        infoBean.setCollection(collectionBean);

        setCollectView();             //设置已收藏
    }

    @Override
    public void collectCommodityFailed(String code, String message) {
        ToastUtil.show(message);
    }

    @Override
    public void cancelCollectCommoditySuccess() {
        // Clearing the record makes the next tap on the favourite button add the product again.
        infoBean.setCollection(null);

        setCanncelCollectView();
    }

    @Override
    public void cancelCollectCommodityFailed(String code, String message) {
        ToastUtil.show(message);
    }

    @Override
    public void getMatchingStoreSuccess(StoreDto storeDto) {
        List<StoreDto.PageBean.ListBean> storeList = storeDto.getPage().getList();
        // With no matching stores the prompt is shown. Otherwise the first store in the list is
        // auto-selected into the store field, just as a manual pick would be.
        if (storeList.size() == 0)  hideStoreInfoView();
        else {
            store = storeList.get(0);
            showStoreInfoView(store);
        }
    }

    @Override
    public void getMatchingStoreFailed(String code, String message) {
        // On failure the store card is hidden so the user can choose a store manually.
        hideStoreInfoView();
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_service_commodity_info;
    }
}
