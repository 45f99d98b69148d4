/*
 * Shows one set-meal order. It loads the order through SetMealOrderDetailsWorker using the id from
 * the launching intent, then getOrderDetailsSuccess fills the sender, store, invoice, price and
 * payment views and hands the meal list to a two-level adapter whose inner rows carry each
 * product's return state. A failure switches NullDataView to a mode chosen by error code. Its
 * refresh action, onResume in login mode, a RESULT_OK from a child screen, an OrderDetailsEvent
 * and a successful intervention request all reload the same order. The click handlers and the
 * phone permission callbacks read orderBean, so they rely on a load having succeeded first.
 */
package com.gallero.jituuserandroid.page.me;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.base.annotate.RequestPermissionFail;
import com.library.base.annotate.RequestPermissionSuccess;
import com.library.base.frame.MvpActivity;
import com.library.base.util.DisplayUtil;
import com.library.base.util.LoadingUtil;
import com.library.base.util.StringUtil;
import com.library.base.util.ToastUtil;
import com.library.base.util.glide.GlideUtil;
import com.library.base.util.recyclerview.BaseAdapterHelper;
import com.library.base.util.recyclerview.LinearItemDecoration;
import com.library.base.util.recyclerview.OnItemClickListener;
import com.library.base.util.recyclerview.QuickAdapter;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.dto.home.InvoiceInfo;
import com.gallero.jituuserandroid.dto.me.CommodityOrderDetailsDto.OrderBean.ListBean.OrderReturnBean;
import com.gallero.jituuserandroid.dto.me.SetMealOrderDetailsDto;
import com.gallero.jituuserandroid.event.OrderDetailsEvent;
import com.gallero.jituuserandroid.function.me.applyInterveneOrder.ApplyInterveneOrderV2P;
import com.gallero.jituuserandroid.function.me.applyInterveneOrder.ApplyInterveneOrderWorker;
import com.gallero.jituuserandroid.function.me.setmealorderdetails.SetMealOrderDetailsV2P;
import com.gallero.jituuserandroid.function.me.setmealorderdetails.SetMealOrderDetailsWorker;
import com.gallero.jituuserandroid.page.home.CommodityDetailsActivity;
import com.gallero.jituuserandroid.page.store.StoreDetailsActivity;
import com.gallero.jituuserandroid.util.JituAppUtil;
import com.gallero.jituuserandroid.util.PriceUtil;
import com.gallero.jituuserandroid.util.SpannableStringUtils;
import com.gallero.jituuserandroid.widget.nulldataview.NullDataView;
import com.gallero.jituuserandroid.widget.nulldataview.OnOperateListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 套餐订单详情页
 */
public class SetMealOrderDetailsActivity extends MvpActivity implements SetMealOrderDetailsV2P.View, ApplyInterveneOrderV2P.View {

    @InjectView(R.id.null_data_view) NullDataView nullDataView;
    @InjectView(R.id.tv_name) TextView nameTv;
    @InjectView(R.id.tv_phone) TextView phoneTv;
    @InjectView(R.id.tv_store) TextView storeTv;
    @InjectView(R.id.recycler_view) RecyclerView recyclerView;
    @InjectView(R.id.tv_invoices) TextView invoicesTv;
    @InjectView(R.id.tv_total_commodity_price) TextView totalCommodityPriceTv;
    @InjectView(R.id.tv_service_charge) TextView serviceChargeTv;
    @InjectView(R.id.tv_promotional_voucher_price) TextView promotionalVoucherPriceTv;
    @InjectView(R.id.tv_discount) TextView discountTv;
    @InjectView(R.id.rl_actual_amount_paid_money) RelativeLayout actualAmountPaidMoneyRl;
    @InjectView(R.id.tv_actual_amount_paid_money) TextView actualAmountPaidMoneyTv;
    @InjectView(R.id.tv_real_payment) TextView realPaymentTv;
    @InjectView(R.id.ll_settlement) LinearLayout settlementLl;
    @InjectView(R.id.tv_contact_the_shop)
    TextView mTvContactTheShop;
    @InjectView(R.id.tv_pay_out_time)
    TextView mTvPayOutTime;//付款超时
    /**
     * This is the container of mTvPayOutTime, and getOrderDetailsSuccess makes it visible only
     * when the order status is 0.
     */
    @InjectView(R.id.ll_pay_out_time)
    LinearLayout mLlPayOutTime;
    @InjectView(R.id.tv_order_time)
    TextView mTvOrderTime;
    @InjectView(R.id.et_note)
    TextView mEtNote;
    
