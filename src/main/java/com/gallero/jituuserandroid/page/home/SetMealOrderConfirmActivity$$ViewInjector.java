/*
 * Binds the confirm-order activity's views for ButterKnife. inject looks up each view by its
 * resource id in the given source, casts it to the field's widget type and writes it straight into
 * the target's field. reset sets the same nineteen fields back to null. Because the fields are
 * assigned directly from this class, the activity must keep them non-private and in this package.
 * Any layout used with this injector must contain every id listed, since each lookup is a required
 * one.
 */
package com.gallero.jituuserandroid.page.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallero.jituuserandroid.R;

/**
 * Generic over subclasses of the activity so the same binder serves them, since it only touches
 * fields declared on SetMealOrderConfirmActivity.
 */
public class SetMealOrderConfirmActivity$$ViewInjector<T extends SetMealOrderConfirmActivity> implements ButterKnife.Injector<T> {
  /**
   * Each pair of lines finds a required view and casts it. The quoted field name is the text used
   * in the error if the id is absent or the view has the wrong type. Injection fails rather than
   * leaving a field null. The views are written in the same order as the fields are declared in
   * the activity.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_select_address, "field 'selectAddressTv'");
    target.selectAddressTv = (TextView) finder.castView(view, R.id.tv_select_address, "field 'selectAddressTv'");
    view = finder.findRequiredView(source, R.id.ll_address, "field 'addressLl'");
    target.addressLl = (LinearLayout) finder.castView(view, R.id.ll_address, "field 'addressLl'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'nameTv'");
    target.nameTv = (TextView) finder.castView(view, R.id.tv_name, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'phoneTv'");
    target.phoneTv = (TextView) finder.castView(view, R.id.tv_phone, "field 'phoneTv'");
    view = finder.findRequiredView(source, R.id.rl_store, "field 'storeRl'");
    target.storeRl = (RelativeLayout) finder.castView(view, R.id.rl_store, "field 'storeRl'");
    view = finder.findRequiredView(source, R.id.tv_store_name, "field 'storeNameTv'");
    target.storeNameTv = (TextView) finder.castView(view, R.id.tv_store_name, "field 'storeNameTv'");
    view = finder.findRequiredView(source, R.id.tv_store_address, "field 'storeAddressTv'");
    target.storeAddressTv = (TextView) finder.castView(view, R.id.tv_store_address, "field 'storeAddressTv'");
    view = finder.findRequiredView(source, R.id.tv_store_distance, "field 'storeDistanceTv'");
    target.storeDistanceTv = (TextView) finder.castView(view, R.id.tv_store_distance, "field 'storeDistanceTv'");
    view = finder.findRequiredView(source, R.id.tv_select_store, "field 'selectStoreTv'");
    target.selectStoreTv = (TextView) finder.castView(view, R.id.tv_select_store, "field 'selectStoreTv'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_commodity_service_number, "field 'commodityServiceNumberTv'");
    target.commodityServiceNumberTv = (TextView) finder.castView(view, R.id.tv_commodity_service_number, "field 'commodityServiceNumberTv'");
    view = finder.findRequiredView(source, R.id.tv_payment_way, "field 'paymentWayTv'");
    target.paymentWayTv = (TextView) finder.castView(view, R.id.tv_payment_way, "field 'paymentWayTv'");
    view = finder.findRequiredView(source, R.id.tv_promotional_voucher, "field 'promotionalVoucherTv'");
    target.promotionalVoucherTv = (TextView) finder.castView(view, R.id.tv_promotional_voucher, "field 'promotionalVoucherTv'");
    view = finder.findRequiredView(source, R.id.tv_invoices, "field 'invoicesTv'");
    target.invoicesTv = (TextView) finder.castView(view, R.id.tv_invoices, "field 'invoicesTv'");
    view = finder.findRequiredView(source, R.id.tv_total_commodity_price, "field 'totalCommodityPriceTv'");
    target.totalCommodityPriceTv = (TextView) finder.castView(view, R.id.tv_total_commodity_price, "field 'totalCommodityPriceTv'");
    view = finder.findRequiredView(source, R.id.tv_service_charge, "field 'serviceChargeTv'");
    target.serviceChargeTv = (TextView) finder.castView(view, R.id.tv_service_charge, "field 'serviceChargeTv'");
    view = finder.findRequiredView(source, R.id.tv_promotional_voucher_price, "field 'promotionalVoucherPriceTv'");
    target.promotionalVoucherPriceTv = (TextView) finder.castView(view, R.id.tv_promotional_voucher_price, "field 'promotionalVoucherPriceTv'");
    view = finder.findRequiredView(source, R.id.tv_discount, "field 'discountTv'");
    target.discountTv = (TextView) finder.castView(view, R.id.tv_discount, "field 'discountTv'");
    view = finder.findRequiredView(source, R.id.tv_real_payment, "field 'realPaymentTv'");
    target.realPaymentTv = (TextView) finder.castView(view, R.id.tv_real_payment, "field 'realPaymentTv'");
    view = finder.findRequiredView(source, R.id.et_note, "field 'mEtNote'");
    target.mEtNote = (EditText) finder.castView(view, R.id.et_note, "field 'mEtNote'");
  }

  /**
   * Drops every reference the inject method set, so the target no longer holds these views. After
   * this call, any code in the activity that touches one of these fields would find it null.
   */
  @Override public void reset(T target) {
    target.selectAddressTv = null;
    target.addressLl = null;
    target.nameTv = null;
    target.phoneTv = null;
    target.storeRl = null;
    target.storeNameTv = null;
    target.storeAddressTv = null;
    target.storeDistanceTv = null;
    target.selectStoreTv = null;
    target.recyclerView = null;
    target.commodityServiceNumberTv = null;
    target.paymentWayTv = null;
    target.promotionalVoucherTv = null;
    target.invoicesTv = null;
    target.totalCommodityPriceTv = null;
    target.serviceChargeTv = null;
    target.promotionalVoucherPriceTv = null;
    target.discountTv = null;
    target.realPaymentTv = null;
    target.mEtNote = null;
  }
}
