/*
 * Login screen offering phone-and-password login, QQ or WeChat login through ShareSDK, and entry
 * points to registration, password recovery and a server switch dialog. LoginWorker performs the
 * logins and reports to loginSuccess or loginFailed. AboutWorker fetches the service-agreement and
 * privacy-policy URLs, which this class stores in Hawk. While a stored privacy flag is false a
 * privacy dialog is shown first, and storage permission is requested only while another stored
 * flag allows it. Both outcomes of that request set the machineCode HTTP header.
 */
package com.gallero.jituuserandroid.page.auth;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.library.base.annotate.RequestPermissionFail;
import com.library.base.annotate.RequestPermissionSuccess;
import com.library.base.frame.AppManager;
import com.library.base.frame.MvpActivity;
import com.library.base.util.LoadingUtil;
import com.library.base.util.LogUtil;
import com.library.base.util.StringUtil;
import com.library.base.util.ToastUtil;
import com.library.base.util.http.Http;
import com.orhanobut.hawk.Hawk;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.dto.auth.PhoneLoginDto;
import com.gallero.jituuserandroid.dto.me.AboutDto;
import com.gallero.jituuserandroid.function.auth.login.LoginV2P;
import com.gallero.jituuserandroid.function.auth.login.LoginWorker;
import com.gallero.jituuserandroid.function.me.about.AboutV2P;
import com.gallero.jituuserandroid.function.me.about.AboutWorker;
import com.gallero.jituuserandroid.page.MainActivity;
import com.gallero.jituuserandroid.page.home.PrivacyTipsDialog;
import com.gallero.jituuserandroid.util.RxDeviceTool;
import com.gallero.jituuserandroid.util.StatusBarUtil;
import com.gallero.jituuserandroid.util.UserUtil;
import com.gallero.jituuserandroid.widget.ServerSwitchDialog;

import java.util.HashMap;

