/*
 * Binds the product-details screen's view pager and tab bar from the layout into the activity's
 * fields, and clears them again. inject finds each required view by id and casts it to the field's
 * type, passing the field name for error messages; reset sets both fields to null.
 */
package com.gallero.jituuserandroid.page.home;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.gallero.jituuserandroid.R;

public class CommodityDetailsActivity$$ViewInjector<T extends CommodityDetailsActivity> implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // 布局中控件id
        View view1 = (View) finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
        // 强制转换并且赋值
        target.viewPager = (ViewPager) finder.castView(view1, R.id.view_pager, "field 'viewPager'");
        // 布局中控件id
        View view2 = (View) finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
        // 强制转换并且赋值
        target.tabLayout = (TabLayout) finder.castView(view2, R.id.tab_layout, "field 'tabLayout'");
    }

    /**
     * Drops both view references so the activity no longer holds the views after unbinding.
     */
    @Override
    public void reset(T target) {
        target.viewPager = null;
        target.tabLayout = null;
    }
}
