package com.gallero.jituuserandroid;

import com.gallero.jituuserandroid.page.auth.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BootTest {

    /** J1: from a clean install the start runs the ad countdown and ends on the login screen. */
    @Test
    public void startEndsOnLoginWhenNobodyIsLoggedIn() throws Exception {
        StubServer server = AppLauncher.startServer();
        try {
            AppLauncher app = new AppLauncher();
            app.launch();
            assertTrue(String.valueOf(app.top()), app.run(6000) instanceof LoginActivity);
        } finally {
            server.stop();
        }
    }
}
