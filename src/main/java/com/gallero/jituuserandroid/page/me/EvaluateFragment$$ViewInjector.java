/*
 * Fills the three view fields of an EvaluateFragment target (refresh layout, empty-data view and
 * list) from a view source by resource id, and clears them again. inject must run before the
 * fragment touches those fields.
 */
package com.gallero.jituuserandroid.page.me;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.widget.nulldataview.NullDataView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class EvaluateFragment$$ViewInjector<T extends com.gallero.jituuserandroid.page.me.EvaluateFragment> implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws with the quoted field name if the id is absent, and castView
        // throws if the found view is not of the field's type.
        target.refreshLayout = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'"), R.id.refresh_layout, "field 'refreshLayout'");
        target.nullDataView = (NullDataView) finder.castView((View) finder.findRequiredView(source, R.id.null_data_view, "field 'nullDataView'"), R.id.null_data_view, "field 'nullDataView'");
        target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
    }

    @Override
    public void reset(T target) {
        // reset nulls the same three fields inject sets, so both must change together.
        target.refreshLayout = null;
        target.nullDataView = null;
        target.recyclerView = null;
    }
}
