/*
 * Binds the pager, tab strip, banner image and send-note icon of a VehicleTypeFragment. inject
 * finds each required id in source and casts it to the field's type, and reset nulls the same four
 * fields.
 */
package com.gallero.jituuserandroid.page.find;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.gallero.jituuserandroid.R;

public class VehicleTypeFragment$$ViewInjector<T extends VehicleTypeFragment> implements ButterKnife.Injector<T> {
    /**
     * All four lookups use source, and each cast reports the quoted field name if the view is
     * missing.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
        target.viewPager = (ViewPager) finder.castView(view, R.id.view_pager, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
        target.tabLayout = (TabLayout) finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
        view = finder.findRequiredView(source, R.id.iv_banner, "field 'bannerIv'");
        target.bannerIv = (ImageView) finder.castView(view, R.id.iv_banner, "field 'bannerIv'");
        view = finder.findRequiredView(source, R.id.iv_send_note, "field 'sendNoteIv'");
        target.sendNoteIv = (ImageView) finder.castView(view, R.id.iv_send_note, "field 'sendNoteIv'");
    }

    @Override public void reset(T target) {
        target.viewPager = null;
        target.tabLayout = null;
        target.bannerIv = null;
        target.sendNoteIv = null;
    }
}
