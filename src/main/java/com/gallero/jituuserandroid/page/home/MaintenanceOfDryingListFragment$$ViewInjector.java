/*
 * Fills the list fragment's recycler view, SmartRefreshLayout and null-data view from its layout,
 * each by id through ButterKnife's required lookup and a cast to the field's type. reset sets all
 * three fields back to null.
 */
package com.gallero.jituuserandroid.page.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.widget.nulldataview.NullDataView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MaintenanceOfDryingListFragment$$ViewInjector<T extends MaintenanceOfDryingListFragment>
    implements ButterKnife.Injector<T>
{
  public void inject(ButterKnife.Finder finder, T target, Object source)
  {
    target.recyclerView = ((RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'"));
    target.refreshLayout = ((SmartRefreshLayout)finder.castView((View)finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'"), R.id.refresh_layout, "field 'refreshLayout'"));
    target.nullDataView = ((NullDataView)finder.castView((View)finder.findRequiredView(source, R.id.null_data_view, "field 'nullDataView'"), R.id.null_data_view, "field 'nullDataView'"));
  }
  
  /**
   * After this runs, the fragment's view fields are null again, so any code that touches them
   * afterwards would meet null references.
   */
  public void reset(T target)
  {
    target.recyclerView = null;
    target.refreshLayout = null;
    target.nullDataView = null;
  }
}
