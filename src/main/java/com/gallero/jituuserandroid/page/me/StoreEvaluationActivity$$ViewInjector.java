/*
 * Binds the five views of the store evaluation screen onto the activity's fields, and clears them
 * again. inject looks up each id through the Finder with findRequiredView, which reports the
 * quoted field name if the view is missing, then casts the view to the field's type. No lookup
 * depends on another, so their order does not matter.
 */
package com.gallero.jituuserandroid.page.me;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.widget.StarBar;

public class StoreEvaluationActivity$$ViewInjector<T extends StoreEvaluationActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_img, "field 'imgIv'");
    target.imgIv = (ImageView) finder.castView(view, R.id.iv_img, "field 'imgIv'");
    view = finder.findRequiredView(source, R.id.star_bar, "field 'starBar'");
    target.starBar = (StarBar) finder.castView(view, R.id.star_bar, "field 'starBar'");
    view = finder.findRequiredView(source, R.id.tv_grade, "field 'gradeTv'");
    target.gradeTv = (TextView) finder.castView(view, R.id.tv_grade, "field 'gradeTv'");
    view = finder.findRequiredView(source, R.id.et_describe, "field 'describeEt'");
    target.describeEt = (EditText) finder.castView(view, R.id.et_describe, "field 'describeEt'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
  }

  /**
   * Nulls every bound field so the activity stops holding the views; any later use of these fields
   * needs another inject call first.
   */
  @Override public void reset(T target) {
    target.imgIv = null;
    target.starBar = null;
    target.gradeTv = null;
    target.describeEt = null;
    target.recyclerView = null;
  }
}
