/*
 * Binds the RecommendItemFragment list and its refresh layout to the views with matching ids in
 * the source, and clears both on reset.
 */
package com.gallero.jituuserandroid.page.find;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.gallero.jituuserandroid.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RecommendItemFragment$$ViewInjector<T extends RecommendItemFragment> implements ButterKnife.Injector<T> {
  /**
   * Both views are required: a missing id, or a view of the wrong type, raises an error naming the
   * field.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = (View) finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
  }

  @Override public void reset(T target) {
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
