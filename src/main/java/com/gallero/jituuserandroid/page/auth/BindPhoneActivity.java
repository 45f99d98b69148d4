/*
 * Screen for binding a phone number: it requests a verification code for the entered number, then
 * submits the number, the code and an invite code. Each click shows a loading spinner and calls a
 * worker, and the worker answers through the GetCodeV2P and BindPhoneV2P view callbacks. Those
 * callbacks hide the spinner and either toast the error or move on, by starting the countdown or
 * by finishing the screen. The invite code can come from the clipboard, which is parsed for a
 * marked invite message one second after each resume, and text pasted into the invite field is
 * replaced by the code found in it.
 */
package com.gallero.jituuserandroid.page.auth;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.base.frame.MvpActivity;
import com.library.base.util.LoadingUtil;
import com.library.base.util.LogUtil;
import com.library.base.util.ToastUtil;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.function.auth.bindphone.BindPhoneV2P;
import com.gallero.jituuserandroid.function.auth.bindphone.BindPhoneWorker;
import com.gallero.jituuserandroid.function.auth.getcode.GetCodeV2P;
import com.gallero.jituuserandroid.function.auth.getcode.GetCodeWorker;
import com.gallero.jituuserandroid.widget.InviteEditText;

public class BindPhoneActivity extends MvpActivity implements GetCodeV2P.View, BindPhoneV2P.View {

    @InjectView(R.id.et_phone_number)
    EditText mEtPhoneNumber;
    @InjectView(R.id.et_code)
    EditText mEtCode;
    @InjectView(R.id.tv_get_code)
    TextView mTvGetCode;
    @InjectView(R.id.et_invite_code)
    InviteEditText mEtInviteCode;

    private GetCodeWorker getCodeWorker = null;
    private BindPhoneWorker bindPhoneWorker = null;
    /**
     * Created in initData; the delayed clipboard read in onResume uses it, so initData must run
     * first.
     */
    private Handler handler = null;


    /**
     * A 60-second countdown ticking once a second; it is started only by getCodeSuccess and
     * cancelled in onDestroy.
     */
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // The null check skips updates once the view fields have been cleared.
            if (mTvGetCode != null) {
                mTvGetCode.setEnabled(false);
                // Shows the whole seconds left, so 59000 ms gives 59 followed by the seconds-later
                // text; the label stays disabled until onFinish.
                mTvGetCode.setText(millisUntilFinished / 1000 + getString(R.string.text_seconds_later));
            }
        }

        @Override
        public void onFinish() {
            if (mTvGetCode != null) {
                mTvGetCode.setEnabled(true);
                mTvGetCode.setText(getString(R.string.text_get_verification_code));
            }
        }
    };

    @Override
    protected void initData() {
        super.initData();
        getCodeWorker = new GetCodeWorker();
        bindPhoneWorker = new BindPhoneWorker();
        addPresenter(getCodeWorker);
        addPresenter(bindPhoneWorker);
        handler = new Handler();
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
            public void onPaste(String text) {
                // Replaces the pasted text with only the extracted code, or with null when the
                // text holds none.
                mEtInviteCode.setText(getInviteCode(text));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 延时读取剪贴板中的邀请码并填入输入框
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                String code = getInviteCode();
                // Fills the field only while it is empty, so a code already typed or pasted is
                // kept; this runs one second after every resume.
                if (code != null && mEtInviteCode.getText().length() == 0) {
                    mEtInviteCode.setText(code);
                }
            }
        },1000);
    }

    public void onGetCodeClick(View v) {
        // The spinner is hidden again in getCodeSuccess or getCodeFailed.
        LoadingUtil.show();
        getCodeWorker.getCode(mEtPhoneNumber.getText().toString());
    }

    public void onBindPhoneClick(View view) {
        LoadingUtil.show();
        // All three fields are sent as typed, with no check made here.
        bindPhoneWorker.bindPhone(mEtPhoneNumber.getText().toString(), mEtCode.getText().toString(), mEtInviteCode.getText().toString());
    }

    @Override
    public void getCodeSuccess() {
        LoadingUtil.hidden();
        if (timer != null) {
            // Starting the timer keeps the get-code label disabled for the next 60 seconds.
            timer.start();
        }
    }

    @Override
    public void getCodeFailed(String errorType, String errorText) {
        LoadingUtil.hidden();
        ToastUtil.show(errorText);
    }

    /**
     * 从复制的文本中获取邀请码
     */
    public String getInviteCode(String text) {
        String code = null;
        // The text must be non-null and begin with the marker. Splitting on the regex-escaped
        // marker leaves an empty first part, then one part per marked message. Example:
        // [吉途]填我邀请码【AB12】 splits into an empty part and 填我邀请码【AB12】, and the text between its
        // first 【 and first 】 is AB12.
        if (text.startsWith("[吉途]")) {
            String[] textList = text.split("\\[吉途\\]");
            for (String aTextList : textList) {
                if (aTextList.contains("填我邀请码")) {
                    int start = aTextList.indexOf("【");
                    int end = aTextList.indexOf("】");
                    // Parts with no bracket pair, or with 】 before 【, are skipped rather than
                    // passed to substring.
                    if (start < 0 || end <= start) {
                        continue;
                    }
                    LogUtil.i(TAG, aTextList.substring(start + 1, end));
                    code = aTextList.substring(start + 1, end);
                    // Only the first matching part counts; null is returned when no part matches.
                    break;
                }
            }
        }
        return code;
    }


    /**
     * Applies the same parsing as getInviteCode(String) to each text item of the primary clip in
     * order, and returns the first code found, or null if there is no clip or no item matches.
     */
    public String getInviteCode() {
        String tempCode = null;
        // 从粘贴板获取邀请码
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = clipboardManager.getPrimaryClip();
        if (clipData != null && clipData.getItemCount() > 0) {
            for (int i = 0; i <= clipData.getItemCount() - 1; i++) {
                CharSequence itemText = clipData.getItemAt(i).getText();
                // Clip items without text are skipped.
                if (itemText == null) {
                    continue;
                }
                String str = itemText.toString();
                LogUtil.i(TAG, str);
                if (str.startsWith("[吉途]")) {
                    String[] textList = str.split("\\[吉途\\]");
                    for (String aTextList : textList) {
                        if (aTextList.contains("填我邀请码")) {
                            int start = aTextList.indexOf("【");
                            int end = aTextList.indexOf("】");
                            if (start < 0 || end <= start) {
                                continue;
                            }
                            LogUtil.i(TAG, aTextList.substring(start + 1, end));
                            tempCode = aTextList.substring(start + 1, end);
                            return tempCode;
                        }
                    }
                }
            }
        }
        return tempCode;
    }

    @Override
    public void bindPhoneSuccess() {
        LoadingUtil.hidden();
        ToastUtil.show("绑定手机号成功");
        finish();
    }

    @Override
    public void bindPhoneFailed(String errorType, String errorText) {
        LoadingUtil.hidden();
        ToastUtil.show(errorText);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from reaching the label after the activity is gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }


}
