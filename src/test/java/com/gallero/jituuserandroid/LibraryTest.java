/*
 * Robolectric tests that drive the base library, the api callback and the start-up config against
 * real screens or a local StubServer. Network tests start the server, point Http at it through
 * initHttp, then send requests whose answers are gathered by Outcome, a DefaultCallBack that waits
 * on a latch while idling the main looper. The server is kept in a field so that stopServer stops
 * it after each test. A test that stops it itself sets the field to null. The permission and list
 * tests need no server and build their own activity and adapter instead.
 */
package com.gallero.jituuserandroid;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.gallero.jituuserandroid.api.AuthApi;
import com.gallero.jituuserandroid.api.DefaultCallBack;
import com.gallero.jituuserandroid.api.DefaultResult;
import com.gallero.jituuserandroid.api.MeApi;
import com.gallero.jituuserandroid.dto.auth.PhoneLoginDto;
import com.gallero.jituuserandroid.dto.me.PersonInfoDto;
import com.gallero.jituuserandroid.page.auth.LoginActivity;
import com.gallero.jituuserandroid.util.JituAppUtil;
import com.gallero.jituuserandroid.util.UserUtil;
import com.library.base.annotate.RequestPermissionFail;
import com.library.base.annotate.RequestPermissionSuccess;
import com.library.base.frame.BaseActivity;
import com.library.base.util.http.Http;
import com.library.base.util.recyclerview.BaseAdapterHelper;
import com.library.base.util.recyclerview.OnItemClickListener;
import com.library.base.util.recyclerview.QuickAdapter;
import com.orhanobut.hawk.Hawk;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Call;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The plumbing every job rests on: the base library (permission dispatch, request headers, list clicks), the
 * api callback's error mapping, and the start-up server setting.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

    /**
     * Login pair the stub server accepts; the callback test shows that a different password gets
     * code 10001 instead.
     */
    private static final String PHONE = "13800000000";
    private static final String PASSWORD = "123456";

    /**
     * Set only by tests that talk to a server; null means none was started or the test already
     * stopped it.
     */
    private StubServer server;

    @After
    public void stopServer() {
        // The permission and list tests start no server, and the callback test nulls the field
        // after stopping it, so both cases must be skipped here.
        if (server != null) {
            server.stop();
        }
    }

    /**
     * Built from the port the running server reports, so call it only while server is set; the
     * trailing "/api/" is what the callback test swaps for "/none/".
     */
    private String apiUrl() {
        return "http://127.0.0.1:" + server.getPort() + "/api/";
    }

    // ------------------------------------------------------------------ com.library.base

    /** A screen whose permission handlers are found only by their annotations. */
    public static class PermissionScreen extends BaseActivity {
        /**
         * Handler names in call order, so a test can check both which handler ran and that no
         * other one did.
         */
        final List<String> calls = new ArrayList<>();

        @RequestPermissionSuccess(requestCode = 1)
        public void cameraGranted() {
            calls.add("camera granted");
        }

        @RequestPermissionFail(requestCode = 1)
        public void cameraRefused() {
            calls.add("camera refused");
        }

        @RequestPermissionSuccess(requestCode = 2)
        public void locationGranted() {
            calls.add("location granted");
        }

        @RequestPermissionFail(requestCode = 2)
        public void locationRefused() {
            calls.add("location refused");
        }
    }

    /** A permission answer runs only the handler annotated with its request code and outcome. */
    @Test
    public void permissionResultRunsTheHandlerOfItsCodeAndOutcome() {
        PermissionScreen screen = Robolectric.buildActivity(PermissionScreen.class).setup().get();
        String[] location = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

        // One of the two location permissions denied under code 2 must yield only "location
        // refused": a single denial counts as a refusal of the whole request.
        screen.onRequestPermissionsResult(2, location,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertEquals(Arrays.asList("location refused"), screen.calls);

        screen.calls.clear();
        screen.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(Arrays.asList("camera granted"), screen.calls);

        // already granted: the success handler runs at once; not granted: only the system is asked
        screen.calls.clear();
        // Camera is granted beforehand, so needPermission(1) calls the success handler at once;
        // location is not, so needPermission(2) only records a request to the system, leaving one
        // entry in calls and 2 as the last requested code.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        screen.needPermission(1, Manifest.permission.CAMERA);
        screen.needPermission(2, location);
        assertEquals(Arrays.asList("camera granted"), screen.calls);
        assertEquals(2, shadowOf(screen).getLastRequestedPermission().requestCode);
    }

    /** Headers are put on each request when sent: the login token reaches api objects made before the login. */
    @Test
    public void tokenAddedAtLoginReachesAnApiObjectMadeBefore() throws Exception {
        server = StubServer.start(0);
        Http.initHttp(RuntimeEnvironment.getApplication(), apiUrl());
        // Made before login, so its first call is answered 10002; the same object later gets
        // 10000, which proves headers are read when each request is sent.
        MeApi me = Http.createApi(MeApi.class);
        assertEquals("10002", me.getPersonInfo().execute().body().getCode());

        Outcome<PhoneLoginDto> login = new Outcome<>();
        Http.createApi(AuthApi.class).phoneLogin(PHONE, PASSWORD).enqueue(login);
        // await idles the main looper until phoneLogin answers; its data becomes the stored login
        // state that adds the token.
        UserUtil.setLoginStatus(login.await().result.getData());

        PersonInfoDto info = me.getPersonInfo().execute().body();
        assertEquals(info.getMsg(), "10000", info.getCode());
        assertEquals(PHONE, info.getUser().getCarUserPhone());
    }

    /** A list row's click and long click report the row's position after the rows before it changed. */
    @Test
    public void listClickAndLongClickReportTheRowsCurrentPosition() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> reported = new ArrayList<>();
        final QuickAdapter<String> adapter = new QuickAdapter<String>(activity, android.R.layout.simple_list_item_1,
                new ArrayList<>(Arrays.asList("a", "b", "c", "d"))) {
            @Override
            protected void convert(BaseAdapterHelper helper, String item) {
                helper.setText(android.R.id.text1, item);
            }
        };
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                reported.add("click " + adapter.getItem(position));
            }

            @Override
            public void onItemLongClick(View view, int position) {
                reported.add("long " + adapter.getItem(position));
            }
        });
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // A RecyclerView has no child views until it is measured and laid out, and getChildAt
        // below relies on them.
        layout(list);

        // Rows a,b,c,d: child 2 is "c". After remove(0) the rows are b,c,d, so the re-laid child 2
        // is "d" and child 0 is "b", giving "click c", "click d", "long b".
        list.getChildAt(2).performClick();
        adapter.remove(0);
        layout(list);
        list.getChildAt(2).performClick();
        list.getChildAt(0).performLongClick();
        assertEquals(Arrays.asList("click c", "click d", "long b"), reported);
    }

    /**
     * Exact 480x800 specs give the list a fixed size so the four short rows are all laid out.
     */
    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }

    // ------------------------------------------------------------------ api.DefaultCallBack

    /** Server failure codes pass through; 10002 logs out as -4; no body is -1; no connection is -2. */
    @Test
    public void callbackMapsServerErrorsNotLoggedInMissingBodyAndNetworkErrors() throws Exception {
        server = StubServer.start(0);
        Http.initHttp(RuntimeEnvironment.getApplication(), apiUrl());
        // A server failure code passes through unchanged together with its message.
        Outcome<PhoneLoginDto> wrong = call(Http.createApi(AuthApi.class).phoneLogin(PHONE, "wrong1"));
        assertEquals("10001 手机号或密码错误", wrong.failure);

        Outcome<PhoneLoginDto> login = call(Http.createApi(AuthApi.class).phoneLogin(PHONE, PASSWORD));
        UserUtil.setLoginStatus(login.result.getData());
        // Only the server's session ends; the next call is answered 10002, which the callback maps
        // to -4 and uses to clear the local login.
        call(Http.createApi(MeApi.class).exitLogin());   // the server closes the session, the app still holds it
        assertTrue(UserUtil.isLogin());
        assertEquals("-4 请先登录", call(Http.createApi(MeApi.class).getPersonInfo()).failure);
        assertFalse(UserUtil.isLogin());

        // A path the server has no api for gives an answer without a usable body, which maps to
        // -1.
        Http.initHttp(RuntimeEnvironment.getApplication(), apiUrl().replace("/api/", "/none/"));
        assertTrue(call(Http.createApi(MeApi.class).getPersonInfo()).failure.startsWith("-1 "));

        // With the server stopped the connection fails, mapped to -2; server is nulled afterwards
        // so stopServer does not stop it twice.
        server.stop();
        Http.initHttp(RuntimeEnvironment.getApplication(), apiUrl());
        assertTrue(call(Http.createApi(MeApi.class).getPersonInfo()).failure.startsWith("-2 "));
        server = null;
    }

    /**
     * Blocks until the call answers, so every caller gets either result or failure set.
     */
    private static <T extends DefaultResult> Outcome<T> call(Call<T> call) throws InterruptedException {
        Outcome<T> outcome = new Outcome<>();
        call.enqueue(outcome);
        return outcome.await();
    }

    /** What a DefaultCallBack was told: the result, or "code msg" of the failure. */
    private static final class Outcome<T extends DefaultResult> extends DefaultCallBack<T> {
        /**
         * Count 1: whichever of success or fail runs first releases await.
         */
        private final CountDownLatch done = new CountDownLatch(1);
        /**
         * Volatile so values written when the callback runs are seen by the code that returns from
         * await.
         */
        volatile T result;
        volatile String failure;

        @Override
        public void success(T defaultResult) {
            result = defaultResult;
            done.countDown();
        }

        @Override
        public void fail(String error, String errMsg) {
            failure = error + " " + errMsg;
            done.countDown();
        }

        Outcome<T> await() throws InterruptedException {
            // At most 250 waits of 20 ms, about 5 s; each round idles the main looper so callbacks
            // posted there can run.
            for (int i = 0; i < 250 && !done.await(20, TimeUnit.MILLISECONDS); i++) {
                shadowOf(Looper.getMainLooper()).idle();
            }
            // A count still at 1 means neither callback ran in time, and the test fails with "no
            // answer".
            assertEquals("no answer", 0, done.getCount());
            return this;
        }
    }

    // ------------------------------------------------------------------ start-up server setting

    /** jitu.config's ip/port lines (among others) point the api and the relative picture paths at that server. */
    @Test
    public void startUpConfigSwitchesApiAndPictureServer() throws IOException {
        server = AppLauncher.startServer();
        String base = "http://127.0.0.1:" + server.getPort();
        // The file goes in the app's external files directory; the comment and blank lines are
        // written so the test also covers a config that contains them.
        File config = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "jitu.config");
        try (FileWriter writer = new FileWriter(config)) {
            writer.write("# test server\nip=127.0.0.1\n\nport=" + server.getPort() + "\n");
        }
        AppLauncher app = new AppLauncher();
        try {
            app.launch();
            // Lets the launched app run; on failure the message shows which screen was on top
            // instead.
            assertTrue(String.valueOf(app.run(6000)), app.top() instanceof LoginActivity);
            // the login screen's about call reached this server
            String privacy = Hawk.get("privacy_policy_url");
            assertTrue(privacy, privacy.startsWith(base));

            // A relative picture path is prefixed with the configured server's base, then fetched
            // to show that server actually serves it as a PNG.
            String picture = JituAppUtil.convertImageUrl("/img/banner-boot.png");
            assertEquals(base + "/img/banner-boot.png", picture);
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(picture).build()).execute()) {
                assertEquals(200, response.code());
                assertEquals("image/png", response.header("Content-Type"));
            }
        } finally {
            // In finally so the launched screens are closed even when an assertion fails.
            app.closeAll();
        }
    }
}
