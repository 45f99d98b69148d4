/*
 * Binds LatestPublicationFragment's refresh layout, empty-state view and RecyclerView from the
 * inflated view by id, and nulls them again on reset. Each lookup goes through findRequiredView
 * and castView, so a layout that lacks one of these ids fails inside inject instead of leaving a
 * field null.
 */
package com.gallero.jituuserandroid.page.find;

import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;

import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.widget.nulldataview.NullDataView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class LatestPublicationFragment$$ViewInjector<T extends LatestPublicationFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        target.refreshLayout = (SmartRefreshLayout) finder.castView(finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'"), R.id.refresh_layout, "field 'refreshLayout'");
        target.nullDataView = (NullDataView) finder.castView(finder.findRequiredView(source, R.id.null_data_view, "field 'nullDataView'"), R.id.null_data_view, "field 'nullDataView'");
        target.recyclerView = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
    }

    @Override
    public void reset(T target) {
        // Reset clears all three fields, so the fragment keeps no references to views it no longer
        // shows.
        target.refreshLayout = null;
        target.nullDataView = null;
        target.recyclerView = null;
    }
}