//登录
public class LoginActivity extends MvpActivity implements LoginV2P.View
        , AboutV2P.View {

    @InjectView(R.id.tv_skip)
    TextView skipTv;
    @InjectView(R.id.et_phone)
    EditText phoneEt;
    @InjectView(R.id.et_password)
    EditText passwordEt;
    @InjectView(R.id.tv_m_code)
    TextView mTvMCode;

    private LoginWorker worker;
    private AboutWorker aboutWorker = null;

    /**
     * A compile-time constant, so it can be the requestCode of both permission annotations below,
     * which ties this request to those two handlers.
     */
    private final int PERMISSION_CODE_EXTERNAL_STORAGE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate, so it runs ahead of the base class's own setup of the
        // screen.
        StatusBarUtil.setImmersive(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();

        worker = new LoginWorker(this);
        addPresenter(worker);

        // initComponent calls getAbout on this worker, so it has to exist before that hook runs.
        aboutWorker = new AboutWorker();
        addPresenter(aboutWorker);

    }

    @Override
    protected void initComponent() {
        super.initComponent();
        phoneEt.setText(UserUtil.getUserPhone());

        // When a MainActivity already exists, skipping is hidden, and a successful login just
        // finishes back to it (see loginSuccess).
        if (AppManager.getInstance().exist(MainActivity.class)) {
            skipTv.setVisibility(View.GONE);
        } else {
            skipTv.setVisibility(View.VISIBLE);
        }

        aboutWorker.getAbout();

        //必须先获取存储权限后才能设置machineCode
        Boolean tips = Hawk.get("have_pass_privacy_tips", false);
        // The dialog appears whenever the stored flag is false, which is its default. Cancelling
        // closes the login screen, and confirming leads to the same permission request as the else
        // branch.
        if (!tips) {
            PrivacyTipsDialog dialog = new PrivacyTipsDialog(this);
            dialog.setOnPrivacyTipsListener(new PrivacyTipsDialog.OnPrivacyTipsListener() {
                @Override
                public void onCancel() {
                    finish();
                }

                @Override
                public void onConfirm() {
                    // Defaults to true. permissionExternalStorageFail sets it to false, after
                    // which the request is skipped, and so are both handlers that set the header.
                    Boolean reqQuant = Hawk.get("want_storage_permission_req", true);
                    if (reqQuant) {
                        requestPermission(PERMISSION_CODE_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE);
                    }
                }
            });
            dialog.show();
        } else {

            Boolean reqQuant = Hawk.get("want_storage_permission_req", true);
            if (reqQuant) {
                requestPermission(PERMISSION_CODE_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE);
            }

        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Handles a relaunch of this instance that carries credentials; both extras must be
        // non-empty, or nothing happens.
        if (intent != null) {
            String phone = intent.getStringExtra("intent_phone");
            String password = intent.getStringExtra("intent_password");
            if (!StringUtil.isEmpty(phone) && !StringUtil.isEmpty(password)) {
                worker.phoneLogin(phone, password);
            }
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_login;
    }

    public void onSkipClick(View v) {
        gotoActivity(MainActivity.class, null);
    }

    public void onLoginClick(View v) {
        if (phoneEt.length() == 0) {
            ToastUtil.show(getString(R.string.text_please_input_phone_number));
        } else if (passwordEt.length() == 0) {
            ToastUtil.show(getString(R.string.text_please_input_password));
        } else {
            // The indicator is hidden again in loginSuccess or loginFailed.
            LoadingUtil.show();
            worker.phoneLogin(phoneEt.getText().toString(), passwordEt.getText().toString());
        }
    }

    public void onRegisterClick(View v) {
        gotoActivityNotClose(RegisterActivity.class, null);
    }

    public void onForgetPasswordClick(View v) {
        gotoActivityNotClose(ForgetPasswordActivity.class, null);
    }

    public void onServerSwitchClick(View v){
        new ServerSwitchDialog(this).show();
    }

    public void onQQLoginClick(View v) {
        // The loading indicator stays up until the listener either routes the result to the worker
        // or calls loginFailed.
        LoadingUtil.show();
        Platform plat = ShareSDK.getPlatform(QQ.NAME);
        ShareSDK.setActivity(this);
        plat.setPlatformActionListener(platformActionListener);
        // showUser(null) asks ShareSDK for the profile of the authorising account, and the result
        // arrives later in platformActionListener.
        plat.showUser(null);
    }

    public void onWechatLoginClick(View v) {
        LoadingUtil.show();
        Platform plat = ShareSDK.getPlatform(Wechat.NAME);
        ShareSDK.setActivity(this);
        plat.setPlatformActionListener(platformActionListener);
        plat.showUser(null);
    }

    @Override
    public void loginSuccess(PhoneLoginDto dto) {
        LoadingUtil.hidden();

        // If a MainActivity already exists, finishing returns to it instead of creating a second
        // one.
        if (AppManager.getInstance().exist(MainActivity.class)) {
            finish();
        } else {
            gotoActivity(MainActivity.class, null);
        }
    }

    @Override
    public void loginFailed(String code, String msg) {
        LoadingUtil.hidden();
        ToastUtil.show(msg);
    }

    /**
     * Shared by both third-party buttons; the platform name in each result decides whether qqLogin
     * or wechatLogin is called.
     */
    private PlatformActionListener platformActionListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int arg1, HashMap<String, Object> res) {
            LogUtil.i(TAG, "三方登录onComplete");
            // The same openid, headimgurl and nickname keys are read for both platforms and passed
            // on unchanged.
            String openId = (String) res.get("openid");
            String icon = (String) res.get("headimgurl");
            String name = (String) res.get("nickname");
            if (QQ.NAME.equals(platform.getName())) {
                worker.qqLogin(openId, icon, name);
            } else if (Wechat.NAME.equals(platform.getName())) {
                worker.wechatLogin(openId, icon, name);
            }
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            LogUtil.i(TAG, "三方登录onError");
            // Error and cancel both go through loginFailed with an empty code, which hides the
            // loading indicator and shows the fixed message.
            loginFailed("", "登录失败，请稍后重试");
        }

        @Override
        public void onCancel(Platform platform, int i) {
            LogUtil.i(TAG, "三方登录onError");
            loginFailed("", "登录失败，请稍后重试");
        }
    };

    @Override
    public void getAboutSuccess(AboutDto aboutDto) {
        // Kept in Hawk under these keys; because getAboutFailed does nothing, a failed fetch
        // leaves any earlier values in place.
        Hawk.put("service_agreement_url", aboutDto.getModel().getUserServiceUrl());
        Hawk.put("privacy_policy_url", aboutDto.getModel().getPrivacyPolicyUrl());
    }

    @Override
    public void getAboutFailed(String msg) {
    }

    /**
     * Runs when the storage request is granted, and sets the machineCode header from a value
     * derived from the device.
     */
    @RequestPermissionSuccess(requestCode = PERMISSION_CODE_EXTERNAL_STORAGE)
    public void permissionExternalStorageSuccess() {
        //设置machineCode
        Http.addHeader("machineCode", RxDeviceTool.getUniqueSerialNumber(this));
    }

    /**
     * On denial the header is still set, and the stored flag is set to false so later visits no
     * longer ask for the permission.
     */
    @RequestPermissionFail(requestCode = PERMISSION_CODE_EXTERNAL_STORAGE)
    public void permissionExternalStorageFail() {
        //设置machineCode
        Http.addHeader("machineCode", RxDeviceTool.getUniqueSerialNumber(this));
        Hawk.put("want_storage_permission_req", false);
    }

}
