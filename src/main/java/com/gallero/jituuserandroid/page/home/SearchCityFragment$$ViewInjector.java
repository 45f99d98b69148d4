/*
 * Binds the recycler view and empty-data view of the city search fragment to its fields. Both ids
 * must be present with matching types. reset clears both fields so the views can be released.
 */
package com.gallero.jituuserandroid.page.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.widget.nulldataview.NullDataView;

public class SearchCityFragment$$ViewInjector<T extends SearchCityFragment> implements ButterKnife.Injector<T> {

	@Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
		target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
		view = finder.findRequiredView(source, R.id.null_data_view, "field 'nullDataView'");
		target.nullDataView = (NullDataView) finder.castView(view, R.id.null_data_view, "field 'nullDataView'");
	}

	@Override public void reset(T target) {
		target.recyclerView = null;
		target.nullDataView = null;
	}
}