    /**
     * Read from the "intent_id" extra, and -1 when that extra is missing. Every reload asks for
     * this same id.
     */
    private int orderId;
    private SetMealOrderDetailsWorker worker;
    /**
     * Both request codes get the same handling in onActivityResult, which reloads on RESULT_OK
     * without checking which one came back.
     */
    private final int REQUEST_CODE_APPLY_RETURN_GOODS = 1;
    private final int REQUEST_CODE_FILL_INFO = 2;
    /**
     * Sends the intervention request for returns in status 6. Its results arrive in
     * applyInterveneOrderSuccess and applyInterveneOrderFailed.
     */
    private ApplyInterveneOrderWorker applyInterveneOrderWorker = null;
    /**
     * Null until the first getOrderDetailsSuccess, then replaced on every reload, so the click
     * handlers see the most recently loaded order.
     */
    private SetMealOrderDetailsDto.OrderBean orderBean;

    /**
     * The worker and orderId set here are used by the first request in initComponent, so they must
     * exist before that request goes out.
     */
    @Override
    protected void initData() {
        super.initData();
        worker = new SetMealOrderDetailsWorker(this);
        addPresenter(worker);
        addPresenter(applyInterveneOrderWorker = new ApplyInterveneOrderWorker(this));
        orderId = getIntent().getIntExtra("intent_id", -1);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_setmeal_order_details;
    }

    /**
     * Registering with EventBus here is what lets refreshOrderStatus receive events. The first
     * request goes out last, after the adapter and the NullDataView listener are attached, so its
     * callbacks find both in place.
     */
    @Override
    protected void initComponent() {
        registerEventBus();
        super.initComponent();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Draws a 0.5dp divider in colorDivider between the meal rows.
        recyclerView.addItemDecoration(new LinearItemDecoration(getResources().getColor(R.color.colorDivider), DisplayUtil.dp2px(0.5f)));
        recyclerView.setNestedScrollingEnabled(false);
        nullDataView.setOnOperateListener(operateListener);
        worker.getOrderDetails(orderId);
    }

    /**
     * Reloads only while NullDataView reports the login operate type, so a screen left in that
     * state retries when the user comes back. In any other state, resuming keeps the data already
     * shown.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (nullDataView.isLoginOperateType()) {
            worker.getOrderDetails(orderId);
        }
    }

    /**
     * Created as a field initializer, so the listener exists before initComponent attaches it. Its
     * refresh action repeats the same request for orderId.
     */
    private OnOperateListener operateListener = new OnOperateListener(this) {
        @Override
        public void onRefreshOperate() {
            worker.getOrderDetails(orderId);
        }
    };

