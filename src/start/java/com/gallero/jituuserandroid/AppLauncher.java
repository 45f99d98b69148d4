package com.gallero.jituuserandroid;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of the start: Robolectric stands in for the device. Starts the replacement server, writes its
 * address into the app's own setting (jitu.config), launches the manifest's launcher activity, runs the looper
 * through the boot countdown, then prints the resumed screen's class and visible texts and saves a screenshot.
 * Run it with: mvn -q test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false
 * Tests use its helpers to start the app the same way.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final Map<Activity, Object[]> requests = new HashMap<>();
    /** Intents the app sent to the system or other apps, in order. */
    public final List<Intent> systemIntents = new ArrayList<>();

    /** Starts the replacement server on a free port and points the app's jitu.config at it. */
    public static StubServer startServer() throws IOException {
        StubServer server = StubServer.start(0);
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(null);
        dir.mkdirs();
        try (FileWriter writer = new FileWriter(new File(dir, "jitu.config"))) {
            writer.write("ip=127.0.0.1\nport=" + server.getPort() + "\n");
        }
        return server;
    }

    /** Launches the activity that the manifest names as the launcher. */
    public Activity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return start(intent);
    }

    /**
     * Opens the activity an intent names, as the system would: the screen below pauses, a singleTask screen already
     * in the stack gets the intent through onNewIntent. Intents for other apps (permission prompts, dialer, viewer)
     * are kept in systemIntents. Returns the activity, or null for a system intent.
     */
    @SuppressWarnings("unchecked")
    public Activity start(Intent intent) {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        ActivityInfo info = null;
        ResolveInfo resolved = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        if (resolved != null && pkg.equals(resolved.activityInfo.packageName)) {
            info = resolved.activityInfo;
        }
        if (info == null) {
            systemIntents.add(intent);
            return null;
        }
        try {
            if (info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) {
                for (int i = 0; i < stack.size(); i++) {
                    if (stack.get(i).get().getClass().getName().equals(info.name)) {
                        for (int j = stack.size() - 1; j > i; j--) {
                            stack.get(j).get().finish();
                        }
                        close();
                        stack.get(i).newIntent(intent);
                        return stack.get(i).get();
                    }
                }
            }
            Activity below = top();
            if (below != null && !below.isFinishing()) {
                stack.get(stack.size() - 1).pause().stop();
            }
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(info.name);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            stack.add(controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs the app for the given time: idles the main looper (with short real waits for server answers), opens
     * each activity the app starts and closes the ones that finish. Returns the top activity.
     */
    public Activity run(long millis) {
        for (long t = 0; t <= millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idle();
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                Activity from = top();
                ShadowActivity.IntentForResult forResult = from == null ? null : shadowOf(from).peekNextStartedActivityForResult();
                if (forResult != null && forResult.intent == next) {
                    shadowOf(from).getNextStartedActivityForResult();
                }
                Activity started = start(next);
                if (started != null && forResult != null && forResult.intent == next) {
                    requests.put(started, new Object[]{from, forResult.requestCode});
                }
            }
            close();
        }
        return top();
    }

    /** Closes the finished activities; the one that comes back on top gets its result and resumes. */
    private void close() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (!c.get().isFinishing() || c.get().isDestroyed()) {
                continue;
            }
            boolean wasTop = i == stack.size() - 1;
            stack.remove(i);
            Object[] request = requests.remove(c.get());
            if (wasTop) {
                c.pause();
            }
            if (request != null) {
                ReflectionHelpers.callInstanceMethod(Activity.class, request[0], "onActivityResult",
                        ReflectionHelpers.ClassParameter.from(int.class, request[1]),
                        ReflectionHelpers.ClassParameter.from(int.class, shadowOf(c.get()).getResultCode()),
                        ReflectionHelpers.ClassParameter.from(Intent.class, shadowOf(c.get()).getResultIntent()));
            }
            if (wasTop && !stack.isEmpty() && !top().isFinishing()) {
                stack.get(stack.size() - 1).restart().resume();
            }
            c.stop().destroy();
        }
    }

    /** Closes every screen still open, top first, as when the app's task ends. */
    public void closeAll() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (i == stack.size() - 1) {
                c.pause();
            }
            c.stop().destroy();
        }
        stack.clear();
    }

    /** Presses back on the top screen, as a user would, and lets the app run. */
    public Activity back() {
        top().onBackPressed();
        return run(500);
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** The texts of the visible TextViews of a screen, in layout order. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(visibleTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    @Test
    public void start() throws Exception {
        StubServer server = startServer();
        try {
            launch();
            Activity screen = run(5000);
            View root = screen.getWindow().getDecorView();
            System.out.println("Screen: " + screen.getClass().getName());
            System.out.println("Texts: " + visibleTexts(root));
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/start-screen.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + png.getAbsolutePath());
        } finally {
            closeAll();
            server.stop();
        }
    }
}
