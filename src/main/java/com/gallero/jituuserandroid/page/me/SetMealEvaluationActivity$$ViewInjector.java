/*
 * Binds the four views that SetMealEvaluationActivity marks with @InjectView into its fields.
 * inject looks each one up by id in source and casts it to the field's type, failing if the id is
 * missing. reset clears the same four fields.
 */
package com.gallero.jituuserandroid.page.me;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.widget.nulldataview.NullDataView;

public class SetMealEvaluationActivity$$ViewInjector<T extends SetMealEvaluationActivity> implements ButterKnife.Injector<T> {
  /**
   * The order of lookups only affects which field is named first when a view is missing. Each id
   * is found and then cast before it is assigned to the target.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.null_data_view, "field 'nullDataView'");
    target.nullDataView = finder.castView(view, R.id.null_data_view, "field 'nullDataView'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.tv_name, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'phoneTv'");
    target.phoneTv = finder.castView(view, R.id.tv_phone, "field 'phoneTv'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
  }

  /**
   * Nulling every field drops the references to views, so the activity must not touch these fields
   * after reset.
   */
  @Override public void reset(T target) {
    target.nullDataView = null;
    target.nameTv = null;
    target.phoneTv = null;
    target.recyclerView = null;
  }
}
