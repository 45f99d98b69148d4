/*
 * Binds the six address views in the select-address layout to the matching fields of
 * SelectAddressActivity. Each id is looked up as a required view and cast to the field's type, and
 * reset clears the same six fields.
 */
package com.gallero.jituuserandroid.page.home;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallero.jituuserandroid.R;

public class SelectAddressActivity$$ViewInjector<T extends com.gallero.jituuserandroid.page.home.SelectAddressActivity> implements ButterKnife.Injector<T> {
  /**
   * Every listed id must exist in the layout under source with a view class that matches its
   * field.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'nameTv'");
    target.nameTv = (TextView) finder.castView(view, R.id.tv_name, "field 'nameTv'");
    view = (View) finder.findRequiredView(source, R.id.tv_phone, "field 'phoneTv'");
    target.phoneTv = (TextView) finder.castView(view, R.id.tv_phone, "field 'phoneTv'");
    view = (View) finder.findRequiredView(source, R.id.tv_address, "field 'addressTv'");
    target.addressTv = (TextView) finder.castView(view, R.id.tv_address, "field 'addressTv'");
    view = (View) finder.findRequiredView(source, R.id.rl_address, "field 'addressRl'");
    target.addressRl = (RelativeLayout) finder.castView(view, R.id.rl_address, "field 'addressRl'");
    view = (View) finder.findRequiredView(source, R.id.tv_add_hint, "field 'addHintTv'");
    target.addHintTv = (TextView) finder.castView(view, R.id.tv_add_hint, "field 'addHintTv'");
    view = (View) finder.findRequiredView(source, R.id.rl_add_address, "field 'addAddressRl'");
    target.addAddressRl = (RelativeLayout) finder.castView(view, R.id.rl_add_address, "field 'addAddressRl'");
  }

  /**
   * Clears every reference set by inject; the fields stay null until inject runs again.
   */
  @Override public void reset(T target) {
    target.nameTv = null;
    target.phoneTv = null;
    target.addressTv = null;
    target.addressRl = null;
    target.addHintTv = null;
    target.addAddressRl = null;
  }
}
