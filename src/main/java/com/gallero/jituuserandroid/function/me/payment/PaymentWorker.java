/*
 * Starts payment of an order. Pay type 1 fetches payment data from the server and hands it to the
 * Alipay helper. Pay type 2 fetches WeChat Pay parameters and launches the WeChat helper. A test
 * path calls a server endpoint directly. The context must be an Activity, because both payment
 * helpers receive it cast to one. Outcomes reach the attached view through success or failure
 * callbacks.
 */
package com.gallero.jituuserandroid.function.me.payment;

import android.app.Activity;
import android.content.Context;

import com.library.base.util.LoadingUtil;
import com.library.base.util.http.Http;
import com.library.base.util.json.JsonUtil;
import com.gallero.jituuserandroid.api.DefaultCallBack;
import com.gallero.jituuserandroid.api.DefaultResult;
import com.gallero.jituuserandroid.api.MeApi;
import com.gallero.jituuserandroid.bean.WechatPayInfo;
import com.gallero.jituuserandroid.dto.me.PaymentDto;
import com.gallero.jituuserandroid.mobliepay.alipay.AlipayListener;
import com.gallero.jituuserandroid.mobliepay.alipay.AlipayModel;
import com.gallero.jituuserandroid.mobliepay.alipay.AlipayUtil;
import com.gallero.jituuserandroid.mobliepay.wechat.WechatpayUtil;

public class PaymentWorker extends PaymentV2P.Presenter {
    private Context context;
    private MeApi api;

    public PaymentWorker(Context context) {
        this.context = context;
        this.api = Http.createApi(MeApi.class);
    }

    @Override
    public void payment(int payType, int orderId) {
        // Shown before dispatching on pay type; any type other than 1 or 2 starts no request.
        LoadingUtil.show();
        // 1: Alipay, 2: WeChat Pay
        if (payType == 1) {
            aliPay(orderId);
        } else if (payType == 2) {
            wechatPay(orderId);
        }
    }

    private void aliPay(int orderId) {
        api.aliPay(orderId).enqueue(new DefaultCallBack<PaymentDto>() {
            @Override
            public void success(PaymentDto paymentDto) {
                // The server's payment data string is passed as is to the Alipay helper. Its
                // callback treats code 1 as success and every other code as failure.
                AlipayUtil.toPayV2((Activity) context, paymentDto.getData(), new AlipayListener() {
                    @Override
                    public void onPayCallback(int successCode, AlipayModel result) {
                        if (successCode == 1) {
                            if (null != v) {
                                v.paymentSuccess();
                            }
                        } else {
                            if (null != v) {
                                v.paymentFailed();
                            }
                        }
                    }
                });
            }

            @Override
            public void fail(String code, String msg) {
                // A failed request for Alipay data never reaches the helper; the view just gets a
                // failure with no code or message.
                if (null != v) {
                    v.paymentFailed();
                }
            }
        });
    }

    private void wechatPay(int orderId) {
        api.wechatPay(orderId).enqueue(new DefaultCallBack<PaymentDto>() {
            @Override
            public void success(PaymentDto paymentDto) {
                // The payment data is parsed as JSON into the WeChat parameters. These are passed
                // field by field to the helper, and this callback calls no view method on success.
                WechatPayInfo wechatPayInfo = JsonUtil.fromJsonObject(paymentDto.getData(), WechatPayInfo.class);
                WechatpayUtil.toPay((Activity) context, wechatPayInfo.getAppid(), wechatPayInfo.getPartnerid(),
                        wechatPayInfo.getPrepayid(), wechatPayInfo.getNoncestr(), wechatPayInfo.getTimestamp(), wechatPayInfo.getSign());
            }

            @Override
            public void fail(String code, String msg) {
                if (null != v) {
                    v.paymentFailed();
                }
            }
        });
    }

    @Override
    public void textPay(int orderId) {
        LoadingUtil.show();
        // Unlike the payment paths, the test path hides the indicator on both outcomes and hands
        // the server code and message to the view.
        api.testPay(orderId).enqueue(new DefaultCallBack<DefaultResult>() {
            @Override
            public void success(DefaultResult defaultResult) {
                if (null != v) {
                    v.textPaySuccess();
                }
                LoadingUtil.hidden();
            }

            @Override
            public void fail(String code, String msg) {
                if (null != v) {
                    v.textPayFailed(code, msg);
                }
                LoadingUtil.hidden();
            }
        });
    }
}
