/*
 * Binds the pager and the tab strip of MainActivity's layout to its fields, and clears them again.
 * inject looks each view up by id in source and casts it to the field's type, failing with the
 * quoted field name if the view is missing or of another type; reset nulls both fields.
 */
package com.gallero.jituuserandroid.page;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.widget.ScrollEnabledViewPager;

public class MainActivity$$ViewInjector<T extends com.gallero.jituuserandroid.page.MainActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
        target.viewPager = (ScrollEnabledViewPager) finder.castView(view, R.id.view_pager, "field 'viewPager'");
        view = (View) finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
        target.tabLayout = (TabLayout) finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    }

    @Override public void reset(T target) {
        target.viewPager = null;
        target.tabLayout = null;
    }
}
