/*
 * Binds the three views the add-vehicle-type screen needs into the activity's fields by resource
 * id. ButterKnife calls inject with a Finder that looks each view up in the source and casts it to
 * the field's type; a missing view raises an error naming the field rather than leaving it null.
 */
package com.gallero.jituuserandroid.page.store;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.widget.SearchView;
import com.gallero.jituuserandroid.widget.nulldataview.NullDataView;

public class AddVehicleTypeActivity$$ViewInjector<T extends AddVehicleTypeActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        target.nullDataView = (NullDataView) finder.castView((View) finder.findRequiredView(source, R.id.null_data_view, "field 'nullDataView'"), R.id.null_data_view, "field 'nullDataView'");
        target.searchView = (SearchView) finder.castView((View) finder.findRequiredView(source, R.id.search_view, "field 'searchView'"), R.id.search_view, "field 'searchView'");
        target.cancelTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_cancel, "field 'cancelTv'"), R.id.tv_cancel, "field 'cancelTv'");
    }

    @Override
    public void reset(T target) {
        // reset clears exactly the fields inject filled, so the activity keeps no references to
        // the old views.
        target.nullDataView = null;
        target.searchView = null;
        target.cancelTv = null;
    }
}
