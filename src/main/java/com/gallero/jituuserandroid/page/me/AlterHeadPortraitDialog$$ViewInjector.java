/*
 * Binds the three option TextViews of AlterHeadPortraitDialog with ButterKnife. inject finds
 * tv_photograph, tv_album and tv_cancel in the source, casts each one and stores it in its field,
 * and findRequiredView treats a missing view as an error. reset nulls all three, which the dialog
 * triggers on every dismiss.
 */
package com.gallero.jituuserandroid.page.me;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallero.jituuserandroid.R;

public class AlterHeadPortraitDialog$$ViewInjector<T extends AlterHeadPortraitDialog> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        target.photographTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_photograph, "field 'photographTv'"), R.id.tv_photograph, "field 'photographTv'");
        target.albumTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_album, "field 'albumTv'"), R.id.tv_album, "field 'albumTv'");
        target.cancelTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_cancel, "field 'cancelTv'"), R.id.tv_cancel, "field 'cancelTv'");
    }

    @Override
    public void reset(T target) {
        target.photographTv = null;
        target.albumTv = null;
        target.cancelTv = null;
    }
}
