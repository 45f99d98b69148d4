/*
 * Binds AboutUsActivity's version TextView with ButterKnife. inject finds tv_version in the
 * source, casts it and stores it in mTvVersion, and reset sets that field back to null.
 */
package com.gallero.jituuserandroid.page.me;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallero.jituuserandroid.R;

public class AboutUsActivity$$ViewInjector<T extends AboutUsActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        target.mTvVersion = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_version, "field 'mTvVersion'"), R.id.tv_version, "field 'mTvVersion'");
    }

    @Override
    public void reset(T target) {
        target.mTvVersion = null;
    }
}
