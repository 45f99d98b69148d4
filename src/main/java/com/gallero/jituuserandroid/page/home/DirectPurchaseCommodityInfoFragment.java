/*
 * Shows one commodity's detail page in a lazily loaded fragment: default vehicle type, banner,
 * spec, name, price, selectable activity offers and evaluations, plus cart and purchase actions.
 * initComponent creates the worker and reads the ids from the arguments, then configures the
 * views; onFirstUserVisible asks the worker for data. The worker answers through
 * getCommodityInfoSuccess/Failed and addToCartSuccess/Failed. infoBean, set on success, feeds the
 * online-service page and the order built for immediate purchase, while activityAdapter holds the
 * chosen offer used by both cart and purchase.
 */
package com.gallero.jituuserandroid.page.home;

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
import com.library.base.util.recyclerview.BaseAdapterHelper;
import com.library.base.util.recyclerview.OnItemClickListener;
import com.library.base.widget.banner.BannerBean;
import com.library.base.widget.banner.BannerLayout;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.adapter.CheckQuickAdapter;
import com.gallero.jituuserandroid.adapter.EvaluateAdapter;
import com.gallero.jituuserandroid.dto.home.CommodityEvaluationDto;
import com.gallero.jituuserandroid.dto.home.CommodityInfoDto;
import com.gallero.jituuserandroid.function.home.directpurchasecommodityinfo.DirectPurchaseCommodityInfoV2P;
import com.gallero.jituuserandroid.function.home.directpurchasecommodityinfo.DirectPurchaseCommodityInfoWorker;
import com.gallero.jituuserandroid.model.CommodityOrderModel;
import com.gallero.jituuserandroid.model.VehicleTypeModel;
import com.gallero.jituuserandroid.page.auth.BindPhoneActivity;
import com.gallero.jituuserandroid.page.auth.LoginActivity;
import com.gallero.jituuserandroid.page.base.BaseLazyFragment;
import com.gallero.jituuserandroid.page.common.KSWebViewActivity;
import com.gallero.jituuserandroid.page.store.AddVehicleTypeActivity;
import com.gallero.jituuserandroid.page.store.MyVehicleTypeActivity;
import com.gallero.jituuserandroid.util.PriceUtil;
import com.gallero.jituuserandroid.util.SpannableStringUtils;
import com.gallero.jituuserandroid.util.UserUtil;
import com.gallero.jituuserandroid.widget.DrawableTextView;
import com.gallero.jituuserandroid.widget.LinearItemDecoration;
import com.gallero.jituuserandroid.widget.OperateNumberView;
import com.gallero.jituuserandroid.widget.PurchaseProcessView;
import com.gallero.jituuserandroid.widget.nulldataview.NullDataView;
import com.gallero.jituuserandroid.widget.nulldataview.OnOperateListener;

import java.util.ArrayList;
import java.util.List;

public class DirectPurchaseCommodityInfoFragment extends BaseLazyFragment implements DirectPurchaseCommodityInfoV2P.View, View.OnClickListener {

    @InjectView(R.id.null_data_view)
    NullDataView nullDataView;
    @InjectView(R.id.ll_vehicle_type)
    LinearLayout vehicleTypeLl;
    @InjectView(R.id.tv_car_model)
    TextView carModelTv;
    @InjectView(R.id.tv_tyre_spec)
    TextView tyreSpecTv;
    @InjectView(R.id.tv_add_vehicle_type)
    TextView addVehicleTypeTv;
    @InjectView(R.id.banner_layout)
    BannerLayout bannerLayout;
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
    @InjectView(R.id.tv_shopping_cart)
    DrawableTextView shoppingCartTv;
    @InjectView(R.id.tv_add_to_cart)
    TextView addToCartTv;
    @InjectView(R.id.tv_purchase_immediately)
    TextView purchaseImmediatelyTv;
    @InjectView(R.id.view_purchase_process)
    PurchaseProcessView mViewPurchaseProcess;

    /**
     * Created in initData and registered as a presenter. Both the info request and add-to-cart
     * calls go through it.
     */
    private DirectPurchaseCommodityInfoWorker worker;
    /**
     * Read from the "intent_id" argument. Sent with every info request and cart call and put into
     * the built order.
     */
    private int commodityId;
    private int columnType;
    /**
     * Null until the first successful load. onKSIMClick and buildCommodityOrderData both read it.
     */
    private CommodityInfoDto.ProductBean infoBean;
    private EvaluateAdapter evaluateAdapter;

