/*
 * Shows the detail page of a set-meal product. When onFirstUserVisible is called, it asks
 * SetMealCommodityInfoWorker for product info by column type and id. On success, the worker calls
 * back with info and evaluations together, which fill the banner, the vehicle and spec lines, the
 * name, the price, the promotion list and the review list. On failure, the error code picks an
 * empty-data state or closes the host activity. The empty-data view's refresh repeats the same
 * request, and the review link asks the open CommodityDetailsActivity to switch fragments.
 */
package com.gallero.jituuserandroid.page.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.base.frame.AppManager;
import com.library.base.util.DisplayUtil;
import com.library.base.util.LoadingUtil;
import com.library.base.util.ToastUtil;
import com.library.base.util.recyclerview.BaseAdapterHelper;
import com.library.base.util.recyclerview.OnItemClickListener;
import com.library.base.widget.banner.BannerLayout;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.adapter.CheckQuickAdapter;
import com.gallero.jituuserandroid.adapter.EvaluateAdapter;
import com.gallero.jituuserandroid.dto.home.CommodityEvaluationDto;
import com.gallero.jituuserandroid.dto.home.CommodityInfoDto;
import com.gallero.jituuserandroid.function.home.setmealcommodityinfo.SetMealCommodityInfoV2P;
import com.gallero.jituuserandroid.function.home.setmealcommodityinfo.SetMealCommodityInfoWorker;
import com.gallero.jituuserandroid.model.VehicleTypeModel;
import com.gallero.jituuserandroid.page.base.BaseLazyFragment;
import com.gallero.jituuserandroid.util.PriceUtil;
import com.gallero.jituuserandroid.util.SpannableStringUtils;
import com.gallero.jituuserandroid.util.UserUtil;
import com.gallero.jituuserandroid.widget.LinearItemDecoration;
import com.gallero.jituuserandroid.widget.OperateNumberView;
import com.gallero.jituuserandroid.widget.PurchaseProcessView;
import com.gallero.jituuserandroid.widget.nulldataview.NullDataView;
import com.gallero.jituuserandroid.widget.nulldataview.OnOperateListener;

import java.util.List;

/**
 * 套餐商品详情
 */
public class SetMealCommodityInfoFragment extends BaseLazyFragment implements SetMealCommodityInfoV2P.View, View.OnClickListener {
    @InjectView(R.id.null_data_view)
    NullDataView nullDataView;
    @InjectView(R.id.banner_layout)
    BannerLayout bannerLayout;
    @InjectView(R.id.tv_car_model)
    TextView carModelTv;
    @InjectView(R.id.tv_tyre_spec)
    TextView tyreSpecTv;
    @InjectView(R.id.tv_commodity_name)
    TextView commodityNameTv;
    @InjectView(R.id.tv_commodity_price)
    TextView commodityPriceTv;
    @InjectView(R.id.tv_purchase_quantity)
    TextView purchaseQuantityTv;
    @InjectView(R.id.operate_number_view)
    OperateNumberView operateNumberView;
    @InjectView(R.id.rl_activity)
    RelativeLayout activityRl;
    @InjectView(R.id.rv_activity)
    RecyclerView activityRv;
    @InjectView(R.id.rv_evaluate)
    RecyclerView evaluateRv;
    @InjectView(R.id.tv_check_evaluate)
    TextView checkEvaluateTv;
    @InjectView(R.id.view_purchase_process)
    PurchaseProcessView mViewPurchaseProcess;

    /**
     * Registered as presenter in initData; it performs the info request and reports back through
     * getCommodityInfoSuccess or getCommodityInfoFailed.
     */
    private SetMealCommodityInfoWorker worker;
    /**
     * Product from the last successful load; null until one arrives.
     */
    private CommodityInfoDto.ProductBean infoBean;

    private EvaluateAdapter evaluateAdapter;

    /**
     * Both are read from the arguments "intent_id" and "intent_type" and are sent with every info
     * request, including refreshes.
     */
    private int commodityId;
    private int columnType;


    @Override
    protected int layoutId() {
        return R.layout.fragment_set_meal_commodity_info;
    }

