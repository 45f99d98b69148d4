/*
 * A bottom-anchored dialog offering QQ, WeChat and WeChat Moments sharing, plus a cancel entry.
 * The constructor lays out the content, binds the four text views and routes their clicks to
 * onClick. onClick reports the chosen platform's ShareSDK name to the registered OnShareListener
 * and then closes the dialog.
 */
package com.gallero.jituuserandroid.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.gallero.jituuserandroid.R;

/**
 * 功能：一键分享弹框
 */

public class OnekeyShareDialog extends Dialog implements View.OnClickListener{
    private Context context;

    private OnShareListener listener;

    @InjectView(R.id.tv_qq)
    TextView qqTv;
    @InjectView(R.id.tv_wechat)
    TextView wechatTv;
    @InjectView(R.id.tv_friend)
    TextView friendTv;
    @InjectView(R.id.tv_cancel)
    TextView cancelTv;

    public OnekeyShareDialog(Context context) {
        super(context,R.style.style_bottom_dialog);
        this.context = context;
        setContentView(R.layout.dialog_onekey_share);

        // The window is pinned to the bottom edge and stretched to full width, with its height
        // wrapping the content.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);

        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // Binding has to follow setContentView because the views are looked up in the content.
        // initListener has to follow binding because the fields are null until then.
        ButterKnife.inject(this);

        initListener();
    }

    private void initListener() {
        qqTv.setOnClickListener(this);
        wechatTv.setOnClickListener(this);
        friendTv.setOnClickListener(this);
        cancelTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_qq:
                // The listener is called before dismiss. Without a listener a tap only closes the
                // dialog, and the cancel entry never calls the listener.
                if (listener != null) {
                    listener.onShare(QQ.NAME);
                }
                dismiss();
                break;
            case R.id.tv_wechat:
                if (listener != null) {
                    listener.onShare(Wechat.NAME);
                }
                dismiss();
                break;
            case R.id.tv_friend:
                if (listener != null) {
                    listener.onShare(WechatMoments.NAME);
                }
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    /**
     * Set onShare listener
     */
    public OnekeyShareDialog setOnShareListener(OnShareListener listener) {
        // Returns the dialog itself so this setter can be chained with further calls such as
        // show().
        this.listener = listener;
        return OnekeyShareDialog.this;
    }

    /**
     * 分享回调
     */
    public interface OnShareListener {
        void onShare(String name);
    }
}
