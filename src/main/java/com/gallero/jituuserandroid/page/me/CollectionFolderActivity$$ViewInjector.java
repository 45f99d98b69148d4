/*
 * Binds the empty-data view and list view of the collection-folder layout into the activity's
 * nullDataView and recyclerView fields with ButterKnife's finder, which fails when either id is
 * missing; reset sets both fields back to null.
 */
package com.gallero.jituuserandroid.page.me;

import butterknife.ButterKnife;

import com.gallero.jituuserandroid.R;

public class CollectionFolderActivity$$ViewInjector<T extends CollectionFolderActivity> implements ButterKnife.Injector<T>
{
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source)
  {
    target.nullDataView = finder.castView(finder.findRequiredView(source, R.id.null_data_view, "field 'nullDataView'"), R.id.null_data_view, "field 'nullDataView'");
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
  }

  @Override public void reset(T target)
  {
    target.nullDataView = null;
    target.recyclerView = null;
  }
}
