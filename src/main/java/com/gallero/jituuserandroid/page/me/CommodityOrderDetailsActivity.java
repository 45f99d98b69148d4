/*
 * Shows one order's details: the receiver, the store giving installation, each ordered item with
 * its return state, the invoice, a price breakdown, and either a pay-now bar or the amount paid.
 * initData creates the two workers and reads the order id. initComponent wires the list and the
 * empty-state view and requests the details. getOrderDetailsSuccess keeps the result in orderBean
 * and fills every view; getOrderDetailsFailed switches nullDataView to an error mode. The click
 * and permission handlers read orderBean, so they depend on a load having succeeded. Reloads come
 * from retry, onResume in login mode, an OrderDetailsEvent and a successful intervention request.
 * onActivityResult instead patches one row locally.
 */
package com.gallero.jituuserandroid.page.me;

import android.Manifest;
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
import com.library.base.util.recyclerview.OnItemClickListener;
import com.library.base.util.recyclerview.QuickAdapter;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.dto.home.InvoiceInfo;
import com.gallero.jituuserandroid.dto.me.CommodityOrderDetailsDto;
import com.gallero.jituuserandroid.event.OrderDetailsEvent;
import com.gallero.jituuserandroid.function.me.Commodityorderdetails.CommodityOrderDetailsV2P;
import com.gallero.jituuserandroid.function.me.Commodityorderdetails.CommodityOrderDetailsWorker;
import com.gallero.jituuserandroid.function.me.applyInterveneOrder.ApplyInterveneOrderV2P;
import com.gallero.jituuserandroid.function.me.applyInterveneOrder.ApplyInterveneOrderWorker;
import com.gallero.jituuserandroid.page.home.CommodityDetailsActivity;
import com.gallero.jituuserandroid.page.store.StoreDetailsActivity;
import com.gallero.jituuserandroid.util.JituAppUtil;
import com.gallero.jituuserandroid.util.PriceUtil;
import com.gallero.jituuserandroid.util.SpannableStringUtils;
import com.gallero.jituuserandroid.widget.LinearItemDecoration;
import com.gallero.jituuserandroid.widget.nulldataview.NullDataView;
import com.gallero.jituuserandroid.widget.nulldataview.OnOperateListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the view of both workers: CommodityOrderDetailsWorker answers through the
 * getOrderDetails callbacks, and ApplyInterveneOrderWorker answers through the applyInterveneOrder
 * callbacks.
 */
public class CommodityOrderDetailsActivity extends MvpActivity implements CommodityOrderDetailsV2P.View, ApplyInterveneOrderV2P.View {
    /**
     * Request codes let onActivityResult tell which form has returned, the return application or
     * the delivery-info form. Each code decides the status written into the patched row.
     */
    private final int REQUEST_CODE_APPLY_RETURN_GOODS = 1;
    private final int REQUEST_CODE_FILL_INFO = 2;

    /**
     * The injected fields are package-private because the view injector in this package assigns
     * them directly. They stay null until injection has run.
     */
    @InjectView(R.id.null_data_view)
    NullDataView nullDataView;
    @InjectView(R.id.tv_name)
    TextView nameTv;
    @InjectView(R.id.tv_phone)
    TextView phoneTv;
    @InjectView(R.id.tv_store)
    TextView storeTv;
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;
    @InjectView(R.id.tv_commodity_service_number)
    TextView commodityServiceNumberTv;
    @InjectView(R.id.tv_invoices)
    TextView invoicesTv;
    @InjectView(R.id.tv_total_commodity_price)
    TextView totalCommodityPriceTv;
    @InjectView(R.id.tv_service_charge)
    TextView serviceChargeTv;
    @InjectView(R.id.tv_promotional_voucher_price)
    TextView promotionalVoucherPriceTv;
    @InjectView(R.id.tv_discount)
    TextView discountTv;
    @InjectView(R.id.rl_actual_amount_paid_money)
    RelativeLayout actualAmountPaidMoneyRl;
    @InjectView(R.id.tv_actual_amount_paid_money)
    TextView actualAmountPaidMoneyTv;
    @InjectView(R.id.tv_real_payment)
    TextView realPaymentTv;
    @InjectView(R.id.ll_settlement)
    LinearLayout settlementLl;
    @InjectView(R.id.tv_contact_the_shop)
    TextView mTvContactTheShop;
    @InjectView(R.id.tv_pay_out_time)
    TextView mTvPayOutTime;
    @InjectView(R.id.ll_pay_out_time)
    LinearLayout mLlPayOutTime;
    @InjectView(R.id.tv_order_time)
    TextView mTvOrderTime;
    @InjectView(R.id.et_note)
    TextView mEtNote;


