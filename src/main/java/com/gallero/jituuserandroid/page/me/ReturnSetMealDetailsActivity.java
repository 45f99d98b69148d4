/*
 * Shows the details of one set-meal refund request and the products in that set meal. initData
 * reads the return and set-meal ids from the launching intent and registers a worker.
 * initComponent wires the list adapter and the null-data view, then sends the first request. The
 * worker answers through getReturnDetailsSuccess, which fills the screen and hides the null-data
 * view, or through getReturnDetailsFailed, which shows that view in a state chosen by error code.
 * The same request is repeated from the null-data view's refresh action, and from onResume when
 * that view is in its login state.
 */
package com.gallero.jituuserandroid.page.me;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.base.frame.MvpActivity;
import com.library.base.util.StringUtil;
import com.library.base.util.glide.GlideUtil;
import com.library.base.util.recyclerview.BaseAdapterHelper;
import com.library.base.util.recyclerview.QuickAdapter;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.dto.me.ReturnSetMealDetailsDto;
import com.gallero.jituuserandroid.function.me.returnsetmealdetails.ReturnSetMealDetailsV2P;
import com.gallero.jituuserandroid.function.me.returnsetmealdetails.ReturnSetMealDetailsWorker;
import com.gallero.jituuserandroid.util.DateUtil;
import com.gallero.jituuserandroid.util.JituAppUtil;
import com.gallero.jituuserandroid.util.PriceUtil;
import com.gallero.jituuserandroid.util.SpannableStringUtils;
import com.gallero.jituuserandroid.widget.nulldataview.NullDataView;
import com.gallero.jituuserandroid.widget.nulldataview.OnOperateListener;

public class ReturnSetMealDetailsActivity extends MvpActivity implements ReturnSetMealDetailsV2P.View {

    @InjectView(R.id.null_data_view)
    NullDataView nullDataView;   // 空数据页面

    // 申请单信息
    @InjectView(R.id.tv_status)
    TextView statusTv;
    @InjectView(R.id.tv_current_time)
    TextView currentTimeTv;
    @InjectView(R.id.tv_refund_resaon)
    TextView refundResaonTv;
    @InjectView(R.id.tv_refund_money)
    TextView refundMoneyTv;
    @InjectView(R.id.tv_activity_money)
    TextView activityMoneyTv;
    @InjectView(R.id.tv_voucher_money)
    TextView voucherMoneyTv;
    @InjectView(R.id.tv_apply_time)
    TextView applyTimeTv;
    @InjectView(R.id.tv_refund_address)
    TextView refundAddressTv;

    // 退换货信息
    @InjectView(R.id.tv_set_meal)
    TextView setMealTv;
    @InjectView(R.id.tv_service_price)
    TextView servicePriceTv;
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Assigned in initData and read by initComponent, onResume and the refresh listener, so it is
     * null until initData has run.
     */
    private ReturnSetMealDetailsWorker worker;

    /**
     * Both ids default to -1 when the intent lacks the extra, and they are passed to the worker
     * unchanged on every request.
     */
    private int orderReturnId;   // 退款退货ID
    private int setMealId;       // 套餐ID

    /**
     * The refresh action resends the same request with the stored ids; worker is read when the
     * callback fires, not when the listener is built, so building the listener before initData
     * does no harm.
     */
    private OnOperateListener operateListener = new OnOperateListener(this) {
        @Override
        public void onRefreshOperate() {
            worker.getReturnDetails(orderReturnId, setMealId);
        }
    };

    @Override
    protected int layoutId() {
        return R.layout.activity_return_set_meal_details;
    }

    @Override
    protected void initData() {
        super.initData();
        addPresenter(worker = new ReturnSetMealDetailsWorker(this));

        Intent intent = getIntent();
        orderReturnId = intent.getIntExtra("intent_order_return_id", -1);
        setMealId = intent.getIntExtra("intent_set_meal_id", -1);
    }

