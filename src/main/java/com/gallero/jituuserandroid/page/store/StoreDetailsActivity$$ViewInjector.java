/*
 * Binds the nine views of StoreDetailsActivity by id: the empty-state view, store image, name,
 * order and review totals, address, tab bar, pager and distance text. Each lookup is required and
 * cast to its field's declared type, so a layout lacking an id, or holding another view type under
 * it, fails inside inject instead of leaving a null field. reset sets every one of these fields
 * back to null.
 */
package com.gallero.jituuserandroid.page.store;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.widget.nulldataview.NullDataView;

public class StoreDetailsActivity$$ViewInjector<T extends StoreDetailsActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The lookups do not depend on one another, so their order has no effect on the result.
        view = (View) finder.findRequiredView(source, R.id.null_data_view, "field 'nullDataView'");
        target.nullDataView = (NullDataView) finder.castView(view, R.id.null_data_view, "field 'nullDataView'");
        view = (View) finder.findRequiredView(source, R.id.iv_img, "field 'imgIv'");
        target.imgIv = (ImageView) finder.castView(view, R.id.iv_img, "field 'imgIv'");
        view = (View) finder.findRequiredView(source, R.id.tv_store_name, "field 'storeNameTv'");
        target.storeNameTv = (TextView) finder.castView(view, R.id.tv_store_name, "field 'storeNameTv'");
        view = (View) finder.findRequiredView(source, R.id.tv_total_order, "field 'totalOrderTv'");
        target.totalOrderTv = (TextView) finder.castView(view, R.id.tv_total_order, "field 'totalOrderTv'");
        view = (View) finder.findRequiredView(source, R.id.tv_total_review, "field 'totalReviewTv'");
        target.totalReviewTv = (TextView) finder.castView(view, R.id.tv_total_review, "field 'totalReviewTv'");
        view = (View) finder.findRequiredView(source, R.id.tv_address, "field 'addressTv'");
        target.addressTv = (TextView) finder.castView(view, R.id.tv_address, "field 'addressTv'");
        view = (View) finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
        target.tabLayout = (TabLayout) finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
        view = (View) finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
        target.viewPager = (ViewPager) finder.castView(view, R.id.view_pager, "field 'viewPager'");
        // The distance text is bound here last, though it is the first field declared in the
        // activity.
        view = (View) finder.findRequiredView(source, R.id.tv_distance, "field 'mTvDistance'");
        target.mTvDistance = (TextView) finder.castView(view, R.id.tv_distance, "field 'mTvDistance'");
    }

    @Override
    public void reset(T target) {
        // After reset, none of the activity's bound views may be touched until inject runs again.
        target.nullDataView = null;
        target.imgIv = null;
        target.storeNameTv = null;
        target.totalOrderTv = null;
        target.totalReviewTv = null;
        target.addressTv = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.mTvDistance = null;
    }
}
