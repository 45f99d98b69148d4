/*
 * Binds each view of the fragment's layout to its matching field on the target fragment, wires one
 * debounced click handler, and later clears those fields. inject looks up every id in source with
 * findRequiredView, which throws if the view is absent, then casts it with castView to the field's
 * declared type. reset nulls the same eighteen fields that inject filled. inject must run after
 * the layout has been inflated and before any of these fields are read, and reset pairs with it
 * when the views are torn down.
 */
package com.gallero.jituuserandroid.page.home;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

import com.gallero.jituuserandroid.R;

/**
 * T is bounded by the fragment class, so one injector also serves subclasses. It can assign the
 * fields directly because they are package-private and this class lives in the same package.
 */
public class DirectPurchaseCommodityInfoFragment$$ViewInjector<T extends com.gallero.jituuserandroid.page.home.DirectPurchaseCommodityInfoFragment> implements Injector<T> {

    /**
     * source is the object the views are searched in. The quoted "field '…'" and "method '…'"
     * strings only go into the error message raised when an id cannot be found.
     */
    @Override public void inject(final Finder finder, final T target, Object source) {
        // Every assignment follows the same pattern: a missing view or a view of the wrong type
        // fails here at injection time rather than later when the field is used.
        target.nullDataView = finder.castView((View) finder.findRequiredView(source, R.id.null_data_view, "field 'nullDataView'"), R.id.null_data_view, "field 'nullDataView'");
        target.vehicleTypeLl = finder.castView((View) finder.findRequiredView(source, R.id.ll_vehicle_type, "field 'vehicleTypeLl'"), R.id.ll_vehicle_type, "field 'vehicleTypeLl'");
        target.carModelTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_car_model, "field 'carModelTv'"), R.id.tv_car_model, "field 'carModelTv'");
        target.tyreSpecTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_tyre_spec, "field 'tyreSpecTv'"), R.id.tv_tyre_spec, "field 'tyreSpecTv'");
        target.addVehicleTypeTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_add_vehicle_type, "field 'addVehicleTypeTv'"), R.id.tv_add_vehicle_type, "field 'addVehicleTypeTv'");
        target.bannerLayout = finder.castView((View) finder.findRequiredView(source, R.id.banner_layout, "field 'bannerLayout'"), R.id.banner_layout, "field 'bannerLayout'");
        target.commodityNameTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_commodity_name, "field 'commodityNameTv'"), R.id.tv_commodity_name, "field 'commodityNameTv'");
        target.commodityPriceTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_commodity_price, "field 'commodityPriceTv'"), R.id.tv_commodity_price, "field 'commodityPriceTv'");
        target.purchaseQuantityTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_purchase_quantity, "field 'purchaseQuantityTv'"), R.id.tv_purchase_quantity, "field 'purchaseQuantityTv'");
        target.operateNumberView = finder.castView((View) finder.findRequiredView(source, R.id.operate_number_view, "field 'operateNumberView'"), R.id.operate_number_view, "field 'operateNumberView'");
        target.activityRl = finder.castView((View) finder.findRequiredView(source, R.id.rl_activity, "field 'activityRl'"), R.id.rl_activity, "field 'activityRl'");
        target.activityRv = finder.castView((View) finder.findRequiredView(source, R.id.rv_activity, "field 'activityRv'"), R.id.rv_activity, "field 'activityRv'");
        target.evaluateRv = finder.castView((View) finder.findRequiredView(source, R.id.rv_evaluate, "field 'evaluateRv'"), R.id.rv_evaluate, "field 'evaluateRv'");
        target.checkEvaluateTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_check_evaluate, "field 'checkEvaluateTv'"), R.id.tv_check_evaluate, "field 'checkEvaluateTv'");
        target.shoppingCartTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_shopping_cart, "field 'shoppingCartTv'"), R.id.tv_shopping_cart, "field 'shoppingCartTv'");
        target.addToCartTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_add_to_cart, "field 'addToCartTv'"), R.id.tv_add_to_cart, "field 'addToCartTv'");
        target.purchaseImmediatelyTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_purchase_immediately, "field 'purchaseImmediatelyTv'"), R.id.tv_purchase_immediately, "field 'purchaseImmediatelyTv'");
        target.mViewPurchaseProcess = finder.castView((View) finder.findRequiredView(source, R.id.view_purchase_process, "field 'mViewPurchaseProcess'"), R.id.view_purchase_process, "field 'mViewPurchaseProcess'");
        // The online-service view is not stored in any field. It is looked up only to attach the
        // click listener, so reset has nothing to clear for it.
        View view;
        view = finder.findRequiredView(source, R.id.tv_online_service, "method 'onKSIMClick'");
        // DebouncingOnClickListener filters rapid repeated clicks, so a quick double tap does not
        // call onKSIMClick twice. doClick forwards the clicked view unchanged.
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                  View clickedView
                ) {
                  target.onKSIMClick(
                    clickedView
                  );
                }
            });
    }

    /**
     * Clears only the fields assigned in inject. The listener set on the online-service view stays
     * on that view and is dropped along with it.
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
        target.purchaseQuantityTv = null;
        target.operateNumberView = null;
        target.activityRl = null;
        target.activityRv = null;
        target.evaluateRv = null;
        target.checkEvaluateTv = null;
        target.shoppingCartTv = null;
        target.addToCartTv = null;
        target.purchaseImmediatelyTv = null;
        target.mViewPurchaseProcess = null;
    }
}
