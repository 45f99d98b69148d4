/*
 * Binds the six views of MyAddressActivity's layout to its fields by resource id and clears them
 * in reset: the name, phone and address texts, the address row, the add hint and the add-address
 * row.
 */
package com.gallero.jituuserandroid.page.me;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallero.jituuserandroid.R;

public class MyAddressActivity$$ViewInjector<T extends MyAddressActivity> implements ButterKnife.Injector<T> {
  /**
   * Each required lookup and cast stops with an error naming the field if its id is missing or its
   * view is of the wrong type; the lookups do not depend on one another.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.tv_name, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'phoneTv'");
    target.phoneTv = finder.castView(view, R.id.tv_phone, "field 'phoneTv'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'addressTv'");
    target.addressTv = finder.castView(view, R.id.tv_address, "field 'addressTv'");
    view = finder.findRequiredView(source, R.id.rl_address, "field 'addressRl'");
    target.addressRl = finder.castView(view, R.id.rl_address, "field 'addressRl'");
    view = finder.findRequiredView(source, R.id.tv_add_hint, "field 'addHintTv'");
    target.addHintTv = finder.castView(view, R.id.tv_add_hint, "field 'addHintTv'");
    view = finder.findRequiredView(source, R.id.rl_add_address, "field 'addAddressRl'");
    target.addAddressRl = finder.castView(view, R.id.rl_add_address, "field 'addAddressRl'");
  }

  /**
   * Drops every reference so the activity no longer holds these views.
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
