/*
 * Binds AddressConfirmDialog's content text view and sends taps on its modify and confirm views to
 * the dialog's onClick. reset clears only the text view field and leaves the listeners on the
 * views.
 */
package com.gallero.jituuserandroid.page.home;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gallero.jituuserandroid.R;

public class AddressConfirmDialog$$ViewInjector<T extends AddressConfirmDialog> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'contentTv'");
    target.contentTv = finder.castView(view, R.id.tv_content, "field 'contentTv'");
    // Both buttons share one onClick, which tells them apart by view id. DebouncingOnClickListener
    // ignores further taps until the next main-thread frame, so a quick double tap calls onClick
    // once.
    view = finder.findRequiredView(source, R.id.tv_modification, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override public void reset(T target) {
    target.contentTv = null;
  }
}
