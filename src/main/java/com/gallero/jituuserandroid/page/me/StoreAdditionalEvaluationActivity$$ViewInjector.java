/*
 * Binds the four views that StoreAdditionalEvaluationActivity marks with @InjectView into its
 * fields. inject looks each one up by id in source and casts it to the field's declared type.
 * reset sets the same four fields back to null.
 */
package com.gallero.jituuserandroid.page.me;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallero.jituuserandroid.R;

public class StoreAdditionalEvaluationActivity$$ViewInjector<T extends StoreAdditionalEvaluationActivity> implements ButterKnife.Injector<T> {
  /**
   * Each view is required, so a layout without one of these ids fails here rather than leaving a
   * null field.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_img, "field 'imgIv'");
    target.imgIv = finder.castView(view, R.id.iv_img, "field 'imgIv'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.tv_name, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.et_describe, "field 'describeEt'");
    target.describeEt = finder.castView(view, R.id.et_describe, "field 'describeEt'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
  }

  /**
   * After reset the activity must not use these fields.
   */
  @Override public void reset(T target) {
    target.imgIv = null;
    target.nameTv = null;
    target.describeEt = null;
    target.recyclerView = null;
  }
}
