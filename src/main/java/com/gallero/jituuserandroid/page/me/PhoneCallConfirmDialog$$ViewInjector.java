/*
 * Binds the phone-call confirm dialog's views: it stores the content text view in the target and
 * sends clicks on the modification and confirm views to the target's single onClick, each through
 * a debouncing listener. reset clears only the stored text view, so the click listeners stay on
 * their views.
 */
package com.gallero.jituuserandroid.page.me;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gallero.jituuserandroid.R;

public class PhoneCallConfirmDialog$$ViewInjector<T extends PhoneCallConfirmDialog> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is not in the source, and the quoted text names the binding
    // in that error.
    view = finder.findRequiredView(source, R.id.tv_content, "field 'contentTv'");
    target.contentTv = finder.castView(view, R.id.tv_content, "field 'contentTv'");
    view = finder.findRequiredView(source, R.id.tv_modification, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void reset(T target) {
    target.contentTv = null;
  }
}
