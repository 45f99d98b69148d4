/*
 * Binds the five views of the note search screen to the fields of a SearchNoteActivity. inject
 * looks up each layout id in source through the ButterKnife Finder and casts the view to the
 * field's type; the quoted field name is used in the error if an id is missing. reset sets the
 * same five fields back to null.
 */
package com.gallero.jituuserandroid.page.find;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.widget.SearchView;
import com.gallero.jituuserandroid.widget.nulldataview.NullDataView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SearchNoteActivity$$ViewInjector<T extends SearchNoteActivity> implements ButterKnife.Injector<T> {
    /**
     * target is the activity whose fields are filled, and source is what every findRequiredView
     * call searches for the ids.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.search_view, "field 'searchView'");
        target.searchView = (SearchView) finder.castView(view, R.id.search_view, "field 'searchView'");
        view = finder.findRequiredView(source, R.id.tv_keyword, "field 'keywordTv'");
        target.keywordTv = (TextView) finder.castView(view, R.id.tv_keyword, "field 'keywordTv'");
        view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
        target.refreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
        view = finder.findRequiredView(source, R.id.null_data_view, "field 'nullDataView'");
        target.nullDataView = (NullDataView) finder.castView(view, R.id.null_data_view, "field 'nullDataView'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    }

    @Override public void reset(T target) {
        target.searchView = null;
        target.keywordTv = null;
        target.refreshLayout = null;
        target.nullDataView = null;
        target.recyclerView = null;
    }
}
