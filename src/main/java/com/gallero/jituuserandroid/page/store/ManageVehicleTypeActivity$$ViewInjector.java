/*
 * Binds the four views that ManageVehicleTypeActivity reads to its package-private fields through
 * ButterKnife and clears them again. inject looks up each view by id in source and casts it to the
 * field's type, and reset undoes exactly that.
 */
package com.gallero.jituuserandroid.page.store;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.widget.nulldataview.NullDataView;

public class ManageVehicleTypeActivity$$ViewInjector<T extends com.gallero.jituuserandroid.page.store.ManageVehicleTypeActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This is a required lookup, so if source lacks this id, binding fails here with the quoted
    // field text instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.null_data_view, "field 'nullDataView'");
    target.nullDataView = finder.castView(view, R.id.null_data_view, "field 'nullDataView'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_add_vehicle_type, "field 'addVehicleTypeTv'");
    target.addVehicleTypeTv = finder.castView(view, R.id.tv_add_vehicle_type, "field 'addVehicleTypeTv'");
    view = finder.findRequiredView(source, R.id.tv_hint, "field 'hintTv'");
    target.hintTv = finder.castView(view, R.id.tv_hint, "field 'hintTv'");
  }

  /**
   * Drops every reference that inject set.
   */
  @Override public void reset(T target) {
    target.nullDataView = null;
    target.recyclerView = null;
    target.addVehicleTypeTv = null;
    target.hintTv = null;
  }
}
