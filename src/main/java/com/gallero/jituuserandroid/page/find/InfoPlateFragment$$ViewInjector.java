/*
 * Binds the three views an InfoPlateFragment uses and clears them again. inject looks up each
 * required view in the source by its resource id through the Finder, casts it to the field's type
 * and stores it in the fragment's package-private field.
 */
package com.gallero.jituuserandroid.page.find;

import butterknife.ButterKnife;

import com.gallero.jituuserandroid.R;

public class InfoPlateFragment$$ViewInjector<T extends InfoPlateFragment> implements ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {

        target.nullDataView = finder.castView(finder.findRequiredView(source, R.id.null_data_view, "field 'nullDataView'"), R.id.null_data_view, "field 'nullDataView'");

        target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");

        target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'"), R.id.refresh_layout, "field 'refreshLayout'");
    }

    @Override
    public void reset(T target) {
        // reset nulls the same three fields that inject filled, so the fragment no longer holds
        // the views.
        target.nullDataView = null;
        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
