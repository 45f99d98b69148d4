/*
 * Binds three views from the inflated layout to the activity's fields (the list, the refresh
 * container and the empty-state view) and clears them again. inject looks each view up by id as a
 * required view, casts it to the field's type and stores it on the target; the quoted field name
 * is only used to label the lookup.
 */
package com.gallero.jituuserandroid.page.find;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.widget.nulldataview.NullDataView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyReturnNoteActivity$$ViewInjector<T extends MyReturnNoteActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.null_data_view, "field 'nullDataView'");
    target.nullDataView = (NullDataView) finder.castView(view, R.id.null_data_view, "field 'nullDataView'");
  }

  /**
   * Drops the three view references so the target no longer holds them after unbinding.
   */
  @Override public void reset(T target) {
    target.recyclerView = null;
    target.refreshLayout = null;
    target.nullDataView = null;
  }
}