    @Override
    protected void refreshUI() {

    }

    /**
     * Requires the arguments to be set, and Bundle.getInt reads a missing key as 0. Because
     * initComponent calls this method, the worker exists before onFirstUserVisible or a refresh
     * uses it.
     */
    private void initData() {
        worker = new SetMealCommodityInfoWorker(getFrameActivity());
        addPresenter(worker);

        Bundle bundle = getArguments();
        commodityId = bundle.getInt("intent_id");
        columnType = bundle.getInt("intent_type");
    }

    @Override
    protected void initComponent() {
        initData();
        // Sets the banner height to getScreenWidth(), so the banner is as tall as that width.
        ViewGroup.LayoutParams params = bannerLayout.getLayoutParams();
        params.height = getScreenWidth();
        bannerLayout.setLayoutParams(params);

        activityRv.setLayoutManager(new LinearLayoutManager(getFrameActivity()));
        activityRv.setAdapter(activityAdapter);
        activityRv.setNestedScrollingEnabled(false);

        evaluateRv.setLayoutManager(new LinearLayoutManager(getFrameActivity()));
        evaluateRv.setAdapter(evaluateAdapter = new EvaluateAdapter(getFrameActivity(), R.layout.item_evaluation));
        // Adds a 0.5dp line decoration in colorDivider to the review list.
        evaluateRv.addItemDecoration(new LinearItemDecoration(DisplayUtil.dp2px(0.5f), getResources().getColor(R.color.colorDivider), 2, 3));
        evaluateRv.setNestedScrollingEnabled(false);

        activityAdapter.setOnItemClickListener(activityItemClickListener);
        nullDataView.setOnOperateListener(operateListener);

        checkEvaluateTv.setOnClickListener(this);
    }

