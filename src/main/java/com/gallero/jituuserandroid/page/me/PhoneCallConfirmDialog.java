/*
 * Shows a centered dialog that asks the user to confirm a call to a given number. The constructor
 * inflates the layout and binds views, then writes the number into the content text. Confirm
 * passes the number to an optional listener and closes the dialog, while modification only closes
 * it. Every dismissal unbinds the views.
 */
package com.gallero.jituuserandroid.page.me;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.gallero.jituuserandroid.R;

public class PhoneCallConfirmDialog extends Dialog implements View.OnClickListener {

    @InjectView(R.id.tv_content)
    TextView contentTv;

    private String phone = null;

    private OnPhoneCallListener onPhoneCallListener = null;

    public PhoneCallConfirmDialog(Context context, String phone) {
        super(context, R.style.style_center_dialog);
        setContentView(R.layout.dialog_phonecall_confirm);
        ButterKnife.inject(this);

        this.phone = phone;

        // contentTv is set by the inject call above, so this line must come after
        // ButterKnife.inject.
        contentTv.setText(String.format("拨打电话：%s", phone));
    }

    public void setOnPhoneCallListener(OnPhoneCallListener onPhoneCallListener) {
        this.onPhoneCallListener = onPhoneCallListener;
    }

    public interface OnPhoneCallListener {

        void onCall(String phone);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Unbinding runs after the dialog is closed, and contentTv is null from here on; nothing
        // in this class reads it after the constructor.
        ButterKnife.reset(this);
    }

    @OnClick({R.id.tv_modification, R.id.tv_confirm})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_modification:
                dismiss();
                break;
            case R.id.tv_confirm:
                // The listener is optional, so with none set the confirm button only dismisses the
                // dialog.
                if (onPhoneCallListener != null)
                    onPhoneCallListener.onCall(phone);
                dismiss();
                break;
            default:
                break;
        }
    }
}
