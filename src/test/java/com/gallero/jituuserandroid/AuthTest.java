package com.gallero.jituuserandroid;

import com.gallero.jituuserandroid.page.MainActivity;
import com.gallero.jituuserandroid.util.UserUtil;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

public class AuthTest extends AppTest {

    /** J3: log in with phone and password from the login screen. */
    @Test
    public void logInWithPhoneAndPassword() {
        assertTrue(String.valueOf(login()), run() instanceof MainActivity);
        assertTrue(UserUtil.isLogin());
    }
}
