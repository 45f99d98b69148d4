/*
 * Shows the amount due for one order, lets the user pick a payment method and hands the order to
 * PaymentWorker for payment. initData reads the order id and price from the launching Intent, and
 * initComponent renders that price. The result arrives either through the PaymentV2P.View
 * callbacks or as a PayEvent on the event bus. Success posts PaymentEvent and OrderDetailsEvent
 * and opens PaymentSuccessActivity, while failure opens PaymentFailActivity.
 */
package com.gallero.jituuserandroid.page.me;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.base.frame.MvpActivity;
import com.library.base.util.LoadingUtil;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.event.OrderDetailsEvent;
import com.gallero.jituuserandroid.event.PayEvent;
import com.gallero.jituuserandroid.event.PaymentEvent;
import com.gallero.jituuserandroid.function.me.payment.PaymentV2P;
import com.gallero.jituuserandroid.function.me.payment.PaymentWorker;
import com.gallero.jituuserandroid.util.PriceUtil;
import com.gallero.jituuserandroid.util.SpannableStringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PaymentActivity extends MvpActivity implements PaymentV2P.View {
    @InjectView(R.id.tv_total_amount_payable)
    TextView totalAmountPayableTv;
    @InjectView(R.id.rb_wechat)
    RadioButton wechatRb;
    @InjectView(R.id.rb_alipay)
    RadioButton alipayRb;
    @InjectView(R.id.radio_group)
    RadioGroup radioGroup;
    @InjectView(R.id.tv_total_amount)
    TextView totalAmountTv;

    private PaymentWorker worker;

    private int orderId;
    private float price;

    @Override
    protected int layoutId() {
        return R.layout.activity_payment;
    }

    @Override
    protected void initData() {
        super.initData();
        // Registration is what lets paymentResult receive PayEvent posts.
        registerEventBus();
        addPresenter(worker = new PaymentWorker(this));
        Intent intent = getIntent();
        // When the extras "intent_id" or "intent_price" are missing, both values fall back to -1.
        orderId = intent.getIntExtra("intent_id", -1);
        price = intent.getFloatExtra("intent_price", -1);
    }

    @Override
    protected void initComponent() {
        super.initComponent();
        totalAmountPayableTv.setText(getString(R.string.format_money, PriceUtil.convertFormat(price)));
        // Builds one styled line in which the formatted price, in colorOrangeRed, sits between the
        // text_total_colon label and the text_yuan suffix, both in colorVeryDarkGrey.
        totalAmountTv.setText(SpannableStringUtils.getBuilder("")
                .append(getString(R.string.text_total_colon))
                .setForegroundColor(getResources().getColor(R.color.colorVeryDarkGrey))
                .append(PriceUtil.convertFormat(price))
                .setForegroundColor(getResources().getColor(R.color.colorOrangeRed))
                .append(getString(R.string.text_yuan))
                .setForegroundColor(getResources().getColor(R.color.colorVeryDarkGrey))
                .create());
    }

    public void onNextStepClick(View view) {
        // 支付
        worker.payment(getPayType(), orderId);
    }

    /**
     * 获取支付方式
     */
    private int getPayType() {
        // Any id other than rb_wechat gives 1, including the no-selection case, where
        // getCheckedRadioButtonId returns -1.
        int radioButtonId = radioGroup.getCheckedRadioButtonId();
        if (radioButtonId == R.id.rb_wechat) {
            return 2;   // 微信支付
        }
        return 1;   // 支付宝支付
    }

    /**
     * 处理支付结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paymentResult(PayEvent event) {
        if (event.isSuccess()) {// 支付成功
            paymentSuccess();
        } else {//支付失败
            paymentFailed();
        }
    }

    @Override
    public void paymentSuccess() {
        LoadingUtil.hidden();
        // PendingPaymentFragment listens for this PaymentEvent and removes the paid order from its
        // list by matching orderId.
        EventBus.getDefault().post(new PaymentEvent(orderId));
        EventBus.getDefault().post(new OrderDetailsEvent());
        gotoActivity(PaymentSuccessActivity.class, null);
    }

    @Override
    public void paymentFailed() {
        LoadingUtil.hidden();
        // Failure opens its screen with gotoActivityNotClose, while success uses gotoActivity.
        gotoActivityNotClose(PaymentFailActivity.class, null);
    }

    @Override
    public void textPaySuccess() {
        // Sends the same events to the same destination as paymentSuccess, but does not hide the
        // loading indicator, and it navigates before posting.
        gotoActivity(PaymentSuccessActivity.class, null);
        EventBus.getDefault().post(new PaymentEvent(orderId));
        EventBus.getDefault().post(new OrderDetailsEvent());
    }

    @Override
    public void textPayFailed(String errorCode, String errorMessage) {
        // errorCode and errorMessage are not shown anywhere, so the user only sees
        // PaymentFailActivity.
        gotoActivityNotClose(PaymentFailActivity.class, null);
    }
}
