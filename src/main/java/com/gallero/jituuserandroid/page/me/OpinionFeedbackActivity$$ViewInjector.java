/*
 * Binds the feedback screen's two views to OpinionFeedbackActivity's annotated fields: inject
 * finds each required view by id in the source and casts it to the field's type, and reset clears
 * those fields again.
 */
package com.gallero.jituuserandroid.page.me;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallero.jituuserandroid.R;

public class OpinionFeedbackActivity$$ViewInjector<T extends com.gallero.jituuserandroid.page.me.OpinionFeedbackActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_option_feedback, "field 'optionFeedbackTv'");
    target.optionFeedbackTv = (TextView) finder.castView(view, R.id.tv_option_feedback, "field 'optionFeedbackTv'");
    view = finder.findRequiredView(source, R.id.et_feedback_content, "field 'feedbackContentEt'");
    target.feedbackContentEt = (EditText) finder.castView(view, R.id.et_feedback_content, "field 'feedbackContentEt'");
  }

  /**
   * Clears the same two fields inject set, so the target no longer references the views after a
   * reset.
   */
  @Override public void reset(T target) {
    target.optionFeedbackTv = null;
    target.feedbackContentEt = null;
  }
}
