/*
 * Binds ChangePasswordActivity's two new-password inputs and its old-password input to their
 * fields by id, failing with the field name if a view is missing or is not an EditText. reset
 * nulls all three fields.
 */
package com.gallero.jituuserandroid.page.auth;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.gallero.jituuserandroid.R;

public class ChangePasswordActivity$$ViewInjector<T extends com.gallero.jituuserandroid.page.auth.ChangePasswordActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.et_password1, "field 'password1Et'");
    target.password1Et = (EditText) finder.castView(view, R.id.et_password1, "field 'password1Et'");
    view = (View) finder.findRequiredView(source, R.id.et_password2, "field 'password2Et'");
    target.password2Et = (EditText) finder.castView(view, R.id.et_password2, "field 'password2Et'");
    view = (View) finder.findRequiredView(source, R.id.et_old_password, "field 'mEtOldPassword'");
    target.mEtOldPassword = (EditText) finder.castView(view, R.id.et_old_password, "field 'mEtOldPassword'");
  }

  @Override public void reset(T target) {
    target.password1Et = null;
    target.password2Et = null;
    target.mEtOldPassword = null;
  }
}
