package com.gallero.jituuserandroid;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.library.base.util.http.Http;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the job tests: each test starts the replacement server and the app from its launcher activity, which
 * runs through the boot countdown to the login screen. Helpers act on the top screen as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static final String PHONE = "13800000000";
    protected static final String PASSWORD = "123456";

    protected StubServer server;
    protected AppLauncher app;

    @Before
    public void startApp() throws Exception {
        server = AppLauncher.startServer();
        app = new AppLauncher();
        app.launch();
        app.run(6000);
    }

    @After
    public void stopServer() {
        app.closeAll();
        server.stop();
        // A new process starts with an empty FileProvider path cache; the test host keeps it between tests.
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    protected Activity top() {
        return app.top();
    }

    protected Activity run() {
        return app.run(1500);
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T view(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View v = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
        return (T) (v != null ? v : top().findViewById(id));
    }

    protected void type(int id, String text) {
        ((TextView) view(id)).setText(text);
    }

    /** Clicks the view with this id (in the showing dialog first) and lets the app run. */
    protected Activity click(int id) {
        view(id).performClick();
        return run();
    }

    /** Clicks the view whose layout wires android:onClick to this handler, and lets the app run. */
    protected Activity clickHandler(String handler) {
        View v = find(top().getWindow().getDecorView(), handler, null);
        if (v == null) {
            throw new AssertionError("no view calls " + handler + " on " + top());
        }
        v.performClick();
        return run();
    }

    /**
     * Clicks the clickable view (a button, row, cell or tab) holding this text in the newest window that shows it:
     * popup, dialog, then screen. Lets the app run.
     */
    protected Activity clickText(String text) {
        List<View> roots = new ArrayList<>(WindowManagerGlobal.getInstance().getWindowViews());
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = find(roots.get(i), null, text);
            while (v != null && !v.isClickable()) {
                v = v.getParent() instanceof View ? (View) v.getParent() : null;
            }
            if (v != null) {
                v.performClick();
                return run();
            }
        }
        throw new AssertionError("nothing shows " + text + " on " + top());
    }

    /** Answers the top screen's last permission request as the system would: granted or denied. */
    protected Activity answerPermissions(boolean grant) {
        ShadowActivity.PermissionsRequest request = shadowOf(top()).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (grant) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        }
        // the system's answer also ends the pending request, so the screen may ask again
        org.robolectric.util.ReflectionHelpers.setField(Activity.class, top(), "mHasCurrentPermissionsRequest", false);
        top().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        return run();
    }

    /** Logs in as the demo user from the login screen, passing the privacy terms first. */
    protected Activity login() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            click(R.id.tv_confirm);
        }
        type(R.id.et_phone, PHONE);
        type(R.id.et_password, PASSWORD);
        return clickHandler("onLoginClick");
    }

    /** The headers the app sends with every request. */
    @SuppressWarnings("unchecked")
    protected static Map<String, String> headers() {
        return (Map<String, String>) ReflectionHelpers.getStaticField(Http.class, "headers");
    }

    /** A new app process: what only lived in memory is gone and the application object starts again. */
    protected static void newProcess() {
        headers().clear();
        RuntimeEnvironment.getApplication().onCreate();
    }

    private static View find(View v, String handler, String text) {
        if (!v.isShown()) {
            return null;
        }
        if (handler != null && handler.equals(handlerOf(v))) {
            return v;
        }
        if (text != null && v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), handler, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The method name android:onClick gave a view, or null. */
    private static String handlerOf(View v) {
        try {
            Method getInfo = View.class.getDeclaredMethod("getListenerInfo");
            getInfo.setAccessible(true);
            Object info = getInfo.invoke(v);
            Field listenerField = info.getClass().getDeclaredField("mOnClickListener");
            listenerField.setAccessible(true);
            Object listener = listenerField.get(info);
            if (listener == null) {
                return null;
            }
            Field name = listener.getClass().getDeclaredField("mMethodName");
            name.setAccessible(true);
            return (String) name.get(listener);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
