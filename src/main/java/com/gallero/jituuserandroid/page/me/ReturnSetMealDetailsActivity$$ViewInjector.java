/*
 * Binds the views of the set-meal refund details screen onto the fields of a
 * ReturnSetMealDetailsActivity and clears them again. inject looks up each id in source through
 * the finder and casts the view to the field's declared type, so the layout must contain every id.
 * reset nulls the same twelve fields. inject has to run before the activity touches any of these
 * fields, and after reset they must not be used until inject runs again.
 */
package com.gallero.jituuserandroid.page.me;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.widget.nulldataview.NullDataView;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class ReturnSetMealDetailsActivity$$ViewInjector<T extends com.gallero.jituuserandroid.page.me.ReturnSetMealDetailsActivity> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView throws when an id is missing from source, and the quoted field text only
   * labels that error, so a layout that drops any of these ids fails at bind time instead of
   * leaving a null field to fail later.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.null_data_view, "field 'nullDataView'");
    target.nullDataView = finder.castView(view, R.id.null_data_view, "field 'nullDataView'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'statusTv'");
    target.statusTv = finder.castView(view, R.id.tv_status, "field 'statusTv'");
    view = finder.findRequiredView(source, R.id.tv_current_time, "field 'currentTimeTv'");
    target.currentTimeTv = finder.castView(view, R.id.tv_current_time, "field 'currentTimeTv'");
    view = finder.findRequiredView(source, R.id.tv_refund_resaon, "field 'refundResaonTv'");
    target.refundResaonTv = finder.castView(view, R.id.tv_refund_resaon, "field 'refundResaonTv'");
    view = finder.findRequiredView(source, R.id.tv_refund_money, "field 'refundMoneyTv'");
    target.refundMoneyTv = finder.castView(view, R.id.tv_refund_money, "field 'refundMoneyTv'");
    view = finder.findRequiredView(source, R.id.tv_activity_money, "field 'activityMoneyTv'");
    target.activityMoneyTv = finder.castView(view, R.id.tv_activity_money, "field 'activityMoneyTv'");
    view = finder.findRequiredView(source, R.id.tv_voucher_money, "field 'voucherMoneyTv'");
    target.voucherMoneyTv = finder.castView(view, R.id.tv_voucher_money, "field 'voucherMoneyTv'");
    view = finder.findRequiredView(source, R.id.tv_apply_time, "field 'applyTimeTv'");
    target.applyTimeTv = finder.castView(view, R.id.tv_apply_time, "field 'applyTimeTv'");
    view = finder.findRequiredView(source, R.id.tv_refund_address, "field 'refundAddressTv'");
    target.refundAddressTv = finder.castView(view, R.id.tv_refund_address, "field 'refundAddressTv'");
    view = finder.findRequiredView(source, R.id.tv_set_meal, "field 'setMealTv'");
    target.setMealTv = finder.castView(view, R.id.tv_set_meal, "field 'setMealTv'");
    view = finder.findRequiredView(source, R.id.tv_service_price, "field 'servicePriceTv'");
    target.servicePriceTv = finder.castView(view, R.id.tv_service_price, "field 'servicePriceTv'");
    // The RecyclerView is bound the same way as the text views, and castView fails if the id
    // resolves to a view of another type.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
  }

  /**
   * Clearing every field drops the activity's references to its view hierarchy, so this list must
   * stay in step with inject whenever a field is added.
   */
  @Override public void reset(T target) {
    target.nullDataView = null;
    target.statusTv = null;
    target.currentTimeTv = null;
    target.refundResaonTv = null;
    target.refundMoneyTv = null;
    target.activityMoneyTv = null;
    target.voucherMoneyTv = null;
    target.applyTimeTv = null;
    target.refundAddressTv = null;
    target.setMealTv = null;
    target.servicePriceTv = null;
    target.recyclerView = null;
  }
}
