/*
 * Wires the three option views of a ShareChooseDialog to its single onClick handler. Each view is
 * looked up by id as a required view, and a debouncing listener forwards the clicked view to
 * target.onClick, which tells the options apart by id.
 */
package com.gallero.jituuserandroid.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gallero.jituuserandroid.R;

public class ShareChooseDialog$$ViewInjector<T extends com.gallero.jituuserandroid.widget.ShareChooseDialog> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the bound method and appears in the library's error if the view is
    // missing.
    view = finder.findRequiredView(source, R.id.tv_share_user, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_share_shop, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
  }

  /**
   * There is nothing to clear, because only click listeners are set and no fields of the target
   * are stored.
   */
  @Override public void reset(T target) {
  }
}
