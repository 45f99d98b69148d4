/*
 * Binds `ConfirmDialog`'s three text views. `inject` looks up each required view by id in the
 * source and casts it into the matching field. `reset` clears those fields again.
 */
package com.gallero.jituuserandroid.page.home;

import android.view.View;

import butterknife.ButterKnife;

public class ConfirmDialog$$ViewInjector<T extends ConfirmDialog>
        implements ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // `findRequiredView` fails with a message naming the field if the layout lacks the id, so
        // the dialog layout must contain all three views.
        target.contentTv = finder.castView((View) finder.findRequiredView(source, com.gallero.jituuserandroid.R.id.tv_content, "field 'contentTv'"), com.gallero.jituuserandroid.R.id.tv_content, "field 'contentTv'");
        target.thinkAboutTv = finder.castView((View) finder.findRequiredView(source, com.gallero.jituuserandroid.R.id.tv_think_about, "field 'thinkAboutTv'"), com.gallero.jituuserandroid.R.id.tv_think_about, "field 'thinkAboutTv'");
        target.confirmTv = finder.castView((View) finder.findRequiredView(source, com.gallero.jituuserandroid.R.id.tv_confirm, "field 'confirmTv'"), com.gallero.jituuserandroid.R.id.tv_confirm, "field 'confirmTv'");
    }

    @Override
    public void reset(T target) {
        // Called through `ButterKnife.reset` when the dialog is dismissed.
        target.contentTv = null;
        target.thinkAboutTv = null;
        target.confirmTv = null;
    }
}