    @Override
    protected void initComponent() {
        super.initComponent();

        // adapter is a field initializer, so it already exists here even though it is declared
        // further down; nested scrolling is turned off so the list does not run its own nested
        // scroll.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);

        nullDataView.setOnOperateListener(operateListener);

        // Relies on initData having assigned worker and read both ids before this runs.
        worker.getReturnDetails(orderReturnId, setMealId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The request is repeated on resume only when the null-data view is in its login state; in
        // any other state, coming back to the screen does not refetch.
        if (nullDataView.isLoginOperateType()) {
            worker.getReturnDetails(orderReturnId, setMealId);
        }
    }

    @Override
    public void getReturnDetailsSuccess(ReturnSetMealDetailsDto dto) {
        ReturnSetMealDetailsDto.ModelBean model = dto.getModel();

        int returnStatus = model.getReturnStatus();
        // Maps the numeric status to a label: 0 and 1 share one text, 2 and 9 another, 3 and 4
        // another, and 5, 6 and 7 each have their own; any other value, such as 8, falls to the
        // unknown text.
        switch (returnStatus) {
            case 0:
            case 1:
                statusTv.setText(getString(R.string.text_return_goods_applying));
                break;
            case 2:
            case 9:
                statusTv.setText(getString(R.string.text_application_for_refund_has_been_agreed));
                break;
            case 3:
            case 4:
                statusTv.setText(getString(R.string.text_refunding));
                break;
            case 5:
                statusTv.setText(getString(R.string.text_refund_success));
                break;
            case 6:
                statusTv.setText(getString(R.string.text_refund_apply_fail));
                break;
            case 7:
                statusTv.setText(getString(R.string.text_refund_invalid));
                break;
            default:
                statusTv.setText(getString(R.string.text_unknown));
                break;
        }
        // Reformats the update time by dropping the seconds, so a time of 10:30:45 shows as 10:30.
        currentTimeTv.setText(DateUtil.convertDate(model.getUpdateTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"));

        ReturnSetMealDetailsDto.ModelBean.MealBean meal = model.getMeal();
        setMealTv.setText(meal.getMealName());
        servicePriceTv.setText(getString(R.string.format_installation_fee, PriceUtil.convertFormat(meal.getServiceSumPrice())));
        // replaceAll swaps in the whole product list, so a refresh shows the new list instead of
        // adding to the old one.
        adapter.replaceAll(meal.getProductList());

        refundResaonTv.setText(getString(R.string.format_refund_resaon, model.getReturnReason()));
        refundMoneyTv.setText(getString(R.string.format_refund_money, PriceUtil.convertFormat(model.getReturnMoney())));

        // A zero activity sum hides the row; visibility is set in both branches because a later
        // refresh may have to show a row that was hidden.
        if (model.getProductActivitySum() == 0) {
            activityMoneyTv.setVisibility(View.GONE);
        } else {
            activityMoneyTv.setVisibility(View.VISIBLE);
            activityMoneyTv.setText(getString(R.string.format_activity_money, PriceUtil.convertFormat(model.getProductActivitySum())));
        }

        // The voucher amount follows the same rule.
        if (model.getVouchersMoney() == 0) {
            voucherMoneyTv.setVisibility(View.GONE);
        } else {
            voucherMoneyTv.setVisibility(View.VISIBLE);
            voucherMoneyTv.setText(getString(R.string.format_voucher_money, PriceUtil.convertFormat(model.getVouchersMoney())));
        }

        applyTimeTv.setText(getString(R.string.format_apply_time, DateUtil.convertDate(model.getCreateTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm")));
        // An empty return address hides the address row, and visibility is again reset on each
        // call.
        if (StringUtil.isEmpty(model.getReturnAddress())) {
            refundAddressTv.setVisibility(View.GONE);
        } else {
            refundAddressTv.setVisibility(View.VISIBLE);
            refundAddressTv.setText(getString(R.string.format_refund_address, model.getReturnAddress()));
        }

        // The null-data view is hidden only after every field has been filled.
        nullDataView.hide();
    }

    @Override
    public void getReturnDetailsFailed(String errorCode, String errorMsg) {
        // Error code "-2" shows state 1, "-4" shows state 0, and any other code shows state 2;
        // errorMsg is not used.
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

    /*****************套餐商品列表适配器************************/
    private QuickAdapter<ReturnSetMealDetailsDto.ModelBean.MealBean.ProductListBean> adapter = new QuickAdapter<ReturnSetMealDetailsDto.ModelBean.MealBean.ProductListBean>(this, R.layout.item_set_meal_order_details_commodity) {
        // Runs once per row; rows are recycled, so the activity tag's visibility is set in both
        // branches and a reused row never keeps another product's tag. The price is one spannable
        // string in three parts: the currency text and the unit price in orange-red, at a small
        // and a large size, then the count through format_star in dark grey at the small size.
        @Override
        protected void convert(BaseAdapterHelper helper, ReturnSetMealDetailsDto.ModelBean.MealBean.ProductListBean bean) {
            // 设置图片
            GlideUtil.loadPicture(JituAppUtil.convertImageUrl(bean.getProductImgOne()), helper.getImageView(R.id.iv_img), R.color.colorDefaultImage);

            // 设置商品名称
            helper.setText(R.id.tv_name, bean.getProductName());

            // 设置商品是否参与活动
            ReturnSetMealDetailsDto.ModelBean.MealBean.ProductListBean.ActivityBean activity = bean.getActivity();
            if (activity == null) {
                helper.setVisible(R.id.tv_activity, View.GONE);
            } else {
                helper.setVisible(R.id.tv_activity, View.VISIBLE);
                helper.setText(R.id.tv_activity, activity.getActivityName());
            }

            // 设置商品价格
            helper.getTextView(R.id.tv_price_number).setText(SpannableStringUtils.getBuilder("")
                    .append(getString(R.string.text_money)).setForegroundColor(getResources().getColor(R.color.colorOrangeRed)).setAbsoluteSize(getResources().getDimensionPixelSize(R.dimen.fourth_text_size))
                    .append(PriceUtil.convertFormat(bean.getProductUnitPrice())).setForegroundColor(getResources().getColor(R.color.colorOrangeRed)).setAbsoluteSize(getResources().getDimensionPixelSize(R.dimen.eighth_text_size))
                    .append(getString(R.string.format_star, String.valueOf(bean.getOrderCount()))).setForegroundColor(getResources().getColor(R.color.colorVeryDarkGrey)).setAbsoluteSize(getResources().getDimensionPixelSize(R.dimen.fourth_text_size))
                    .create());
        }
    };

}
