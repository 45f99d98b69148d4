/*
 * Binds the view with id map_view into target.mapView, with ButterKnife's findRequiredView failing
 * when the layout lacks it, and sets that field back to null in reset.
 */
package com.gallero.jituuserandroid.page.store;

import android.view.View;

import butterknife.ButterKnife;

import com.amap.api.maps2d.MapView;
import com.gallero.jituuserandroid.R;

public class NavigationStoreActivity$$ViewInjector<T extends NavigationStoreActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.map_view, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.map_view, "field 'mapView'");
  }

  @Override public void reset(T target) {
    target.mapView = null;
  }
}
