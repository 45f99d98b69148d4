/*
 * Exercises the home page's maintenance set-meal column for the logged-in user's car: editing
 * meals and reading their totals, replacing a commodity, reading the manual and other owners'
 * reviews, and settling an order through store choice to payment. One more test follows a guest
 * who adds a car locally. Most tests start with openSetMeals, which logs in, opens the column and
 * waits. Screens are read through texts() and text(id). The placed order is checked on the server
 * through api. Before each test, the location service is made unbindable so store selection works
 * without a location fix.
 */
package com.gallero.jituuserandroid;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.gallero.jituuserandroid.page.auth.LoginActivity;
import com.gallero.jituuserandroid.page.home.CarDetailsActivity;
import com.gallero.jituuserandroid.page.home.MaintenanceManualActivity;
import com.gallero.jituuserandroid.page.home.MaintenanceOfDryingListContainerActivity;
import com.gallero.jituuserandroid.page.home.ReplaceCommodityActivity;
import com.gallero.jituuserandroid.page.home.SelectCityActivity;
import com.gallero.jituuserandroid.page.home.SetMealCommodityActivity;
import com.gallero.jituuserandroid.page.home.SetMealOrderConfirmActivity;
import com.gallero.jituuserandroid.page.me.PaymentActivity;
import com.gallero.jituuserandroid.page.me.PaymentFailActivity;
import com.gallero.jituuserandroid.page.store.AddVehicleTypeActivity;
import com.gallero.jituuserandroid.page.store.SelectStoreActivity;
import com.gallero.jituuserandroid.util.UserUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SetMealTest extends AppTest {

    /** AMap's location service can't run here: refusing its binding makes each fix end on the SDK's failure answer. */
    @Before
    public void noLocationService() {
        shadowOf(RuntimeEnvironment.getApplication()).declareComponentUnbindable(
                new ComponentName(RuntimeEnvironment.getApplication(), "com.amap.api.location.APSService"));
    }

    /** The set meals for my car, the first one open; counts, activities and deletes change its total. */
    @Test
    public void customisesSetMealsForMyCar() {
        // The first meal opens with a total of 518 for the seeded car.
        openSetMeals();
        assertEquals("朗逸-2019款 1.5L 自动舒适版", text(R.id.tv_title));
        assertTrue(texts().containsAll(Arrays.asList("小保养", "美孚1号 全合成机油 0W-20 SP级 4L", "机油满300减30",
                "曼牌 机油滤清器 W712/95", "安装费 ¥80")));
        assertEquals("实付款：¥518", text(R.id.tv_money));

        // In edit mode, each commodity row shows plus, delete and replace controls.
        clickText("编辑");
        commodity(0).findViewById(R.id.tv_plus).performClick();
        run();
        // One more unit of the first commodity adds 399 (518 + 399 = 917). Choosing the activity
        // then takes 30 off (887), and deleting the second commodity removes 39 (848).
        assertEquals("实付款：¥917", text(R.id.tv_money));
        clickText("机油满300减30");
        assertEquals("实付款：¥887", text(R.id.tv_money));
        commodity(1).findViewById(R.id.tv_delete).performClick();
        run();
        assertEquals("实付款：¥848", text(R.id.tv_money));
        clickText("保存");
        // Saving keeps the edits, so the deleted filter is gone from the screen.
        assertFalse(texts().contains("曼牌 机油滤清器 W712/95"));

        // Tapping the open meal deselects it, so nothing is counted toward payment, while the meal
        // still shows its own total of 848.
        clickText("小保养");
        assertEquals("实付款：¥0", text(R.id.tv_money));
        assertTrue(texts().contains("¥848"));
        // The other meal carries its own installation fee of 150.
        clickText("大保养");
        assertTrue(texts().contains("安装费 ¥150"));
    }

    /** Replace one commodity of a set meal with another of its kind; the meal total follows. */
    @Test
    public void replacesOneCommodityInSetMeal() {
        openSetMeals();
        clickText("编辑");
        commodity(0).findViewById(R.id.tv_replace).performClick();
        // app.run returns the activity on top after running, which must be the replacement list.
        assertTrue(app.run(2000) instanceof ReplaceCommodityActivity);
        assertTrue(texts().containsAll(Arrays.asList("美孚1号 全合成机油 0W-20 SP级 4L", "嘉实多 极护 全合成机油 5W-40 4L")));
        assertTrue(clickText("嘉实多 极护 全合成机油 5W-40 4L") instanceof SetMealCommodityActivity);
        assertTrue(texts().contains("嘉实多 极护 全合成机油 5W-40 4L"));
        assertFalse(texts().contains("美孚1号 全合成机油 0W-20 SP级 4L"));
        // Swapping the oil lowers the meal total by 40, from 518 to 478.
        assertEquals("实付款：¥478", text(R.id.tv_money));
    }

    /** The maintenance manual shows my car's standard plan and its original parameters. */
    @Test
    public void readsMaintenanceManual() {
        openSetMeals();
        assertTrue(clickHandler("onMaintenanceManualClick") instanceof MaintenanceManualActivity);
        // The manual's data loads asynchronously, so the app is run before its texts are read.
        app.run(1000);
        assertTrue(texts().containsAll(Arrays.asList("机油", "正时皮带", "5000km", "72个月")));
        clickText("原厂配件参数");
        assertTrue(texts().containsAll(Arrays.asList("0W-20 SP级", "W712/95", "7500km")));
        // Starting maintenance from the manual goes back to the set-meal screen.
        assertTrue(clickHandler("onImmediateMaintenanceClick") instanceof SetMealCommodityActivity);

        clickHandler("onOriginalOarameterClick");
        // The parameters shortcut switches the manual's pager to page 1.
        assertEquals(1, this.<ViewPager>view(R.id.view_pager).getCurrentItem());
    }

    /** Other owners' reviews, one tab per set meal of the column, for my car. */
    @Test
    public void readsOtherOwnersReviews() {
        openSetMeals();
        assertTrue(clickHandler("onMaintenanceOfDryingListClick") instanceof MaintenanceOfDryingListContainerActivity);
        app.run(1000);
        List<String> shown = texts();
        // The first tab shows reviews for the first meal only. A review of the other meal must not
        // appear until its tab is chosen.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("小保养", "大保养", "老司机阿伟", "朗逸做小保养很合适。", "深圳市南山区")));
        assertFalse(shown.contains("技师讲解很细致。"));
        clickText("大保养");
        app.run(1000);
        assertTrue(texts().containsAll(Arrays.asList("示例车主", "大保养项目透明，一个半小时完工。")));
    }

    /** Settle a set meal, pick the installing store, submit, then pay: the payment service answers unpaid. */
    @Test
    public void ordersSetMealThenPays() {
        openSetMeals();
        clickText("机油满300减30");
        assertTrue(clickHandler("onSettlemenelyClick") instanceof SetMealOrderConfirmActivity);
        // With the activity chosen, the confirm screen lists goods 438, service 80 and the
        // activity's minus 30.
        assertTrue(texts().containsAll(Arrays.asList("张三", "13800000000", "¥438", "¥80", "-¥30", "共2件商品，1项服务")));

        assertTrue(clickHandler("onSelectStoreClick") instanceof SelectCityActivity);
        // Granting location lets the city screen open. The location fix itself fails here, so the
        // city is chosen by hand.
        answerPermissions(true);
        assertTrue(clickText("深圳市") instanceof SelectStoreActivity);
        app.run(2000);
        assertTrue(clickText("示例车管家（福田车公庙店）") instanceof SetMealOrderConfirmActivity);
        assertTrue(texts().contains("示例车管家（福田车公庙店）"));

        clickHandler("onSubmitOrderClick");
        // Submitting asks for confirmation, and "确定" accepts it.
        clickText("确定");
        assertTrue(app.run(2000) instanceof PaymentActivity);
        assertEquals("提交订单成功", ShadowToast.getTextOfLatestToast());
        // The payable amount works out as 438 + 80 − 30 = 488.
        assertEquals("¥488", text(R.id.tv_total_amount_payable));
        // Every log line tagged "GG" is scanned for the consignee's name and phone shown on the
        // confirm screen.
        for (ShadowLog.LogItem log : ShadowLog.getLogsForTag("GG")) {   // the customer stays out of the log
            assertFalse(log.msg, log.msg.contains("张三") || log.msg.contains("13800000000"));
        }
        // The order id comes from the payment screen's intent_id extra, with −1 when that extra is
        // missing.
        JsonObject order = api("order/getMealOrderDetailsByParentId",
                "orderParentId=" + top().getIntent().getIntExtra("intent_id", -1)).getAsJsonObject("order");
        // The server holds the order with status 0 and a paid sum of 488 (compared within 0.001),
        // with the chosen meal and store.
        assertEquals(0, order.get("status").getAsInt());
        assertEquals(488, order.get("realPaySum").getAsDouble(), 0.001);
        JsonObject meal = order.getAsJsonArray("mealList").get(0).getAsJsonObject();
        assertEquals("小保养", meal.get("mealName").getAsString());
        assertEquals("示例车管家（福田车公庙店）", meal.get("shopName").getAsString());

        // The payment step fails, which moves the app to the payment-failure screen.
        assertTrue(clickHandler("onNextStepClick") instanceof PaymentFailActivity);
    }

    /** Checks: a meal must be chosen, unchosen activities are confirmed, and an order needs a store. */
    @Test
    public void settlementChecks() {
        openSetMeals();
        clickHandler("onSettlemenelyClick");
        // Settling with no activity chosen shows a dialog instead of the confirm screen, and "再想想"
        // dismisses it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("请选择活动", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        clickText("再想想");
        assertTrue(top() instanceof SetMealCommodityActivity);

        // Deselecting the open meal means settling is refused with a toast.
        clickText("小保养");
        clickHandler("onSettlemenelyClick");
        assertEquals("请选择套餐", ShadowToast.getTextOfLatestToast());

        clickText("小保养");
        clickHandler("onSettlemenelyClick");
        // Once the meal is reselected, the activity dialog appears again, and "确定" goes on without
        // an activity.
        assertTrue(clickText("确定") instanceof SetMealOrderConfirmActivity);
        clickHandler("onSubmitOrderClick");
        // Submitting before a store is picked is refused with a toast.
        assertEquals("请选择门店", ShadowToast.getTextOfLatestToast());
    }

    /** Checks: a guest adds a vehicle on the phone only, browses its set meals, and must log in to settle. */
    @Test
    public void guestAddsVehicleLocallyAndMustLogInToSettle() {
        // Skipping login starts a guest session with no car.
        clickHandler("onSkipClick");
        assertTrue(clickText("保养套餐") instanceof AddVehicleTypeActivity);
        clickText("大众");
        clickText("朗逸");
        assertTrue(clickText("2019款 1.5L 自动舒适版") instanceof CarDetailsActivity);
        clickHandler("add");
        // The added car is stored on the device as the default vehicle type, with id 1.
        assertEquals(1, UserUtil.getIntDefaultVehicleTypeId());

        assertTrue(clickText("保养套餐") instanceof SetMealCommodityActivity);
        app.run(1000);
        assertEquals("实付款：¥518", text(R.id.tv_money));
        // Browsing works as a guest, but settling sends the guest to the login screen.
        assertTrue(clickHandler("onSettlemenelyClick") instanceof LoginActivity);
    }

    /** Logs in and opens the maintenance set-meal column of the home page. */
    private void openSetMeals() {
        login();
        assertTrue(clickText("保养套餐") instanceof SetMealCommodityActivity);
        // The meal list loads asynchronously, so the app is run before any test reads it.
        app.run(1000);
    }

    /** The view of a commodity row inside the open set meal. */
    private View commodity(int index) {
        // The outer list's rows are meals. The first row, the open meal, nests its own list under
        // the same id, holding its commodity rows. The index counts visible child rows.
        RecyclerView meals = view(R.id.recycler_view);
        RecyclerView commodities = meals.getChildAt(0).findViewById(R.id.recycler_view);
        return commodities.getChildAt(index);
    }

    private String text(int id) {
        // Reads a TextView of the top activity by view id, unlike ProfileTest's text, which
        // resolves string resources.
        return this.<TextView>view(id).getText().toString();
    }

    private List<String> texts() {
        // Returns the visible texts of the top activity's window, as collected by
        // AppLauncher.visibleTexts.
        return AppLauncher.visibleTexts(top().getWindow().getDecorView());
    }

    /** Asks the server as the logged-in user, to see what the app left there. */
    private JsonObject api(String path, String form) {
        // Unlike ProfileTest's ask, the answer's code is not checked, and IOException is rethrown
        // unchecked so tests need no throws clause.
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.getPort() + "/api/" + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.setRequestProperty("accessToken", UserUtil.getUserAccessToken());
            c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
            return new JsonParser().parse(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
