/*
 * Binds the four views of the commodity replacement screen to the activity's fields. inject looks
 * up each id in the given source, requires it to exist and casts it to the field's type. reset
 * nulls the same four fields so the views can be released.
 */
package com.gallero.jituuserandroid.page.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.widget.nulldataview.NullDataView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ReplaceCommodityActivity$$ViewInjector<T extends ReplaceCommodityActivity> implements ButterKnife.Injector<T> {

	/**
	 * Every lookup is required, so a layout that lacks one of these ids, or holds a view of
	 * another type, fails here with the quoted field name in the message instead of leaving a null
	 * field.
	 */
	@Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.ll_container, "field 'containerLl'");
		target.containerLl = (LinearLayout) finder.castView(view, R.id.ll_container, "field 'containerLl'");
		view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
		target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
		view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
		target.refreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
		view = finder.findRequiredView(source, R.id.null_data_view, "field 'nullDataView'");
		target.nullDataView = (NullDataView) finder.castView(view, R.id.null_data_view, "field 'nullDataView'");
	}

	@Override public void reset(T target) {
		target.containerLl = null;
		target.recyclerView = null;
		target.refreshLayout = null;
		target.nullDataView = null;
	}
}
