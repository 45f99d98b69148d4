/*
 * Binds the search fragment's container, result list and empty-state view into its fields by
 * resource id, raising an error that names the field if any view is absent.
 */
package com.gallero.jituuserandroid.page.store;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.widget.nulldataview.NullDataView;

public class InputBrandFragment$$ViewInjector<T extends InputBrandFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        target.containerLl = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_container, "field 'containerLl'"), R.id.ll_container, "field 'containerLl'");
        target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
        target.nullDataView = (NullDataView) finder.castView((View) finder.findRequiredView(source, R.id.null_data_view, "field 'nullDataView'"), R.id.null_data_view, "field 'nullDataView'");
    }

    @Override
    public void reset(T target) {
        // reset nulls exactly the three fields inject filled, so no old views stay referenced.
        target.containerLl = null;
        target.recyclerView = null;
        target.nullDataView = null;
    }
}
