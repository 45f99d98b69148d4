/*
 * Binds the search box, hot-search tag layout, history list and clear-history text of the
 * commodity search screen to the activity's fields. Each id must exist with the expected type.
 * reset nulls all four fields so the views can be released.
 */
package com.gallero.jituuserandroid.page.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.widget.SearchView;
import com.gallero.jituuserandroid.widget.flowlayout.TagFlowLayout;

public class SearchCommodityActivity$$ViewInjector<T extends SearchCommodityActivity> implements ButterKnife.Injector<T> {

	@Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.search_view, "field 'searchView'");
		target.searchView = (SearchView) finder.castView(view, R.id.search_view, "field 'searchView'");
		view = finder.findRequiredView(source, R.id.fl_hot_search, "field 'hotSearchFl'");
		target.hotSearchFl = (TagFlowLayout) finder.castView(view, R.id.fl_hot_search, "field 'hotSearchFl'");
		view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
		target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
		view = finder.findRequiredView(source, R.id.tv_clear_record, "field 'clearRecordTv'");
		target.clearRecordTv = (TextView) finder.castView(view, R.id.tv_clear_record, "field 'clearRecordTv'");
	}

	/**
	 * After reset these fields are null, so code that touches them must run only between inject
	 * and reset.
	 */
	@Override public void reset(T target) {
		target.searchView = null;
		target.hotSearchFl = null;
		target.recyclerView = null;
		target.clearRecordTv = null;
	}
}
