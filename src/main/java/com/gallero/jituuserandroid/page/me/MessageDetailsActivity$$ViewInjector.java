/*
 * Binds the three text views of MessageDetailsActivity's layout to its fields by resource id, and
 * clears them again; the activity reads these fields when it fills in the message.
 */
package com.gallero.jituuserandroid.page.me;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallero.jituuserandroid.R;

public class MessageDetailsActivity$$ViewInjector<T extends MessageDetailsActivity> implements ButterKnife.Injector<T> {
  /**
   * Each lookup and cast stops with an error naming the field if the id is absent or the view has
   * another type.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.tv_title, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'dateTv'");
    target.dateTv = finder.castView(view, R.id.tv_date, "field 'dateTv'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'contentTv'");
    target.contentTv = finder.castView(view, R.id.tv_content, "field 'contentTv'");
  }

  /**
   * Nulls every bound field so the activity no longer holds these views.
   */
  @Override public void reset(T target) {
    target.titleTv = null;
    target.dateTv = null;
    target.contentTv = null;
  }
}
