/*
 * Password recovery by verification code: the user enters a phone number, requests a code, then
 * submits the phone and code to be checked. Button taps are checked for empty fields here and
 * passed to a ForgetPasswordWorker, which reports back through the getCode and checkCode
 * callbacks. A successful code request starts a 60-second countdown that disables the get-code
 * view and shows the seconds left. A successful check opens the reset screen with the phone
 * number. The generated injector sets the view fields to null on reset, so the timer callbacks
 * test them for null first.
 */
package com.gallero.jituuserandroid.page.auth;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.base.frame.MvpActivity;
import com.library.base.util.ToastUtil;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.function.auth.forgetpassword.ForgetPasswordV2P;
import com.gallero.jituuserandroid.function.auth.forgetpassword.ForgetPasswordWorker;

//忘记密码
public class ForgetPasswordActivity extends MvpActivity implements ForgetPasswordV2P.View {
    @InjectView(R.id.et_phone)
    EditText phoneEt;
    @InjectView(R.id.tv_get_code)
    TextView getCodeTv;
    @InjectView(R.id.et_code)
    EditText codeEt;

    private ForgetPasswordWorker worker;

    @Override
    protected void initData() {
        super.initData();

        // The worker gets this activity as its view, so its results come back through the
        // callbacks below.
        worker = new ForgetPasswordWorker(this);
        addPresenter(worker);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks, and calling onFinish directly then restores the get-code
        // label and enabled state as if the countdown had run out.
        if(timer != null){
            timer.cancel();
            timer.onFinish();
        }
    }

    public void onGetCodeClick(View v){
        // Only emptiness is checked here; no format check is made before asking for a code.
        if (phoneEt.length() == 0) {
            ToastUtil.show(getString(R.string.text_please_input_phone_number));
        }else {
            worker.getCode(phoneEt.getText().toString());
        }
    }

    public void onConfirmClick(View v){
        if (phoneEt.length() == 0) {
            ToastUtil.show(getString(R.string.text_please_input_phone_number));
        } else if (codeEt.length() == 0) {
            ToastUtil.show(getString(R.string.text_please_input_verification_code));
        } else {
            worker.checkCode(phoneEt.getText().toString(), codeEt.getText().toString());
        }
    }

    /**
     * Counts 60,000 ms in 1,000 ms steps; it is started only from getCodeSuccess, so the view
     * locks only after the worker reports success.
     */
    private CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {

        @Override
        public void onFinish() {
            if (getCodeTv != null && phoneEt != null) {
                // The view is re-enabled only when the phone field holds exactly 11 characters;
                // otherwise only its label is reset and it stays disabled.
                if (phoneEt.length() == 11){
                    getCodeTv.setEnabled(true);
                }
                getCodeTv.setText(getString(R.string.text_get_verification_code));
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (getCodeTv != null) {
                getCodeTv.setEnabled(false);
                // Integer division gives whole seconds, e.g. 42,700 ms left shows 42 followed by
                // the seconds-later text.
                getCodeTv.setText(millisUntilFinished / 1000 + getString(R.string.text_seconds_later));
            }
        }
    };

    @Override
    public void getCodeSuccess() {
        if (timer != null) timer.start();
    }

    @Override
    public void getCodeFailed(String code, String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void checkCodeSuccess(String phone, String code) {
        Bundle bundle = new Bundle();
        // Only the phone is forwarded, under the same "intent_phone" key LoginActivity reads, and
        // this screen stays open beneath the reset screen.
        bundle.putString("intent_phone", phone);
        gotoActivityNotClose(ResetPasswordActivity.class, bundle);
    }

    @Override
    public void checkCodeFailed(String code, String msg) {
        ToastUtil.show(msg);
    }
}
