/*
 * Registration screen that collects a phone number, a verification code and an optional invite
 * code, then moves on to the set-password step. RegisterWorker handles code requests and checks
 * and answers through the getCode and checkCode callbacks. A successful request starts the same
 * 60-second countdown on the get-code view as the password-recovery screen. The invite code field
 * is filled from a paste into it or, one second after each resume, from the clipboard. Both
 * getInviteCode overloads use the same tag-and-bracket parsing.
 */
package com.gallero.jituuserandroid.page.auth;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.base.frame.MvpActivity;
import com.library.base.util.LogUtil;
import com.library.base.util.ToastUtil;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.function.auth.register.RegisterV2P;
import com.gallero.jituuserandroid.function.auth.register.RegisterWorker;
import com.gallero.jituuserandroid.widget.InviteEditText;

// 注册
public class RegisterActivity extends MvpActivity implements RegisterV2P.View {
    @InjectView(R.id.et_phone)
    EditText phoneEt;
    @InjectView(R.id.tv_get_code)
    TextView getCodeTv;
    @InjectView(R.id.et_code)
    EditText codeEt;
    @InjectView(R.id.et_invite_code)
    InviteEditText mEtInviteCode;

    private RegisterWorker worker;
    private Handler handler = null;

    @Override
    protected void initData() {
        super.initData();

        worker = new RegisterWorker(this);
        addPresenter(worker);

        // Created with the looper of the thread running initData, and used in onResume to delay
        // the clipboard read.
        handler  = new Handler();
    }

    @Override
    protected void initComponent() {
        super.initComponent();

    }
    @Override
    protected void initListener() {
        super.initListener();
        mEtInviteCode.setOnPasteListener(new InviteEditText.OnPasteListener() {
            @Override
            public void onPaste(String s) {
                // A paste is parsed rather than inserted as typed; if no code is found, the field
                // is set to null text, which shows as empty.
                mEtInviteCode.setText(getInviteCode(s));
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Each resume posts a new clipboard read delayed by one second, and its result replaces
        // the field's text; a null result empties it.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mEtInviteCode.setText(getInviteCode());
            }
        }, 1000);

    }

    @Override
    protected int layoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancel followed by onFinish restores the get-code view before the screen goes away.
        if (timer != null) {
            timer.cancel();
            timer.onFinish();
        }
    }

    public void onGetCodeClick(View v) {
        if (phoneEt.length() == 0) {
            ToastUtil.show(getString(R.string.text_please_input_phone_number));
        } else {
            worker.getCode(phoneEt.getText().toString());
        }
    }

    /**
     * 从文本中解析邀请码
     */
    public String getInviteCode(String text) {
        // Only text that starts with the tag is parsed. Splitting on the escaped tag leaves an
        // empty first piece, so the marker phrase is found in a later piece.
        if (text.startsWith("[吉途]")) {
            String[] deals = text.split("\\[吉途\\]");
            for (String deal : deals) {
                // The first piece that contains the marker phrase decides the result. For example,
                // the phrase followed by 【AB12】 yields "AB12". A missing 【, or a 】 that is missing
                // or comes first, returns null without checking later pieces.
                if (deal.contains("填我邀请码")){
                    int start = deal.indexOf("【") ;
                    int end = deal.indexOf("】") ;
                    if (start < 0 || end < start) return null;
                    LogUtil.i(TAG,deal.substring(start+1,end));
                    return deal.substring(start+1,end);
                }
            }
        }
        return null;
    }

    /**
     * 从 剪贴板 中获取邀请码
     */
    public String getInviteCode() {
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // 获取剪贴板的剪贴数据集合
        ClipData clipData = cm.getPrimaryClip();
        // Items are tried in order, and non-text items are skipped. The first piece that contains
        // the marker phrase ends the search, giving null if its brackets are missing.
        if (clipData != null && clipData.getItemCount() > 0) {
            // 从数据集合中获取当前粘贴的数据
            for (int i=0;i<=clipData.getItemCount()-1;i++){
                CharSequence clipText = clipData.getItemAt(i).getText();
                // 非文本内容跳过
                if (clipText == null) continue;
                String deals =  clipText.toString();
                LogUtil.i(TAG,deals);
                if (deals.startsWith("[吉途]")) {
                    String[] deal = deals.split("\\[吉途\\]");
                    for (int k = 0; k < deal.length; k++) {
                        if (deal[k].contains("填我邀请码")) {
                            int start = deal[k].indexOf("【");
                            int end = deal[k].indexOf("】");
                            if (start < 0 || end < start) return null;
                            LogUtil.i(TAG,deal[k].substring(start+1,end));
                            return deal[k].substring(start+1,end);
                        }
                    }
                }
            }
            // Reached when no text item holds both the tag and the marker phrase.
            return null;
        }
        return null;
    }

    public void onSetPasswordClick(View v) {
        if (phoneEt.length() == 0) {
            ToastUtil.show(getString(R.string.text_please_input_phone_number));
        } else if (codeEt.length() == 0) {
            ToastUtil.show(getString(R.string.text_please_input_verification_code));
        } else {
            worker.checkCode(phoneEt.getText().toString(), codeEt.getText().toString());
        }
    }

    private CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {

        @Override
        public void onFinish() {
            if (getCodeTv != null && phoneEt != null) {
                // Re-enabled only when the phone field holds exactly 11 characters.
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
                // Whole seconds by integer division, e.g. 5,900 ms left shows 5.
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
        bundle.putString("intent_phone", phone);
        bundle.putString("intent_code", code);
        // The trimmed invite code is passed even when empty, and this screen stays open beneath
        // the next one.
        bundle.putString("intent_Invite_Code", mEtInviteCode.getText().toString().trim());
        gotoActivityNotClose(RegisterSetPasswordActivity.class, bundle);
    }

    @Override
    public void checkCodeFailed(String code, String msg) {
        ToastUtil.show(msg);
    }
}
