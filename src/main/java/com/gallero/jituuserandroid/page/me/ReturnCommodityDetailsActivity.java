/*
 * Shows one return request's details. The id taken from the intent is sent to a worker registered
 * as presenter, and the worker answers through getReturnDetailsSuccess or getReturnDetailsFailed.
 * Success fills the labels from the response and hides the placeholder view. Failure shows the
 * placeholder in a state chosen from the error code. The placeholder's refresh action, and each
 * resume after a not-logged-in result, repeat the same request with the stored id. worker must
 * exist from initData onward, because initComponent and the placeholder callback both call it.
 */
package com.gallero.jituuserandroid.page.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.base.frame.MvpActivity;
import com.library.base.util.StringUtil;
import com.library.base.util.glide.GlideUtil;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.dto.me.ReturnCommodityDetailsDto;
import com.gallero.jituuserandroid.function.me.returncommoditydetails.ReturnCommodityDetailsV2P;
import com.gallero.jituuserandroid.function.me.returncommoditydetails.ReturnCommodityDetailsWorker;
import com.gallero.jituuserandroid.util.DateUtil;
import com.gallero.jituuserandroid.util.JituAppUtil;
import com.gallero.jituuserandroid.util.PriceUtil;
import com.gallero.jituuserandroid.util.SpannableStringUtils;
import com.gallero.jituuserandroid.widget.nulldataview.NullDataView;
import com.gallero.jituuserandroid.widget.nulldataview.OnOperateListener;

/**
 * 退货商品详情页
 */
public class ReturnCommodityDetailsActivity extends MvpActivity implements ReturnCommodityDetailsV2P.View {

    @InjectView(R.id.null_data_view)
    NullDataView nullDataView;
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
    @InjectView(R.id.iv_img)
    ImageView imgIv;
    @InjectView(R.id.tv_activity)
    TextView activityTv;
    @InjectView(R.id.tv_name)
    TextView nameTv;
    @InjectView(R.id.tv_price_number)
    TextView priceNumberTv;
    @InjectView(R.id.tv_installation_service)
    TextView installationServiceTv;
    @InjectView(R.id.tv_installation_fee)
    TextView installationFeeTv;

    private ReturnCommodityDetailsWorker worker;
    /**
     * Stays -1 when the intent has no "intent_order_return_id" extra, and that -1 is then sent to
     * the worker unchanged on every request.
     */
    private int orderReturnId;

    /**
     * worker is read only when the callback fires, so building this listener before worker is
     * assigned is fine. Each retry re-sends the request for the same stored id.
     */
    private OnOperateListener operateListener = new OnOperateListener(this) {
        @Override
        public void onRefreshOperate() {
            worker.getReturnDetails(orderReturnId);
        }
    };

    @Override
    protected int layoutId() {
        return R.layout.activity_return_commodity_details;
    }

    @Override
    protected void initData() {
        super.initData();
        addPresenter(worker = new ReturnCommodityDetailsWorker(this));//把Worker增加到Presenter层
        // Read once here, and every later reload reuses this value.
        orderReturnId = getIntent().getIntExtra("intent_order_return_id", -1);//从Intent中取出退货ID
    }

