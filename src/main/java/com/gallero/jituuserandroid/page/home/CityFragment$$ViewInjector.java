/*
 * Binds the city picker's list, letter overlay and side index bar to fields of the target
 * fragment, and clears them again. inject finds each required view by id in source and casts it to
 * the field's type; reset nulls all three fields.
 */
package com.gallero.jituuserandroid.page.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.widget.brandpicker.view.SideIndexBar;

public class CityFragment$$ViewInjector<T extends CityFragment> implements ButterKnife.Injector<T> {
    /**
     * A missing id fails binding, and the quoted field text names the field that could not be
     * bound.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.cp_city_recyclerview, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.cp_city_recyclerview, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.cp_overlay, "field 'overlayTv'");
        target.overlayTv = finder.castView(view, R.id.cp_overlay, "field 'overlayTv'");
        view = finder.findRequiredView(source, R.id.cp_side_index_bar, "field 'sideIndexBar'");
        target.sideIndexBar = finder.castView(view, R.id.cp_side_index_bar, "field 'sideIndexBar'");
    }

    /**
     * Drops the three view references, so any use of them before the next inject sees null.
     */
    @Override public void reset(T target) {
        target.recyclerView = null;
        target.overlayTv = null;
        target.sideIndexBar = null;
    }
}
