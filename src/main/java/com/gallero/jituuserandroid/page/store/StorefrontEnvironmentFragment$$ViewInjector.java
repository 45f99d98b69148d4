/*
 * Binds the fragment's recyclerView field to the view with id recycler_view, found through the
 * ButterKnife finder, and reset sets the field back to null.
 */
package com.gallero.jituuserandroid.page.store;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.gallero.jituuserandroid.R;

public class StorefrontEnvironmentFragment$$ViewInjector<T extends StorefrontEnvironmentFragment> implements ButterKnife.Injector<T> {


    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;

        // findRequiredView fails with an error naming this field when no view with this id exists
        // in the source.
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    }

    @Override
    public void reset(T target) {

        target.recyclerView = null;

    }
}
