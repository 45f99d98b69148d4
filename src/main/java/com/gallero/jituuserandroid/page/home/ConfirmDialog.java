/*
 * A centered dialog that shows a message with a back-out button and a confirm button. The
 * constructor sets the layout, injects the views, fills in the text and attaches the click
 * handler. Confirm calls the optional listener before closing. Every dismissal resets the injected
 * view fields to null.
 */
package com.gallero.jituuserandroid.page.home;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.gallero.jituuserandroid.R;

public class ConfirmDialog extends Dialog implements View.OnClickListener {

    /**
     * Kept non-private so the generated injector can assign it.
     */
    @InjectView(R.id.tv_content)
    TextView contentTv;

    @InjectView(R.id.tv_think_about)
    TextView thinkAboutTv;

    @InjectView(R.id.tv_confirm)
    TextView confirmTv;

    private OnConfirmListener listener;

    public ConfirmDialog(Context context, String content) {
        super(context, R.style.style_center_dialog);
        // The layout must be set before `inject`, because the injector finds the views in this
        // dialog's content.
        this.setContentView(R.layout.dialog_confirm);
        ButterKnife.inject(this);
        contentTv.setText(content);
        initListener();
    }


    private void initListener() {
        thinkAboutTv.setOnClickListener(this);
        confirmTv.setOnClickListener(this);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // After this the injected fields are null, so code that touches them after dismissal would
        // fail.
        ButterKnife.reset(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_think_about:
                dismiss();
                break;
            // The listener runs before `dismiss`, while the views are still injected.
            case R.id.tv_confirm:
                if (listener != null) {
                    listener.onConfirm();
                }
                dismiss();
                break;
        }
    }

    /**
     * Returns `this`, so it can be chained after the constructor; without a listener, Confirm only
     * closes the dialog.
     */
    public ConfirmDialog setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
        return this;
    }


    public interface OnConfirmListener {
        void onConfirm();
    }
}
