/*
 * Binds four views of the voucher list screen into the activity's fields: the empty-state view,
 * the list, and the text views for the total and usable counts. Each lookup requires its id to be
 * in the source, and reset nulls all four fields so the activity keeps no view references after
 * unbinding.
 */
package com.gallero.jituuserandroid.page.me;

import android.view.View;

import butterknife.ButterKnife;

import com.gallero.jituuserandroid.R;

public class PromotionalVoucherActivity$$ViewInjector<T extends PromotionalVoucherActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.null_data_view, "field 'nullDataView'");
    target.nullDataView = finder.castView(view, R.id.null_data_view, "field 'nullDataView'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_promotional_voucher_total, "field 'promotionalVoucherTotalTv'");
    target.promotionalVoucherTotalTv = finder.castView(view, R.id.tv_promotional_voucher_total, "field 'promotionalVoucherTotalTv'");
    view = finder.findRequiredView(source, R.id.tv_promotional_voucher_enable_total, "field 'mTvPromotionalVoucherEnableTotal'");
    target.mTvPromotionalVoucherEnableTotal = finder.castView(view, R.id.tv_promotional_voucher_enable_total, "field 'mTvPromotionalVoucherEnableTotal'");
  }

  /**
   * This clears exactly the fields that inject set, so a field added there must also be cleared
   * here.
   */
  @Override public void reset(T target) {
    target.nullDataView = null;
    target.recyclerView = null;
    target.promotionalVoucherTotalTv = null;
    target.mTvPromotionalVoucherEnableTotal = null;
  }
}
