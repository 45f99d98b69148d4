/*
 * Screen with no logic of its own; it only gives FrameActivity the activity_payment_fail layout.
 */
package com.gallero.jituuserandroid.page.me;

import com.library.base.frame.FrameActivity;
import com.gallero.jituuserandroid.R;

public class PaymentFailActivity extends FrameActivity {
    @Override
    protected int layoutId() {
        return R.layout.activity_payment_fail;
    }
}
