/*
 * Declares the payment contract: pay an order with a chosen pay type, plus a separate test payment
 * that reports coded failures.
 */
package com.gallero.jituuserandroid.function.me.payment;

import com.library.base.mvp.FramePresenter;

public interface PaymentV2P {

    abstract class Presenter extends FramePresenter<View> {

        public abstract void payment(int payType, int orderId);

        public abstract void textPay(int orderId);
    }

    interface View {
        void paymentSuccess();

        void paymentFailed();

        void textPaySuccess();

        void textPayFailed(String code, String msg);
    }
}
