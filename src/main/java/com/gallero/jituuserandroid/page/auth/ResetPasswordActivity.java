/*
 * Asks for a new password twice for the account named by the intent_phone extra and sends it to
 * ResetPasswordWorker. The worker's reply comes back through ResetPasswordV2P.View. On success
 * LoginActivity opens with no extras; on failure the error message is shown as a toast.
 */
package com.gallero.jituuserandroid.page.auth;

import android.view.View;
import android.widget.EditText;

import butterknife.InjectView;

import com.library.base.frame.MvpActivity;
import com.library.base.util.StringUtil;
import com.library.base.util.ToastUtil;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.function.auth.resetpassword.ResetPasswordV2P;
import com.gallero.jituuserandroid.function.auth.resetpassword.ResetPasswordWorker;

public class ResetPasswordActivity extends MvpActivity implements ResetPasswordV2P.View {

    @InjectView(R.id.et_password1)
    EditText password1Et;

    @InjectView(R.id.et_password2)
    EditText password2Et;

    private ResetPasswordWorker worker;

    private String phone;

    @Override
    protected int layoutId() {
        return R.layout.activity_reset_password;
    }

    @Override
    protected void initData() {
        super.initData();
        worker = new ResetPasswordWorker(this);
        addPresenter(worker);

        // getStringExtra has no default here, so phone is null when the extra is absent, unlike
        // the empty-string defaults on the registration screen.
        phone = getIntent().getStringExtra("intent_phone");
    }

    /**
     * Same order of checks as registration: first field empty, second field empty, then mismatch,
     * each ending with a toast and no request.
     */
    public void onConfirmClick(View view) {
        String password1 = password1Et.getText().toString();
        String password2 = password2Et.getText().toString();
        if(StringUtil.isEmpty(password1)) {
            ToastUtil.show(getString(R.string.text_please_input_new_password));
            return;
        }
        if(StringUtil.isEmpty(password2)) {
            ToastUtil.show(getString(R.string.text_please_again_input_new_password));
            return;
        }
        if(!password1.equals(password2)) {
            ToastUtil.show(getString(R.string.text_please_input_equal_password));
            return;
        }
        // Both entries are sent although they are already known to be equal at this point.
        worker.resetPassword(phone, password1, password2);
    }

    @Override
    public void resetPasswordSuccess() {
        gotoActivityNotClose(LoginActivity.class, null);
    }

    @Override
    public void resetPasswordFailed(String errCode, String errMsg) {
        ToastUtil.show(errMsg);
    }
}
