/*
 * Binds the three QuizActivity view fields to the views with matching ids in the given source, and
 * clears them again on reset.
 */
package com.gallero.jituuserandroid.page.find;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.widget.richeditor.RichEditor;

public class QuizActivity$$ViewInjector<T extends QuizActivity> implements ButterKnife.Injector<T> {
  /**
   * Each lookup is required: if an id is missing, or castView finds a view of another type, an
   * error naming the quoted field is raised, so the layout must contain all three views.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_select_classification, "field 'selectClassificationTv'");
    target.selectClassificationTv = (TextView) finder.castView(view, R.id.tv_select_classification, "field 'selectClassificationTv'");
    view = (View) finder.findRequiredView(source, R.id.et_title, "field 'titleEt'");
    target.titleEt = (EditText) finder.castView(view, R.id.et_title, "field 'titleEt'");
    view = (View) finder.findRequiredView(source, R.id.rich_editor, "field 'richEditor'");
    target.richEditor = (RichEditor) finder.castView(view, R.id.rich_editor, "field 'richEditor'");
  }

  /**
   * Nulls every bound field so the activity keeps no view references after reset.
   */
  @Override public void reset(T target) {
    target.selectClassificationTv = null;
    target.titleEt = null;
    target.richEditor = null;
  }
}
