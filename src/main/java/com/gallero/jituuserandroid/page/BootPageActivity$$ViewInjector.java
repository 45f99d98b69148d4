/*
 * Binds BootPageActivity's skip image and skip-ad text views for ButterKnife and connects their
 * clicks to onSkipClick and onSkipAdClick. inject finds each view by ID through the finder, casts
 * it into the target field and attaches a debouncing click listener. reset sets both fields back
 * to null.
 */
package com.gallero.jituuserandroid.page;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gallero.jituuserandroid.R;

public class BootPageActivity$$ViewInjector<T extends BootPageActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView reports the given description if the layout lacks this ID. The same
        // view object then serves as both the field value and the click source.
        view = (View) finder.findRequiredView(source, R.id.iv_skip, "field 'skipIv' and method 'onSkipClick'");
        target.skipIv = (ImageView) finder.castView(view, R.id.iv_skip, "field 'skipIv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSkipClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_skip_ad, "field 'skipAdTv' and method 'onSkipAdClick'");
        target.skipAdTv = (TextView) finder.castView(view, R.id.tv_skip_ad, "field 'skipAdTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSkipAdClick();
            }
        });
    }

    @Override
    public void reset(T target) {
        target.skipIv = null;
        target.skipAdTv = null;
    }
}
