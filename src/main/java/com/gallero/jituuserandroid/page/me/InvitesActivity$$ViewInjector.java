/*
 * Binds InvitesActivity's background ImageView (iv_bg) and rank TextView (tv_rank_status) from the
 * layout and nulls both on reset. castView casts each view to its field's declared type, and
 * findRequiredView fails when an id is missing.
 */
package com.gallero.jituuserandroid.page.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallero.jituuserandroid.R;

public class InvitesActivity$$ViewInjector<T extends InvitesActivity> implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        target.mIvBg = finder.castView((View) finder.findRequiredView(source, R.id.iv_bg, "field 'mIvBg'"), R.id.iv_bg, "field 'mIvBg'");
        target.mTvRankStatus = finder.castView((View) finder.findRequiredView(source, R.id.tv_rank_status, "field 'mTvRankStatus'"), R.id.tv_rank_status, "field 'mTvRankStatus'");
    }

    @Override
    public void reset(T target) {
        target.mIvBg = null;
        target.mTvRankStatus = null;
    }
}
