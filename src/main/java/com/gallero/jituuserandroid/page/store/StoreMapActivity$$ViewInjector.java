/*
 * Butter Knife binding for StoreMapActivity: inject finds the text view, the frame container and
 * the map view by id in the source and assigns them to the activity's fields, and reset sets those
 * fields back to null.
 */
package com.gallero.jituuserandroid.page.store;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.maps2d.MapView;
import com.gallero.jituuserandroid.R;

// Generated code from Butter Knife. Do not modify!
public class StoreMapActivity$$ViewInjector<T extends com.gallero.jituuserandroid.page.store.StoreMapActivity> implements ButterKnife.Injector<T> {
  /**
   * Each findRequiredView fails with the given field description if the id is absent, so all three
   * views must exist in the layout.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_vehicle_type, "field 'vehicleTypeTv'");
    target.vehicleTypeTv = (TextView) finder.castView(view, R.id.tv_vehicle_type, "field 'vehicleTypeTv'");
    view = finder.findRequiredView(source, R.id.fl_container, "field 'containerFl'");
    target.containerFl = (FrameLayout) finder.castView(view, R.id.fl_container, "field 'containerFl'");
    view = finder.findRequiredView(source, R.id.map_view, "field 'mapView'");
    target.mapView = (MapView) finder.castView(view, R.id.map_view, "field 'mapView'");
  }

  @Override public void reset(T target) {
    target.vehicleTypeTv = null;
    target.containerFl = null;
    target.mapView = null;
  }
}
