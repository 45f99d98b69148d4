/*
 * A bottom dialog offering take photo, choose from album, or cancel. The constructor sets the
 * content view before ButterKnife.inject, so the three TextViews exist to be bound, and then makes
 * this dialog their click listener. onClick reports the chosen option to the optional
 * OnAlterHeadPortraitListener, and every option then dismisses. dismiss also resets the bindings,
 * so the view fields are null afterwards.
 */
package com.gallero.jituuserandroid.page.me;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.gallero.jituuserandroid.R;

/**
 * 描述:修改头像对话框
 */

public class AlterHeadPortraitDialog extends Dialog implements View.OnClickListener {
    @InjectView(R.id.tv_photograph)
    TextView photographTv;
    @InjectView(R.id.tv_album)
    TextView albumTv;
    @InjectView(R.id.tv_cancel)
    TextView cancelTv;

    private OnAlterHeadPortraitListener listener;

    public AlterHeadPortraitDialog(Context context) {
        super(context, R.style.style_bottom_dialog);
        setContentView(R.layout.dialog_alter_head_portrait);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        // The window spans the full width at the bottom and is only as tall as its content.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        ButterKnife.inject(this);
        initListener();
    }

    private void initListener() {
        photographTv.setOnClickListener(this);
        albumTv.setOnClickListener(this);
        cancelTv.setOnClickListener(this);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // After the reset the injected fields are null, so the dialog's views cannot be reached
        // again unless inject runs again.
        ButterKnife.reset(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_photograph:// 拍照
                // A null listener is allowed: the option does nothing except close the dialog.
                if (listener != null) listener.takeAPicture();
                dismiss();
                break;
            case R.id.tv_album:// 相册
                if (listener != null) listener.selectPicturesFromTheAlbum();
                dismiss();
                break;
            case R.id.tv_cancel:// 取消
                dismiss();
                break;
        }
    }

    /**
     * 设置头像修改回调监听器
     *
     * @param listener OnAlterHeadPortraitListener  回调参数
     * @return
     */
    public AlterHeadPortraitDialog setOnAlterHeadPortraitListener(OnAlterHeadPortraitListener listener) {
        // Returns the dialog so the call can be chained, as in new
        // AlterHeadPortraitDialog(context).setOnAlterHeadPortraitListener(listener).show().
        this.listener = listener;
        return this;
    }

    /**
     * 头像修改回调监听器
     */
    public interface OnAlterHeadPortraitListener {
        void takeAPicture(); // 拍照

        void selectPicturesFromTheAlbum(); // 选择相册
    }
}
