/*
 * Binds InstallationUpdateActivity's version TextView from the layout id tv_version and clears it
 * on reset. Butter Knife's findRequiredView throws when that id is absent from the layout.
 */
package com.gallero.jituuserandroid.page.me;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallero.jituuserandroid.R;

public class InstallationUpdateActivity$$ViewInjector<T extends InstallationUpdateActivity> implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        target.mTvVersion = finder.castView((View) finder.findRequiredView(source, R.id.tv_version, "field 'mTvVersion'"), R.id.tv_version, "field 'mTvVersion'");
    }

    @Override
    public void reset(T target) {
        target.mTvVersion = null;
    }
}
