/*
 * Binds the ten view fields of StoreAndCommodityEvaluationActivity to views looked up by resource
 * id, and clears them again. inject pairs each findRequiredView lookup with a castView that stores
 * the result in the matching target field, and reset nulls the same ten fields so the target no
 * longer holds those views.
 */
package com.gallero.jituuserandroid.page.me;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.widget.nulldataview.NullDataView;

public class StoreAndCommodityEvaluationActivity$$ViewInjector<T extends com.gallero.jituuserandroid.page.me.StoreAndCommodityEvaluationActivity> implements ButterKnife.Injector<T> {
  /**
   * source is whatever root the finder searches and is passed unchanged to every lookup; each
   * quoted string names the field in the error raised when a required view is missing or cannot be
   * cast.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The local view is reused for every lookup. castView converts it to the declared field type,
    // so a layout view of another type at one of these ids fails during injection rather than at
    // first use.
    view = finder.findRequiredView(source, R.id.null_data_view, "field 'nullDataView'");
    target.nullDataView = finder.castView(view, R.id.null_data_view, "field 'nullDataView'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.tv_name, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'phoneTv'");
    target.phoneTv = finder.castView(view, R.id.tv_phone, "field 'phoneTv'");
    view = finder.findRequiredView(source, R.id.rl_store, "field 'storeRl'");
    target.storeRl = finder.castView(view, R.id.rl_store, "field 'storeRl'");
    view = finder.findRequiredView(source, R.id.iv_store_img, "field 'storeImgIv'");
    target.storeImgIv = finder.castView(view, R.id.iv_store_img, "field 'storeImgIv'");
    view = finder.findRequiredView(source, R.id.tv_store_name, "field 'storeNameTv'");
    target.storeNameTv = finder.castView(view, R.id.tv_store_name, "field 'storeNameTv'");
    view = finder.findRequiredView(source, R.id.tv_store_additional_evaluation, "field 'storeAdditionalEvaluationTv'");
    target.storeAdditionalEvaluationTv = finder.castView(view, R.id.tv_store_additional_evaluation, "field 'storeAdditionalEvaluationTv'");
    view = finder.findRequiredView(source, R.id.tv_store_evaluation, "field 'storeEvaluationTv'");
    target.storeEvaluationTv = finder.castView(view, R.id.tv_store_evaluation, "field 'storeEvaluationTv'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_commodity_service_number, "field 'commodityServiceNumberTv'");
    target.commodityServiceNumberTv = finder.castView(view, R.id.tv_commodity_service_number, "field 'commodityServiceNumberTv'");
  }

  /**
   * Nulls exactly the fields inject assigned. A field added to inject must also be cleared here,
   * or the target keeps a reference to its old view.
   */
  @Override public void reset(T target) {
    target.nullDataView = null;
    target.nameTv = null;
    target.phoneTv = null;
    target.storeRl = null;
    target.storeImgIv = null;
    target.storeNameTv = null;
    target.storeAdditionalEvaluationTv = null;
    target.storeEvaluationTv = null;
    target.recyclerView = null;
    target.commodityServiceNumberTv = null;
  }
}
