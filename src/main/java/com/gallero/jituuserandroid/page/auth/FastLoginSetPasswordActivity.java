/*
 * Password-setting screen after a fast login: the two entries go to the worker behind a loading
 * spinner. The worker's callback hides the spinner, then either toasts the error text or shows a
 * success toast and closes the screen.
 */
package com.gallero.jituuserandroid.page.auth;

import android.view.View;
import android.widget.EditText;

import butterknife.InjectView;

import com.library.base.frame.MvpActivity;
import com.library.base.util.LoadingUtil;
import com.library.base.util.ToastUtil;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.function.auth.fastloginsetpassword.FastLoginSetPasswordV2P;
import com.gallero.jituuserandroid.function.auth.fastloginsetpassword.FastLoginSetPasswordWorker;

public class FastLoginSetPasswordActivity extends MvpActivity implements FastLoginSetPasswordV2P.View {

    @InjectView(R.id.et_password1)
    EditText password1Et;
    @InjectView(R.id.et_password2)
    EditText password2Et;

    private FastLoginSetPasswordWorker worker;

    @Override
    protected int layoutId() {
        return R.layout.activity_set_password;
    }

    @Override
    protected void initData() {
        super.initData();
        worker = new FastLoginSetPasswordWorker(this);
        addPresenter(worker);
    }

    public void onConfirmClick(View view) {
        LoadingUtil.show();
        // Both entries are sent as typed; comparing them is not done here.
        worker.setPassword(password1Et.getText().toString(), password2Et.getText().toString());
    }

    @Override
    public void setPasswordSuccess() {
        LoadingUtil.hidden();
        ToastUtil.show("设置密码成功");
        finish();
    }

    @Override
    public void setPasswordFailed(String errorType, String errorText) {
        LoadingUtil.hidden();
        ToastUtil.show(errorText);
    }
}
