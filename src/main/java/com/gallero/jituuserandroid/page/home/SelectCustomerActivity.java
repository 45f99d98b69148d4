/*
 * Displays the activity_select_customer layout and provides public click handlers that take the
 * clicked View, one for each entry: tyre, maintenance, spray paint, battery, car goods and
 * customer service.
 */
package com.gallero.jituuserandroid.page.home;

import android.view.View;

import com.library.base.frame.FrameActivity;
import com.gallero.jituuserandroid.R;

/**
 * 选择客户页面
 */
public class SelectCustomerActivity extends FrameActivity {

    public void onTyreClick(View view) {

    }

    public void onMainTainClick(View view) {

    }

    public void onSprayPaintClick(View view) {

    }

    public void onBatteryClick(View view) {

    }

    public void onCarGoodsClick(View view) {

    }

    public void onCustomerServiceClick(View view) {

    }

    @Override
    protected int layoutId() {
        return R.layout.activity_select_customer;
    }
}