    private CommodityOrderDetailsWorker worker;

    /**
     * Adapter position of the row whose form was opened last. onActivityResult patches exactly
     * this row, so the position is set when the form opens.
     */
    private int currentPosition;
    /**
     * Read from the launching intent, with -1 when the extra is absent. Every reload passes this
     * value unchanged.
     */
    private int orderId;

    /**
     * Null until the first successful load. Every click handler that reads it assumes a load has
     * already succeeded.
     */
    private CommodityOrderDetailsDto.OrderBean orderBean;

    private ApplyInterveneOrderWorker applyInterveneOrderWorker = null;
    /**
     * Retry from the empty-state view reloads the same order.
     */
    private OnOperateListener operateListener = new OnOperateListener(this) {
        @Override
        public void onRefreshOperate() {
            worker.getOrderDetails(orderId);
        }
    };

    /**
     * Refund for one item: order sum, plus the service total when the item has a service, minus
     * the item's activity discount and its share of the voucher. Example: orderSum 100, service
     * 20, activity 10, voucher 5 gives 100 + 20 - 10 - 5 = 105.
     */
    private float calItemRefundAmount(CommodityOrderDetailsDto.OrderBean.ListBean item) {
        float money = item.getOrderSum();
        if (item.getService() != null) {
            money = money + item.getService().getServiceSumPrice();
        }
        money = money - item.getProductActivitySum() - item.getVoucherAvg();
        return money;
    }

