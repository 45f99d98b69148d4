/*
 * Binds the six views that SetMealCommodityActivity uses to its fields, and clears them again.
 * inject looks up each view by id in the given source, requiring it to be present, casts it to the
 * field's type and stores it on the target. reset sets the same six fields back to null, so the
 * two are used as an inject-then-reset pair.
 */
package com.gallero.jituuserandroid.page.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.widget.nulldataview.NullDataView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SetMealCommodityActivity$$ViewInjector<T extends SetMealCommodityActivity> implements butterknife.ButterKnife.Injector<T> {
    /**
     * Each lookup passes a field description that ButterKnife puts in the error it raises when a
     * required id is missing from the source. The exception stops injection at that view, leaving
     * only the earlier fields set.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'titleTv'");
        target.titleTv = finder.castView(view, R.id.tv_title, "field 'titleTv'");
        view = finder.findRequiredView(source, R.id.null_data_view, "field 'nullDataView'");
        target.nullDataView = finder.castView(view, R.id.null_data_view, "field 'nullDataView'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.tv_money, "field 'moneyTv'");
        target.moneyTv = finder.castView(view, R.id.tv_money, "field 'moneyTv'");
        view = finder.findRequiredView(source, R.id.ll_bottom_bar, "field 'bottomBarLl'");
        target.bottomBarLl = finder.castView(view, R.id.ll_bottom_bar, "field 'bottomBarLl'");
    }

    /**
     * Nulls exactly the fields that inject assigned, so after reset the activity holds no view
     * references from this binding.
     */
    @Override public void reset(T target) {
        target.refreshLayout = null;
        target.titleTv = null;
        target.nullDataView = null;
        target.recyclerView = null;
        target.moneyTv = null;
        target.bottomBarLl = null;
    }
}
