/*
 * Password-change screen: the old password and two new-password entries go to the worker. Its
 * callback either toasts the error or, on success, logs the user out, closes the open activities
 * and opens LoginActivity so the user signs in again.
 */
package com.gallero.jituuserandroid.page.auth;

import android.view.View;
import android.widget.EditText;

import butterknife.InjectView;

import com.library.base.frame.AppManager;
import com.library.base.frame.MvpActivity;
import com.library.base.util.LoadingUtil;
import com.library.base.util.ToastUtil;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.function.auth.changepassword.ChangePasswordV2P;
import com.gallero.jituuserandroid.function.auth.changepassword.ChangePasswordWorker;
import com.gallero.jituuserandroid.util.UserUtil;

public class ChangePasswordActivity extends MvpActivity implements ChangePasswordV2P.View {

    @InjectView(R.id.et_password1)
    EditText password1Et;
    @InjectView(R.id.et_password2)
    EditText password2Et;
    @InjectView(R.id.et_old_password)
    EditText mEtOldPassword;

    private ChangePasswordWorker worker;

    @Override
    protected int layoutId() {
        return R.layout.activity_change_password;
    }

    @Override
    protected void initData() {
        super.initData();
        worker = new ChangePasswordWorker(this);
        addPresenter(worker);
    }

    public void onConfirmClick(View view) {
        LoadingUtil.show();
        // Argument order is old password, first new entry, second new entry, with no check made
        // here.
        worker.changePassword(mEtOldPassword.getText().toString(), password1Et.getText().toString(), password2Et.getText().toString());
    }

    @Override
    public void changePasswordSuccess() {
        LoadingUtil.hidden();
        ToastUtil.show("修改密码成功，请重新登录");
        UserUtil.logout();
        // finishAllActivity runs before gotoActivity, so the new login screen is opened only after
        // that call returns.
        AppManager.getInstance().finishAllActivity();
        gotoActivity(LoginActivity.class, null);
    }

    @Override
    public void changePasswordFailed(String errorType, String errorText) {
        LoadingUtil.hidden();
        ToastUtil.show(errorText);
    }
}