    /**
     * The retry action of the empty-data view repeats the same request as onFirstUserVisible, with
     * the loading indicator shown again.
     */
    private OnOperateListener operateListener = new OnOperateListener(getFrameActivity()) {
        @Override
        public void onRefreshOperate() {
            LoadingUtil.show();
            worker.getCommodityInfo(columnType, commodityId);
        }
    };
    /**
     * Holds the activity offers and tracks their check state. convert sets the icon, label and
     * check image to the same selected state, so all three always reflect item.isCheck() together.
     */
    private CheckQuickAdapter<CommodityInfoDto.ProductBean.ActivityListBean> activityAdapter = new CheckQuickAdapter<CommodityInfoDto.ProductBean.ActivityListBean>(getFrameActivity(), R.layout.item_commodity_info_activity) {

        @Override
        protected void convert(BaseAdapterHelper helper, CommodityInfoDto.ProductBean.ActivityListBean item) {
            TextView tvIcon = helper.getTextView(R.id.tv_icon);
            TextView tvGive = helper.getTextView(R.id.tv_give);
            ImageView ivSelect = helper.getImageView(R.id.iv_select);

            tvGive.setText(item.getActivityName());
            tvIcon.setSelected(item.isCheck());
            tvGive.setSelected(item.isCheck());
            ivSelect.setSelected(item.isCheck());
        }
    };
    /**
     * A tap passes the inverse of the item's current check state, so tapping a checked offer again
     * unchecks it. Long clicks do nothing.
     */
    private OnItemClickListener activityItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            activityAdapter.check(!activityAdapter.getItem(position).isCheck(), position);
        }

        @Override
        public void onItemLongClick(View v, int position) {
        }
    };

    /**
     * initData must come first, because the worker and ids it sets are needed by the listeners
     * wired below and by the later request.
     */
    @Override
    protected void initComponent() {
        initData();
        // 固定高度为屏幕宽度
        ViewGroup.LayoutParams lp = bannerLayout.getLayoutParams();
        // The banner's height is set to the screen width; for example, on a 1080 px wide screen it
        // becomes 1080 px tall.
        lp.height = getScreenWidth();
        bannerLayout.setLayoutParams(lp);
        // Banner taps are accepted but ignored.
        bannerLayout.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
            @Override
            public void onItemClick(int position, BannerBean data) {

            }
        });
        activityRv.setLayoutManager(new LinearLayoutManager(getFrameActivity()));
        activityRv.setAdapter(activityAdapter);
        // Both lists turn off their own nested scrolling. The evaluation list also draws a 0.5 dp
        // divider in colorDivider between items.
        activityRv.setNestedScrollingEnabled(false);
        evaluateRv.setLayoutManager(new LinearLayoutManager(getFrameActivity()));
        evaluateRv.setAdapter(evaluateAdapter = new EvaluateAdapter(getFrameActivity(), R.layout.item_evaluation));
        evaluateRv.addItemDecoration(new LinearItemDecoration(DisplayUtil.dp2px(0.5f), getResources().getColor(R.color.colorDivider), 2, 3));
        evaluateRv.setNestedScrollingEnabled(false);

        activityAdapter.setOnItemClickListener(activityItemClickListener);

        nullDataView.setOnOperateListener(operateListener);
        addVehicleTypeTv.setOnClickListener(this);
        checkEvaluateTv.setOnClickListener(this);
        shoppingCartTv.setOnClickListener(this);
        addToCartTv.setOnClickListener(this);
        purchaseImmediatelyTv.setOnClickListener(this);
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_direct_purchase_commodity_info;
    }

    /**
     * The first time the page becomes visible, it starts loading the commodity and its evaluations
     * with a loading indicator. Results arrive in getCommodityInfoSuccess or
     * getCommodityInfoFailed.
     */
    @Override
    public void onFirstUserVisible() {
        LoadingUtil.show();
        worker.getCommodityInfo(columnType, commodityId);
    }

    /**
     * Runs only while the fragment is visible to the user. With a default vehicle saved, it shows
     * the vehicle row with a dark-grey label followed by brand and type joined by format_hyphen in
     * a darker grey. Otherwise it hides the row and shows the add-vehicle prompt.
     */
    @Override
    protected void refreshUI() {
        if (getUserVisibleHint()) {
            if (UserUtil.isAddDefaultVehicleType()) {
                vehicleTypeLl.setVisibility(View.VISIBLE);
                addVehicleTypeTv.setVisibility(View.GONE);

                VehicleTypeModel defaultVehicleType = UserUtil.getDefaultVehicleType();

                carModelTv.setText(SpannableStringUtils.getBuilder("")
                        .append(getString(R.string.text_vehicle_type_colon))
                        .setForegroundColor(getResources().getColor(R.color.colorDarkGrey))
                        .append(getString(R.string.format_hyphen, defaultVehicleType.getCarBrand(), defaultVehicleType.getCarType()))
                        .setForegroundColor(getResources().getColor(R.color.colorVeryDarkGrey))
                        .create());
            } else {
                vehicleTypeLl.setVisibility(View.GONE);
                addVehicleTypeTv.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Opens the online-service web page for the current infoBean. Before the first successful
     * load, that value is still null.
     */
    @OnClick(R.id.tv_online_service)
    public void onKSIMClick(View view) {
        gotoActivityNotClose(KSWebViewActivity.class, KSWebViewActivity.create(infoBean));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // A logged-in user goes to the vehicle type list; otherwise the add-vehicle screen
            // opens.
            case R.id.tv_add_vehicle_type:
                if (UserUtil.isLogin()) {
                    gotoActivityNotClose(MyVehicleTypeActivity.class, null);
                } else {
                    gotoActivityNotClose(AddVehicleTypeActivity.class, null);
                }
                break;
            case R.id.tv_check_evaluate:
                // Asks the host CommodityDetailsActivity, found through AppManager, to switch to
                // its fragment at index 2. This depends on that activity being registered there.
                AppManager.getInstance().getActivity(CommodityDetailsActivity.class).switchFragment(2);
                break;
            case R.id.tv_shopping_cart:
                if (UserUtil.isLogin()) {
                    gotoActivityNotClose(ShoppingCartActivity.class, null);
                } else {
                    gotoActivityNotClose(LoginActivity.class, null);
                }
                break;
            case R.id.tv_add_to_cart:
                // Three cases pick the activity id sent to the cart. With no offers listed, 0 is
                // sent. With an offer checked, that offer's id is sent. With offers listed but
                // none checked, the user must confirm in a dialog, and 0 is sent. The quantity is
                // always the number view's current value.
                if (UserUtil.isLogin()) {
                    if (activityAdapter.getItemCount() == 0) {
                        worker.addToCart(commodityId, 0, operateNumberView.getNumber());
                    } else {
                        if (activityAdapter.isCheck()) {
                            worker.addToCart(commodityId, activityAdapter.getCheck().getActivityId(), operateNumberView.getNumber());
                        } else {
                            ConfirmDialog dialog = new ConfirmDialog(getFrameActivity(), getString(R.string.text_unselect_activity_hint));
                            dialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    worker.addToCart(commodityId, 0, operateNumberView.getNumber());
                                }
                            }).show();
                        }
                    }
                } else {
                    gotoActivityNotClose(LoginActivity.class, null);
                }
                break;
            case R.id.tv_purchase_immediately:
                // Buying requires login and a bound phone; without a phone the user is sent to
                // bind one first. The offer rule then matches add-to-cart: proceed directly if
                // there are no offers or one is checked, and otherwise only after the user
                // confirms.
                if (UserUtil.isLogin()) {
                    if (StringUtil.isEmpty(UserUtil.getUserPhone())) {
                        gotoActivityNotClose(BindPhoneActivity.class, null);
                    } else {
                        if (activityAdapter.getItemCount() == 0 || activityAdapter.isCheck()) {
                            purchaseCommodity();
                        } else {
                            ConfirmDialog dialog = new ConfirmDialog(getFrameActivity(), getString(R.string.text_unselect_activity_hint));
                            dialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    purchaseCommodity();
                                }
                            }).show();
                        }
                    }
                } else {
                    gotoActivityNotClose(LoginActivity.class, null);
                }
                break;
        }
    }

    /**
     * Bundle.getInt returns 0 for a missing key, so absent arguments give id 0 and type 0 rather
     * than an error.
     */
    private void initData() {
        worker = new DirectPurchaseCommodityInfoWorker(getFrameActivity());
        addPresenter(worker);

        Bundle arguments = getArguments();
        commodityId = arguments.getInt("intent_id");
        columnType = arguments.getInt("intent_type");
    }

    /**
     * Builds a one-item order from infoBean, the quantity and the checked offer. The activity
     * stays null when no offer is checked. The quantity is parsed with Integer.parseInt, so the
     * number view must hold digits or a NumberFormatException is thrown.
     */
    private CommodityOrderModel buildCommodityOrderData() {
        CommodityInfoDto.ProductBean.ActivityListBean activityInfo = activityAdapter.getCheck();
        CommodityOrderModel.Commodity.Activity activity = null;
        if (activityInfo != null) {
            activity = new CommodityOrderModel.Commodity.Activity(activityInfo.getActivityName(), activityInfo.getActivityId(), activityInfo.getMinimumMoney(), activityInfo.getActivityMoney());
        }
        List<CommodityOrderModel.Commodity> commodities = new ArrayList<>();
        commodities.add(new CommodityOrderModel.Commodity(
                infoBean.getProductImgOne(),
                infoBean.getProductName(),
                infoBean.getProductSellPrice(),
                Integer.parseInt(operateNumberView.getNumber()),
                commodityId,
                infoBean.getProductPriceId(),
                null,
                activity));
        return new CommodityOrderModel("", null, commodities);
    }

    /**
     * Passes the built order as a Parcelable under "intent_object" to the order confirmation
     * screen.
     */
    private void purchaseCommodity() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("intent_object", buildCommodityOrderData());
        gotoActivityNotClose(CommodityOrderConfirmActivity.class, bundle);
    }

    /**
     * Fills the page from the response and stores the product in infoBean for later purchase and
     * service calls. The empty-data view is hidden only after every section has been filled.
     */
    @Override
    public void getCommodityInfoSuccess(CommodityInfoDto data, CommodityEvaluationDto evaluation) {
        LoadingUtil.hidden();
        infoBean = data.getProduct();

        mViewPurchaseProcess.init(infoBean.getShopInstallPic(), infoBean.getSelfInstallPic()); // 安装流程

        bannerLayout.setViewDatas(infoBean.getBannerList());
        tyreSpecTv.setText(SpannableStringUtils.getBuilder("")
                .append(getString(R.string.text_spec_colon))
                .setForegroundColor(getResources().getColor(R.color.colorDarkGrey))
                .append(infoBean.getProductModels())
                .setForegroundColor(getResources().getColor(R.color.colorVeryDarkGrey))
                .create());
        // Brand and product name are shown on one line, separated by a tab.
        commodityNameTv.setText(infoBean.getProductBrandName() + "\t" + infoBean.getProductName());
        // The price is shown as the currency text and the converted sell price, each at its own
        // absolute text size.
        commodityPriceTv.setText(SpannableStringUtils.getBuilder("")
                .append(getString(R.string.text_money))
                .setAbsoluteSize(getResources().getDimensionPixelSize(R.dimen.fourth_text_size))
                .append(String.valueOf(PriceUtil.convertFormat(infoBean.getProductSellPrice())))
                .setAbsoluteSize(getResources().getDimensionPixelSize(R.dimen.eighth_text_size))
                .create());
        List<CommodityInfoDto.ProductBean.ActivityListBean> activityList = infoBean.getActivityList();
        // The activity section is hidden when the list is null or empty. Otherwise the adapter's
        // contents are replaced with the new list.
        if (activityList == null || activityList.size() == 0) {
            activityRl.setVisibility(View.GONE);
        } else {
            activityRl.setVisibility(View.VISIBLE);
            activityAdapter.replaceAll(activityList, 0);
        }

        // Reads the evaluations through data, page and list. The evaluations and the "check all"
        // link are shown only when that list has entries.
        List<CommodityEvaluationDto.DataBean.PageBean.ListBean> evaluationList = evaluation.getData().getPage().getList();
        if (evaluationList == null || evaluationList.size() == 0) {
            evaluateRv.setVisibility(View.GONE);
            checkEvaluateTv.setVisibility(View.GONE);
        } else {
            evaluateRv.setVisibility(View.VISIBLE);
            evaluateAdapter.replaceAll(evaluationList);

            checkEvaluateTv.setVisibility(View.VISIBLE);
        }

        nullDataView.hide();
    }

    /**
     * Error code "-2" shows empty-view state 1. Code "-5" shows the server message and closes the
     * host activity. Any other code shows state 2.
     */
    @Override
    public void getCommodityInfoFailed(String errorCode, String errorMessage) {
        LoadingUtil.hidden();

        switch (errorCode) {
            case "-2":
                nullDataView.show(1);
                break;
            case "-5":
                ToastUtil.show(errorMessage);
                getActivity().finish();
                break;
            default:
                nullDataView.show(2);
        }
    }

    @Override
    public void addToCartSuccess() {
        ToastUtil.show(getString(R.string.text_add_to_cart_success));
    }

    /**
     * The server's message is shown unchanged; no retry is attempted.
     */
    @Override
    public void addToCartFailed(String errorCode, String errorMessage) {
        ToastUtil.show(errorMessage);
    }
}
