/*
 * Binds each of the activity's view fields to the view with the matching id in the given source,
 * and clears them all again. inject looks up each id with findRequiredView, which in ButterKnife
 * fails with the quoted field description if the view is absent. castView then converts the found
 * view to the field's type. reset sets the same eight fields back to null, so both methods must be
 * changed together when a field is added or removed.
 */
package com.gallero.jituuserandroid.page.classify;

import android.view.View;

import butterknife.ButterKnife;

import com.gallero.jituuserandroid.R;

public class BrandCommodityActivity$$ViewInjector<T extends BrandCommodityActivity> implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.tv_title, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.tv_overhead, "field 'overheadTv'");
    target.overheadTv = finder.castView(view, R.id.tv_overhead, "field 'overheadTv'");
    view = finder.findRequiredView(source, R.id.tv_sort, "field 'sortTv'");
    target.sortTv = finder.castView(view, R.id.tv_sort, "field 'sortTv'");
    view = finder.findRequiredView(source, R.id.tv_filter, "field 'filterTv'");
    target.filterTv = finder.castView(view, R.id.tv_filter, "field 'filterTv'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    // The plain View field needs no cast, so the found view is assigned directly.
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.null_data_view, "field 'nullDataView'");
    target.nullDataView = finder.castView(view, R.id.null_data_view, "field 'nullDataView'");
  }

  /**
   * Nulls every field set by inject, so the target no longer holds references to the views.
   */
  @Override public void reset(T target) {
    target.titleTv = null;
    target.overheadTv = null;
    target.sortTv = null;
    target.filterTv = null;
    target.recyclerView = null;
    target.view = null;
    target.refreshLayout = null;
    target.nullDataView = null;
  }
}
