/*
 * Binds the four views of NoteListActivity into its fields by their layout ids. inject resolves
 * each view through the finder and casts it to the field's type, and reset sets the same fields
 * back to null.
 */
package com.gallero.jituuserandroid.page.find;

import android.view.View;

import butterknife.ButterKnife;

import com.gallero.jituuserandroid.R;

public class NoteListActivity$$ViewInjector<T extends com.gallero.jituuserandroid.page.find.NoteListActivity> implements ButterKnife.Injector<T> {

    /**
     * Each id is required, so a layout lacking any of them fails here, with the quoted field name
     * in the message, before the activity can use these fields.
     */
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'titleTv'");
        target.titleTv = finder.castView(view, R.id.tv_title, "field 'titleTv'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
        view = finder.findRequiredView(source, R.id.null_data_view, "field 'nullDataView'");
        target.nullDataView = finder.castView(view, R.id.null_data_view, "field 'nullDataView'");
    }

    @Override
    public void reset(T target) {

        target.titleTv = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.nullDataView = null;
    }
}
