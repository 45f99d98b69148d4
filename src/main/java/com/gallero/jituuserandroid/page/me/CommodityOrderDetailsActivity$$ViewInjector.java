/*
 * Binds each view field of CommodityOrderDetailsActivity to its view in the layout, and clears
 * those fields again. inject looks up every id through the ButterKnife Finder on the given source,
 * casts the view to the field's type and stores it on the target. reset sets the same twenty
 * fields back to null. inject must run before the activity touches any of these fields, and after
 * reset the fields stay null until inject runs again.
 */
package com.gallero.jituuserandroid.page.me;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.widget.nulldataview.NullDataView;

/**
 * Generic over T, bounded by the activity, so the same bindings also serve a subclass of
 * CommodityOrderDetailsActivity.
 */
public class CommodityOrderDetailsActivity$$ViewInjector<T extends CommodityOrderDetailsActivity> implements ButterKnife.Injector<T> {
    /**
     * Every lookup uses findRequiredView, so a missing id stops injection with an error. The
     * quoted field description passed with each id names the field in that error. Fields after the
     * failing one are left unset.
     */
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each castView consumes it before the next
        // findRequiredView overwrites it.
        View view;
        // Each field takes two calls: find the view by id, then cast it. The id and description
        // are repeated so that a cast failure reports the same field as a lookup failure.
        view = finder.findRequiredView(source, R.id.null_data_view, "field 'nullDataView'");
        target.nullDataView = finder.castView(view, R.id.null_data_view, "field 'nullDataView'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'nameTv'");
        target.nameTv = finder.castView(view, R.id.tv_name, "field 'nameTv'");
        view = finder.findRequiredView(source, R.id.tv_phone, "field 'phoneTv'");
        target.phoneTv = finder.castView(view, R.id.tv_phone, "field 'phoneTv'");
        view = finder.findRequiredView(source, R.id.tv_store, "field 'storeTv'");
        target.storeTv = finder.castView(view, R.id.tv_store, "field 'storeTv'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.tv_commodity_service_number, "field 'commodityServiceNumberTv'");
        target.commodityServiceNumberTv = finder.castView(view, R.id.tv_commodity_service_number, "field 'commodityServiceNumberTv'");
        view = finder.findRequiredView(source, R.id.tv_invoices, "field 'invoicesTv'");
        target.invoicesTv = finder.castView(view, R.id.tv_invoices, "field 'invoicesTv'");
        view = finder.findRequiredView(source, R.id.tv_total_commodity_price, "field 'totalCommodityPriceTv'");
        target.totalCommodityPriceTv = finder.castView(view, R.id.tv_total_commodity_price, "field 'totalCommodityPriceTv'");
        view = finder.findRequiredView(source, R.id.tv_service_charge, "field 'serviceChargeTv'");
        target.serviceChargeTv = finder.castView(view, R.id.tv_service_charge, "field 'serviceChargeTv'");
        view = finder.findRequiredView(source, R.id.tv_promotional_voucher_price, "field 'promotionalVoucherPriceTv'");
        target.promotionalVoucherPriceTv = finder.castView(view, R.id.tv_promotional_voucher_price, "field 'promotionalVoucherPriceTv'");
        view = finder.findRequiredView(source, R.id.tv_discount, "field 'discountTv'");
        target.discountTv = finder.castView(view, R.id.tv_discount, "field 'discountTv'");
        // castView takes its target type from the assigned field, a RelativeLayout here. The
        // layout must hold a RelativeLayout or a subclass of it under this id, or the cast fails.
        view = finder.findRequiredView(source, R.id.rl_actual_amount_paid_money, "field 'actualAmountPaidMoneyRl'");
        target.actualAmountPaidMoneyRl = finder.castView(view, R.id.rl_actual_amount_paid_money, "field 'actualAmountPaidMoneyRl'");
        view = finder.findRequiredView(source, R.id.tv_actual_amount_paid_money, "field 'actualAmountPaidMoneyTv'");
        target.actualAmountPaidMoneyTv = finder.castView(view, R.id.tv_actual_amount_paid_money, "field 'actualAmountPaidMoneyTv'");
        view = finder.findRequiredView(source, R.id.tv_real_payment, "field 'realPaymentTv'");
        target.realPaymentTv = finder.castView(view, R.id.tv_real_payment, "field 'realPaymentTv'");
        view = finder.findRequiredView(source, R.id.ll_settlement, "field 'settlementLl'");
        target.settlementLl = finder.castView(view, R.id.ll_settlement, "field 'settlementLl'");
        view = finder.findRequiredView(source, R.id.tv_contact_the_shop, "field 'mTvContactTheShop'");
        target.mTvContactTheShop = finder.castView(view, R.id.tv_contact_the_shop, "field 'mTvContactTheShop'");
        view = finder.findRequiredView(source, R.id.tv_pay_out_time, "field 'mTvPayOutTime'");
        target.mTvPayOutTime = finder.castView(view, R.id.tv_pay_out_time, "field 'mTvPayOutTime'");
        view = finder.findRequiredView(source, R.id.ll_pay_out_time, "field 'mLlPayOutTime'");
        target.mLlPayOutTime = finder.castView(view, R.id.ll_pay_out_time, "field 'mLlPayOutTime'");
        view = finder.findRequiredView(source, R.id.tv_order_time, "field 'mTvOrderTime'");
        target.mTvOrderTime = finder.castView(view, R.id.tv_order_time, "field 'mTvOrderTime'");
        // The field is declared as TextView, so any TextView subclass under this id passes the
        // cast.
        view = finder.findRequiredView(source, R.id.et_note, "field 'mEtNote'");
        target.mEtNote = finder.castView(view, R.id.et_note, "field 'mEtNote'");
    }

    /**
     * Only the activity's references are nulled here; the views themselves are not touched. After
     * reset, any code that reads these fields sees null.
     */
    @Override
    public void reset(T target) {
        target.nullDataView = null;
        target.nameTv = null;
        target.phoneTv = null;
        target.storeTv = null;
        target.recyclerView = null;
        target.commodityServiceNumberTv = null;
        target.invoicesTv = null;
        target.totalCommodityPriceTv = null;
        target.serviceChargeTv = null;
        target.promotionalVoucherPriceTv = null;
        target.discountTv = null;
        target.actualAmountPaidMoneyRl = null;
        target.actualAmountPaidMoneyTv = null;
        target.realPaymentTv = null;
        target.settlementLl = null;
        target.mTvContactTheShop = null;
        target.mTvPayOutTime = null;
        target.mLlPayOutTime = null;
        target.mTvOrderTime = null;
        target.mEtNote = null;
    }
}
