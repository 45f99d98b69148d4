/*
 * Binds the evaluation fragment's list, pull-to-refresh layout and empty-state view from the
 * layout into the fragment's fields. inject finds each required view by id and casts it to the
 * field's declared type, passing the field name for error messages. reset sets all three fields to
 * null, so the fragment keeps no references to views that are no longer shown.
 */
package com.gallero.jituuserandroid.page.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.widget.nulldataview.NullDataView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CommodityEvaluateFragment$$ViewInjector<T extends CommodityEvaluateFragment> implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // 布局中控件id
        View view1 = (View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        // 强制转换并且赋值
        target.recyclerView = (RecyclerView) finder.castView(view1, R.id.recycler_view, "field 'recyclerView'");
        // 布局中控件id
        View view2 = (View) finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
        // 强制转换并且赋值
        target.refreshLayout = (SmartRefreshLayout) finder.castView(view2, R.id.refresh_layout, "field 'refreshLayout'");
        // 布局中控件id
        View view3 = (View) finder.findRequiredView(source, R.id.null_data_view, "field 'nullDataView'");
        // 强制转换并且赋值
        target.nullDataView = (NullDataView) finder.castView(view3, R.id.null_data_view, "field 'nullDataView'");
    }

    /**
     * Clears the references in the same order inject set them; the fragment must not use these
     * fields after this runs.
     */
    @Override
    public void reset(T target) {
        target.recyclerView = null;
        target.refreshLayout = null;
        target.nullDataView = null;
    }
}
