/*
 * Shows one order's evaluation page: the sender's name and phone, an optional store block, and a
 * list of ordered commodities, each with evaluate and additional-evaluate buttons. initData reads
 * the order id and registers the worker, and initComponent wires the list and issues the first
 * getOrderDetails call. The worker answers through getOrderDetailsSuccess or
 * getOrderDetailsCommodityFailed. Success stores orderBean, which every click handler and status
 * check later reads. Each evaluation screen is opened for a result, and a RESULT_OK return reloads
 * the whole order. Once nothing is left unevaluated, an EvaluationEvent is posted on the default
 * EventBus.
 */
package com.gallero.jituuserandroid.page.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.base.frame.MvpActivity;
import com.library.base.util.DisplayUtil;
import com.library.base.util.LoadingUtil;
import com.library.base.util.glide.GlideUtil;
import com.library.base.util.recyclerview.BaseAdapterHelper;
import com.library.base.util.recyclerview.LinearItemDecoration;
import com.library.base.util.recyclerview.OnItemClickListener;
import com.library.base.util.recyclerview.QuickAdapter;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.dto.me.CommodityOrderDetailsDto;
import com.gallero.jituuserandroid.event.EvaluationEvent;
import com.gallero.jituuserandroid.function.me.storeandproductevaluation.StoreAndProductEvaluationV2P;
import com.gallero.jituuserandroid.function.me.storeandproductevaluation.StoreAndProductEvaluationWorker;
import com.gallero.jituuserandroid.page.home.CommodityDetailsActivity;
import com.gallero.jituuserandroid.page.store.StoreDetailsActivity;
import com.gallero.jituuserandroid.util.JituAppUtil;
import com.gallero.jituuserandroid.util.PriceUtil;
import com.gallero.jituuserandroid.util.SpannableStringUtils;
import com.gallero.jituuserandroid.widget.nulldataview.NullDataView;
import com.gallero.jituuserandroid.widget.nulldataview.OnOperateListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Description :店商评价
 */
public class StoreAndCommodityEvaluationActivity extends MvpActivity implements StoreAndProductEvaluationV2P.View {