    @Override
    protected void initComponent() {
        super.initComponent();
        nullDataView.setOnOperateListener(operateListener);
        // The first load. It needs both the id read in initData and the listener set on the line
        // above, so that a failed result can offer a retry.
        worker.getReturnDetails(orderReturnId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (nullDataView.isLoginOperateType()) {//如果退货详情加载时出现的是"未登陆"的提示
            worker.getReturnDetails(orderReturnId);//去获取退货详情数据
        }
    }

    @Override
    public void getReturnDetailsSuccess(ReturnCommodityDetailsDto commodityDetailsDto) {
        ReturnCommodityDetailsDto.ModelBean model = commodityDetailsDto.getModel();
        // Several codes share one label: 0 and 1, 2 and 9, and 3 and 4. Code 8 and any other value
        // not listed fall through to the unknown text.
        switch (model.getReturnStatus()) {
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
        // The update time, like the apply time further down, is turned from the seconds-precision
        // pattern into one without seconds. The parsing and any failure are left to DateUtil.
        currentTimeTv.setText(DateUtil.convertDate(model.getUpdateTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"));
        ReturnCommodityDetailsDto.ModelBean.ProductBean product = model.getProduct();
        GlideUtil.loadPicture(JituAppUtil.convertImageUrl(product.getProductImgOne()), imgIv, R.color.colorDefaultImage);
        ReturnCommodityDetailsDto.ModelBean.ProductBean.ActivityBean activity = product.getActivity();
        // The same views are refilled on every successful reload. For that reason each optional
        // part (activity, service, activity sum, voucher, address) sets visibility in both
        // directions instead of only hiding.
        if (activity == null) {
            activityTv.setVisibility(View.GONE);
        } else {
            activityTv.setVisibility(View.VISIBLE);
            activityTv.setText(activity.getActivityName());
        }
        nameTv.setText(product.getProductName());
        // Builds one styled line from three parts: the money label in orange-red at the fourth
        // size, the formatted unit price in orange-red at the eighth size, and the order count
        // through format_star in dark grey at the fourth size. For an order count of 2, the third
        // part is format_star filled with "2".
        priceNumberTv.setText(SpannableStringUtils.getBuilder("")
                .append(getString(R.string.text_money)).setForegroundColor(getResources().getColor(R.color.colorOrangeRed)).setAbsoluteSize(getResources().getDimensionPixelSize(R.dimen.fourth_text_size))
                .append(PriceUtil.convertFormat(product.getProductUnitPrice())).setForegroundColor(getResources().getColor(R.color.colorOrangeRed)).setAbsoluteSize(getResources().getDimensionPixelSize(R.dimen.eighth_text_size))
                .append(getString(R.string.format_star, String.valueOf(product.getOrderCount()))).setForegroundColor(getResources().getColor(R.color.colorVeryDarkGrey)).setAbsoluteSize(getResources().getDimensionPixelSize(R.dimen.fourth_text_size))
                .create());
        ReturnCommodityDetailsDto.ModelBean.ProductBean.ServiceBean service = product.getService();
        // A missing service hides both the service label and its fee line. Only the fee text,
        // built from the unit price and the count, is set here.
        if (service == null) {
            installationFeeTv.setVisibility(View.GONE);
            installationServiceTv.setVisibility(View.GONE);
        } else {
            installationFeeTv.setVisibility(View.VISIBLE);
            installationServiceTv.setVisibility(View.VISIBLE);
            installationFeeTv.setText(getString(R.string.format_installation_fee_number, PriceUtil.convertFormat(service.getServiceUnitPrice()), String.valueOf(service.getServiceCount())));
        }
        refundResaonTv.setText(getString(R.string.format_refund_resaon, model.getReturnReason()));
        refundMoneyTv.setText(getString(R.string.format_refund_money, PriceUtil.convertFormat(model.getReturnMoney())));
        // An amount of zero is treated as absent and the line is hidden, rather than shown as a
        // zero amount. The voucher check below works the same way.
        if (model.getProductActivitySum() == 0) {
            activityMoneyTv.setVisibility(View.GONE);
        } else {
            activityMoneyTv.setVisibility(View.VISIBLE);
            activityMoneyTv.setText(getString(R.string.format_activity_money, PriceUtil.convertFormat(model.getProductActivitySum())));
        }
        if (model.getVouchersMoney() == 0) {
            voucherMoneyTv.setVisibility(View.GONE);
        } else {
            voucherMoneyTv.setVisibility(View.VISIBLE);
            voucherMoneyTv.setText(getString(R.string.format_voucher_money, PriceUtil.convertFormat(model.getVouchersMoney())));
        }
        applyTimeTv.setText(getString(R.string.format_apply_time, DateUtil.convertDate(model.getCreateTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm")));
        // The address line is hidden whenever StringUtil.isEmpty reports the address as empty.
        if (StringUtil.isEmpty(model.getReturnAddress())) {
            refundAddressTv.setVisibility(View.GONE);
        } else {
            refundAddressTv.setVisibility(View.VISIBLE);
            refundAddressTv.setText(getString(R.string.format_refund_address, model.getReturnAddress()));
        }
        // The placeholder is hidden only after every view has been filled, so the partly filled
        // page is never shown over it.
        nullDataView.hide();
    }

    @Override
    public void getReturnDetailsFailed(String errCode, String toastStr) {
        // Code "-2" shows state 1, "-4" shows state 0, and every other code shows state 2.
        // toastStr is not used here.
        switch (errCode) {
            case "-2"://无网络
                nullDataView.show(1);
                break;
            case "-4"://未登陆
                nullDataView.show(0);
                break;
            default://其他
                nullDataView.show(2);
                break;
        }
    }

}
