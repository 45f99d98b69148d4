/*
 * Binds the two views that StandardMaintenancePlanFragment reads through ButterKnife. inject finds
 * each id in the source, casts the view to its type and stores it in the target's field, and
 * findRequiredView treats a missing view as an error.
 */
package com.gallero.jituuserandroid.page.home;

import android.view.View;

import butterknife.ButterKnife;

import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.widget.excelpanel.ExcelPanel;
import com.gallero.jituuserandroid.widget.nulldataview.NullDataView;

public class StandardMaintenancePlanFragment$$ViewInjector<T extends StandardMaintenancePlanFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        target.nullDataView = (NullDataView) finder.castView((View) finder.findRequiredView(source, R.id.null_data_view, "field 'nullDataView'"), R.id.null_data_view, "field 'nullDataView'");
        target.excelPanel = (ExcelPanel) finder.castView((View) finder.findRequiredView(source, R.id.excel_panel, "field 'excelPanel'"), R.id.excel_panel, "field 'excelPanel'");
    }

    @Override
    public void reset(T target) {
        // reset sets both fields back to null, so the fragment holds no views after unbinding.
        target.nullDataView = null;
        target.excelPanel = null;
    }
}
