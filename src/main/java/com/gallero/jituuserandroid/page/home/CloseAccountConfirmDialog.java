/*
 * Shows a confirmation dialog for closing an account in one of two forms, chosen when it is built.
 * When closing is allowed it shows a warning with confirm and cancel buttons; when closing is
 * blocked it shows a notice with a single button. Clicks on the three bound buttons arrive in
 * onClick. Only the first confirm button records a flag and notifies the optional listener, and
 * every click dismisses the dialog.
 */
package com.gallero.jituuserandroid.page.home;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.gallero.jituuserandroid.R;

public class CloseAccountConfirmDialog extends Dialog implements View.OnClickListener {

    @InjectView(R.id.tv_content)
    TextView mTvContent;
    @InjectView(R.id.tv_confirm_1)
    TextView mTvConfirm1;
    @InjectView(R.id.tv_cancel)
    TextView mTvCancel;
    @InjectView(R.id.ll_button_1)
    LinearLayout mLlButton1;
    @InjectView(R.id.tv_confirm_2)
    TextView mTvConfirm2;
    @InjectView(R.id.ll_button_2)
    LinearLayout mLlButton2;

    private OnCloseAccountConfirmListener onCloseAccountConfirmListener = null;

    /**
     * 注销账户确认对话框
     *
     * @param context         上下文
     * @param canCancelAccount 是否允许注销账户
     */
    public CloseAccountConfirmDialog(Context context, boolean canCancelAccount) {
        super(context, R.style.style_center_dialog);
        setContentView(R.layout.dialog_close_account_confirm);
        // Injection has to run after setContentView, because the bound views are looked up in the
        // content just set and the branch below uses them.
        ButterKnife.inject(this);
        // Exactly one of the two button rows is visible, so either tv_confirm_1 and tv_cancel can
        // be clicked, or only tv_confirm_2.
        if (canCancelAccount) {
            mTvContent.setText("    注销账户后，您在平台内的所有数据都将丢失，请慎重操作。请问您确实需要注销账户吗？");
            mLlButton1.setVisibility(View.VISIBLE);
            mLlButton2.setVisibility(View.GONE);
        } else {
            mTvContent.setText("    当前账号仍有订单未结束，为避免您的利益受损，我们阻止了您的注销申请，请在订单结束后再次申请。");
            mLlButton1.setVisibility(View.GONE);
            mLlButton2.setVisibility(View.VISIBLE);
        }
    }

    public void setOnCloseAccountConfirmListener(OnCloseAccountConfirmListener onCloseAccountConfirmListener) {
        this.onCloseAccountConfirmListener = onCloseAccountConfirmListener;
    }

    @OnClick({R.id.tv_confirm_1, R.id.tv_cancel, R.id.tv_confirm_2})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Stores true under the Hawk key, then calls the listener if one is set; with no
            // break, this case falls through to dismiss as well.
            case R.id.tv_confirm_1:
                Hawk.put("have_pass_privacy_tips", true);
                if (onCloseAccountConfirmListener != null) {
                    onCloseAccountConfirmListener.onConfirm();
                }
            case R.id.tv_cancel:
            case R.id.tv_confirm_2:
            default:
                dismiss();
                break;
        }
    }

    /**
     * Called only when tv_confirm_1 is clicked, just before the dialog dismisses.
     */
    public interface OnCloseAccountConfirmListener {
        /**
         * 确认按钮
         */
        void onConfirm();
    }
}
