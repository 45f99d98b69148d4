/*
 * Binds the brand list fragment's container, list, overlay label and side index bar into its
 * fields by resource id, and raises an error naming the field if any of the four views is missing.
 */
package com.gallero.jituuserandroid.page.store;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.widget.brandpicker.view.SideIndexBar;

public class BrandFragment$$ViewInjector<T extends BrandFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        target.containerRl = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_container, "field 'containerRl'"), R.id.rl_container, "field 'containerRl'");
        // findRequiredView throws rather than returning null, so the fragment's layout must
        // contain every one of these ids for inject to succeed.
        target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.cp_city_recyclerview, "field 'recyclerView'"), R.id.cp_city_recyclerview, "field 'recyclerView'");
        target.overlayTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.cp_overlay, "field 'overlayTv'"), R.id.cp_overlay, "field 'overlayTv'");
        target.sideIndexBar = (SideIndexBar) finder.castView((View) finder.findRequiredView(source, R.id.cp_side_index_bar, "field 'sideIndexBar'"), R.id.cp_side_index_bar, "field 'sideIndexBar'");
    }

    @Override
    public void reset(T target) {
        // reset nulls the same four fields that inject set, so the fragment holds no references to
        // the destroyed views.
        target.containerRl = null;
        target.recyclerView = null;
        target.overlayTv = null;
        target.sideIndexBar = null;
    }
}
