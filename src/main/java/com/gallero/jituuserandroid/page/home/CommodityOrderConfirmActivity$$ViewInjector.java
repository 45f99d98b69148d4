/*
 * Connects the order-confirmation activity's view fields to the views of its inflated layout, and
 * clears them again, as the ButterKnife injector for that activity. inject looks up each view by
 * resource id in the given source through the Finder, requires it to exist, casts it to the
 * field's type and assigns it straight to the target's field. reset sets the same twenty fields
 * back to null. Both methods cover the same set of fields, so a view added to one must also be
 * added to the other.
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
 * The bound type is the activity or any subclass of it. The fields are written directly, which the
 * language allows only because the activity declares them without a private modifier.
 */
public class CommodityOrderConfirmActivity$$ViewInjector<T extends com.gallero.jituuserandroid.page.home.CommodityOrderConfirmActivity> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // Each line resolves one id with findRequiredView, which reports an error naming the quoted
    // field if the layout lacks that id. castView then casts the view to the declared field type;
    // for example, tv_select_address goes into the TextView field selectAddressTv.
    target.selectAddressTv = finder.castView(finder.findRequiredView(source, R.id.tv_select_address, "field 'selectAddressTv'"), R.id.tv_select_address, "field 'selectAddressTv'");
    target.addressLl = finder.castView(finder.findRequiredView(source, R.id.ll_address, "field 'addressLl'"), R.id.ll_address, "field 'addressLl'");
    target.nameTv = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'nameTv'"), R.id.tv_name, "field 'nameTv'");
    target.phoneTv = finder.castView(finder.findRequiredView(source, R.id.tv_phone, "field 'phoneTv'"), R.id.tv_phone, "field 'phoneTv'");
    target.storeRl = finder.castView(finder.findRequiredView(source, R.id.rl_store, "field 'storeRl'"), R.id.rl_store, "field 'storeRl'");
    target.storeNameTv = finder.castView(finder.findRequiredView(source, R.id.tv_store_name, "field 'storeNameTv'"), R.id.tv_store_name, "field 'storeNameTv'");
    target.storeAddressTv = finder.castView(finder.findRequiredView(source, R.id.tv_store_address, "field 'storeAddressTv'"), R.id.tv_store_address, "field 'storeAddressTv'");
    target.storeDistanceTv = finder.castView(finder.findRequiredView(source, R.id.tv_store_distance, "field 'storeDistanceTv'"), R.id.tv_store_distance, "field 'storeDistanceTv'");
    target.selectStoreTv = finder.castView(finder.findRequiredView(source, R.id.tv_select_store, "field 'selectStoreTv'"), R.id.tv_select_store, "field 'selectStoreTv'");
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
    target.commodityServiceNumberTv = finder.castView(finder.findRequiredView(source, R.id.tv_commodity_service_number, "field 'commodityServiceNumberTv'"), R.id.tv_commodity_service_number, "field 'commodityServiceNumberTv'");
    target.paymentWayTv = finder.castView(finder.findRequiredView(source, R.id.tv_payment_way, "field 'paymentWayTv'"), R.id.tv_payment_way, "field 'paymentWayTv'");
    target.promotionalVoucherTv = finder.castView(finder.findRequiredView(source, R.id.tv_promotional_voucher, "field 'promotionalVoucherTv'"), R.id.tv_promotional_voucher, "field 'promotionalVoucherTv'");
    target.invoicesTv = finder.castView(finder.findRequiredView(source, R.id.tv_invoices, "field 'invoicesTv'"), R.id.tv_invoices, "field 'invoicesTv'");
    target.totalCommodityPriceTv = finder.castView(finder.findRequiredView(source, R.id.tv_total_commodity_price, "field 'totalCommodityPriceTv'"), R.id.tv_total_commodity_price, "field 'totalCommodityPriceTv'");
    target.serviceChargeTv = finder.castView(finder.findRequiredView(source, R.id.tv_service_charge, "field 'serviceChargeTv'"), R.id.tv_service_charge, "field 'serviceChargeTv'");
    target.promotionalVoucherPriceTv = finder.castView(finder.findRequiredView(source, R.id.tv_promotional_voucher_price, "field 'promotionalVoucherPriceTv'"), R.id.tv_promotional_voucher_price, "field 'promotionalVoucherPriceTv'");
    target.discountTv = finder.castView(finder.findRequiredView(source, R.id.tv_discount, "field 'discountTv'"), R.id.tv_discount, "field 'discountTv'");
    target.realPaymentTv = finder.castView(finder.findRequiredView(source, R.id.tv_real_payment, "field 'realPaymentTv'"), R.id.tv_real_payment, "field 'realPaymentTv'");
    target.mEtNote = finder.castView(finder.findRequiredView(source, R.id.et_note, "field 'mEtNote'"), R.id.et_note, "field 'mEtNote'");
  }

  /**
   * Drops every reference set by inject so the activity no longer holds its views. After this call
   * all twenty fields are null, and the views cannot be used until inject runs again.
   */
  @Override
  public void reset(T target) {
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
