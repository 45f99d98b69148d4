/*
 * Fills the record activity's single recycler view field from its layout by id, through
 * ButterKnife's required lookup and cast. reset sets that field back to null.
 */
package com.gallero.jituuserandroid.page.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.gallero.jituuserandroid.R;

public class MaintenanceRecordActivity$$ViewInjector<T extends MaintenanceRecordActivity>
    implements ButterKnife.Injector<T>
{
  public void inject(ButterKnife.Finder finder, T target, Object source)
  {
    target.recyclerView = ((RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'"));
  }
  
  public void reset(T target)
  {
    target.recyclerView = null;
  }
}
