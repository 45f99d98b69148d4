/*
 * Binds the tab_layout and view_pager views of the activity's layout into its mTabLayout and
 * mViewPager fields through ButterKnife's finder, which fails when either id is missing, and sets
 * both fields back to null in reset.
 */
package com.gallero.jituuserandroid.page.me;

import butterknife.ButterKnife;

import com.gallero.jituuserandroid.R;

public class AssessmentCenterActivity$$ViewInjector<T extends AssessmentCenterActivity> implements ButterKnife.Injector<T>
{
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source)
  {
    target.mTabLayout = finder.castView(finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'"), R.id.tab_layout, "field 'mTabLayout'");
    target.mViewPager = finder.castView(finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'"), R.id.view_pager, "field 'mViewPager'");
  }

  @Override public void reset(T target)
  {
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
