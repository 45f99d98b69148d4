/*
 * Binds the views of the home fragment's layout to its fields and wires its click handlers, then
 * clears those fields again. inject looks up each view by id in the source, casts it to the
 * field's type and stores it on the target. For the two car-type panels and the two invite images
 * it also attaches click listeners that forward to the fragment's handlers. reset undoes only the
 * field assignments.
 */
package com.gallero.jituuserandroid.page.home;

import android.view.View;

import butterknife.ButterKnife;

import com.gallero.jituuserandroid.R;

/**
 * The type parameter lets one injector serve HomeFragment or any subclass, since every binding
 * writes through target.
 */
public class HomeFragment$$ViewInjector<T extends com.gallero.jituuserandroid.page.home.HomeFragment> implements ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails if the id is absent from the source, and castView fails if the
        // view cannot be cast to the field's type; the quoted text names the field in either
        // error.
        target.refreshLayout = finder.castView((android.view.View) finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'"), R.id.refresh_layout, "field 'refreshLayout'");
        target.cityTv = finder.castView((android.view.View) finder.findRequiredView(source, R.id.tv_city, "field 'cityTv'"), R.id.tv_city, "field 'cityTv'");
        target.searchTv = finder.castView((android.view.View) finder.findRequiredView(source, R.id.tv_search, "field 'searchTv'"), R.id.tv_search, "field 'searchTv'");
        target.messageIv = finder.castView((android.view.View) finder.findRequiredView(source, R.id.iv_message, "field 'messageIv'"), R.id.iv_message, "field 'messageIv'");
        target.columnRv = finder.castView((android.view.View) finder.findRequiredView(source, R.id.rv_column, "field 'columnRv'"), R.id.rv_column, "field 'columnRv'");
        target.bannerIv = finder.castView((android.view.View) finder.findRequiredView(source, R.id.iv_banner, "field 'bannerIv'"), R.id.iv_banner, "field 'bannerIv'");
        target.marqueeView = finder.castView((android.view.View) finder.findRequiredView(source, R.id.marquee_view, "field 'marqueeView'"), R.id.marquee_view, "field 'marqueeView'");
        target.commodityRv = finder.castView((android.view.View) finder.findRequiredView(source, R.id.rv_commodity, "field 'commodityRv'"), R.id.rv_commodity, "field 'commodityRv'");
        // Reused for each view that needs both a field and a listener, so each of those views is
        // looked up only once.
        View view;
        view = (android.view.View) finder.findRequiredView(source, R.id.ll_null_car_type, "field 'mLlNullCarType' and method 'onCarTypeClick'");
        target.mLlNullCarType = finder.castView(view, R.id.ll_null_car_type, "field 'mLlNullCarType'");
        // DebouncingOnClickListener drops further clicks until the main thread runs its posted
        // re-enable step, so a fast double tap calls onCarTypeClick once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onCarTypeClick(p0);
            }
        });
        target.mIvCarIcon = finder.castView((android.view.View) finder.findRequiredView(source, R.id.iv_car_icon, "field 'mIvCarIcon'"), R.id.iv_car_icon, "field 'mIvCarIcon'");
        target.mTvCarName1 = finder.castView((android.view.View) finder.findRequiredView(source, R.id.tv_car_name_1, "field 'mTvCarName1'"), R.id.tv_car_name_1, "field 'mTvCarName1'");
        target.mTvCarName2 = finder.castView((android.view.View) finder.findRequiredView(source, R.id.tv_car_name_2, "field 'mTvCarName2'"), R.id.tv_car_name_2, "field 'mTvCarName2'");
        // Both car-type panels route to the same onCarTypeClick, and the fragment shows only one
        // of them at a time.
        view = (android.view.View) finder.findRequiredView(source, R.id.ll_my_car_type, "field 'mLlMyCarType' and method 'onCarTypeClick'");
        target.mLlMyCarType = finder.castView(view, R.id.ll_my_car_type, "field 'mLlMyCarType'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onCarTypeClick(p0);
            }
        });
        // The invite images get a handler but no field, so nothing about them is stored on the
        // target and reset has nothing of theirs to clear.
        view = (android.view.View) finder.findRequiredView(source, R.id.iv_invite_1, "method 'onInviteClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onInviteClick(p0);
            }
        });
        view = (android.view.View) finder.findRequiredView(source, R.id.iv_invite_2, "method 'onInviteClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onInviteClick(p0);
            }
        });
    }

    @Override
    public void reset(T target) {
        // Nulling the fields drops the fragment's references to the old view hierarchy; the click
        // listeners stay attached to the views themselves.
        target.refreshLayout = null;
        target.cityTv = null;
        target.searchTv = null;
        target.messageIv = null;
        target.columnRv = null;
        target.bannerIv = null;
        target.marqueeView = null;
        target.commodityRv = null;
        target.mLlNullCarType = null;
        target.mIvCarIcon = null;
        target.mTvCarName1 = null;
        target.mTvCarName2 = null;
        target.mLlMyCarType = null;
    }
}
