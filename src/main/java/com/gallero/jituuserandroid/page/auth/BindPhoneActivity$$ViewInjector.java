/*
 * Binds BindPhoneActivity's phone, code and invite-code inputs and its get-code label to their
 * fields, and clears them in reset. Each lookup fails, naming the field, if the view is missing
 * from source or has another type; the invite field must be an InviteEditText so the activity can
 * attach its paste listener.
 */
package com.gallero.jituuserandroid.page.auth;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.widget.InviteEditText;

public class BindPhoneActivity$$ViewInjector<T extends com.gallero.jituuserandroid.page.auth.BindPhoneActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.et_phone_number, "field 'mEtPhoneNumber'");
    target.mEtPhoneNumber = (EditText) finder.castView(view, R.id.et_phone_number, "field 'mEtPhoneNumber'");
    view = (View) finder.findRequiredView(source, R.id.et_code, "field 'mEtCode'");
    target.mEtCode = (EditText) finder.castView(view, R.id.et_code, "field 'mEtCode'");
    view = (View) finder.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode'");
    target.mTvGetCode = (TextView) finder.castView(view, R.id.tv_get_code, "field 'mTvGetCode'");
    view = (View) finder.findRequiredView(source, R.id.et_invite_code, "field 'mEtInviteCode'");
    target.mEtInviteCode = (InviteEditText) finder.castView(view, R.id.et_invite_code, "field 'mEtInviteCode'");
  }

  /**
   * After reset, the activity's countdown callbacks find mTvGetCode null and skip their updates.
   */
  @Override public void reset(T target) {
    target.mEtPhoneNumber = null;
    target.mEtCode = null;
    target.mTvGetCode = null;
    target.mEtInviteCode = null;
  }
}
