/*
 * Binds the headline details layout's title text, image and HTML text views to the matching fields
 * of the activity. inject looks up each id in the source, fails if it is absent, and casts the
 * view to the field's widget type. reset nulls the same three fields.
 */
package com.gallero.jituuserandroid.page.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallero.jituuserandroid.R;

public class HeadlineDetailsActivity$$ViewInjector<T extends HeadlineDetailsActivity> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'titleTv'");
    target.titleTv = (TextView) finder.castView(view, R.id.tv_title, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.iv_img, "field 'imgIv'");
    target.imgIv = (ImageView) finder.castView(view, R.id.iv_img, "field 'imgIv'");
    view = finder.findRequiredView(source, R.id.tv_html, "field 'htmlTv'");
    target.htmlTv = (TextView) finder.castView(view, R.id.tv_html, "field 'htmlTv'");
  }

  @Override
  public void reset(T target) {
    target.titleTv = null;
    target.imgIv = null;
    target.htmlTv = null;
  }
}
