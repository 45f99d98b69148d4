/*
 * Drives the app's account flows through the AppTest helpers: login, guest browsing, switching the
 * API server, registration, password reset and change, phone binding, closing the account and
 * logging out. Every test begins on the login screen with the privacy dialog up, so most first
 * click tv_confirm to accept it. Results are read from toasts, the top activity and UserUtil's
 * login state, and on the server side from the captchas StubServer recorded or from direct AuthApi
 * calls. fastLogin reaches a QQ-logged-in state through the login screen's own listener, and
 * openAccountSettings reaches the account screen through the Me tab that mainTabs finds.
 */
package com.gallero.jituuserandroid;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gallero.jituuserandroid.api.AuthApi;
import com.gallero.jituuserandroid.api.DefaultResult;
import com.gallero.jituuserandroid.page.MainActivity;
import com.gallero.jituuserandroid.page.auth.BindPhoneActivity;
import com.gallero.jituuserandroid.page.auth.ChangePasswordActivity;
import com.gallero.jituuserandroid.page.auth.FastLoginSetPasswordActivity;
import com.gallero.jituuserandroid.page.auth.LoginActivity;
import com.gallero.jituuserandroid.page.auth.RegisterActivity;
import com.gallero.jituuserandroid.page.auth.RegisterSetPasswordActivity;
import com.gallero.jituuserandroid.page.auth.ResetPasswordActivity;
import com.gallero.jituuserandroid.page.me.EditPersonalInfoActivity;
import com.gallero.jituuserandroid.util.UserUtil;
import com.library.base.util.http.Http;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.HashMap;