    @Override
    public void onFirstUserVisible() {
        // Both callbacks hide the loading indicator again, so every request must end in one of
        // them.
        LoadingUtil.show();
        worker.getCommodityInfo(columnType, commodityId);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_check_evaluate) {
            // Looks up the open CommodityDetailsActivity through AppManager and switches it to
            // fragment index 2.
            AppManager.getInstance().getActivity(CommodityDetailsActivity.class).switchFragment(2);
        }
    }

    /**
     * Refreshing from the empty-data view repeats the initial request with the same column type
     * and id.
     */
    private OnOperateListener operateListener = new OnOperateListener(getFrameActivity()) {
        @Override
        public void onRefreshOperate() {
            LoadingUtil.show();
            worker.getCommodityInfo(columnType, commodityId);
        }
    };

    @Override
    public void getCommodityInfoSuccess(CommodityInfoDto commodityInfoDto, CommodityEvaluationDto commodityEvaluationDto) {
        LoadingUtil.hidden();

        // Info and evaluations arrive together, so one success call fills the whole page.
        infoBean = commodityInfoDto.getProduct();

        mViewPurchaseProcess.init(infoBean.getShopInstallPic(), infoBean.getSelfInstallPic());

        //车型
        VehicleTypeModel vehicleTypeModel = UserUtil.getDefaultVehicleType();
        // The vehicle line pairs a dark-grey label with the default vehicle's brand and type,
        // formatted by format_hyphen, in a darker grey. A default vehicle must exist at this
        // point.
        SpannableStringBuilder carSsb = SpannableStringUtils.getBuilder("")
                .append(getString(R.string.text_vehicle_type_colon)).setForegroundColor(getResources().getColor(R.color.colorDarkGrey))
                .append(getString(R.string.format_hyphen, vehicleTypeModel.getCarBrand(), vehicleTypeModel.getCarType())).setForegroundColor(getResources().getColor(R.color.colorVeryDarkGrey))
                .create();
        carModelTv.setText(carSsb);

        // The spec line uses the same two-colour pattern, with the product models as its value.
        SpannableStringBuilder tyreSpecSsb = SpannableStringUtils.getBuilder("")
                .append(getString(R.string.text_spec_colon)).setForegroundColor(getResources().getColor(R.color.colorDarkGrey))
                .append(infoBean.getProductModels()).setForegroundColor(getResources().getColor(R.color.colorVeryDarkGrey))
                .create();
        tyreSpecTv.setText(tyreSpecSsb);

        bannerLayout.setViewDatas(infoBean.getBannerList());
        // Brand and product name are joined by a tab.
        commodityNameTv.setText(infoBean.getProductBrandName() + "\t" + infoBean.getProductName());
        // Shows a currency label at fourth_text_size, followed by the price from
        // PriceUtil.convertFormat at eighth_text_size.
        SpannableStringBuilder ssb = SpannableStringUtils.getBuilder("")
                .append(getString(R.string.text_money))
                    .setAbsoluteSize(getResources().getDimensionPixelSize(R.dimen.fourth_text_size))
                .append(String.valueOf(PriceUtil.convertFormat(infoBean.getProductSellPrice())))
                    .setAbsoluteSize(getResources().getDimensionPixelSize(R.dimen.eighth_text_size))
                .create();
        commodityPriceTv.setText(ssb);



        List<CommodityInfoDto.ProductBean.ActivityListBean> activityList = infoBean.getActivityList();
        // The promotion block is hidden when the list is null or empty; otherwise the list
        // replaces the adapter's items.
        if (activityList == null || activityList.size() == 0) {
            activityRl.setVisibility(View.GONE);
        } else {
            activityRl.setVisibility(View.VISIBLE);
            activityAdapter.replaceAll(activityList, 0);
        }

        // The data and page objects must be non-null. Only the list itself may be null or empty,
        // and in that case both the reviews and the review link are hidden.
        List<CommodityEvaluationDto.DataBean.PageBean.ListBean> evaluateList = commodityEvaluationDto.getData().getPage().getList();
        if (evaluateList == null || evaluateList.size() == 0) {
            evaluateRv.setVisibility(View.GONE);
            checkEvaluateTv.setVisibility(View.GONE);
        } else {
            evaluateRv.setVisibility(View.VISIBLE);
            evaluateAdapter.replaceAll(evaluateList);
            checkEvaluateTv.setVisibility(View.VISIBLE);
        }


        // The empty-data view is hidden only after all content has been set.
        nullDataView.hide();
    }

    @Override
    public void getCommodityInfoFailed(String code, String message) {
        LoadingUtil.hidden();

        // code must not be null, because switching on a null String throws. "-2" shows empty state
        // 1, "-5" toasts the message and closes the host activity, and any other code shows empty
        // state 2.
        switch (code) {
            case "-2":
                nullDataView.show(1);
                break;
            case "-5":
                ToastUtil.show(message);
                getActivity().finish();
                break;
            default:
                nullDataView.show(2);
                break;
        }
    }

    /**
     * 活动列表适配器
     */
    private CheckQuickAdapter<CommodityInfoDto.ProductBean.ActivityListBean> activityAdapter = new CheckQuickAdapter<CommodityInfoDto.ProductBean.ActivityListBean>(getFrameActivity(), R.layout.item_commodity_info_activity) {
        @Override
        protected void convert(BaseAdapterHelper helper, CommodityInfoDto.ProductBean.ActivityListBean item) {
            TextView iconTv = helper.getTextView(R.id.tv_icon);
            TextView giveTv = helper.getTextView(R.id.tv_give);
            ImageView selectIv = helper.getImageView(R.id.iv_select);

            giveTv.setText(item.getActivityName());
            // The item's check flag drives the selected state of the icon, the text and the tick
            // together, so toggling it redraws all three.
            iconTv.setSelected(item.isCheck());
            giveTv.setSelected(item.isCheck());
            selectIv.setSelected(item.isCheck());
        }
    };

    private OnItemClickListener activityItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            CommodityInfoDto.ProductBean.ActivityListBean activityItem = activityAdapter.getItem(position);
            // A tap toggles that item's check flag through the adapter's check method; long clicks
            // do nothing.
            activityAdapter.check(!activityItem.isCheck(), position);
        }

        @Override
        public void onItemLongClick(View view, int position) {

        }
    };
}
