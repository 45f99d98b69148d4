/*
 * Binds the title and content TextViews of an UpdateTipDialog to its fields and routes clicks on
 * both buttons to onBtnClick through debouncing listeners. Views are looked up by id as required
 * views, and reset nulls the two field references again.
 */
package com.gallero.jituuserandroid.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gallero.jituuserandroid.R;

public class UpdateTipDialog$$ViewInjector<T extends com.gallero.jituuserandroid.widget.UpdateTipDialog> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_dialog_title, "field 'mTvDialogTitle'");
    // castView converts the found view to the field's TextView type, and the quoted text names the
    // field in the library's error message.
    target.mTvDialogTitle = (TextView) finder.castView(view, R.id.tv_dialog_title, "field 'mTvDialogTitle'");
    view = finder.findRequiredView(source, R.id.tv_dialog_content, "field 'mTvDialogContent'");
    target.mTvDialogContent = (TextView) finder.castView(view, R.id.tv_dialog_content, "field 'mTvDialogContent'");
    // Cancel and confirm share one handler, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.btn_cancel, "method 'onBtnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.onBtnClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_confirm, "method 'onBtnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.onBtnClick(clickedView);
        }
      });
  }

  @Override public void reset(T target) {
    // Clears the references that inject set.
    target.mTvDialogTitle = null;
    target.mTvDialogContent = null;
  }
}
