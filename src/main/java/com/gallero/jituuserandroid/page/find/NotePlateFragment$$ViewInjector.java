/*
 * Binds the refresh layout, the empty-data view and the list of NotePlateFragment into its fields,
 * and reset sets those three fields back to null.
 */
package com.gallero.jituuserandroid.page.find;

import android.view.View;

import butterknife.ButterKnife;

import com.gallero.jituuserandroid.R;

public class NotePlateFragment$$ViewInjector<T extends com.gallero.jituuserandroid.page.find.NotePlateFragment> implements ButterKnife.Injector<T> {

    /**
     * findRequiredView throws when an id is missing from the source view and names the field in
     * its message; castView then fits the view to the declared field type.
     */
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
        view = finder.findRequiredView(source, R.id.null_data_view, "field 'nullDataView'");
        target.nullDataView = finder.castView(view, R.id.null_data_view, "field 'nullDataView'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    }

    @Override
    public void reset(T target) {

        target.refreshLayout = null;
        target.nullDataView = null;
        target.recyclerView = null;
    }
}
