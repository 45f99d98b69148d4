/*
 * Binds the two password fields of the reset screen to their layout views by id when inject runs,
 * and sets both references back to null in reset.
 */
package com.gallero.jituuserandroid.page.auth;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.gallero.jituuserandroid.R;

@SuppressWarnings("unchecked")
public class ResetPasswordActivity$$ViewInjector<T extends ResetPasswordActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the id is missing, so a layout
    // without both fields fails here.
    view = finder.findRequiredView(source, R.id.et_password1, "field 'password1Et'");
    target.password1Et = (EditText) finder.castView(view, R.id.et_password1, "field 'password1Et'");
    view = finder.findRequiredView(source, R.id.et_password2, "field 'password2Et'");
    target.password2Et = (EditText) finder.castView(view, R.id.et_password2, "field 'password2Et'");
  }

  @Override public void reset(T target) {
    target.password1Et = null;
    target.password2Et = null;
  }
}
