/*
 * Binds the find screen's pager, tab strip and two header icons to their layout ids via
 * ButterKnife, casting each to its field type, and nulls all four fields on reset.
 */
package com.gallero.jituuserandroid.page.find;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.gallero.jituuserandroid.R;

public class FindFragment$$ViewInjector<T extends FindFragment> implements ButterKnife.Injector<T> {
    @Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted field name when the id is absent from the
        // inflated layout, and castView does the same when the type does not match.
        target.viewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'"), R.id.view_pager, "field 'viewPager'");
        target.tabLayout = (TabLayout) finder.castView((View) finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'"), R.id.tab_layout, "field 'tabLayout'");
        target.personalIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_personal, "field 'personalIv'"), R.id.iv_personal, "field 'personalIv'");
        target.searchIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_search, "field 'searchIv'"), R.id.iv_search, "field 'searchIv'");
    }

    @Override
    public void reset(T target) {
      target.viewPager = null;
      target.tabLayout = null;
      target.personalIv = null;
      target.searchIv = null;
    }
}