    /**
     * Created in initData and passed to addPresenter; the refresh listener, onResume and
     * onActivityResult all reuse it to reload the same order.
     */
    private StoreAndProductEvaluationWorker worker;
    /**
     * The four request codes are only compared in onActivityResult, where each of them triggers
     * the same reload.
     */
    private final int REQUEST_CODE_STORE_EVALUATION = 1;
    private final int REQUEST_CODE_STORE_ADDITIONAL_EVALUATION = 2;
    private final int REQUEST_CODE_COMMODITY_EVALUATION = 3;
    private final int REQUEST_CODE_COMMODITY_ADDITIONAL_EVALUATION = 4;
    @InjectView(R.id.null_data_view)
    NullDataView nullDataView;
    @InjectView(R.id.tv_name)
    TextView nameTv;
    @InjectView(R.id.tv_phone)
    TextView phoneTv;
    @InjectView(R.id.rl_store)
    RelativeLayout storeRl;
    @InjectView(R.id.iv_store_img)
    ImageView storeImgIv;
    @InjectView(R.id.tv_store_name)
    TextView storeNameTv;
    @InjectView(R.id.tv_store_additional_evaluation)
    TextView storeAdditionalEvaluationTv;
    @InjectView(R.id.tv_store_evaluation)
    TextView storeEvaluationTv;
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;
    @InjectView(R.id.tv_commodity_service_number)
    TextView commodityServiceNumberTv;
    /**
     * Retry from the empty-data view reloads the current orderId without showing the loading
     * indicator again.
     */
    private OnOperateListener operateListener = new OnOperateListener(this){
        @Override
        public void onRefreshOperate() {
            worker.getOrderDetails(orderId);
        }
    };
    /**
     * Binds one ordered commodity per row. The buttons and texts follow that item's own judge
     * sign, independently of the store block.
     */
    private QuickAdapter<CommodityOrderDetailsDto.OrderBean.ListBean> adapter = new QuickAdapter<CommodityOrderDetailsDto.OrderBean.ListBean>(this, R.layout.item_produce_evaluation) {
        @Override
        protected void convert(BaseAdapterHelper helper, final CommodityOrderDetailsDto.OrderBean.ListBean bean) {
            GlideUtil.loadPicture(JituAppUtil.convertImageUrl(bean.getProductImgOne()), helper.getImageView(R.id.iv_img), R.color.colorDefaultImage);
            helper.setText(R.id.tv_name, bean.getProductName());
            // Builds one styled line of currency symbol, unit price and the format_star quantity
            // text, each span with its own colour and size; the price span uses eighth_text_size,
            // the other two fourth_text_size.
            helper.getTextView(R.id.tv_price_number).setText(SpannableStringUtils.getBuilder("")
                    .append(getString(R.string.text_money))
                    .setForegroundColor(getResources().getColor(R.color.colorOrangeRed))
                    .setAbsoluteSize(getResources().getDimensionPixelSize(R.dimen.fourth_text_size))
                    .append(PriceUtil.convertFormat(bean.getProductUnitPrice()))
                    .setForegroundColor(getResources().getColor(R.color.colorOrangeRed))
                    .setAbsoluteSize(getResources().getDimensionPixelSize(R.dimen.eighth_text_size))
                    .append(getString(R.string.format_star, String.valueOf(bean.getOrderCount())))
                    .setForegroundColor(getResources().getColor(R.color.colorVeryDarkGrey))
                    .setAbsoluteSize(getResources().getDimensionPixelSize(R.dimen.fourth_text_size)).create());
            TextView evaluationTv = helper.getTextView(R.id.tv_evaluation);
            TextView additionalEvaluationTv = helper.getTextView(R.id.tv_additional_evaluation);
            // Sign 0 enables only evaluate, 1 only additional evaluate, and 2 disables both.
            setEvaluationViewBySign(evaluationTv, additionalEvaluationTv, bean.getJudgeSign());
            helper.setOnClickListener(R.id.tv_evaluation, new android.view.View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The commodity evaluation screen receives the order id under intent_id,
                    // whereas the additional-evaluation screen below receives the product judge id
                    // under the same key.
                    bundle.putInt("intent_id", bean.getOrderId());
                    bundle.putString("intent_image", bean.getProductImgOne());
                    gotoActivityForResult(REQUEST_CODE_COMMODITY_EVALUATION, CommodityEvaluationActivity.class, bundle);
                }
            });
            helper.setOnClickListener(R.id.tv_additional_evaluation, new android.view.View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("intent_id", bean.getProductJudgeId());
                    bundle.putString("intent_name", bean.getProductName());
                    bundle.putString("intent_image", bean.getProductImgOne());
                    gotoActivityForResult(REQUEST_CODE_COMMODITY_ADDITIONAL_EVALUATION, CommodityAdditionalEvaluationActivity.class, bundle);
                }
            });
        }
    };
    private int orderId;
    /**
     * Tapping a row outside its buttons opens the commodity details for that product.
     */
    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(android.view.View view, int position) {
            CommodityOrderDetailsDto.OrderBean.ListBean item = adapter.getItem(position);
            Bundle bundle = new Bundle();
            bundle.putInt("intent_id", item.getProductId());
            // isProvideService 1 maps to intent_type 1 and 0 to intent_type 2; for any other value
            // no intent_type is put in the bundle.
            if (item.getIsProvideService() == 1) {
                bundle.putInt("intent_type", 1);
            } else if (item.getIsProvideService() == 0) {
                bundle.putInt("intent_type", 2);
            }
            gotoActivityNotClose(CommodityDetailsActivity.class, bundle);
        }

        @Override
        public void onItemLongClick(android.view.View view, int position) {
        }
    };
    /**
     * Null until the first successful load; getItemOrderWithStore, getOrderEvaluationStatus and
     * the contact and store click handlers all read it.
     */
    private CommodityOrderDetailsDto.OrderBean orderBean;

    @Override
    protected void initData() {
        super.initData();

        worker = new StoreAndProductEvaluationWorker(this);
        addPresenter(worker);
        // Falls back to -1 when the intent carries no intent_id, and that value is still sent to
        // getOrderDetails.
        orderId = getIntent().getIntExtra("intent_id", -1);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_store_and_commodity_evaluation;
    }

    @Override
    protected void initComponent() {
        super.initComponent();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new LinearItemDecoration(getResources().getColor(R.color.colorDivider), DisplayUtil.dp2px(0.5f)));
        // Nested scrolling is turned off for the list, so it does not scroll on its own inside its
        // container.
        recyclerView.setNestedScrollingEnabled(false);
        nullDataView.setOnOperateListener(operateListener);
        adapter.setOnItemClickListener(onItemClickListener);
        // Only this first load shows the loading indicator; both worker callbacks hide it.
        LoadingUtil.show();
        worker.getOrderDetails(orderId);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads on every resume while the empty-data view is in its login operate type; in any
        // other state, resuming does not refetch.
        if (nullDataView.isLoginOperateType()) {
            worker.getOrderDetails(orderId);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed returns, and request codes other than the four below, leave the page
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_STORE_EVALUATION:
                case REQUEST_CODE_STORE_ADDITIONAL_EVALUATION:
                case REQUEST_CODE_COMMODITY_EVALUATION:
                case REQUEST_CODE_COMMODITY_ADDITIONAL_EVALUATION:
                    worker.getOrderDetails(orderId);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Returns 0 while anything is still unevaluated and 1 otherwise. For example, items with signs
     * 1 and 2 and a store service with sign 0 give isStoreJudge true, so the result is 0.
     */
    private int getOrderEvaluationStatus() {
        boolean isCommodityJudge = false;
        boolean isStoreJudge = false;

        // A single item with judge sign 0 is enough to mark commodities as unevaluated; signs 1
        // and 2 both count as evaluated.
        for (CommodityOrderDetailsDto.OrderBean.ListBean bean : orderBean.getList()) {
            if (bean.getJudgeSign() == 0) {
                isCommodityJudge = true;
            }
        }
        // Only the first item that carries a service decides the store part of the status.
        CommodityOrderDetailsDto.OrderBean.ListBean itemOrderWithStore = getItemOrderWithStore();
        if (itemOrderWithStore != null) {
            CommodityOrderDetailsDto.OrderBean.ListBean.ServiceBean service = itemOrderWithStore.getService();
            if (service.getServiceJudgeSign() == 0) {
                isStoreJudge = true;
            }
        }
        if (isCommodityJudge || isStoreJudge) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * Returns the first list item whose service is not null, or null when none has one; the store
     * block, the store clicks and the status check all rely on this same item.
     */
    private CommodityOrderDetailsDto.OrderBean.ListBean getItemOrderWithStore() {

        for (CommodityOrderDetailsDto.OrderBean.ListBean bean : orderBean.getList()) {
            if (bean.getService() != null) {
                return bean;
            }
        }
        return null;
    }

    /**
     * Opens the address details with the sender's name and phone from the loaded order.
     */
    public void onSelectContactsClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("intent_name", orderBean.getSendRealName());
        bundle.putString("intent_phone", orderBean.getSendPhone());
        gotoActivityNotClose(UserAddressDetailsActivity.class, bundle);
    }

    public void onOpenStoreClick(View view) {

        CommodityOrderDetailsDto.OrderBean.ListBean itemOrderWithStore = getItemOrderWithStore();
        if (itemOrderWithStore != null) {
            Bundle bundle = new Bundle();
            // The store details screen gets the shop id of the first item that has a service.
            bundle.putInt("intent_id", itemOrderWithStore.getService().getShopId());
            gotoActivityNotClose(StoreDetailsActivity.class, bundle);
        }
    }

    public void onStoreAdditionalEvaluationClick(View view) {
        //补充评价
        CommodityOrderDetailsDto.OrderBean.ListBean itemOrderWithStore = getItemOrderWithStore();
        if (itemOrderWithStore != null) {
            Bundle bundle = new Bundle();
            CommodityOrderDetailsDto.OrderBean.ListBean.ServiceBean service = itemOrderWithStore.getService();
            // Here intent_id is put as a String holding the shop judge id, unlike the int ids used
            // for the same key elsewhere in this class.
            bundle.putString("intent_id", service.getShopJudgeId());
            bundle.putString("intent_name", service.getShopName());
            bundle.putString("intent_image", service.getShopImgOne());
            gotoActivityForResult(REQUEST_CODE_STORE_ADDITIONAL_EVALUATION, StoreAdditionalEvaluationActivity.class, bundle);
        }
    }

    public void onStoreEvaluateClick(View view) {

        //评论
        CommodityOrderDetailsDto.OrderBean.ListBean itemOrderWithStore = getItemOrderWithStore();
        if (itemOrderWithStore != null) {
            Bundle bundle = new Bundle();
            CommodityOrderDetailsDto.OrderBean.ListBean.ServiceBean service = itemOrderWithStore.getService();
            // The store evaluation screen needs both the shop id and the order id of the item
            // carrying the service.
            bundle.putInt("intent_store_id", service.getShopId());
            bundle.putInt("intent_order_id", itemOrderWithStore.getOrderId());
            bundle.putString("intent_image", service.getShopImgOne());
            gotoActivityForResult(REQUEST_CODE_STORE_EVALUATION, StoreEvaluationActivity.class, bundle);
        }
    }

    @Override
    public void getOrderDetailsSuccess(CommodityOrderDetailsDto dto) {

        LoadingUtil.hidden();
        // Replaces the order that the click handlers and status check read, so they always act on
        // the most recent response.
        this.orderBean = dto.getOrder();
        nameTv.setText(orderBean.getSendRealName());
        phoneTv.setText(orderBean.getSendPhone());
        List<CommodityOrderDetailsDto.OrderBean.ListBean> list = orderBean.getList();
        CommodityOrderDetailsDto.OrderBean.ListBean itemOrderWithStore = getItemOrderWithStore();
        // With no item carrying a service, the store block is hidden and its views keep whatever
        // values they had before.
        if (itemOrderWithStore == null) {
            storeRl.setVisibility(View.GONE);
        } else {
            CommodityOrderDetailsDto.OrderBean.ListBean.ServiceBean service = itemOrderWithStore.getService();
            storeRl.setVisibility(View.VISIBLE);
            GlideUtil.loadPicture(JituAppUtil.convertImageUrl(service.getShopImgOne()), storeImgIv, R.color.colorDefaultImage);
            storeNameTv.setText(service.getShopName());
            setEvaluationViewBySign(storeEvaluationTv, storeAdditionalEvaluationTv, service.getServiceJudgeSign());
        }
        // replaceAll swaps in the new list, so each reload redraws every row from fresh judge
        // signs.
        adapter.replaceAll(orderBean.getList());
        // Counts the items that carry a service. For example, 3 items of which one has a service
        // give serviceSize 1, and the text is filled with "3" and "1"; with no service only the
        // item count is shown.
        int serviceSize = 0;
        for (CommodityOrderDetailsDto.OrderBean.ListBean bean : list) {
            if (bean.getService() != null) {
                serviceSize++;
            }
        }
        if (serviceSize != 0) {
            commodityServiceNumberTv.setText(getString(R.string.format_total_of_commodity_service, String.valueOf(list.size()), String.valueOf(serviceSize)));
        } else {
            commodityServiceNumberTv.setText(getString(R.string.format_total_of_commodity, String.valueOf(list.size())));
        }
        nullDataView.hide();

        // The event is posted only when the status is 1, that is when no item and no store service
        // still has judge sign 0.
        int orderEvaluationStatus = getOrderEvaluationStatus();
        if (orderEvaluationStatus != 0) {
            EventBus.getDefault().post(new EvaluationEvent(orderId, orderEvaluationStatus));
        }
    }

    /**
     * Maps a judge sign onto an evaluate/additional-evaluate pair; both the store block and every
     * list row use it.
     */
    private void setEvaluationViewBySign(TextView evaluationTv, TextView additionalEvaluationTv, int serviceJudgeSign) {
        switch (serviceJudgeSign) {
            case 0:
                evaluationTv.setEnabled(true);
                evaluationTv.setText(getString(R.string.text_evaluate));
                additionalEvaluationTv.setEnabled(false);
                additionalEvaluationTv.setText(getString(R.string.text_additional_evaluation));
                break;
            case 1:
                evaluationTv.setEnabled(false);
                evaluationTv.setText(getString(R.string.text_already_evaluated));
                additionalEvaluationTv.setEnabled(true);
                additionalEvaluationTv.setText(getString(R.string.text_additional_evaluation));
                break;
            case 2:
                evaluationTv.setEnabled(false);
                evaluationTv.setText(getString(R.string.text_already_evaluated));
                additionalEvaluationTv.setEnabled(false);
                additionalEvaluationTv.setText(getString(R.string.text_already_additional_evaluation));
                break;
            // Any other sign leaves both views exactly as they were.
            default:
                break;
        }
    }

    @Override
    public void getOrderDetailsCommodityFailed(String code, String message) {

        LoadingUtil.hidden();
        // Error code "-2" shows empty-view type 1 and "-4" shows type 0; every other code,
        // including unknown ones, shows type 2, and message is not displayed.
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

}
