/*
 * Lets a user choose a password as the last step of registration. The phone, verification code and
 * invite code arrive from the previous screen. The two typed passwords are checked here, and then
 * SetPasswordWorker carries out the registration. The worker answers through registerSuccess or
 * registerFailed from SetPasswordV2P.View, and on success the phone and password are handed to
 * LoginActivity.
 */
package com.gallero.jituuserandroid.page.auth;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.InjectView;

import com.library.base.frame.MvpActivity;
import com.library.base.util.StringUtil;
import com.library.base.util.ToastUtil;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.function.auth.setpassword.SetPasswordV2P;
import com.gallero.jituuserandroid.function.auth.setpassword.SetPasswordWorker;

public class RegisterSetPasswordActivity extends MvpActivity implements SetPasswordV2P.View {

    private SetPasswordWorker worker;

    private String phone;
    private String code;
    private String inviteCode;

    @InjectView(R.id.et_password1)
    EditText password1Et;

    @InjectView(R.id.et_password2)
    EditText password2Et;

    @Override
    protected int layoutId() {
        return R.layout.activity_set_password;
    }

    @Override
    protected void receiveDataFromPreActivity(Bundle intent) {
        super.receiveDataFromPreActivity(intent);
        // Each missing extra falls back to an empty string, so worker.register never receives null
        // for these three values.
        phone = intent.getString("intent_phone", "");
        code = intent.getString("intent_code", "");
        inviteCode = intent.getString("intent_Invite_Code", "");
    }

    @Override
    protected void initData() {
        super.initData();
        // addPresenter attaches the worker to this view and keeps it for detachView in onDestroy;
        // the worker has to exist before onConfirmClick can run.
        worker = new SetPasswordWorker(this);
        addPresenter(worker);
    }

    /**
     * Checks stop at the first failure, in this order: first field empty, second field empty, then
     * mismatch; the request is sent only when both entries are non-empty and equal.
     */
    public void onConfirmClick(View view) {
        String password1 = password1Et.getText().toString();
        String password2 = password2Et.getText().toString();
        if(StringUtil.isEmpty(password1)) {
            ToastUtil.show(getString(R.string.text_please_input_password));
            return;
        }
        if(StringUtil.isEmpty(password2)) {
            ToastUtil.show(getString(R.string.text_please_again_input_password));
            return;
        }
        if(!password1.equals(password2)) {
            ToastUtil.show(getString(R.string.text_please_input_equal_password));
            return;
        }
        worker.register(phone, password1, code, inviteCode);
    }

    @Override
    public void registerSuccess(String password) {
        Bundle data = new Bundle();
        data.putString("intent_phone", phone);
        // The password passed on is the one the worker returned, not the text currently in the
        // fields.
        data.putString("intent_password", password);
        gotoActivityNotClose(LoginActivity.class, data);
    }

    @Override
    public void registerFailed(String errCode, String errMsg) {
        ToastUtil.show(errMsg);
    }
}
