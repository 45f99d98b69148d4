/*
 * Binds the thirteen views of SetMealCommodityInfoFragment into its fields and clears them again.
 * inject looks up each view by id in the source through the finder, which fails when a view is
 * absent, and then casts it to the field's declared type. reset sets all thirteen fields back to
 * null, so the fragment no longer holds those views once reset has been called.
 */
package com.gallero.jituuserandroid.page.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.library.base.widget.banner.BannerLayout;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.widget.OperateNumberView;
import com.gallero.jituuserandroid.widget.PurchaseProcessView;
import com.gallero.jituuserandroid.widget.nulldataview.NullDataView;

public class SetMealCommodityInfoFragment$$ViewInjector<T extends SetMealCommodityInfoFragment> implements ButterKnife.Injector<T> {

  /**
   * The single view variable is reused for every lookup, and each field assignment depends on the
   * lookup just before it. Adding a field therefore means adding both lines with the same id and
   * the same quoted name.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The empty-data view is bound first; if its lookup fails, binding stops before any other
    // field is set.
    view = finder.findRequiredView(source, R.id.null_data_view, "field 'nullDataView'");
    target.nullDataView = finder.castView(view, R.id.null_data_view, "field 'nullDataView'");
    view = finder.findRequiredView(source, R.id.tv_car_model, "field 'carModelTv'");
    target.carModelTv = finder.castView(view, R.id.tv_car_model, "field 'carModelTv'");
    view = finder.findRequiredView(source, R.id.tv_tyre_spec, "field 'tyreSpecTv'");
    target.tyreSpecTv = finder.castView(view, R.id.tv_tyre_spec, "field 'tyreSpecTv'");
    view = finder.findRequiredView(source, R.id.banner_layout, "field 'bannerLayout'");
    target.bannerLayout = finder.castView(view, R.id.banner_layout, "field 'bannerLayout'");
    view = finder.findRequiredView(source, R.id.tv_commodity_name, "field 'commodityNameTv'");
    target.commodityNameTv = finder.castView(view, R.id.tv_commodity_name, "field 'commodityNameTv'");
    view = finder.findRequiredView(source, R.id.tv_commodity_price, "field 'commodityPriceTv'");
    target.commodityPriceTv = finder.castView(view, R.id.tv_commodity_price, "field 'commodityPriceTv'");
    view = finder.findRequiredView(source, R.id.tv_purchase_quantity, "field 'purchaseQuantityTv'");
    target.purchaseQuantityTv = finder.castView(view, R.id.tv_purchase_quantity, "field 'purchaseQuantityTv'");
    // castView converts each view to the field's own type, for example OperateNumberView here and
    // RecyclerView for the two lists below.
    view = finder.findRequiredView(source, R.id.operate_number_view, "field 'operateNumberView'");
    target.operateNumberView = finder.castView(view, R.id.operate_number_view, "field 'operateNumberView'");
    // The promotion container and its list are bound separately, so the fragment can hide the
    // whole block while filling the list on its own.
    view = finder.findRequiredView(source, R.id.rl_activity, "field 'activityRl'");
    target.activityRl = finder.castView(view, R.id.rl_activity, "field 'activityRl'");
    view = finder.findRequiredView(source, R.id.rv_activity, "field 'activityRv'");
    target.activityRv = finder.castView(view, R.id.rv_activity, "field 'activityRv'");
    view = finder.findRequiredView(source, R.id.rv_evaluate, "field 'evaluateRv'");
    target.evaluateRv = finder.castView(view, R.id.rv_evaluate, "field 'evaluateRv'");
    view = finder.findRequiredView(source, R.id.tv_check_evaluate, "field 'checkEvaluateTv'");
    target.checkEvaluateTv = finder.castView(view, R.id.tv_check_evaluate, "field 'checkEvaluateTv'");
    view = finder.findRequiredView(source, R.id.view_purchase_process, "field 'mViewPurchaseProcess'");
    target.mViewPurchaseProcess = finder.castView(view, R.id.view_purchase_process, "field 'mViewPurchaseProcess'");
  }

  /**
   * reset must mirror inject field for field; a field left out here keeps its view referenced.
   */
  @Override public void reset(T target) {
    target.nullDataView = null;
    target.carModelTv = null;
    target.tyreSpecTv = null;
    target.bannerLayout = null;
    target.commodityNameTv = null;
    target.commodityPriceTv = null;
    target.purchaseQuantityTv = null;
    target.operateNumberView = null;
    target.activityRl = null;
    target.activityRv = null;
    target.evaluateRv = null;
    target.checkEvaluateTv = null;
    target.mViewPurchaseProcess = null;
  }
}