import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AuthTest extends AppTest {

    /**
     * Unlike PHONE, this phone is not registered on the server when a test starts, so the
     * register, switch and bind flows can ask a code for it.
     */
    private static final String NEW_PHONE = "13900000009";

    /** Accept the privacy terms (declining closes login), answer the storage prompt, device id header set. */
    @Test
    public void privacyTermsStoragePermissionAndDeviceIdHeader() {
        // Right after boot the privacy dialog is up; declining with tv_cancel finishes the login
        // screen, so no activity is left on top.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        click(R.id.tv_cancel);
        assertNull(top());

        // A fresh launch runs the boot countdown again, and the dialog shows again because
        // declining stored no answer.
        app.launch();
        app.run(6000);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        click(R.id.tv_confirm);
        // Accepting stores the flag in Hawk, and the storage permission request follows at once.
        assertTrue(Hawk.get("have_pass_privacy_tips", false));
        String[] asked = shadowOf(top()).getLastRequestedPermission().requestedPermissions;
        assertEquals("android.permission.WRITE_EXTERNAL_STORAGE", asked[0]);
        // Denying stores in Hawk that no further storage prompt is wanted, yet the machineCode
        // header is still set as manufacturer, model and the stored machine code joined by dashes.
        answerPermissions(false);
        assertFalse(Hawk.get("want_storage_permission_req", true));
        String machineCode = Build.MANUFACTURER + "-" + Build.MODEL + "-" + Hawk.get("machine_code");
        assertEquals(machineCode, headers().get("machineCode"));

        // a later start with storage access granted sends it before the login screen asks
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        // newProcess empties the headers and reruns Application.onCreate, so the header coming
        // back shows onCreate sets it itself when storage access is already held.
        newProcess();
        assertEquals(machineCode, headers().get("machineCode"));
    }

    /** Log in with phone and password from the login screen. */
    @Test
    public void logInWithPhoneAndPassword() {
        // String.valueOf gives the failure message; the extra run() lets the login request finish
        // and open MainActivity.
        assertTrue(String.valueOf(login()), run() instanceof MainActivity);
        assertTrue(UserUtil.isLogin());
    }

    /** Login input checks and the server's answer to a wrong password. */
    @Test
    public void loginRefusesEmptyFieldsAndWrongPassword() {
        // Accept the privacy dialog so the login form is reachable.
        click(R.id.tv_confirm);
        // The checks fire in order: phone first, then password, and only then the server sees the
        // request.
        type(R.id.et_phone, "");
        clickHandler("onLoginClick");
        assertEquals(str(R.string.text_please_input_phone_number), ShadowToast.getTextOfLatestToast());
        type(R.id.et_phone, PHONE);
        clickHandler("onLoginClick");
        assertEquals(str(R.string.text_please_input_password), ShadowToast.getTextOfLatestToast());
        type(R.id.et_password, "000000");
        clickHandler("onLoginClick");
        // This message comes from the server and is shown as the toast verbatim.
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(top() instanceof LoginActivity);
        assertFalse(UserUtil.isLogin());
    }

    /** QQ and WeChat login end on the app's failure path, as the sign-in stand-in reports unavailable. */
    @Test
    public void qqAndWechatLoginReportFailure() {
        click(R.id.tv_confirm);
        // Both third-party logins take the same path, so they share one loop.
        for (String handler : new String[]{"onQQLoginClick", "onWechatLoginClick"}) {
            // Cleared each round so the first handler's toast cannot satisfy the second's
            // assertion.
            ShadowToast.reset();
            clickHandler(handler);
            assertEquals("登录失败，请稍后重试", ShadowToast.getTextOfLatestToast());
            assertTrue(top() instanceof LoginActivity);
        }
        assertFalse(UserUtil.isLogin());
    }

    /** Skip login and browse as a guest; a login-gated tap leads to login without the skip button. */
    @Test
    public void skipLoginBrowsesAsGuest() {
        click(R.id.tv_confirm);
        assertTrue(clickHandler("onSkipClick") instanceof MainActivity);
        assertFalse(UserUtil.isLogin());
        openMeTab();
        // tv_edit on the Me tab needs a login, so a guest is sent to the login screen.
        assertTrue(click(R.id.tv_edit) instanceof LoginActivity);
        // A login screen opened this way hides its skip button.
        assertEquals(View.GONE, view(R.id.tv_skip).getVisibility());
    }

    /** Switch the API server from the login screen; it and later screens talk to the new server. */
    @Test
    public void switchServerFromLoginScreen() {
        // A second server; its actual port is read back with getPort() for the switch dialog.
        StubServer other = StubServer.start(0);
        try {
            click(R.id.tv_confirm);
            clickHandler("onServerSwitchClick");
            // Confirming with both fields empty shows the IP is checked before the port.
            click(R.id.tv_server_switch_confirm);
            assertEquals("请输入服务器IP", ShadowToast.getTextOfLatestToast());
            type(R.id.et_server_switch_ip, "127.0.0.1");
            click(R.id.tv_server_switch_confirm);
            assertEquals("请输入服务器端口", ShadowToast.getTextOfLatestToast());
            type(R.id.et_server_switch_port, String.valueOf(other.getPort()));
            click(R.id.tv_server_switch_confirm);
            assertEquals(str(R.string.server_switch_success), ShadowToast.getTextOfLatestToast());
            // A successful switch closes the dialog.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());

            // The register screen opened after the switch sends its code request to the new
            // server, and the first server records none.
            clickHandler("onRegisterClick");
            type(R.id.et_phone, NEW_PHONE);
            clickHandler("onGetCodeClick");
            assertNotNull(other.lastCaptcha(NEW_PHONE));
            assertNull(server.lastCaptcha(NEW_PHONE));

            // the login screen that made the switch logs in on the new server too
            app.back();
            server.stop();
            login();
            assertTrue(String.valueOf(top()), run() instanceof MainActivity);
        } finally {
            // Stopped in finally so a failed assertion does not leave the second server running.
            other.stop();
        }
    }

    /** Register with an SMS code and the invite code taken from the clipboard, then log in automatically. */
    @Test
    public void registerWithCodeAndInviteThenAutoLogin() {
        click(R.id.tv_confirm);
        // The clipboard is filled before the register screen opens, and the screen takes the code
        // between the 【】 brackets into the invite field.
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("invite", "[吉途]一起养车，填我邀请码【JT8888】领代金券"));
        assertTrue(clickHandler("onRegisterClick") instanceof RegisterActivity);
        assertEquals("JT8888", ((TextView) view(R.id.et_invite_code)).getText().toString());
        type(R.id.et_phone, NEW_PHONE);
        clickHandler("onGetCodeClick");
        // lastCaptcha reads the SMS code the server recorded for this phone, as the user would
        // read it from the message.
        type(R.id.et_code, server.lastCaptcha(NEW_PHONE));
        assertTrue(clickHandler("onSetPasswordClick") instanceof RegisterSetPasswordActivity);
        type(R.id.et_password1, "abc123");
        type(R.id.et_password2, "abc123");
        clickHandler("onConfirmClick");
        // Registration logs in by itself; the extra run() lets that finish on MainActivity.
        assertTrue(String.valueOf(top()), run() instanceof MainActivity);
        assertTrue(UserUtil.isLogin());
        assertEquals(NEW_PHONE, UserUtil.getUserPhone());
    }

    /** Register checks: a clipboard text without the code's brackets, empty fields, a registered phone, a wrong code
     *  (also refused by login/register itself), mismatched passwords and an unknown invite code; a reset needs a
     *  checked code. */
    @Test
    public void registerAndResetCheckTheSmsCode() throws Exception {
        click(R.id.tv_confirm);
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("invite", "[吉途]填我邀请码JT8888"));   // no 【】 around the code
        clickHandler("onRegisterClick");
        // Without the brackets nothing is taken from the clipboard.
        assertEquals("", ((TextView) view(R.id.et_invite_code)).getText().toString());
        clickHandler("onGetCodeClick");
        assertEquals(str(R.string.text_please_input_phone_number), ShadowToast.getTextOfLatestToast());
        type(R.id.et_phone, PHONE);
        clickHandler("onGetCodeClick");
        // PHONE is already registered, so the server refuses to send a code.
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
        type(R.id.et_phone, NEW_PHONE);
        clickHandler("onGetCodeClick");
        // With a code sent but the field left empty, the next step is refused on the device.
        clickHandler("onSetPasswordClick");
        assertEquals(str(R.string.text_please_input_verification_code), ShadowToast.getTextOfLatestToast());
        String code = server.lastCaptcha(NEW_PHONE);
        // Picks a six-digit code that is sure to differ from the real one.
        String wrong = code.equals("000000") ? "111111" : "000000";
        type(R.id.et_code, wrong);
        clickHandler("onSetPasswordClick");
        assertEquals("验证码错误或已过期", ShadowToast.getTextOfLatestToast());
        assertTrue(top() instanceof RegisterActivity);
        // Calling the register API directly and synchronously shows the server refuses the wrong
        // code too, not only the screen.
        DefaultResult direct = Http.createApi(AuthApi.class).register(NEW_PHONE, "abc123", wrong, "", "").execute().body();
        assertEquals("验证码错误或已过期", direct.getMsg());

        // The correct code passes; the unknown invite code is only refused later, when the
        // set-password screen submits.
        type(R.id.et_code, code);
        type(R.id.et_invite_code, "NOPE99");
        clickHandler("onSetPasswordClick");
        type(R.id.et_password1, "abc123");
        type(R.id.et_password2, "abc124");
        clickHandler("onConfirmClick");
        // Mismatched passwords are caught locally before anything is sent.
        assertEquals(str(R.string.text_please_input_equal_password), ShadowToast.getTextOfLatestToast());
        type(R.id.et_password2, "abc123");
        clickHandler("onConfirmClick");
        assertEquals("邀请码不存在", ShadowToast.getTextOfLatestToast());
        assertFalse(UserUtil.isLogin());

        // A reset for PHONE with no checked SMS code is refused by the server.
        direct = Http.createApi(AuthApi.class).resetPassword(PHONE, "654321", "654321").execute().body();
        assertEquals("请先完成短信验证", direct.getMsg());
    }

    /** Reset a forgotten password with an SMS code, then log in with the new one. */
    @Test
    public void resetForgottenPasswordWithSmsCode() {
        click(R.id.tv_confirm);
        clickHandler("onForgetPasswordClick");
        type(R.id.et_phone, PHONE);
        clickHandler("onGetCodeClick");
        type(R.id.et_code, server.lastCaptcha(PHONE));
        // The right code leads to the new-password screen, and finishing it returns to login.
        assertTrue(clickHandler("onConfirmClick") instanceof ResetPasswordActivity);
        type(R.id.et_password1, "654321");
        type(R.id.et_password2, "654321");
        assertTrue(clickHandler("onConfirmClick") instanceof LoginActivity);
        type(R.id.et_phone, PHONE);
        type(R.id.et_password, PASSWORD);
        clickHandler("onLoginClick");
        // The old password no longer works after the reset.
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        type(R.id.et_password, "654321");
        clickHandler("onLoginClick");
        assertTrue(run() instanceof MainActivity);
    }

    /** A QQ-login user without a phone binds one with an SMS code; bad input is refused first. */
    @Test
    public void bindPhoneNumber() {
        fastLogin();
        openAccountSettings();
        // A QQ-login account has no phone yet, so the label asks to bind one.
        assertEquals("账户（绑定手机号码）", ((TextView) view(R.id.tv_account_label)).getText().toString());
        assertTrue(clickHandler("onBindPhoneClick") instanceof BindPhoneActivity);
        // Seven digits fail the local phone format check.
        type(R.id.et_phone_number, "1390000");
        clickHandler("onGetCodeClick");
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        type(R.id.et_phone_number, PHONE);
        // A phone bound to another account is refused by the server.
        clickHandler("onGetCodeClick");
        assertEquals("该手机号已绑定其他账号", ShadowToast.getTextOfLatestToast());
        type(R.id.et_phone_number, NEW_PHONE);
        clickHandler("onGetCodeClick");
        // Binding with the code field empty is refused before sending.
        clickHandler("onBindPhoneClick");
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        type(R.id.et_code, server.lastCaptcha(NEW_PHONE));
        // Binding returns to the account screen, whose label drops the bind hint.
        assertTrue(clickHandler("onBindPhoneClick") instanceof EditPersonalInfoActivity);
        assertEquals("绑定手机号成功", ShadowToast.getTextOfLatestToast());
        assertEquals(NEW_PHONE, UserUtil.getUserPhone());
        assertEquals("账户", ((TextView) view(R.id.tv_account_label)).getText().toString());
    }

    /** Change the password (old one checked), which logs out; the new one logs in. */
    @Test
    public void changePassword() {
        // The extra run() lets login reach MainActivity before the Me tab is used.
        login();
        run();
        openAccountSettings();
        assertTrue(clickHandler("onPasswordClick") instanceof ChangePasswordActivity);
        // Empty old password is checked first, then the server checks the old password's value.
        clickHandler("onConfirmClick");
        assertEquals("旧密码不能为空", ShadowToast.getTextOfLatestToast());
        type(R.id.et_old_password, "000000");
        type(R.id.et_password1, "654321");
        type(R.id.et_password2, "654321");
        clickHandler("onConfirmClick");
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        type(R.id.et_old_password, PASSWORD);
        // A successful change logs out and opens login, where the new password works.
        assertTrue(clickHandler("onConfirmClick") instanceof LoginActivity);
        assertEquals("修改密码成功，请重新登录", ShadowToast.getTextOfLatestToast());
        assertFalse(UserUtil.isLogin());
        type(R.id.et_password, "654321");
        clickHandler("onLoginClick");
        assertTrue(run() instanceof MainActivity);
    }

    /** A QQ-login user sets a password; the account screen then offers to change it. */
    @Test
    public void setPasswordAfterFastLogin() {
        fastLogin();
        openAccountSettings();
        // A QQ-login account has no password, so the label offers to set one.
        assertEquals("设置密码", ((TextView) view(R.id.tv_password_label)).getText().toString());
        assertTrue(clickHandler("onPasswordClick") instanceof FastLoginSetPasswordActivity);
        type(R.id.et_password1, "abc123");
        type(R.id.et_password2, "abc124");
        clickHandler("onConfirmClick");
        assertEquals(str(R.string.text_please_input_equal_password), ShadowToast.getTextOfLatestToast());
        type(R.id.et_password2, "abc123");
        assertTrue(clickHandler("onConfirmClick") instanceof EditPersonalInfoActivity);
        assertEquals("设置密码成功", ShadowToast.getTextOfLatestToast());
        assertEquals("修改密码", ((TextView) view(R.id.tv_password_label)).getText().toString());
    }

    /** Close an account without orders: logged out to login, and the phone is no longer registered. */
    @Test
    public void closeAccount() {
        // Another user, who, unlike PHONE with its open orders, may close the account.
        loginAs("13800000003");
        openAccountSettings();
        clickHandler("onCloseAccountClick");
        // The two-button row shows the dialog offers to go ahead.
        assertTrue(view(R.id.ll_button_1).isShown());
        assertTrue(click(R.id.tv_confirm_1) instanceof LoginActivity);
        assertFalse(UserUtil.isLogin());
        type(R.id.et_phone, "13800000003");
        type(R.id.et_password, PASSWORD);
        clickHandler("onLoginClick");
        // After closing, the server treats the phone as unregistered.
        assertEquals("该手机号未注册", ShadowToast.getTextOfLatestToast());
    }

    /** Closing an account with unfinished orders is refused by the dialog, with only an OK button. */
    @Test
    public void closeAccountRefusedWithOpenOrders() {
        login();
        run();
        openAccountSettings();
        clickHandler("onCloseAccountClick");
        assertTrue(((TextView) view(R.id.tv_content)).getText().toString().contains("当前账号仍有订单未结束"));
        // The two-button row is hidden; only tv_confirm_2 remains, and it just returns to the
        // account screen.
        assertFalse(view(R.id.ll_button_1).isShown());
        assertTrue(click(R.id.tv_confirm_2) instanceof EditPersonalInfoActivity);
        assertTrue(UserUtil.isLogin());
    }

    /** Log out to the main screen as a guest; logging in again works with the stale token still sent. */
    @Test
    public void logOut() {
        login();
        run();
        openAccountSettings();
        // Logging out lands on MainActivity as a guest rather than on login.
        assertTrue(clickHandler("onExitLoginClick") instanceof MainActivity);
        assertFalse(UserUtil.isLogin());
        openMeTab();
        click(R.id.tv_edit);
        login();
        assertTrue(String.valueOf(top()), run() instanceof MainActivity);
        assertTrue(UserUtil.isLogin());
    }

    /**
     * Expected toasts are resolved from the same string resources the app uses.
     */
    private String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * Unlike AppTest.login this clicks tv_confirm unconditionally, so the privacy dialog must be
     * showing; the trailing run() lets login reach MainActivity.
     */
    private void loginAs(String phone) {
        click(R.id.tv_confirm);
        type(R.id.et_phone, phone);
        type(R.id.et_password, PASSWORD);
        clickHandler("onLoginClick");
        run();
    }

    /**
     * A QQ login as the app gets it when the sign-in SDK succeeds: the stand-in only reports unavailable, so the
     * profile the SDK would hand over is given to the login screen's own listener.
     */
    private void fastLogin() {
        // The privacy dialog must be accepted first, and top() must then be LoginActivity for the
        // field read below.
        click(R.id.tv_confirm);
        try {
            Field f = LoginActivity.class.getDeclaredField("platformActionListener");
            f.setAccessible(true);
            // The profile map is handed to onComplete unchanged, with the QQ platform from
            // ShareSDK.
            HashMap<String, Object> profile = new HashMap<>();
            profile.put("openid", "qq-open-id-1");
            profile.put("headimgurl", "");
            profile.put("nickname", "QQ车主");
            ((PlatformActionListener) f.get(top())).onComplete(ShareSDK.getPlatform(QQ.NAME), 8, profile);
        } catch (ReflectiveOperationException e) {
            // Any reflection failure becomes a test failure.
            throw new AssertionError(e);
        }
        // Two runs: one for the login request, one for MainActivity to open.
        run();
        assertTrue(String.valueOf(run()), top() instanceof MainActivity);
    }

    /** Taps the main screen's fifth tab (Me). */
    private void openMeTab() {
        // Index 4 is the fifth tab; selecting it through the TabLayout avoids depending on the
        // tab's text.
        mainTabs(top().getWindow().getDecorView()).getTabAt(4).select();
        run();
    }

    /**
     * Depth-first search for the first TabLayout with exactly five tabs, which skips other tab
     * layouts on the screen; unlike AppTest.find it does not check visibility, and it returns null
     * if none is found.
     */
    private static TabLayout mainTabs(View v) {
        if (v instanceof TabLayout && ((TabLayout) v).getTabCount() == 5) {
            return (TabLayout) v;
        }
        // The instanceof test in the condition ends the loop at once for views that are not
        // groups.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TabLayout found = mainTabs(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Fails the test unless the Me tab's edit button opened the account screen, and returns that
     * screen for further use.
     */
    private Activity openAccountSettings() {
        openMeTab();
        Activity a = click(R.id.tv_edit);
        assertTrue(String.valueOf(a), a instanceof EditPersonalInfoActivity);
        return a;
    }
}
