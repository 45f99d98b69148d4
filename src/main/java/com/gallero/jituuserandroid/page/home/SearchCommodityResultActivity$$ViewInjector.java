/*
 * Binds eight views in the commodity search result layout to the matching package-visible fields
 * of SearchCommodityResultActivity, using ButterKnife's Finder. inject looks up each id as a
 * required view and casts it to the field's declared type. reset clears the same eight fields. The
 * quoted field description passed with each lookup lets a failure name the field it was filling.
 */
package com.gallero.jituuserandroid.page.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.widget.DrawableTextView;
import com.gallero.jituuserandroid.widget.nulldataview.NullDataView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SearchCommodityResultActivity$$ViewInjector<T extends com.gallero.jituuserandroid.page.home.SearchCommodityResultActivity> implements ButterKnife.Injector<T> {
  /**
   * Each pair of calls first requires the view to exist under source, then casts it to the field
   * type, so the layout must contain every listed id with a compatible view class.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'titleTv'");
    target.titleTv = (TextView) finder.castView(view, R.id.tv_title, "field 'titleTv'");
    view = (View) finder.findRequiredView(source, R.id.tv_overhead, "field 'overheadTv'");
    target.overheadTv = (DrawableTextView) finder.castView(view, R.id.tv_overhead, "field 'overheadTv'");
    view = (View) finder.findRequiredView(source, R.id.tv_sort, "field 'sortTv'");
    target.sortTv = (DrawableTextView) finder.castView(view, R.id.tv_sort, "field 'sortTv'");
    view = (View) finder.findRequiredView(source, R.id.tv_filter, "field 'filterTv'");
    target.filterTv = (DrawableTextView) finder.castView(view, R.id.tv_filter, "field 'filterTv'");
    view = (View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    // The field is a plain View, so the found view is stored without a cast.
    view = (View) finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
    view = (View) finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    view = (View) finder.findRequiredView(source, R.id.null_data_view, "field 'nullDataView'");
    target.nullDataView = (NullDataView) finder.castView(view, R.id.null_data_view, "field 'nullDataView'");
  }

  /**
   * Drops every view reference injected above, so the activity stops holding the views; inject
   * must run again before any of these fields is used.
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
