/*
 * Binds the commodity detail fragment's widget fields to views in its inflated layout and wires
 * its online-service button. inject looks up each view by resource id, casts it to the field's
 * declared type and stores it on the target, then attaches a debounced click listener that
 * forwards to the target's onKSIMClick. reset clears those same view fields, so it should run when
 * the view hierarchy is torn down. Together the two methods bracket the period during which the
 * fragment's view fields are usable.
 */
package com.gallero.jituuserandroid.page.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.library.base.widget.banner.BannerLayout;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.widget.DrawableTextView;
import com.gallero.jituuserandroid.widget.OperateNumberView;
import com.gallero.jituuserandroid.widget.PurchaseProcessView;
import com.gallero.jituuserandroid.widget.nulldataview.NullDataView;

/**
 * Typed to the fragment so that inject and reset can read and write its package-visible view
 * fields directly without reflection.
 */
public class ServiceCommodityInfoFragment$$ViewInjector<T extends  com.gallero.jituuserandroid.page.home.ServiceCommodityInfoFragment> implements ButterKnife.Injector<T> {
  /**
   * Every lookup here is a required lookup, so a missing id in the layout makes the Finder fail
   * rather than leave a field null. The quoted description strings identify the field in that
   * failure.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // castView converts the found View to the field's declared type, for example NullDataView here
    // and RecyclerView for activityRv.
    target.nullDataView = finder.castView((View) finder.findRequiredView(source, R.id.null_data_view, "field 'nullDataView'"), R.id.null_data_view, "field 'nullDataView'");
    target.vehicleTypeLl = finder.castView((View) finder.findRequiredView(source, R.id.ll_vehicle_type, "field 'vehicleTypeLl'"), R.id.ll_vehicle_type, "field 'vehicleTypeLl'");
    target.carModelTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_car_model, "field 'carModelTv'"), R.id.tv_car_model, "field 'carModelTv'");
    target.tyreSpecTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_tyre_spec, "field 'tyreSpecTv'"), R.id.tv_tyre_spec, "field 'tyreSpecTv'");
    target.addVehicleTypeTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_add_vehicle_type, "field 'addVehicleTypeTv'"), R.id.tv_add_vehicle_type, "field 'addVehicleTypeTv'");
    target.bannerLayout = finder.castView((View) finder.findRequiredView(source, R.id.banner_layout, "field 'bannerLayout'"), R.id.banner_layout, "field 'bannerLayout'");
    target.commodityNameTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_commodity_name, "field 'commodityNameTv'"), R.id.tv_commodity_name, "field 'commodityNameTv'");
    target.commodityPriceTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_commodity_price, "field 'commodityPriceTv'"), R.id.tv_commodity_price, "field 'commodityPriceTv'");
    target.serviceTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_service, "field 'serviceTv'"), R.id.tv_service, "field 'serviceTv'");
    target.operateNumberView = finder.castView((View) finder.findRequiredView(source, R.id.operate_number_view, "field 'operateNumberView'"), R.id.operate_number_view, "field 'operateNumberView'");
    target.activityRl = finder.castView((View) finder.findRequiredView(source, R.id.rl_activity, "field 'activityRl'"), R.id.rl_activity, "field 'activityRl'");
    target.activityRv = finder.castView((View) finder.findRequiredView(source, R.id.rv_activity, "field 'activityRv'"), R.id.rv_activity, "field 'activityRv'");
    target.storeRl = finder.castView((View) finder.findRequiredView(source, R.id.rl_store, "field 'storeRl'"), R.id.rl_store, "field 'storeRl'");
    target.storeImgIv = finder.castView((View) finder.findRequiredView(source, R.id.iv_store_img, "field 'storeImgIv'"), R.id.iv_store_img, "field 'storeImgIv'");
    target.storeNameTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_store_name, "field 'storeNameTv'"), R.id.tv_store_name, "field 'storeNameTv'");
    target.storeTypeTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_store_type, "field 'storeTypeTv'"), R.id.tv_store_type, "field 'storeTypeTv'");
    target.storeAddressTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_store_address, "field 'storeAddressTv'"), R.id.tv_store_address, "field 'storeAddressTv'");
    target.storeDistanceTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_store_distance, "field 'storeDistanceTv'"), R.id.tv_store_distance, "field 'storeDistanceTv'");
    target.selectStoreTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_select_store, "field 'selectStoreTv'"), R.id.tv_select_store, "field 'selectStoreTv'");
    target.evaluateRv = finder.castView((View) finder.findRequiredView(source, R.id.rv_evaluate, "field 'evaluateRv'"), R.id.rv_evaluate, "field 'evaluateRv'");
    target.checkEvaluateTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_check_evaluate, "field 'checkEvaluateTv'"), R.id.tv_check_evaluate, "field 'checkEvaluateTv'");
    target.purchaseImmediatelyTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_purchase_immediately, "field 'purchaseImmediatelyTv'"), R.id.tv_purchase_immediately, "field 'purchaseImmediatelyTv'");
    target.telephoneConsultationTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_telephone_consultation, "field 'telephoneConsultationTv'"), R.id.tv_telephone_consultation, "field 'telephoneConsultationTv'");
    target.collectTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_collect, "field 'collectTv'"), R.id.tv_collect, "field 'collectTv'");
    target.mViewPurchaseProcess = finder.castView((View) finder.findRequiredView(source, R.id.view_purchase_process, "field 'mViewPurchaseProcess'"), R.id.view_purchase_process, "field 'mViewPurchaseProcess'");
    // The online-service view is not stored in a field; it is only looked up so that a listener
    // can be attached to it.
    View view;
    // The description names the handler method rather than a field, because this lookup exists
    // only to bind onKSIMClick.
    view = (View) finder.findRequiredView(source, R.id.tv_online_service, "method 'onKSIMClick'");
    // DebouncingOnClickListener ignores rapid repeat taps, so a double tap opens the web chat page
    // once rather than twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // The tapped view is passed through unchanged as the handler's argument.
          target.onKSIMClick(p0);
        }
      });
  }

  /**
   * Nulls the same 25 fields that inject assigned, so the fragment keeps no references to a
   * destroyed view hierarchy.
   */
  @Override public void reset(T target) {
    target.nullDataView = null;
    target.vehicleTypeLl = null;
    target.carModelTv = null;
    target.tyreSpecTv = null;
    target.addVehicleTypeTv = null;
    target.bannerLayout = null;
    target.commodityNameTv = null;
    target.commodityPriceTv = null;
    target.serviceTv = null;
    target.operateNumberView = null;
    target.activityRl = null;
    target.activityRv = null;
    target.storeRl = null;
    target.storeImgIv = null;
    target.storeNameTv = null;
    target.storeTypeTv = null;
    target.storeAddressTv = null;
    target.storeDistanceTv = null;
    target.selectStoreTv = null;
    target.evaluateRv = null;
    target.checkEvaluateTv = null;
    target.purchaseImmediatelyTv = null;
    target.telephoneConsultationTv = null;
    target.collectTv = null;
    target.mViewPurchaseProcess = null;
  }
}
