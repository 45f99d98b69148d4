/*
 * Screen PaymentActivity opens after a successful payment; it only supplies the
 * activity_payment_success layout.
 */
package com.gallero.jituuserandroid.page.me;

import com.library.base.frame.FrameActivity;
import com.gallero.jituuserandroid.R;

public class PaymentSuccessActivity extends FrameActivity {
    @Override
    protected int layoutId() {
        return R.layout.activity_payment_success;
    }
}
