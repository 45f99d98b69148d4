/*
 * Binds the nine view fields of a ShoppingCartActivity to the views with matching resource ids,
 * and clears them again. inject must run before the activity reads any of these fields. Each
 * lookup goes through ButterKnife's finder as a required view, so a missing id makes the binding
 * fail instead of leaving a field null. castView then gives the found view the field's declared
 * type. reset nulls the same nine fields, so the activity holds no view references after
 * unbinding.
 */
package com.gallero.jituuserandroid.page.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.widget.nulldataview.NullDataView;

public class ShoppingCartActivity$$ViewInjector<T extends ShoppingCartActivity> implements ButterKnife.Injector<T> {
  /**
   * The description strings passed with each id only label the field in the error raised when a
   * lookup or cast fails; they have no effect on a successful bind.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_manage, "field 'manageTv'");
    target.manageTv = (TextView) finder.castView(view, R.id.tv_manage, "field 'manageTv'");
    view = finder.findRequiredView(source, R.id.null_data_view, "field 'nullDataView'");
    target.nullDataView = (NullDataView) finder.castView(view, R.id.null_data_view, "field 'nullDataView'");
    view = finder.findRequiredView(source, R.id.rv_purchased_commodity, "field 'purchasedCommodityRv'");
    target.purchasedCommodityRv = (RecyclerView) finder.castView(view, R.id.rv_purchased_commodity, "field 'purchasedCommodityRv'");
    view = finder.findRequiredView(source, R.id.rv_favorite_commodity, "field 'favoriteCommodityRv'");
    target.favoriteCommodityRv = (RecyclerView) finder.castView(view, R.id.rv_favorite_commodity, "field 'favoriteCommodityRv'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'moneyTv'");
    target.moneyTv = (TextView) finder.castView(view, R.id.tv_money, "field 'moneyTv'");
    view = finder.findRequiredView(source, R.id.tv_add_favorites, "field 'addFavoritesTv'");
    target.addFavoritesTv = (TextView) finder.castView(view, R.id.tv_add_favorites, "field 'addFavoritesTv'");
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'deleteTv'");
    target.deleteTv = (TextView) finder.castView(view, R.id.tv_delete, "field 'deleteTv'");
    view = finder.findRequiredView(source, R.id.tv_settlement, "field 'settlementTv'");
    target.settlementTv = (TextView) finder.castView(view, R.id.tv_settlement, "field 'settlementTv'");
    view = finder.findRequiredView(source, R.id.ll_bottom_bar, "field 'bottomBarLl'");
    target.bottomBarLl = (LinearLayout) finder.castView(view, R.id.ll_bottom_bar, "field 'bottomBarLl'");
  }

  /**
   * Clears exactly the fields that inject assigned, in the same order, so any field added to
   * inject must also be nulled here.
   */
  @Override public void reset(T target) {
    target.manageTv = null;
    target.nullDataView = null;
    target.purchasedCommodityRv = null;
    target.favoriteCommodityRv = null;
    target.moneyTv = null;
    target.addFavoritesTv = null;
    target.deleteTv = null;
    target.settlementTv = null;
    target.bottomBarLl = null;
  }
}
