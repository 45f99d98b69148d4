/*
 * Binds the activity's empty-state view and list to their layout ids through ButterKnife, casting
 * each found view to its field type, and clears both fields again when reset runs.
 */
package com.gallero.jituuserandroid.page.find;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.widget.nulldataview.NullDataView;

public class AddInfoPlateActivity$$ViewInjector<T extends AddInfoPlateActivity> implements ButterKnife.Injector<T> {
    @Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        target.nullDataView = (NullDataView) finder.castView((View) finder.findRequiredView(source, R.id.null_data_view, "field 'nullDataView'"), R.id.null_data_view, "field 'nullDataView'");
        target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
    }

    @Override
    public void reset(T target) {
      // Nulling the fields lets the activity drop its view references, so any use after reset must
      // re-inject first.
      target.nullDataView = null;
      target.recyclerView = null;
    }
}
