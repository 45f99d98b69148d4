/*
 * Binds OperateAddressActivity's title, consignee name, phone, location and detailed-address views
 * to its fields by resource id, and clears them in reset.
 */
package com.gallero.jituuserandroid.page.me;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallero.jituuserandroid.R;

public class OperateAddressActivity$$ViewInjector<T extends OperateAddressActivity> implements ButterKnife.Injector<T> {
  /**
   * Every view is required: a missing id or a view of the wrong type stops injection with an error
   * naming the field, since the fields are typed as EditText or TextView.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.tv_title, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.et_consignee_name, "field 'consigneeNameEt'");
    target.consigneeNameEt = finder.castView(view, R.id.et_consignee_name, "field 'consigneeNameEt'");
    view = finder.findRequiredView(source, R.id.et_phone_number, "field 'phoneNumberEt'");
    target.phoneNumberEt = finder.castView(view, R.id.et_phone_number, "field 'phoneNumberEt'");
    view = finder.findRequiredView(source, R.id.tv_location, "field 'locationTv'");
    target.locationTv = finder.castView(view, R.id.tv_location, "field 'locationTv'");
    view = finder.findRequiredView(source, R.id.et_detailed_address, "field 'detailedAddressEt'");
    target.detailedAddressEt = finder.castView(view, R.id.et_detailed_address, "field 'detailedAddressEt'");
  }

  /**
   * Nulls all five references so the activity no longer holds its views.
   */
  @Override public void reset(T target) {
    target.titleTv = null;
    target.consigneeNameEt = null;
    target.phoneNumberEt = null;
    target.locationTv = null;
    target.detailedAddressEt = null;
  }
}
