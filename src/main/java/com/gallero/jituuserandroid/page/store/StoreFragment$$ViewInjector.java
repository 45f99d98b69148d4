/*
 * Binds the nine widget fields of StoreFragment to views looked up by resource id in source, and
 * nulls them again in reset. inject calls findRequiredView for each field, then castView for each
 * field except view, and reset clears the same fields.
 */
package com.gallero.jituuserandroid.page.store;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.widget.DrawableTextView;
import com.gallero.jituuserandroid.widget.nulldataview.NullDataView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class StoreFragment$$ViewInjector<T extends StoreFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // view is declared as a plain View, so the found view is assigned directly and needs no
        // castView.
        target.view = finder.findRequiredView(source, R.id.view, "field 'view'");
        // The quoted field description is only used in the error ButterKnife raises when a
        // required id is not found in source.
        view = finder.findRequiredView(source, R.id.tv_vehicle_type, "field 'vehicleTypeTv'");
        target.vehicleTypeTv = finder.castView(view, R.id.tv_vehicle_type, "field 'vehicleTypeTv'");
        view = finder.findRequiredView(source, R.id.iv_location, "field 'locationIv'");
        target.locationIv = finder.castView(view, R.id.iv_location, "field 'locationIv'");
        view = finder.findRequiredView(source, R.id.tv_location, "field 'locationTv'");
        target.locationTv = finder.castView(view, R.id.tv_location, "field 'locationTv'");
        view = finder.findRequiredView(source, R.id.tv_type, "field 'typeTv'");
        target.typeTv = finder.castView(view, R.id.tv_type, "field 'typeTv'");
        view = finder.findRequiredView(source, R.id.tv_sort, "field 'sortTv'");
        target.sortTv = finder.castView(view, R.id.tv_sort, "field 'sortTv'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
        view = finder.findRequiredView(source, R.id.null_data_view, "field 'nullDataView'");
        target.nullDataView = finder.castView(view, R.id.null_data_view, "field 'nullDataView'");
    }

    @Override
    public void reset(T target) {
        // Clears exactly the fields set in inject, so a field added there must also be nulled
        // here.
        target.view = null;
        target.vehicleTypeTv = null;
        target.locationIv = null;
        target.locationTv = null;
        target.typeTv = null;
        target.sortTv = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.nullDataView = null;
    }
}