    /**
     * Any request code that returns RESULT_OK clears the meal list and then reloads. Any other
     * result leaves the screen unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            adapter.clear();
            worker.getOrderDetails(orderId);
        }
    }

    /**
     * The outer list adapter has one row per meal, and each row holds its own RecyclerView of
     * products. It is built at construction so initComponent can attach it, and
     * getOrderDetailsSuccess swaps its data with replaceAll.
     */
    private QuickAdapter<SetMealOrderDetailsDto.OrderBean.MealListBean> adapter = new QuickAdapter<SetMealOrderDetailsDto.OrderBean.MealListBean>(this, R.layout.item_set_meal_order_details) {

        @SuppressWarnings("ConstantConditions")
        @SuppressLint({"SetTextI18n", "StringFormatInvalid"})
        @Override
        protected void convert(BaseAdapterHelper helper, final SetMealOrderDetailsDto.OrderBean.MealListBean mealBean) {
            helper.setText(R.id.tv_set_meal, mealBean.getMealName());
            helper.setText(R.id.tv_service_price, getString(R.string.format_installation_fee, PriceUtil.convertFormat(mealBean.getServiceUnitPrice())));
            // The commodity and service counts reach the format string as text, through
            // String.valueOf.
            helper.setText(R.id.tv_commodity_service_number, getString(R.string.format_total_of_commodity_service, String.valueOf(mealBean.getCommodityCount()), String.valueOf(mealBean.getServiceCount())));
            final RecyclerView rv = (RecyclerView) helper.getView(R.id.recycler_view);
            rv.setLayoutManager(new LinearLayoutManager(SetMealOrderDetailsActivity.this));
            // A new inner adapter and layout manager are created every time a meal row is bound,
            // so the product rows always show that meal's current getOcList().
            final QuickAdapter<SetMealOrderDetailsDto.OrderBean.MealListBean.OcListBean> adapter = new QuickAdapter<SetMealOrderDetailsDto.OrderBean.MealListBean.OcListBean>(SetMealOrderDetailsActivity.this, R.layout.item_set_meal_order_details_commodity, mealBean.getOcList()) {
                @SuppressLint("SetTextI18n")
                @Override
                protected void convert(BaseAdapterHelper helperSd, final SetMealOrderDetailsDto.OrderBean.MealListBean.OcListBean item) {
                    GlideUtil.loadPicture(JituAppUtil.convertImageUrl(item.getProductImgOne()), helperSd.getImageView(R.id.iv_img), R.color.colorDefaultImage);
                    helperSd.setText(R.id.tv_name, item.getProductName());
                    // The activity label appears only when the product has an activity. Otherwise
                    // it is removed from the layout with GONE.
                    SetMealOrderDetailsDto.OrderBean.MealListBean.OcListBean.ActivityBean activity = item.getActivity();
                    if (activity == null) {
                        helperSd.setVisible(R.id.tv_activity, View.GONE);
                    } else {
                        helperSd.setVisible(R.id.tv_activity, View.VISIBLE);
                        helperSd.setText(R.id.tv_activity, activity.getActivityName());
                    }
                    // The price line is built from three spans. The money sign and the
                    // "format_star" order count share fourth_text_size, and the unit price uses
                    // eighth_text_size. The count is dark grey and the rest is orange-red.
                    helperSd.getTextView(R.id.tv_price_number).setText(
                            SpannableStringUtils.getBuilder("")
                                    .append(getString(R.string.text_money))
                                    .setForegroundColor(getResources().getColor(R.color.colorOrangeRed))
                                    .setAbsoluteSize(getResources().getDimensionPixelSize(R.dimen.fourth_text_size))
                                    .append(PriceUtil.convertFormat(item.getProductUnitPrice()))
                                    .setForegroundColor(getResources().getColor(R.color.colorOrangeRed))
                                    .setAbsoluteSize(getResources().getDimensionPixelSize(R.dimen.eighth_text_size))
                                    .append(getString(R.string.format_star, String.valueOf(item.getOrderCount())))
                                    .setForegroundColor(getResources().getColor(R.color.colorVeryDarkGrey))
                                    .setAbsoluteSize(getResources().getDimensionPixelSize(R.dimen.fourth_text_size))
                                    .create()
                    );

                    // With no return record, the button shows the apply-return text only when
                    // isCanReturn() is true. With a record, the return status picks the text: 0
                    // and 1 show applying, 2 and 9 the delivery-information text, 3 and 4
                    // refunding, and 5, 6, 7, 8 and 10 each have their own string. A status
                    // outside 0 to 10 hides the button.
                    final OrderReturnBean orderReturnDto = item.getOrderReturn();
                    if (orderReturnDto == null) {
                        if (item.isCanReturn()) {
                            helperSd.setVisible(R.id.tv_apply_for_refund, View.VISIBLE);
                            helperSd.setText(R.id.tv_apply_for_refund, getString(R.string.text_apply_return_goods));
                        } else {
                            helperSd.setVisible(R.id.tv_apply_for_refund, View.GONE);
                        }
                    } else {
                        switch (orderReturnDto.getReturnStatus()) {
                            case 0:
                            case 1:
                                helperSd.setVisible(R.id.tv_apply_for_refund, View.VISIBLE);
                                helperSd.setText(R.id.tv_apply_for_refund, getString(R.string.text_return_goods_applying));
                                break;
                            case 2:
                            case 9:
                                helperSd.setVisible(R.id.tv_apply_for_refund, View.VISIBLE);
                                helperSd.setText(R.id.tv_apply_for_refund, getString(R.string.Delivery_information_to_be_filled_in));
                                break;
                            case 3:
                            case 4:
                                helperSd.setVisible(R.id.tv_apply_for_refund, View.VISIBLE);
                                helperSd.setText(R.id.tv_apply_for_refund, getString(R.string.text_refunding));
                                break;
                            case 5:
                                helperSd.setVisible(R.id.tv_apply_for_refund, View.VISIBLE);
                                helperSd.setText(R.id.tv_apply_for_refund, getString(R.string.text_refund_success));
                                break;
                            case 7:
                                helperSd.setVisible(R.id.tv_apply_for_refund, View.VISIBLE);
                                helperSd.setText(R.id.tv_apply_for_refund, getString(R.string.text_refund_invalid));
                                break;
                            case 6:
                                helperSd.setVisible(R.id.tv_apply_for_refund, View.VISIBLE);
                                helperSd.setText(R.id.tv_apply_for_refund, getString(R.string.application_platform_access));
                                break;
                            case 8:
                                helperSd.setVisible(R.id.tv_apply_for_refund, View.VISIBLE);
                                helperSd.setText(R.id.tv_apply_for_refund, getString(R.string.Platform_access));
                                break;
                            case 10:
                                helperSd.setVisible(R.id.tv_apply_for_refund, View.VISIBLE);
                                helperSd.setText(R.id.tv_apply_for_refund, getString(R.string.platform_access_unagree));
                                break;
                            default:
                                helperSd.setVisible(R.id.tv_apply_for_refund, View.GONE);
                                break;
                        }
                    }

                    // The listener reads item.getOrderReturn() again at click time rather than
                    // using the orderReturnDto captured at bind. isCanReturn() takes priority over
                    // the return record. When it is true, the click opens
                    // ApplyReturnSetMealActivity with the parent order, order and set-meal ids,
                    // plus the child's real paid sum as a string.
                    helperSd.setOnClickListener(R.id.tv_apply_for_refund, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            OrderReturnBean currentOrderReturnDto = item.getOrderReturn();
                            if (item != null && item.isCanReturn()) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("intent_parent_order_id", item.getOrderParentId());
                                bundle.putInt("intent_order_id", item.getOrderId());
                                bundle.putInt("intent_set_meal_id", mealBean.getColumnSetMealId());
                                bundle.putString("intent_MONEY", String.valueOf(item.getChildRealPaySum()));
                                gotoActivityForResult(REQUEST_CODE_APPLY_RETURN_GOODS, ApplyReturnSetMealActivity.class, bundle);
                            } else if (currentOrderReturnDto != null && (currentOrderReturnDto.getReturnStatus() == 2 || currentOrderReturnDto.getReturnStatus() == 9)) {
                                // Statuses 2 and 9 open FillInReturnGoodsInfoActivity for this
                                // return id. These are the same statuses that show the
                                // delivery-information text on the button.
                                Bundle bundle = new Bundle();
                                bundle.putInt("intent_id", currentOrderReturnDto.getOrderReturnId());
                                gotoActivityForResult(REQUEST_CODE_FILL_INFO, FillInReturnGoodsInfoActivity.class, bundle);
                            } else if (currentOrderReturnDto != null && (currentOrderReturnDto.getReturnStatus() == 6)) {
                                // Status 6 shows the loading indicator before sending the request,
                                // and both intervention callbacks hide it again. A click in any
                                // other status does nothing.
                                LoadingUtil.show();
                                applyInterveneOrderWorker.applyInterveneOrder(currentOrderReturnDto.getOrderReturnId());
                            }
                        }
                    });
                }
            };
            rv.setAdapter(adapter);
            // Tapping a product row opens CommodityDetailsActivity for that product's id.
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    SetMealOrderDetailsDto.OrderBean.MealListBean.OcListBean bean = adapter.getItem(position);
                    Bundle bundle = new Bundle();
                    bundle.putInt("intent_id", bean.getProductId());
                    // getIsProvideService 1 maps to intent_type 1, and 0 maps to intent_type 2.
                    // Any other value puts no intent_type in the bundle.
                    if (bean.getIsProvideService() == 1) {
                        bundle.putInt("intent_type", 1);
                    } else if (bean.getIsProvideService() == 0) {
                        bundle.putInt("intent_type", 2);
                    }

                    gotoActivityNotClose(CommodityDetailsActivity.class, bundle);
                }

                @Override
                public void onItemLongClick(View view, int position) {

                }
            });
        }
    };

    /**
     * 选择联系人
     *
     * @param view view
     */
    public void onSelectContactsClick(View view) {
        // Passes the loaded sender name and phone to UserAddressDetailsActivity, so orderBean must
        // already come from a successful load.
        Bundle bundle = new Bundle();
        bundle.putString("intent_name", orderBean.getSendRealName());
        bundle.putString("intent_phone", orderBean.getSendPhone());
        gotoActivityNotClose(UserAddressDetailsActivity.class, bundle);
    }

    /**
     * Any OrderDetailsEvent reloads this order on the main thread, whatever the event contains.
     * The subscription works because initComponent registered the activity with EventBus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshOrderStatus(OrderDetailsEvent orderDetailsEvent) {
        worker.getOrderDetails(orderId);
    }
    
    /**
     * Returns the first meal with a non-empty shop name and ignores the rest. It returns null when
     * no meal names a shop or the list is empty. The store label and onSelectStoreClick both use
     * it, so the shop shown and the shop opened agree.
     */
    private SetMealOrderDetailsDto.OrderBean.MealListBean getItemOrderWithStore(){
        for(SetMealOrderDetailsDto.OrderBean.MealListBean mealListBean : orderBean.getMealList()){
            if(StringUtil.isEmpty(mealListBean.getShopName())){
                continue;
            }
            return mealListBean;
        }
        
        return null;
    }

    /**
     * 选择店铺
     *
     * @param view view
     */
    public void onSelectStoreClick(View view) {
        // When no meal names a shop the click does nothing, which matches storeTv being hidden in
        // that case.
        SetMealOrderDetailsDto.OrderBean.MealListBean listBean = getItemOrderWithStore();
        if(listBean == null){
            return ;
        }
        
        Bundle bundle = new Bundle();
        bundle.putInt("intent_id", listBean.getShopId());
        gotoActivityNotClose(StoreDetailsActivity.class, bundle);
    }

    /**
     * 选择发票信息
     *
     * @param view view
     */
    public void onSelectInvoicesClick(View view) {
        // Only orders with isTakeInvoice 1 open InvoiceDetailsActivity. The InvoiceInfo is built
        // from the invoice's fields, with an empty string as its last argument.
        if (orderBean.getIsTakeInvoice() == 1) {
            SetMealOrderDetailsDto.OrderBean.InvoiceBean invoice = orderBean.getInvoice();
            InvoiceInfo invoiceInfo = new InvoiceInfo(invoice.getInvoiceType(), invoice.getName(), invoice.getIdNumber(), invoice.getBankName(), invoice.getBankUserName(), invoice.getAddress(), invoice.getContactNumber(), "");

            Bundle bundle = new Bundle();
            bundle.putParcelable("intent_object", invoiceInfo);
            gotoActivityNotClose(InvoiceDetailsActivity.class, bundle);
        }
    }

    /**
     * 结算
     *
     * @param view view
     */
    public void onSettlementClick(View view) {
        Bundle bundle = new Bundle();
        // Pays the whole parent order: the id sent is getOrderParentId rather than orderId, and
        // the price is realPaySum as a float.
        bundle.putInt("intent_id", orderBean.getOrderParentId());
        bundle.putFloat("intent_price", orderBean.getRealPaySum());
        gotoActivityNotClose(PaymentActivity.class, bundle);
    }

    @SuppressLint("StringFormatInvalid")
    @Override
    public void getOrderDetailsSuccess(SetMealOrderDetailsDto orderDetailsDto) {
        // The order time shows payTime when it is non-empty, and createTime otherwise.
        orderBean = orderDetailsDto.getOrder();
        if (StringUtil.isEmpty(orderBean.getPayTime())) {
            mTvOrderTime.setText(orderBean.getCreateTime());
        } else {
            mTvOrderTime.setText(orderBean.getPayTime());
        }
        
        nameTv.setText(orderBean.getSendRealName());
        phoneTv.setText(orderBean.getSendPhone());
        List<SetMealOrderDetailsDto.OrderBean.MealListBean> mealList = orderBean.getMealList();
        
        // The store label and the contact link are both hidden when no meal names a shop.
        SetMealOrderDetailsDto.OrderBean.MealListBean mealListBean = getItemOrderWithStore();
        if (mealListBean == null) {
            storeTv.setVisibility(View.GONE);
            mTvContactTheShop.setVisibility(View.GONE);
        } else {
            storeTv.setVisibility(View.VISIBLE);
            storeTv.setText(mealListBean.getShopName());
            mTvContactTheShop.setVisibility(View.VISIBLE);
        }
        
        adapter.replaceAll(mealList);
        if (orderBean.getIsTakeInvoice() == 1) {
            // setCompoundDrawables uses whatever bounds the drawable already has, so they are set
            // to its intrinsic size first.
            Drawable drawableRight = getResources().getDrawable(R.mipmap.icon_right_arrow);
            drawableRight.setBounds(0, 0, drawableRight.getIntrinsicWidth(), drawableRight.getIntrinsicHeight());
            invoicesTv.setCompoundDrawables(null, null, drawableRight, null);
            // Invoice type 1 reads as personal, and every other type reads as company.
            if (orderBean.getInvoice().getInvoiceType() == 1) {
                invoicesTv.setText(getString(R.string.text_personal));
            } else {
                invoicesTv.setText(getString(R.string.text_company));
            }
        } else {
            // Without an invoice the arrow is removed, which matches onSelectInvoicesClick doing
            // nothing for such orders.
            invoicesTv.setText(getString(R.string.text_no));
            invoicesTv.setCompoundDrawables(null, null, null, null);
        }
        mEtNote.setText(orderBean.getRemark());
        totalCommodityPriceTv.setText(getString(R.string.format_money, PriceUtil.convertFormat(orderBean.getProductSum())));
        serviceChargeTv.setText(getString(R.string.format_money, PriceUtil.convertFormat(orderBean.getServiceSum())));
        // The voucher and activity sums use format_reduce_money, while the product, service and
        // paid sums use format_money.
        promotionalVoucherPriceTv.setText(getString(R.string.format_reduce_money, PriceUtil.convertFormat(orderBean.getVouchersSum())));
        discountTv.setText(getString(R.string.format_reduce_money, PriceUtil.convertFormat(orderBean.getActivitySum())));
        // Status 0 shows the settlement bar and the payment countdown, and any other status shows
        // the actual paid amount instead. The struck-through figure adds the reductions back: a
        // realPaySum of 80 with vouchers of 10 and activity of 10 shows 100 crossed out.
        if (String.valueOf(orderBean.getStatus()).equals("0")) {
            settlementLl.setVisibility(View.VISIBLE);
            realPaymentTv.setText(
                    SpannableStringUtils.getBuilder("")
                            .append(getString(R.string.text_real_payment_colon))
                            .setForegroundColor(getResources().getColor(R.color.colorDarkGrey))
                            .setAbsoluteSize(getResources().getDimensionPixelSize(R.dimen.sixth_text_size))
                            .append(getString(R.string.text_money))
                            .setForegroundColor(getResources().getColor(R.color.colorOrangeRed))
                            .setAbsoluteSize(getResources().getDimensionPixelSize(R.dimen.sixth_text_size))
                            .append(PriceUtil.convertFormat(orderBean.getRealPaySum()))
                            .setForegroundColor(getResources().getColor(R.color.colorOrangeRed))
                            .setAbsoluteSize(getResources().getDimensionPixelSize(R.dimen.ninth_text_size))
                            .append(getString(R.string.format_space_money, PriceUtil.convertFormat(orderBean.getRealPaySum() + orderBean.getVouchersSum() + orderBean.getActivitySum())))
                            .setForegroundColor(getResources().getColor(R.color.colorMediumGrey))
                            .setAbsoluteSize(getResources().getDimensionPixelSize(R.dimen.sixth_text_size))
                            .setStrikethrough()
                            .create()
            );
            actualAmountPaidMoneyRl.setVisibility(View.GONE);
            //支付倒计时
            mLlPayOutTime.setVisibility(View.VISIBLE);
            mTvPayOutTime.setText(orderBean.getPayTimeOutFormat());
        } else {
            settlementLl.setVisibility(View.GONE);
            actualAmountPaidMoneyRl.setVisibility(View.VISIBLE);
            actualAmountPaidMoneyTv.setText(getString(R.string.format_money, PriceUtil.convertFormat(orderBean.getRealPaySum())));
            mLlPayOutTime.setVisibility(View.GONE);
        }
        // Hiding the empty-data view last reveals the content after every field has been filled.
        nullDataView.hide();
    }

    @Override
    public void getOrderDetailsFailed(String errorCode, String errorMessage) {
        // Error code "-2" shows NullDataView mode 1, "-4" shows mode 0, and any other code shows
        // mode 2. errorMessage is not displayed.
        switch (errorCode) {
            case "-2":
                nullDataView.show(1);
                break;
            case "-4":
                nullDataView.show(0);
                break;
            default:
                nullDataView.show(2);
                break;
        }
    }

    /**
     * This request code ties needPermission to the two annotated callbacks below.
     */
    private final int CODE_PERMISSION_PHONE_CALL = 10001;

    /**
     * 联系商家
     *
     * @param view View
     */
    public void phoneCallClick(View view) {
        // An empty shop phone stops the call here with a toast, before any permission request is
        // made.
        if (StringUtil.isEmpty(orderBean.getShopPhone())) {
            ToastUtil.show("店铺号码为空");
            return;
        }

        needPermission(CODE_PERMISSION_PHONE_CALL, Manifest.permission.CALL_PHONE);
    }

    /**
     * Runs when CALL_PHONE is granted for this request code. The dialog is given the shop phone,
     * and only its onCall starts ACTION_CALL, with a tel: URI built from the number the dialog
     * passes back.
     */
    @RequestPermissionSuccess(requestCode = CODE_PERMISSION_PHONE_CALL)
    public void onPhoneCallPermissionSuccess() {
        PhoneCallConfirmDialog confirmDialog = new PhoneCallConfirmDialog(this, orderBean.getShopPhone());
        confirmDialog.setOnPhoneCallListener(new PhoneCallConfirmDialog.OnPhoneCallListener() {
            @Override
            public void onCall(String phoneNumber) {
                Intent intent = new Intent(Intent.ACTION_CALL);
                String url = "tel:" + phoneNumber;
                intent.setData(Uri.parse(url));
                startActivity(intent);
            }
        });
        confirmDialog.show();
    }

    /**
     * Runs when the permission is refused and only shows a toast, so no call is placed.
     */
    @RequestPermissionFail(requestCode = CODE_PERMISSION_PHONE_CALL)
    public void onPhoneCallPermissionFailure() {
        ToastUtil.show("请开启拨打电话权限");
    }

    @Override
    public void applyInterveneOrderSuccess() {
        // Hides the loading shown by the return button's status-6 branch, then reloads so the row
        // shows the new return status.
        LoadingUtil.hidden();
        worker.getOrderDetails(orderId);
        ToastUtil.show("申请平台接入成功");
    }

    @Override
    public void applyInterveneOrderFailed(String errorCode, String errorMessage) {
        // Hides the loading and keeps the current data. Neither the error code nor the message is
        // shown.
        LoadingUtil.hidden();
        ToastUtil.show("申请平台接入失败，请稍后再试");
    }
}
