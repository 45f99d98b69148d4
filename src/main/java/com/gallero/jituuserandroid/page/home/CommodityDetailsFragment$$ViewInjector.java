/*
 * Binds the details fragment's empty-state view and its video and image lists from the layout into
 * the fragment's fields. inject finds each required view by id and casts it to the field's
 * declared type, with the field name used in error messages. reset clears all three fields to null
 * after the view is gone.
 */
package com.gallero.jituuserandroid.page.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.widget.nulldataview.NullDataView;

public class CommodityDetailsFragment$$ViewInjector<T extends CommodityDetailsFragment> implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // 布局中控件id
        View view1 = (View) finder.findRequiredView(source, R.id.null_data_view, "field 'nullDataView'");
        // 强制转换并且赋值
        target.nullDataView = (NullDataView) finder.castView(view1, R.id.null_data_view, "field 'nullDataView'");
        // 布局中控件id
        View view2 = (View) finder.findRequiredView(source, R.id.rv_video, "field 'videoRv'");
        // 强制转换并且赋值
        target.videoRv = (RecyclerView) finder.castView(view2, R.id.rv_video, "field 'videoRv'");
        // 布局中控件id
        View view3 = (View) finder.findRequiredView(source, R.id.rv_image, "field 'imageRv'");
        // 强制转换并且赋值
        target.imageRv = (RecyclerView) finder.castView(view3, R.id.rv_image, "field 'imageRv'");
    }

    /**
     * Called when the fragment's views are released, so the fragment stops holding views that are
     * no longer shown.
     */
    @Override
    public void reset(T target) {
        target.nullDataView = null;
        target.videoRv = null;
        target.imageRv = null;
    }
}
