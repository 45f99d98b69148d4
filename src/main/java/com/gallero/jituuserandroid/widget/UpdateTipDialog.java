/*
 * Shows an update tip dialog with a title, a message, and cancel and confirm buttons. The
 * constructor sets the layout and then injects the views, so the chained setTitle and setContent
 * can fill them right after construction. Either button first calls the matching method of the
 * optional listener and then dismisses the dialog.
 */
package com.gallero.jituuserandroid.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.gallero.jituuserandroid.R;

public class UpdateTipDialog extends Dialog{

    @InjectView(R.id.tv_dialog_title)
    TextView mTvDialogTitle;

    @InjectView(R.id.tv_dialog_content)
    TextView mTvDialogContent;


    private OnUpdateTipsListener onUpdateTipsListener = null;

    public UpdateTipDialog(@NonNull Context context) {
        super(context,R.style.Dialog);
        setContentView(R.layout.dialog_update_tips);
        // This must follow setContentView, because the two TextView fields stay null until
        // injection.
        ButterKnife.inject(this);

    }

    public UpdateTipDialog setTitle(String title){
        mTvDialogTitle.setText(title);
        // The title is made visible only through this setter; setContent leaves visibility as it
        // is.
        mTvDialogTitle.setVisibility(View.VISIBLE);
        return this;
    }

    public UpdateTipDialog setContent(String content){
        mTvDialogContent.setText(content);
        return this;
    }

    /**
     * Returns void, unlike the two setters, so it cannot be chained.
     */
    public void setOnUpdateTipsListener(OnUpdateTipsListener onUpdateTipsListener) {
        this.onUpdateTipsListener = onUpdateTipsListener;
    }

    @OnClick({R.id.btn_cancel,R.id.btn_confirm})
    public void onBtnClick(View view){
        switch (view.getId()) {
            case R.id.btn_cancel :
                if (null != onUpdateTipsListener) {
                    onUpdateTipsListener.onCancel();
                }
                dismiss();
                break;
            case R.id.btn_confirm :
                if (null != onUpdateTipsListener) {
                    onUpdateTipsListener.onConfirm();
                }
                dismiss();
                break;
            default:break;
        }
    }
    public interface OnUpdateTipsListener{
        void onCancel();

        void onConfirm();
    }
}
