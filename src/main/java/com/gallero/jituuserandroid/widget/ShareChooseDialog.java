/*
 * Shows a full-width dialog at the bottom of the screen with two share choices and a cancel
 * option. The constructor lays out and positions the window, then binds clicks to onClick. onClick
 * reports the chosen share type to an optional listener and then dismisses the dialog.
 */
package com.gallero.jituuserandroid.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallero.jituuserandroid.R;

/**
 * 选择分享模式对话框
 */

public class ShareChooseDialog extends Dialog{

    private Context context;
    private ShareChooseDialog.OnShareListener listener;

    public ShareChooseDialog(Context context) {
        super(context, R.style.style_bottom_dialog);
        this.context = context;
        // The content must be set before injection so that the bound views can be found in it.
        setContentView(R.layout.dialog_share_choose);
        Window window = getWindow();
        window.setGravity( Gravity.BOTTOM );
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ButterKnife.inject(this);
    }

    @OnClick({R.id.tv_share_shop, R.id.tv_share_user, R.id.tv_cancel})
    public void onClick(View view){
        // Share user reports type 1 and share shop reports type 2; cancel dismisses without
        // calling the listener.
        switch (view.getId()) {
            case R.id.tv_share_user:
                if (listener != null) {
                    listener.onShareType(1);
                }
                dismiss();
                break;
            case R.id.tv_share_shop:
                if (listener != null) {
                    listener.onShareType(2);
                }
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            default:break;
        }
    }

    public ShareChooseDialog setOnShareListener(ShareChooseDialog.OnShareListener listener){
        this.listener = listener;
        // Returns this so the listener can be set in a chain, for example new
        // ShareChooseDialog(ctx).setOnShareListener(l).show().
        return this;
    }

    public interface OnShareListener {
        void onShareType(int shareType);
    }
}
