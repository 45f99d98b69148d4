/*
 * Binds the five views of the evaluation page, including the star bar and grade label, into the
 * activity's fields with ButterKnife: inject finds each view by id through the Finder and casts it
 * to the field's type, and reset sets the same fields back to null.
 */
package com.gallero.jituuserandroid.page.me;

import android.view.View;

import butterknife.ButterKnife;

import com.gallero.jituuserandroid.R;

public class CommodityEvaluationActivity$$ViewInjector<T extends com.gallero.jituuserandroid.page.me.CommodityEvaluationActivity> implements butterknife.ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the layout lacks the id, so every id bound here must exist in
    // activity_commodity_evaluation.
    view = finder.findRequiredView(source, R.id.iv_img, "field 'imgIv'");
    target.imgIv = finder.castView(view, R.id.iv_img, "field 'imgIv'");
    view = finder.findRequiredView(source, R.id.star_bar, "field 'starBar'");
    target.starBar = finder.castView(view, R.id.star_bar, "field 'starBar'");
    view = finder.findRequiredView(source, R.id.tv_grade, "field 'gradeTv'");
    target.gradeTv = finder.castView(view, R.id.tv_grade, "field 'gradeTv'");
    view = finder.findRequiredView(source, R.id.et_describe, "field 'describeEt'");
    target.describeEt = finder.castView(view, R.id.et_describe, "field 'describeEt'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
  }

  @Override public void reset(T target) {
    target.imgIv = null;
    target.starBar = null;
    target.gradeTv = null;
    target.describeEt = null;
    target.recyclerView = null;
  }
}
