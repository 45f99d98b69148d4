/*
 * Binds the clear-record text, refresh layout, empty-data view and list views of the
 * browse-records layout into the matching activity fields through ButterKnife's finder. The finder
 * casts each view to its field's type and fails when an id is absent. reset sets all four fields
 * back to null so the activity no longer holds them.
 */
package com.gallero.jituuserandroid.page.me;

import butterknife.ButterKnife;

import com.gallero.jituuserandroid.R;

public class BrowseRecordsActivity$$ViewInjector<T extends BrowseRecordsActivity> implements ButterKnife.Injector<T>
{
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source)
  {
    target.clearRecordTv = finder.castView(finder.findRequiredView(source, R.id.tv_clear_record, "field 'clearRecordTv'"), R.id.tv_clear_record, "field 'clearRecordTv'");
    target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'"), R.id.refresh_layout, "field 'refreshLayout'");
    target.nullDataView = finder.castView(finder.findRequiredView(source, R.id.null_data_view, "field 'nullDataView'"), R.id.null_data_view, "field 'nullDataView'");
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
  }

  @Override public void reset(T target)
  {
    target.clearRecordTv = null;
    target.refreshLayout = null;
    target.nullDataView = null;
    target.recyclerView = null;
  }
}
