/*
 * Binds and unbinds the four text views of OnekeyShareDialog for Butter Knife. inject looks up
 * each required view by id in the source and casts it into the dialog's package-visible field. The
 * quoted field name identifies the binding when a view cannot be found. reset sets the same four
 * fields back to null.
 */
package com.gallero.jituuserandroid.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallero.jituuserandroid.R;

/** Generated class from Butter Knife. Do not modify! */
public class OnekeyShareDialog$$ViewInjector<T extends OnekeyShareDialog> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_qq, "field 'qqTv'");
    target.qqTv = finder.castView(view, R.id.tv_qq, "field 'qqTv'");
    view = finder.findRequiredView(source, R.id.tv_wechat, "field 'wechatTv'");
    target.wechatTv = finder.castView(view, R.id.tv_wechat, "field 'wechatTv'");
    view = finder.findRequiredView(source, R.id.tv_friend, "field 'friendTv'");
    target.friendTv = finder.castView(view, R.id.tv_friend, "field 'friendTv'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'cancelTv'");
    target.cancelTv = finder.castView(view, R.id.tv_cancel, "field 'cancelTv'");
  }

  @Override public void reset(T target) {
    target.qqTv = null;
    target.wechatTv = null;
    target.friendTv = null;
    target.cancelTv = null;
  }
}
