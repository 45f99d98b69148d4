/*
 * Binds the five view fields of a ClassifyFragment to views found by resource id in the source,
 * and clears them again. For each field, inject looks up the required view, casts it to the
 * field's type and assigns it. The quoted field name is passed along so that a missing view or a
 * wrong type produces an error naming that field.
 */
package com.gallero.jituuserandroid.page.classify;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.widget.nulldataview.NullDataView;

public class ClassifyFragment$$ViewInjector<T extends ClassifyFragment> implements ButterKnife.Injector<T> {
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        target.searchTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_search, "field 'searchTv'"), R.id.tv_search, "field 'searchTv'");
        target.classifyRv = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_classify, "field 'classifyRv'"), R.id.rv_classify, "field 'classifyRv'");
        target.brandRv = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_brand, "field 'brandRv'"), R.id.rv_brand, "field 'brandRv'");
        target.nullClassifyView = (NullDataView) finder.castView((View) finder.findRequiredView(source, R.id.null_classify_view, "field 'nullClassifyView'"), R.id.null_classify_view, "field 'nullClassifyView'");
        target.nullBrandView = (NullDataView) finder.castView((View) finder.findRequiredView(source, R.id.null_brand_view, "field 'nullBrandView'"), R.id.null_brand_view, "field 'nullBrandView'");
    }

    /**
     * Nulls exactly the five fields that inject assigns, so the two methods must be changed
     * together whenever a bound view is added or removed.
     */
    public void reset(T target) {
        target.searchTv = null;
        target.classifyRv = null;
        target.brandRv = null;
        target.nullClassifyView = null;
        target.nullBrandView = null;
    }
}
