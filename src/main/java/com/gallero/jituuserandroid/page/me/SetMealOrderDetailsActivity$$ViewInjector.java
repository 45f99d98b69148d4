/*
 * Binds the view fields of SetMealOrderDetailsActivity to views found in a layout source, and
 * clears them again, as a ButterKnife Injector. inject looks up each field's id with
 * findRequiredView and casts the result to the field's declared type through castView. reset nulls
 * the same fields so the activity stops referencing the views. Both methods cover the same
 * nineteen fields, so a field added to or removed from the activity needs a matching line in each.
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
 * T is bounded to SetMealOrderDetailsActivity so that inject and reset can write its
 * package-private fields directly, which works because both classes sit in the same package.
 */
public class SetMealOrderDetailsActivity$$ViewInjector<T extends SetMealOrderDetailsActivity> implements ButterKnife.Injector<T> {
    /**
     * Each lookup passes the id twice, along with a "field '…'" description that ButterKnife puts
     * in its error message. findRequiredView fails on the first id that source lacks, so the
     * fields after it stay unset. source is the object the views are searched in, and it is handed
     * straight to finder.
     */
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        target.nullDataView = finder.castView(finder.findRequiredView(source, R.id.null_data_view, "field 'nullDataView'"), R.id.null_data_view, "field 'nullDataView'");
        target.nameTv = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'nameTv'"), R.id.tv_name, "field 'nameTv'");
        target.phoneTv = finder.castView(finder.findRequiredView(source, R.id.tv_phone, "field 'phoneTv'"), R.id.tv_phone, "field 'phoneTv'");
        target.storeTv = finder.castView(finder.findRequiredView(source, R.id.tv_store, "field 'storeTv'"), R.id.tv_store, "field 'storeTv'");
        // This binds R.id.recycler_view in the activity layout. The meal rows reuse that id for
        // their inner list, but those are found through each row's own helper, not here.
        target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
        target.invoicesTv = finder.castView(finder.findRequiredView(source, R.id.tv_invoices, "field 'invoicesTv'"), R.id.tv_invoices, "field 'invoicesTv'");
        target.totalCommodityPriceTv = finder.castView(finder.findRequiredView(source, R.id.tv_total_commodity_price, "field 'totalCommodityPriceTv'"), R.id.tv_total_commodity_price, "field 'totalCommodityPriceTv'");
        target.serviceChargeTv = finder.castView(finder.findRequiredView(source, R.id.tv_service_charge, "field 'serviceChargeTv'"), R.id.tv_service_charge, "field 'serviceChargeTv'");
        target.promotionalVoucherPriceTv = finder.castView(finder.findRequiredView(source, R.id.tv_promotional_voucher_price, "field 'promotionalVoucherPriceTv'"), R.id.tv_promotional_voucher_price, "field 'promotionalVoucherPriceTv'");
        target.discountTv = finder.castView(finder.findRequiredView(source, R.id.tv_discount, "field 'discountTv'"), R.id.tv_discount, "field 'discountTv'");
        target.actualAmountPaidMoneyRl = finder.castView(finder.findRequiredView(source, R.id.rl_actual_amount_paid_money, "field 'actualAmountPaidMoneyRl'"), R.id.rl_actual_amount_paid_money, "field 'actualAmountPaidMoneyRl'");
        target.actualAmountPaidMoneyTv = finder.castView(finder.findRequiredView(source, R.id.tv_actual_amount_paid_money, "field 'actualAmountPaidMoneyTv'"), R.id.tv_actual_amount_paid_money, "field 'actualAmountPaidMoneyTv'");
        target.realPaymentTv = finder.castView(finder.findRequiredView(source, R.id.tv_real_payment, "field 'realPaymentTv'"), R.id.tv_real_payment, "field 'realPaymentTv'");
        target.settlementLl = finder.castView(finder.findRequiredView(source, R.id.ll_settlement, "field 'settlementLl'"), R.id.ll_settlement, "field 'settlementLl'");
        target.mTvContactTheShop = finder.castView(finder.findRequiredView(source, R.id.tv_contact_the_shop, "field 'mTvContactTheShop'"), R.id.tv_contact_the_shop, "field 'mTvContactTheShop'");
        target.mTvPayOutTime = finder.castView(finder.findRequiredView(source, R.id.tv_pay_out_time, "field 'mTvPayOutTime'"), R.id.tv_pay_out_time, "field 'mTvPayOutTime'");
        target.mLlPayOutTime = finder.castView(finder.findRequiredView(source, R.id.ll_pay_out_time, "field 'mLlPayOutTime'"), R.id.ll_pay_out_time, "field 'mLlPayOutTime'");
        target.mTvOrderTime = finder.castView(finder.findRequiredView(source, R.id.tv_order_time, "field 'mTvOrderTime'"), R.id.tv_order_time, "field 'mTvOrderTime'");
        target.mEtNote = finder.castView(finder.findRequiredView(source, R.id.et_note, "field 'mEtNote'"), R.id.et_note, "field 'mEtNote'");
    }

    /**
     * Nulls every field that inject set, in the same order, which drops the activity's references
     * to the views. The fields cannot be used again until inject runs.
     */
    @Override
    public void reset(T target) {
        target.nullDataView = null;
        target.nameTv = null;
        target.phoneTv = null;
        target.storeTv = null;
        target.recyclerView = null;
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
