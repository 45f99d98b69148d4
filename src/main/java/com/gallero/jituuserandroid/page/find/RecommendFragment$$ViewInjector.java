/*
 * Binds the RecommendFragment tab layout, add button and view pager to the views with matching ids
 * in the source, and nulls them again on reset.
 */
package com.gallero.jituuserandroid.page.find;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.gallero.jituuserandroid.R;

public class RecommendFragment$$ViewInjector<T extends RecommendFragment> implements ButterKnife.Injector<T> {
  /**
   * All three lookups are required: a missing id, or a view of the wrong type, raises an error
   * naming the field, so the layout must provide each one.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = (TabLayout) finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    view = (View) finder.findRequiredView(source, R.id.iv_add, "field 'addIv'");
    target.addIv = (ImageView) finder.castView(view, R.id.iv_add, "field 'addIv'");
    view = (View) finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = (ViewPager) finder.castView(view, R.id.view_pager, "field 'viewPager'");
  }

  /**
   * Drops the three view references held by the fragment.
   */
  @Override public void reset(T target) {
    target.tabLayout = null;
    target.addIv = null;
    target.viewPager = null;
  }
}
