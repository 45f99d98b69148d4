/*
 * Shows a modal privacy consent dialog. Its message contains two tappable links that open the
 * service agreement and privacy policy pages in a web view. The URLs are read from Hawk under
 * fixed keys, with built-in fallbacks. Confirm records acceptance in Hawk before it notifies the
 * listener, while cancel only notifies. Either button dismisses the dialog, and touching outside
 * the dialog does not close it.
 */
package com.gallero.jituuserandroid.page.home;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.page.common.AboutWebViewActivity;

public class PrivacyTipsDialog extends Dialog implements View.OnClickListener {
    @InjectView(R.id.tv_content)
    TextView mTvContent;

    private OnPrivacyTipsListener onPrivacyTipsListener = null;

    public PrivacyTipsDialog(@NonNull Context context) {
        super(context, R.style.style_center_dialog);
        setContentView(R.layout.dialog_privacy_tips);
        // Injection must run before the text setup below, because mTvContent is only bound here.
        ButterKnife.inject(this);
        setCanceledOnTouchOutside(false);

        // The message is appended piece by piece so that each link span can sit between plain text
        // runs.
        this.mTvContent.append("      请你务必审慎阅读、充分理解“服务协议”和“隐私政策”各条款，包括但不限于：为了向你提供产品查询、选购、内容分享等服务，我们需要收集你的设备信息、操作日志等个人信息。你可以在“设置”中查看、变更、删除个人信息并管理你的授权。\n      你可阅读");

        SpannableString spannableString1 = new SpannableString("《服务协议》");
        spannableString1.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The URL is read from Hawk at tap time, so a value stored after the dialog was
                // built still takes effect. If no value is stored, the bundled default is used.
                AboutWebViewActivity.browseByUrl(getContext(), "服务协议", Hawk.get("service_agreement_url", "http://app-host.example/htm/yhxy.htm"));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Replaces the default link styling with a fixed blue color and no underline.
                ds.setColor(Color.parseColor("#008AFF"));
                ds.setUnderlineText(false);
            }
        }, 0, spannableString1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        this.mTvContent.append(spannableString1);

        this.mTvContent.append("和");

        SpannableString spannableString2 = new SpannableString("《隐私政策》");
        spannableString2.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                AboutWebViewActivity.browseByUrl(getContext(), "隐私政策", Hawk.get("privacy_policy_url", "http://app-host.example/htm/yszc.htm"));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#008AFF"));
                ds.setUnderlineText(false);
            }
        }, 0, spannableString2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        this.mTvContent.append(spannableString2);

        this.mTvContent.append("了解详细信息。如你同意，请点击“同意”开始接受我们的服务");
        // Without LinkMovementMethod the ClickableSpans would be drawn but would not receive taps.
        this.mTvContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * The listener is optional; both button paths check it for null before calling it.
     */
    public void setOnPrivacyTipsListener(OnPrivacyTipsListener l) {
        this.onPrivacyTipsListener = l;
    }

    /**
     * ButterKnife routes both buttons here. The switch chooses the action by view id, and dismiss
     * runs after either one.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                if (this.onPrivacyTipsListener != null) {
                    this.onPrivacyTipsListener.onCancel();
                }
                break;
            case R.id.tv_confirm:
                // The flag is stored before the callback, so it is already set when onConfirm
                // runs.
                Hawk.put("have_pass_privacy_tips", true);
                if (this.onPrivacyTipsListener != null) {
                    this.onPrivacyTipsListener.onConfirm();
                }
                break;
        }
        dismiss();
    }

    /**
     * Button callbacks, each fired before the dialog dismisses itself.
     */
    public interface OnPrivacyTipsListener {
        void onCancel();
        void onConfirm();
    }
}
