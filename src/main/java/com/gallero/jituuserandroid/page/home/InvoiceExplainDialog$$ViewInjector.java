/*
 * Binds the close icon of the invoice explanation layout to the dialog's closeIv field. It fails
 * if the id is missing or the view is not an ImageView, and reset nulls the field again.
 */
package com.gallero.jituuserandroid.page.home;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.gallero.jituuserandroid.R;

public class InvoiceExplainDialog$$ViewInjector<T extends InvoiceExplainDialog> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_close, "field 'closeIv'");
    target.closeIv = (ImageView) finder.castView(view, R.id.iv_close, "field 'closeIv'");
  }

  @Override
  public void reset(T target) {
    target.closeIv = null;
  }
}