    /**
     * Binds one order item per row: image, activity tag, name, price line, installation fee and
     * the return-action label. The binding is repeated on every notifyItemChanged, so a patched
     * return status shows up on the next bind.
     */
    private QuickAdapter<CommodityOrderDetailsDto.OrderBean.ListBean> adapter = new QuickAdapter<CommodityOrderDetailsDto.OrderBean.ListBean>(this, R.layout.item_order_details) {
        @Override
        protected void convert(final BaseAdapterHelper helper, final CommodityOrderDetailsDto.OrderBean.ListBean item) {
            GlideUtil.loadPicture(JituAppUtil.convertImageUrl(item.getProductImgOne()), helper.getImageView(R.id.iv_img), R.color.colorDefaultImage);
            // Without an activity the tag is hidden, so rows reused by the list do not keep a
            // previous item's name.
            CommodityOrderDetailsDto.OrderBean.ListBean.ActivityBean activityBean = item.getActivity();
            if (activityBean == null) {
                helper.setVisible(R.id.tv_activity, View.GONE);
            } else {
                helper.setVisible(R.id.tv_activity, View.VISIBLE);
                helper.setText(R.id.tv_activity, activityBean.getActivityName());
            }

            helper.setText(R.id.tv_name, item.getProductName());
            // Price line in three spans: a small orange-red currency sign, the unit price in a
            // larger size, then the quantity via format_star in small dark grey.
            helper.getTextView(R.id.tv_price_number).setText(SpannableStringUtils.getBuilder("")
                    .append(getString(R.string.text_money)).setForegroundColor(getResources().getColor(R.color.colorOrangeRed))
                    .setAbsoluteSize(getResources().getDimensionPixelSize(R.dimen.fourth_text_size))
                    .append(PriceUtil.convertFormat(item.getProductUnitPrice())).setForegroundColor(getResources().getColor(R.color.colorOrangeRed))
                    .setAbsoluteSize(getResources().getDimensionPixelSize(R.dimen.eighth_text_size))
                    .append(getString(R.string.format_star, String.valueOf(item.getOrderCount()))).setForegroundColor(getResources().getColor(R.color.colorVeryDarkGrey))
                    .setAbsoluteSize(getResources().getDimensionPixelSize(R.dimen.fourth_text_size)).create());

            TextView installationFeeTv = helper.getTextView(R.id.tv_installation_fee);
            TextView installationServiceTv = helper.getTextView(R.id.tv_installation_service);
            // The fee and service labels are both hidden when the item has no service. Otherwise
            // the fee text shows the unit price and the service count.
            CommodityOrderDetailsDto.OrderBean.ListBean.ServiceBean serviceBean = item.getService();
            if (serviceBean == null) {
                installationFeeTv.setVisibility(View.GONE);
                installationServiceTv.setVisibility(View.GONE);
            } else {
                installationFeeTv.setVisibility(View.VISIBLE);
                installationServiceTv.setVisibility(View.VISIBLE);
                installationFeeTv.setText(getString(R.string.format_installation_fee_number, PriceUtil.convertFormat(serviceBean.getServiceUnitPrice()), String.valueOf(serviceBean.getServiceCount())));
            }

            CommodityOrderDetailsDto.OrderBean.ListBean.OrderReturnBean orderReturn = item.getOrderReturn();
            // Without a return record the action label appears only when the item is returnable,
            // as the apply-return text.
            if (orderReturn == null) {
                if (item.isCanReturn()) {
                    helper.setVisible(R.id.tv_apply_for_refund, View.VISIBLE);
                    helper.setText(R.id.tv_apply_for_refund, getString(R.string.text_apply_return_goods));
                } else {
                    helper.setVisible(R.id.tv_apply_for_refund, View.GONE);
                }
            } else {
                // Maps the return status to a label: 2 and 9 ask for delivery info, 0 and 1 show
                // applying, 3 and 4 refunding, 5 success, 6 and 8 and 10 platform-access texts, 7
                // invalid. Any other status hides the label.
                switch (orderReturn.getReturnStatus()) {
                    case 2:
                    case 9:
                        helper.setVisible(R.id.tv_apply_for_refund, View.VISIBLE);
                        helper.setText(R.id.tv_apply_for_refund, getString(R.string.Delivery_information_to_be_filled_in));
                        break;
                    case 0:
                    case 1:
                        helper.setVisible(R.id.tv_apply_for_refund, View.VISIBLE);
                        helper.setText(R.id.tv_apply_for_refund, getString(R.string.text_return_goods_applying));
                        break;
                    case 3:
                    case 4:
                        helper.setVisible(R.id.tv_apply_for_refund, View.VISIBLE);
                        helper.setText(R.id.tv_apply_for_refund, getString(R.string.text_refunding));
                        break;
                    case 5:
                        helper.setVisible(R.id.tv_apply_for_refund, View.VISIBLE);
                        helper.setText(R.id.tv_apply_for_refund, getString(R.string.text_refund_success));
                        break;
                    case 6:
                        helper.setVisible(R.id.tv_apply_for_refund, View.VISIBLE);
                        helper.setText(R.id.tv_apply_for_refund, getString(R.string.application_platform_access));
                        break;
                    case 7:
                        helper.setVisible(R.id.tv_apply_for_refund, View.VISIBLE);
                        helper.setText(R.id.tv_apply_for_refund, getString(R.string.text_refund_invalid));
                        break;
                    case 8:
                        helper.setVisible(R.id.tv_apply_for_refund, View.VISIBLE);
                        helper.setText(R.id.tv_apply_for_refund, getString(R.string.Platform_access));
                        break;
                    case 10:
                        helper.setVisible(R.id.tv_apply_for_refund, View.VISIBLE);
                        helper.setText(R.id.tv_apply_for_refund, getString(R.string.platform_access_unagree));
                        break;
                    default:
                        helper.setVisible(R.id.tv_apply_for_refund, View.GONE);
                        break;
                }
            }

            // The return form opens only for a returnable item with no return record. Items with
            // a return record fall through to the status-driven actions.
            helper.setOnClickListener(R.id.tv_apply_for_refund, new View.OnClickListener() {
                // The return record is re-read when the click happens, not taken from the bind.
                // The branch chosen therefore matches any local patch made after binding.
                @Override
                public void onClick(View v) {
                    CommodityOrderDetailsDto.OrderBean.ListBean.OrderReturnBean orderReturn = item.getOrderReturn();
                    // Opens the return form. It passes the item's order id, the refund computed by
                    // calItemRefundAmount and the voucher share, both formatted by PriceUtil.
                    if (item != null && item.isCanReturn() && orderReturn == null) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("intent_id", item.getOrderId());
                        bundle.putString("intent_MONEY", PriceUtil.convertFormat(calItemRefundAmount(item)));
                        bundle.putString("intent_vouchers_money", PriceUtil.convertFormat(item.getVoucherAvg()));
                        gotoActivityForResult(REQUEST_CODE_APPLY_RETURN_GOODS, ApplyReturnCommodityActivity.class, bundle);
                        // The position is saved only after the form is launched, so
                        // onActivityResult patches this row.
                        currentPosition = helper.getLayoutPosition();
                    } else if (orderReturn != null && (orderReturn.getReturnStatus() == 2 || orderReturn.getReturnStatus() == 9)) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("intent_id", orderReturn.getOrderReturnId());
                        gotoActivityForResult(REQUEST_CODE_FILL_INFO, FillInReturnGoodsInfoActivity.class, bundle);
                        currentPosition = helper.getLayoutPosition();

                    }else if(orderReturn != null && orderReturn.getReturnStatus() == 6){
                        LoadingUtil.show();
                        applyInterveneOrderWorker.applyInterveneOrder(orderReturn.getOrderReturnId());
                    }
                }
            });
        }
    };

    /**
     * Opens the product page for the tapped row. intent_type is 1 when the item provides a service
     * and 2 when it does not. Any other value leaves intent_type out.
     */
    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            CommodityOrderDetailsDto.OrderBean.ListBean listBean = adapter.getItem(position);
            Bundle bundle = new Bundle();
            bundle.putInt("intent_id", listBean.getProductId());
            if (listBean.getIsProvideService() == 1) {
                bundle.putInt("intent_type", 1);
            } else if (listBean.getIsProvideService() == 0) {
                bundle.putInt("intent_type", 2);
            }

            gotoActivityNotClose(CommodityDetailsActivity.class, bundle);
        }

        @Override
        public void onItemLongClick(View v, int position) {

        }
    };


    @Override
    protected int layoutId() {
        return R.layout.activity_commodity_order_details;
    }

    /**
     * Both workers are registered through addPresenter before anything requests data, since
     * initComponent calls worker right away.
     */
    @Override
    protected void initData() {
        super.initData();
        addPresenter(worker = new CommodityOrderDetailsWorker(this));
        addPresenter(applyInterveneOrderWorker = new ApplyInterveneOrderWorker(this));
        orderId = getIntent().getIntExtra("intent_id", -1);
    }

    @Override
    protected void initComponent() {

        /* 注册 */
        registerEventBus();
        super.initComponent();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Divider of 0.5dp converted to pixels in the divider colour.
        recyclerView.addItemDecoration(new LinearItemDecoration(DisplayUtil.dp2px(0.5f), getResources().getColor(R.color.colorDivider), 2, 3));
        recyclerView.setNestedScrollingEnabled(false);

        nullDataView.setOnOperateListener(operateListener);
        adapter.setOnItemClickListener(onItemClickListener);
        // First load. Its result arrives in getOrderDetailsSuccess or getOrderDetailsFailed.
        worker.getOrderDetails(orderId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads only while the empty-state view is in its login mode, so a normal resume does
        // not refetch.
        if (nullDataView.isLoginOperateType()) {
            worker.getOrderDetails(orderId);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result changes the row, and it changes it locally without a reload.
        // Applying sets status 0, which the adapter labels as applying. The fill-info form sets 3,
        // labelled refunding.
        if (resultCode == RESULT_OK) {
            int returnStatus = 0;
            switch (requestCode) {
                case REQUEST_CODE_APPLY_RETURN_GOODS:
                    break;
                case REQUEST_CODE_FILL_INFO:
                    returnStatus = 3;
                    break;
            }
            CommodityOrderDetailsDto.OrderBean.ListBean listBean = adapter.getData().get(currentPosition);
            CommodityOrderDetailsDto.OrderBean.ListBean.OrderReturnBean orderReturn = listBean.getOrderReturn();
            // An item without a return record gets a new record with id -1. From then on the click
            // logic treats the row as having a record, so the apply form no longer opens from it.
            if (orderReturn == null) {
                orderReturn = new CommodityOrderDetailsDto.OrderBean.ListBean.OrderReturnBean();
                orderReturn.setReturnStatus(returnStatus);
                orderReturn.setOrderReturnId(-1);
                listBean.setOrderReturn(orderReturn);
            } else {
                orderReturn.setReturnStatus(returnStatus);
            }
            // Rebinds only the patched row, which reruns convert and picks the label for the new
            // status.
            adapter.notifyItemChanged(currentPosition);
        }
    }

    /**
     * The address is passed only when no item has an installation service. Otherwise an empty
     * address is sent. Name and phone are always passed.
     */
    public void onSelectContactsClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("intent_name", orderBean.getSendRealName());
        bundle.putString("intent_phone", orderBean.getSendPhone());

        int serviceNumber = calServiceNumber(orderBean.getList());
        if (serviceNumber == 0) {
            bundle.putString("intent_address", orderBean.getSendAddress());
        } else {
            bundle.putString("intent_address", "");
        }

        gotoActivityNotClose(UserAddressDetailsActivity.class, bundle);
    }

    /**
     * Runs on the main thread, so the reload and the view updates it triggers start from the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshOrderStatus(OrderDetailsEvent event) {
        worker.getOrderDetails(orderId);
    }

    /**
     * Returns the first item that has a service, or null when none has. The store shown and opened
     * is taken from this item.
     */
    private CommodityOrderDetailsDto.OrderBean.ListBean getItemOrderWithStore() {
        List<CommodityOrderDetailsDto.OrderBean.ListBean> orderBeanList = orderBean.getList();
        for (CommodityOrderDetailsDto.OrderBean.ListBean item : orderBeanList) {
            if (item.getService() != null) {
                return item;
            }
        }
        return null;
    }

    public void onSelectStoreClick(View v) {
        CommodityOrderDetailsDto.OrderBean.ListBean listBean = getItemOrderWithStore();
        // Does nothing when no item has a service.
        if (listBean != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("intent_id", listBean.getService().getShopId());
            gotoActivityNotClose(StoreDetailsActivity.class, bundle);
        }
    }

    public void onSelectInvoicesClick(View view) {
        // Opens invoice details only when isTakeInvoice is 1. The invoice fields are copied into a
        // parcelable InvoiceInfo.
        if (orderBean.getIsTakeInvoice() == 1) {
            CommodityOrderDetailsDto.OrderBean.InvoiceBean invoice = orderBean.getInvoice();
            InvoiceInfo invoiceInfo = new InvoiceInfo(invoice.getInvoiceType(), invoice.getName(), invoice.getIdNumber(), invoice
                    .getBankName(), invoice.getBankUserName(), invoice.getAddress(), invoice.getContactNumber(), "");

            Bundle bundle = new Bundle();
            bundle.putParcelable("intent_object", invoiceInfo);
            gotoActivityNotClose(InvoiceDetailsActivity.class, bundle);
        }
    }

    /**
     * Pays at the parent-order level, passing the parent id and the real pay sum.
     */
    public void onSettlementClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("intent_id", orderBean.getOrderParentId());
        bundle.putFloat("intent_price", orderBean.getRealPaySum());
        gotoActivityNotClose(PaymentActivity.class, bundle);
    }

    /**
     * 计算是否有安装服务
     */
    private int calServiceNumber(List<CommodityOrderDetailsDto.OrderBean.ListBean> list) {
        // Counts items that carry a service. Zero means no installation, which hides the store row
        // and changes the count text.
        int installationNumber = 0;
        for (CommodityOrderDetailsDto.OrderBean.ListBean listBean : list) {
            if (listBean.getService() != null) {
                installationNumber++;
            }
        }
        return installationNumber;
    }

    /**
     * 计算商品的总数量
     */
    private int calCommodityNumber(List<CommodityOrderDetailsDto.OrderBean.ListBean> list) {
        // Total quantity across items. Example: counts 2 and 3 give 5.
        int commodityNumber = 0;
        for (CommodityOrderDetailsDto.OrderBean.ListBean listBean : list) {
            commodityNumber = commodityNumber + listBean.getOrderCount();
        }
        return commodityNumber;
    }

    @Override
    public void getOrderDetailsSuccess(CommodityOrderDetailsDto dto) {
        orderBean = dto.getOrder();

        // Shows the pay time when there is one, otherwise the creation time.
        if (StringUtil.isEmpty(orderBean.getPayTime())) {
            mTvOrderTime.setText(orderBean.getCreateTime());
        } else {
            mTvOrderTime.setText(orderBean.getPayTime());
        }

        /*  姓名 */
        nameTv.setText(orderBean.getSendRealName());
        /* 电话 */
        phoneTv.setText(orderBean.getSendPhone());

        List<CommodityOrderDetailsDto.OrderBean.ListBean> orderList = orderBean.getList();

        /* 计算是否有安装服务 */
        int installationNumber = calServiceNumber(orderList);
        // The store row needs both a service count above zero and a matching item. The
        // contact-shop view is made visible only when the status is not 0.
        if (installationNumber == 0) {
            storeTv.setVisibility(View.GONE);
            mTvContactTheShop.setVisibility(View.GONE);
        } else {
            CommodityOrderDetailsDto.OrderBean.ListBean listBean = getItemOrderWithStore();
            if (listBean == null) {
                storeTv.setVisibility(View.GONE);
                mTvContactTheShop.setVisibility(View.GONE);
            } else {
                storeTv.setVisibility(View.VISIBLE);
                storeTv.setText(listBean.getService().getShopName());
                if(!String.valueOf(orderBean.getStatus()).equals("0")){
                    mTvContactTheShop.setVisibility(View.VISIBLE);
                }
            }
        }

        // The list is refreshed before the counts and prices below, all from the same orderList.
        adapter.replaceAll(orderList);

        /* 计算商品的总数量 */
        int serviceNumber = calCommodityNumber(orderList);
        if (installationNumber == 0) {
            commodityServiceNumberTv.setText(getString(R.string.format_total_of_commodity, String.valueOf(serviceNumber)));
        } else {
            commodityServiceNumberTv.setText(getString(R.string.format_total_of_commodity_service, String.valueOf(serviceNumber), String.valueOf(installationNumber)));
        }

        /* 发票 */
        if (orderBean.getIsTakeInvoice() == 1) {
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // intrinsic size first.
            Drawable rightDrawable = getResources().getDrawable(R.mipmap.icon_right_arrow);
            rightDrawable.setBounds(0, 0, rightDrawable.getIntrinsicWidth(), rightDrawable.getIntrinsicHeight());
            invoicesTv.setCompoundDrawables(null, null, rightDrawable, null);

            // Invoice type 1 is shown as personal; any other type is shown as company.
            if (orderBean.getInvoice().getInvoiceType() == 1) {
                invoicesTv.setText(getString(R.string.text_personal));
            } else {
                invoicesTv.setText(getString(R.string.text_company));
            }
        } else {
            invoicesTv.setText(getString(R.string.text_no));
            invoicesTv.setCompoundDrawables(null, null, null, null);
        }

        /* 顾客留言 */
        mEtNote.setText(orderBean.getRemark());

        /* 商品总价 */
        totalCommodityPriceTv.setText(getString(R.string.format_money, PriceUtil.convertFormat(orderBean.getProductSum())));
        /* 服务费 */
        serviceChargeTv.setText(getString(R.string.format_money, PriceUtil.convertFormat(orderBean.getServiceSum())));
        /* 优惠券 */
        promotionalVoucherPriceTv.setText(getString(R.string.format_reduce_money, PriceUtil.convertFormat(orderBean.getVouchersSum())));
        /* 活动优惠 */
        discountTv.setText(getString(R.string.format_reduce_money, PriceUtil.convertFormat(orderBean.getActivitySum())));

        /* 实付款 */
        if (String.valueOf(orderBean.getStatus()).equals("0")) {
            // Status 0 shows the settlement bar and the pay timeout, and hides the paid-amount
            // row. Any other status does the reverse.
            settlementLl.setVisibility(View.VISIBLE);
            String realPaySumStr = PriceUtil.convertFormat(orderBean.getRealPaySum());
            // The struck-through figure adds back the vouchers and the activity discount. Example:
            // real pay 80, vouchers 10, activity 10 gives 80 shown beside a struck-out 100.
            String collectedSumStr = PriceUtil.convertFormat(orderBean.getRealPaySum() + orderBean.getVouchersSum() + orderBean.getActivitySum());
            realPaymentTv.setText(SpannableStringUtils.getBuilder("").append(getString(R.string.text_real_payment_colon))
                    .setForegroundColor(getResources().getColor(R.color.colorDarkGrey))
                    .setAbsoluteSize(getResources().getDimensionPixelSize(R.dimen.sixth_text_size))
                    .append(getString(R.string.text_money))
                    .setForegroundColor(getResources().getColor(R.color.colorOrangeRed))
                    .setAbsoluteSize(getResources().getDimensionPixelSize(R.dimen.sixth_text_size))
                    .append(realPaySumStr)
                    .setForegroundColor(getResources().getColor(R.color.colorOrangeRed))
                    .setAbsoluteSize(getResources().getDimensionPixelSize(R.dimen.ninth_text_size))
                    .append(getString(R.string.format_space_money, collectedSumStr))
                    .setForegroundColor(getResources().getColor(R.color.colorMediumGrey))
                    .setAbsoluteSize(getResources().getDimensionPixelSize(R.dimen.sixth_text_size))
                    .setStrikethrough()
                    .create());

            actualAmountPaidMoneyRl.setVisibility(View.GONE);

            /*待支付倒计时*/
            mLlPayOutTime.setVisibility(View.VISIBLE);
            mTvPayOutTime.setText(orderBean.getPayTimeOutFormat());
        } else {
            settlementLl.setVisibility(View.GONE);
            actualAmountPaidMoneyRl.setVisibility(View.VISIBLE);
            /* 实付款 */
            actualAmountPaidMoneyTv.setText(getString(R.string.format_money, PriceUtil.convertFormat(orderBean.getRealPaySum())));

            mLlPayOutTime.setVisibility(View.GONE);
        }
        // The empty-state view is hidden only after every field has been filled.
        nullDataView.hide();
    }



    @Override
    public void getOrderDetailsFailed(String code, String message) {
        // Maps the error code to an empty-state mode: "-2" gives mode 1, "-4" gives mode 0, and
        // anything else gives mode 2. The message is not shown.
        switch (code) {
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

    private final int CODE_PERMISSION_PHONE_CALL = 10001;

    /**
     * 一键电话
     */
    public void phoneCallClick(View view) {
        // An empty shop phone stops here with a toast, before any permission request.
        if (StringUtil.isEmpty(orderBean.getShopPhone())) {
            ToastUtil.show("店铺号码为空");
            return;
        }
        // The outcome arrives in the methods annotated with this same request code.
        needPermission(CODE_PERMISSION_PHONE_CALL, Manifest.permission.CALL_PHONE);
    }

    @RequestPermissionSuccess(requestCode = CODE_PERMISSION_PHONE_CALL)
    public void onPhoneCallPermissionSuccess() {
        // The number shown in the dialog is the shop phone. The call starts only when the dialog
        // reports onCall, using the phone it passes.
        PhoneCallConfirmDialog dialog = new PhoneCallConfirmDialog(this, orderBean.getShopPhone());
        dialog.setOnPhoneCallListener(new PhoneCallConfirmDialog.OnPhoneCallListener() {
            @Override
            public void onCall(String phone) {
                // ACTION_CALL dials without further confirmation. It needs the CALL_PHONE
                // permission granted above.
                Intent intent = new Intent(Intent.ACTION_CALL);
                Uri data = Uri.parse("tel:" + phone);
                intent.setData(data);
                startActivity(intent);
            }
        });
        dialog.show();
    }

    @RequestPermissionFail(requestCode = CODE_PERMISSION_PHONE_CALL)
    public void onPhoneCallPermissionFailure() {
        ToastUtil.show("请开启拨打电话权限");
    }

    @Override
    public void applyInterveneOrderSuccess() {
        // Hides the loading shown on click, then reloads so the row shows the status set by the
        // server.
        LoadingUtil.hidden();
        worker.getOrderDetails(orderId);
        ToastUtil.show("申请平台接入成功");
    }

    @Override
    public void applyInterveneOrderFailed(String code, String message) {
        // Hides the loading only. The row keeps its old status and label.
        LoadingUtil.hidden();
        ToastUtil.show("申请平台接入失败，请稍后再试");
    }
}
