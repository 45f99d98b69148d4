/*
 * Binds six views of the close-account dialog's layout onto the dialog's fields, and sends clicks
 * on its three buttons to the dialog's onClick. inject looks up each id in the given source, then
 * casts the view and stores it. reset clears the same fields so the dialog stops holding the
 * views.
 */
package com.gallero.jituuserandroid.page.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gallero.jituuserandroid.R;

public class CloseAccountConfirmDialog$$ViewInjector<T extends CloseAccountConfirmDialog> implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required, so a layout without this id makes findRequiredView fail with
        // the quoted field description instead of leaving the field null.
        view = (View) finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
        target.mTvContent = (TextView) finder.castView(view, R.id.tv_content, "field 'mTvContent'");
        view = (View) finder.findRequiredView(source, R.id.tv_confirm_1, "field 'mTvConfirm1' and method 'onClick'");
        target.mTvConfirm1 = (TextView) finder.castView(view, R.id.tv_confirm_1, "field 'mTvConfirm1'");
        // The debouncing listener passes the click to onClick but ignores clicks that follow too
        // closely on an earlier one, so a fast double tap is handled once.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onClick'");
        target.mTvCancel = (TextView) finder.castView(view, R.id.tv_cancel, "field 'mTvCancel'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The two button rows get no listeners; the dialog only switches their visibility.
        view = (View) finder.findRequiredView(source, R.id.ll_button_1, "field 'mLlButton1'");
        target.mLlButton1 = (LinearLayout) finder.castView(view, R.id.ll_button_1, "field 'mLlButton1'");
        view = (View) finder.findRequiredView(source, R.id.tv_confirm_2, "field 'mTvConfirm2' and method 'onClick'");
        target.mTvConfirm2 = (TextView) finder.castView(view, R.id.tv_confirm_2, "field 'mTvConfirm2'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_button_2, "field 'mLlButton2'");
        target.mLlButton2 = (LinearLayout) finder.castView(view, R.id.ll_button_2, "field 'mLlButton2'");
    }

    @Override
    public void reset(T target) {
        // Clears every field that inject sets, so the dialog no longer references the views after
        // reset.
        target.mTvContent = null;
        target.mTvConfirm1 = null;
        target.mTvCancel = null;
        target.mLlButton1 = null;
        target.mTvConfirm2 = null;
        target.mLlButton2 = null;
    }
}
