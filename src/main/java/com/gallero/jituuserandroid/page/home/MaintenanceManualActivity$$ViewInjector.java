/*
 * Binds the maintenance manual layout's ViewPager and TabLayout to the activity's viewPager and
 * tabLayout fields. Each lookup fails if the id is missing or the view has the wrong type. reset
 * sets both fields back to null.
 */
package com.gallero.jituuserandroid.page.home;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.gallero.jituuserandroid.R;

public class MaintenanceManualActivity$$ViewInjector<T extends MaintenanceManualActivity> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = (ViewPager) finder.castView(view, R.id.view_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = (TabLayout) finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
  }

  @Override
  public void reset(T target) {
    target.viewPager = null;
    target.tabLayout = null;
  }
}
