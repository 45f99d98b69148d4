/*
 * Copies the view references that the select-store screen needs from the inflated layout into its
 * annotated fields, and clears them again. Both methods handle the same eight fields, so a field
 * added to one needs the matching step in the other.
 */
package com.gallero.jituuserandroid.page.store;

import android.view.View;

import butterknife.ButterKnife;

import com.gallero.jituuserandroid.R;

public class SelectStoreActivity$$ViewInjector<T extends SelectStoreActivity> implements ButterKnife.Injector<T> {
  /**
   * Each view is looked up by id as a required view, so a missing id fails injection with the
   * quoted field name in the error text. Except for the plain View field, each lookup is then cast
   * to that field's declared type.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
    view = finder.findRequiredView(source, R.id.iv_location, "field 'locationIv'");
    target.locationIv = finder.castView(view, R.id.iv_location, "field 'locationIv'");
    view = finder.findRequiredView(source, R.id.tv_location, "field 'locationTv'");
    target.locationTv = finder.castView(view, R.id.tv_location, "field 'locationTv'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'typeTv'");
    target.typeTv = finder.castView(view, R.id.tv_type, "field 'typeTv'");
    view = finder.findRequiredView(source, R.id.tv_sort, "field 'sortTv'");
    target.sortTv = finder.castView(view, R.id.tv_sort, "field 'sortTv'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.null_data_view, "field 'nullDataView'");
    target.nullDataView = finder.castView(view, R.id.null_data_view, "field 'nullDataView'");
  }

  /**
   * Nulls every field set by inject, so the target no longer holds views after the layout is gone.
   */
  @Override public void reset(T target) {
    target.view = null;
    target.locationIv = null;
    target.locationTv = null;
    target.typeTv = null;
    target.sortTv = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.nullDataView = null;
  }
}
