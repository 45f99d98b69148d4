package com.gallero.jituuserandroid;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.gallero.jituuserandroid.page.MainActivity;
import com.gallero.jituuserandroid.page.auth.LoginActivity;
import com.gallero.jituuserandroid.page.home.SelectCityActivity;
import com.gallero.jituuserandroid.page.me.MyMessageActivity;
import com.gallero.jituuserandroid.util.UserUtil;
import com.gallero.jituuserandroid.widget.brandpicker.view.SideIndexBar;
import com.gallero.jituuserandroid.widget.citypicker.adapter.CityListAdapter;
import com.gallero.jituuserandroid.widget.nulldataview.NullDataView;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The app widgets that hold a rule the jobs rest on.
 */
public class WidgetTest extends AppTest {

    /** Touching a letter on the city picker's side index brings that letter's first city to the top of the list. */
    @Test
    public void sideIndexLetterScrollsToItsFirstCity() {
        click(R.id.tv_confirm);
        answerPermissions(true);
        clickHandler("onSkipClick");
        assertTrue(String.valueOf(top()), click(R.id.tv_city) instanceof SelectCityActivity);

        // first to the end of the list, then back up: each time the letter's first city is at the top, or the list
        // is scrolled as far as it goes
        for (String letter : new String[]{"S", "B"}) {
            touchIndex(letter);
            assertEquals(letter, ((TextView) view(R.id.cp_overlay)).getText().toString());
            RecyclerView list = view(R.id.cp_city_recyclerview);
            CityListAdapter adapter = (CityListAdapter) list.getAdapter();
            int target = 0;
            while (!letter.equals(adapter.getItem(target).getSection())) {
                target++;
            }
            int first = ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition();
            assertTrue(letter + " at " + target + ", top " + first,
                    first == target || first < target && !list.canScrollVertically(1));
        }
        assertTrue(((RecyclerView) view(R.id.cp_city_recyclerview)).canScrollVertically(1));
    }

    /** Presses the side index where it draws this letter, as a finger on the letter would. */
    private void touchIndex(String letter) {
        SideIndexBar bar = view(R.id.cp_side_index_bar);
        final Map<String, Float> baselines = new HashMap<>();
        bar.draw(new Canvas(Bitmap.createBitmap(bar.getWidth(), bar.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                baselines.put(text, y);
            }
        });
        String next = String.valueOf((char) (letter.charAt(0) + 1));
        float y = baselines.get(letter) - (baselines.get(next) - baselines.get(letter)) / 4;
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, bar.getWidth() / 2f, y, 0));
        run();
    }

    /** A screen told "not logged in" shows the login state; its button opens login, and logging in reloads the screen. */
    @Test
    public void notLoggedInViewLeadsToLoginAndBack() throws Exception {
        assertTrue(String.valueOf(login()), run() instanceof MainActivity);
        closeSessionOnServer(UserUtil.getUserAccessToken());

        assertTrue(String.valueOf(top()), click(R.id.iv_message) instanceof MyMessageActivity);
        NullDataView empty = view(R.id.null_data_view);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertTrue(empty.isLoginOperateType());
        assertFalse(UserUtil.isLogin());

        assertTrue(String.valueOf(top()), click(R.id.tv_null_data_operate) instanceof LoginActivity);
        assertTrue(String.valueOf(login()), run() instanceof MyMessageActivity);
        assertEquals(View.GONE, ((View) view(R.id.null_data_view)).getVisibility());
        assertTrue(((RecyclerView) view(R.id.recycler_view)).getAdapter().getItemCount() > 0);
    }

    /** Logs the user out on the server only, as another device's password change would; the app still holds its login. */
    private void closeSessionOnServer(String token) throws Exception {
        Request request = new Request.Builder().url("http://127.0.0.1:" + server.getPort() + "/api/login/logout")
                .header("accessToken", token).post(new FormBody.Builder().build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            assertEquals(200, response.code());
        }
    }
}
