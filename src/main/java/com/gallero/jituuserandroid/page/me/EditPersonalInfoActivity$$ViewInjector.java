/*
 * Binds the views of the edit-personal-info screen onto the matching package-private fields of an
 * EditPersonalInfoActivity, and clears those fields again. inject resolves each of fourteen
 * resource ids against the source through ButterKnife's Finder, requires the view to exist and
 * casts it to the field's declared type. reset nulls the same fourteen fields, so references taken
 * in inject are dropped once the target no longer needs them. Each id, field name and cast type
 * here must stay in step with the @InjectView fields of the activity.
 */
package com.gallero.jituuserandroid.page.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.gallero.jituuserandroid.R;

/**
 * 编辑个人信息页面 注入
 */

public class EditPersonalInfoActivity$$ViewInjector<T extends EditPersonalInfoActivity> implements ButterKnife.Injector<T> {

    /**
     * Each field follows the same two-step pattern: findRequiredView fetches the view by id from
     * the source, and castView narrows it to the field type. The quoted "field '...'" text names
     * the field in the error ButterKnife raises when the id is absent or the type does not match.
     * Because every lookup is a required one, a layout that lacks any of these ids makes the whole
     * injection fail.
     */
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // A single scratch variable is reused for every lookup; only the cast result is kept, in
        // the target field.
        View view;

        // The head portrait is a RoundedImageView, so the view with this id in the layout must be
        // that type or a subclass of it for the cast to succeed.
        view = (View)finder.findRequiredView(source, R.id.iv_head_portrait, "field 'headPortraitIv'");
        target.headPortraitIv = (RoundedImageView) finder.castView(view, R.id.iv_head_portrait, "field 'headPortraitIv'");

        view = (View)finder.findRequiredView(source, R.id.tv_nickname, "field 'nicknameTv'");
        target.nicknameTv = (TextView) finder.castView(view, R.id.tv_nickname, "field 'nicknameTv'");

        view = (View)finder.findRequiredView(source, R.id.rl_topbar, "field 'mRlTopbar'");
        target.mRlTopbar = (RelativeLayout) finder.castView(view, R.id.rl_topbar, "field 'mRlTopbar'");

        view = (View)finder.findRequiredView(source, R.id.rl_head_portrait, "field 'mRlHeadPortrait'");
        target.mRlHeadPortrait = (RelativeLayout) finder.castView(view, R.id.rl_head_portrait, "field 'mRlHeadPortrait'");

        view = (View)finder.findRequiredView(source, R.id.rl_nickname, "field 'mRlNickname'");
        target.mRlNickname = (RelativeLayout) finder.castView(view, R.id.rl_nickname, "field 'mRlNickname'");

        view = (View)finder.findRequiredView(source, R.id.tv_account_label, "field 'mTvAccountLabel'");
        target.mTvAccountLabel = (TextView) finder.castView(view, R.id.tv_account_label, "field 'mTvAccountLabel'");

        view = (View)finder.findRequiredView(source, R.id.tv_account_content, "field 'mTvAccountContent'");
        target.mTvAccountContent = (TextView) finder.castView(view, R.id.tv_account_content, "field 'mTvAccountContent'");

        view = (View)finder.findRequiredView(source, R.id.iv_account_arrow, "field 'mIvAccountArrow'");
        target.mIvAccountArrow = (ImageView) finder.castView(view, R.id.iv_account_arrow, "field 'mIvAccountArrow'");

        view = (View)finder.findRequiredView(source, R.id.rl_account, "field 'mRlAccount'");
        target.mRlAccount = (RelativeLayout) finder.castView(view, R.id.rl_account, "field 'mRlAccount'");

        view = (View)finder.findRequiredView(source, R.id.tv_password_label, "field 'mTvPasswordLabel'");
        target.mTvPasswordLabel = (TextView) finder.castView(view, R.id.tv_password_label, "field 'mTvPasswordLabel'");

        view = (View)finder.findRequiredView(source, R.id.rl_password, "field 'mRlPassword'");
        target.mRlPassword = (RelativeLayout) finder.castView(view, R.id.rl_password, "field 'mRlPassword'");

        view = (View)finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
        target.mTvAddress = (TextView) finder.castView(view, R.id.tv_address, "field 'mTvAddress'");

        view = (View)finder.findRequiredView(source, R.id.tv_cars, "field 'mTvCars'");
        target.mTvCars = (TextView) finder.castView(view, R.id.tv_cars, "field 'mTvCars'");

        view = (View)finder.findRequiredView(source, R.id.tv_my_invoice, "field 'mTvMyInvoice'");
        target.mTvMyInvoice = (TextView) finder.castView(view, R.id.tv_my_invoice, "field 'mTvMyInvoice'");
    }

    /**
     * Clears every field that inject assigned, in the same order, so the target keeps no view
     * references after a reset.
     */
    @Override
    public void reset(T target) {

        target.headPortraitIv = null;
        target.nicknameTv = null;
        target.mRlTopbar = null;
        target.mRlHeadPortrait = null;
        target.mRlNickname = null;
        target.mTvAccountLabel = null;
        target.mTvAccountContent = null;
        target.mIvAccountArrow = null;
        target.mRlAccount = null;
        target.mTvPasswordLabel = null;
        target.mRlPassword = null;
        target.mTvAddress = null;
        target.mTvCars = null;
        target.mTvMyInvoice = null;
    }
}
