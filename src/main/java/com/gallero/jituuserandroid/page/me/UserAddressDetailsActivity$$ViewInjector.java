/*
 * Binds the name, phone and address text views, plus the address row container, of the address
 * details screen onto the activity's fields. inject resolves each id with findRequiredView, which
 * reports the quoted field when the view is missing, then casts it to the field type. reset nulls
 * all four fields again.
 */
package com.gallero.jituuserandroid.page.me;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallero.jituuserandroid.R;

public class UserAddressDetailsActivity$$ViewInjector<T extends UserAddressDetailsActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'nameTv'");
    target.nameTv = (TextView) finder.castView(view, R.id.tv_name, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'phoneTv'");
    target.phoneTv = (TextView) finder.castView(view, R.id.tv_phone, "field 'phoneTv'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'addressTv'");
    target.addressTv = (TextView) finder.castView(view, R.id.tv_address, "field 'addressTv'");
    view = finder.findRequiredView(source, R.id.ll_address, "field 'addressLl'");
    target.addressLl = (LinearLayout) finder.castView(view, R.id.ll_address, "field 'addressLl'");
  }

  @Override public void reset(T target) {
    target.nameTv = null;
    target.phoneTv = null;
    target.addressTv = null;
    target.addressLl = null;
  }
}
