package com.gallero.jituuserandroid;

import com.gallero.jituuserandroid.page.auth.LoginActivity;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

public class BootTest extends AppTest {

    /** J1: from a clean install the start runs the ad countdown and ends on the login screen. */
    @Test
    public void startEndsOnLoginWhenNobodyIsLoggedIn() {
        assertTrue(String.valueOf(top()), top() instanceof LoginActivity);
    }
}
