/*
 * Binds the two views that SelectCityActivity uses into its fields and clears them again. inject
 * finds each required view by id in the given source and casts it into the target field, and reset
 * sets both fields back to null.
 */
package com.gallero.jituuserandroid.page.home;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.widget.SearchView;

public class SelectCityActivity$$ViewInjector<T extends SelectCityActivity> implements ButterKnife.Injector<T> {

  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail, and the quoted field name identifies which binding
    // failed.
    view = finder.findRequiredView(source, R.id.search_view, "field 'searchView'");
    target.searchView = finder.castView(view, R.id.search_view, "field 'searchView'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'cancelTv'");
    target.cancelTv = finder.castView(view, R.id.tv_cancel, "field 'cancelTv'");
  }

  @Override public void reset(T target) {
    target.searchView = null;
    target.cancelTv = null;
  }
}
