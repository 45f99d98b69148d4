/*
 * Binds OptimizationFragment's three views (the refresh layout, the empty-state view and the list)
 * by looking each one up by id in the source and casting it into the target's field of the same
 * name; reset clears those same three fields.
 */
package com.gallero.jituuserandroid.page.find;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.widget.nulldataview.NullDataView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class OptimizationFragment$$ViewInjector<T extends com.gallero.jituuserandroid.page.find.OptimizationFragment>
        implements ButterKnife.Injector<T> {
    /**
     * Every lookup is required, so a missing id or a view of the wrong type fails with the quoted
     * field name in the message rather than leaving the field null.
     */
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
        target.refreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
        view = finder.findRequiredView(source, R.id.null_data_view, "field 'nullDataView'");
        target.nullDataView = (NullDataView) finder.castView(view, R.id.null_data_view, "field 'nullDataView'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    }

    /**
     * After this the target no longer holds any of the bound views.
     */
    @Override
    public void reset(T target) {
        target.refreshLayout = null;
        target.nullDataView = null;
        target.recyclerView = null;
    }
}
