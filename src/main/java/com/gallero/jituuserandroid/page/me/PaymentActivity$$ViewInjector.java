/*
 * Binds the five views PaymentActivity marks with @InjectView, then clears them again in reset.
 * inject looks up each id in source through the ButterKnife finder, casts the view to the field's
 * type and writes it into the target. reset sets those same five fields back to null.
 */
package com.gallero.jituuserandroid.page.me;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallero.jituuserandroid.R;

public class PaymentActivity$$ViewInjector<T extends PaymentActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // Each findRequiredView fails with the quoted field name when the id is missing from
        // source, and castView fails the same way when the view has another type, so a layout
        // mismatch shows up at bind time.
        View view;
        view = finder.findRequiredView(source, R.id.tv_total_amount_payable, "field 'totalAmountPayableTv'");
        target.totalAmountPayableTv = (TextView) finder.castView(view, R.id.tv_total_amount_payable, "field 'totalAmountPayableTv'");
        view = finder.findRequiredView(source, R.id.rb_wechat, "field 'wechatRb'");
        target.wechatRb = (RadioButton) finder.castView(view, R.id.rb_wechat, "field 'wechatRb'");
        view = finder.findRequiredView(source, R.id.rb_alipay, "field 'alipayRb'");
        target.alipayRb = (RadioButton) finder.castView(view, R.id.rb_alipay, "field 'alipayRb'");
        view = finder.findRequiredView(source, R.id.radio_group, "field 'radioGroup'");
        target.radioGroup = (RadioGroup) finder.castView(view, R.id.radio_group, "field 'radioGroup'");
        view = finder.findRequiredView(source, R.id.tv_total_amount, "field 'totalAmountTv'");
        target.totalAmountTv = (TextView) finder.castView(view, R.id.tv_total_amount, "field 'totalAmountTv'");
    }

    @Override
    public void reset(T target) {
        target.totalAmountPayableTv = null;
        target.wechatRb = null;
        target.alipayRb = null;
        target.radioGroup = null;
        target.totalAmountTv = null;
    }
}
