/*
 * Binds the nickname EditText and close ImageView of AlterNicknameActivity by view id. A missing
 * view or a view of the wrong type fails with the quoted field name. reset nulls both fields so
 * the activity no longer holds the views.
 */
package com.gallero.jituuserandroid.page.me;

import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.gallero.jituuserandroid.R;

public class AlterNicknameActivity$$ViewInjector<T extends com.gallero.jituuserandroid.page.me.AlterNicknameActivity>
    implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.nicknameEt = (EditText) finder.castView(finder.findRequiredView(source, R.id.et_nickname, "field 'nicknameEt'"), R.id.et_nickname, "field 'nicknameEt'");
    target.closeIv = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_close, "field 'closeIv'"), R.id.iv_close, "field 'closeIv'");
  }

  @Override public void reset(T target) {
    target.nicknameEt = null;
    target.closeIv = null;
  }
}
