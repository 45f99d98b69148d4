/*
 * Fills the container activity's three required views (the null-data view, the pager and the tab
 * strip) into its fields by layout id, using ButterKnife's required lookup and cast for each one.
 * reset sets the same three fields back to null, so the activity stops referring to those views.
 */
package com.gallero.jituuserandroid.page.home;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.widget.nulldataview.NullDataView;

public class MaintenanceOfDryingListContainerActivity$$ViewInjector<T extends MaintenanceOfDryingListContainerActivity>
    implements ButterKnife.Injector<T>
{
  /**
   * Each view is looked up in the source first and then cast to its field's type. The field-name
   * string is passed along so that ButterKnife can name the field if the lookup or the cast does
   * not succeed.
   */
  public void inject(ButterKnife.Finder finder, T target, Object source)
  {
    target.nullDataView = ((NullDataView)finder.castView((View)finder.findRequiredView(source, R.id.null_data_view, "field 'nullDataView'"), R.id.null_data_view, "field 'nullDataView'"));
    target.viewPager = ((ViewPager)finder.castView((View)finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'"), R.id.view_pager, "field 'viewPager'"));
    target.tabLayout = ((TabLayout)finder.castView((View)finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'"), R.id.tab_layout, "field 'tabLayout'"));
  }
  
  public void reset(T target)
  {
    target.nullDataView = null;
    target.viewPager = null;
    target.tabLayout = null;
  }
}
