/*
 * Shows the widget fields of the return-details screen on their layout views. inject looks up each
 * id through the given finder, casts the view found to the field's declared type and stores it on
 * the target. reset clears the same fields again. inject has to run after the layout is set and
 * before any field is read, since the screen uses these fields in its setup and in its callbacks.
 * reset ends the binding so the target no longer holds the views.
 */
package com.gallero.jituuserandroid.page.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.widget.nulldataview.NullDataView;

public class ReturnCommodityDetailsActivity$$ViewInjector<T extends com.gallero.jituuserandroid.page.me.ReturnCommodityDetailsActivity> implements ButterKnife.Injector<T> {
  /**
   * Each pair of calls first requires a view with that id to exist in source, then casts it to the
   * field's type. A missing id or a widget of another type stops binding at that point, and the
   * quoted field text names the field in the resulting error. Fields assigned before the failure
   * keep their values.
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
    // imgIv is the only ImageView bound here. castView takes its result type from the assignment,
    // so changing a field's widget type in the screen needs no change to the call.
    view = finder.findRequiredView(source, R.id.iv_img, "field 'imgIv'");
    target.imgIv = finder.castView(view, R.id.iv_img, "field 'imgIv'");
    view = finder.findRequiredView(source, R.id.tv_activity, "field 'activityTv'");
    target.activityTv = finder.castView(view, R.id.tv_activity, "field 'activityTv'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.tv_name, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.tv_price_number, "field 'priceNumberTv'");
    target.priceNumberTv = finder.castView(view, R.id.tv_price_number, "field 'priceNumberTv'");
    view = finder.findRequiredView(source, R.id.tv_installation_service, "field 'installationServiceTv'");
    target.installationServiceTv = finder.castView(view, R.id.tv_installation_service, "field 'installationServiceTv'");
    view = finder.findRequiredView(source, R.id.tv_installation_fee, "field 'installationFeeTv'");
    target.installationFeeTv = finder.castView(view, R.id.tv_installation_fee, "field 'installationFeeTv'");
  }

  /**
   * Clears exactly the fields that inject sets, in the same order. A field added to inject must
   * also be added here, or its view stays referenced after the binding ends.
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
    target.imgIv = null;
    target.activityTv = null;
    target.nameTv = null;
    target.priceNumberTv = null;
    target.installationServiceTv = null;
    target.installationFeeTv = null;
  }
}
