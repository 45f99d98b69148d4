/*
 * Binds AllOrderActivity's ViewPager and TabLayout through ButterKnife. inject finds view_pager
 * and tab_layout in the source, casts each one and stores it in the matching field, and
 * findRequiredView treats an absent view as an error. reset sets both fields back to null.
 */
package com.gallero.jituuserandroid.page.me;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.gallero.jituuserandroid.R;

public class AllOrderActivity$$ViewInjector<T extends AllOrderActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        target.viewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'"), R.id.view_pager, "field 'viewPager'");
        target.tabLayout = (TabLayout) finder.castView((View) finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'"), R.id.tab_layout, "field 'tabLayout'");
    }

    @Override
    public void reset(T target) {
        target.viewPager = null;
        target.tabLayout = null;
    }
}
