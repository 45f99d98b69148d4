package com.gallero.jituuserandroid;

import android.widget.TextView;

import com.gallero.jituuserandroid.page.BootPageActivity;
import com.gallero.jituuserandroid.page.MainActivity;
import com.gallero.jituuserandroid.page.auth.LoginActivity;
import com.gallero.jituuserandroid.util.UserUtil;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class BootTest extends AppTest {

    /** From a clean install the start runs the ad countdown and ends on the login screen. */
    @Test
    public void startEndsOnLoginWhenNobodyIsLoggedIn() {
        assertTrue(String.valueOf(top()), top() instanceof LoginActivity);
    }

    /** Once logged in, the next start of the app shows the splash ad's countdown, then the main screen, with
     *  the stored session sent again. */
    @Test
    public void startEndsOnMainWhenLoggedIn() {
        login();
        app.closeAll();
        newProcess();
        assertEquals(UserUtil.getUserAccessToken(), headers().get("accessToken"));
        app.launch();
        assertTrue(app.run(1000) instanceof BootPageActivity);
        assertTrue(((TextView) view(R.id.tv_skip_ad)).getText().toString().startsWith("跳过"));
        assertTrue(String.valueOf(top()), app.run(5000) instanceof MainActivity);
        assertTrue(UserUtil.isLogin());
    }
}
