package com.gallero.jituuserandroid;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallero.jituuserandroid.page.MainActivity;
import com.gallero.jituuserandroid.page.auth.LoginActivity;
import com.gallero.jituuserandroid.page.common.WebViewActivity;
import com.gallero.jituuserandroid.page.find.InfoDetailsActivity;
import com.gallero.jituuserandroid.page.home.ColumnCommodityActivity;
import com.gallero.jituuserandroid.page.home.CommodityDetailsActivity;
import com.gallero.jituuserandroid.page.home.SearchCommodityActivity;
import com.gallero.jituuserandroid.page.home.SearchCommodityResultActivity;
import com.gallero.jituuserandroid.page.home.SelectCityActivity;
import com.gallero.jituuserandroid.page.home.SelectCustomerActivity;
import com.gallero.jituuserandroid.page.me.InstallationUpdateActivity;
import com.gallero.jituuserandroid.page.me.InvitesActivity;
import com.gallero.jituuserandroid.page.me.MyMessageActivity;
import com.gallero.jituuserandroid.page.me.ScanInstallationActivity;
import com.gallero.jituuserandroid.page.store.AddVehicleTypeActivity;
import com.gallero.jituuserandroid.util.HistoryRecordUtil;
import com.gallero.jituuserandroid.util.UserUtil;
import com.gallero.jituuserandroid.widget.UpdateTipDialog;
import com.google.gson.JsonObject;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTest {

    /** Move between the five tabs; the store tab wants a city first; back twice leaves. */
    @Test
    public void movesBetweenTabsAndLeavesWithTwoBacks() {
        login();
        ViewPager pager = ReflectionHelpers.getField(top(), "viewPager");
        pressTab(1);
        assertEquals(1, pager.getCurrentItem());
        pressTab(4);
        assertEquals(4, pager.getCurrentItem());

        assertTrue(pressTab(3) instanceof SelectCityActivity);
        app.back();
        assertEquals(4, pager.getCurrentItem());
        pressTab(4);
        assertTrue(pressTab(3) instanceof SelectCityActivity);
        assertTrue(clickText("杭州市") instanceof MainActivity);
        assertEquals(3, pager.getCurrentItem());
        assertEquals("杭州市", UserUtil.getSelectdCity().getCity().getName());

        // The store tab's location answer may toast at any time, so look for the hint among all toasts.
        Activity main = app.back();
        assertTrue(ShadowToast.showedToast("再按一次退出应用"));
        sleep(1100);
        app.back();
        assertFalse(main.isFinishing());
        app.back();
        assertTrue(main.isFinishing());
    }

    /** A newer version is offered on the main screen and downloaded; settings show the download QR code. */
    @Test
    public void newVersionIsDownloadedAndQrCodeShown() {
        JsonObject version = serverConfig("appVersion");
        version.addProperty("code", 52);
        version.addProperty("androidVersion", "1.48");
        login();
        assertEquals("吉途全新版本1.48来啦", text(R.id.tv_dialog_title));
        click(R.id.btn_confirm);
        assertEquals("开始下载新的版本...", ShadowToast.getTextOfLatestToast());
        waitFor(() -> "application/vnd.android.package-archive".equals(lastSystemIntent().getType()));
        assertEquals(Intent.ACTION_VIEW, lastSystemIntent().getAction());
        assertTrue(new File(RuntimeEnvironment.getApplication().getCacheDir(), "appupdate.apk").length() > 0);

        pressTab(4);
        click(R.id.iv_setting);
        clickHandler("onInstallationUpdateClick");
        assertTrue(clickHandler("onScanInstallationClick") instanceof ScanInstallationActivity);
        assertEquals(500, ((BitmapDrawable) this.<ImageView>view(R.id.tv_download_qrcode).getDrawable()).getBitmap().getWidth());
    }

    /** Checks: the settings check says when there is no newer version, also when the server can't be reached. */
    @Test
    public void versionCheckSaysNoNewVersion() {
        login();
        pressTab(4);
        click(R.id.iv_setting);
        assertTrue(clickHandler("onInstallationUpdateClick") instanceof InstallationUpdateActivity);
        clickHandler("onVersionCheckClick");
        assertEquals("暂无新版本", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof UpdateTipDialog);
        server.stop();
        ShadowToast.reset();
        clickHandler("onVersionCheckClick");
        assertEquals("暂无新版本", ShadowToast.getTextOfLatestToast());
    }

    /** The home page shows columns, banner, headlines and selected products; its entries open their screens. */
    @Test
    public void browsesHomePage() {
        login();
        assertEquals(Arrays.asList("保养套餐", "精品轮胎", "汽车电子", "刹车点火", "机油专区", "美容清洗", "配件养护", "找客服"),
                texts(view(R.id.rv_column)));
        assertTrue(texts(view(R.id.rv_commodity)).contains("美孚1号 全合成机油 0W-20 SP级 4L"));
        assertTrue(((AnimationDrawable) this.<ImageView>view(R.id.iv_message).getDrawable()).isRunning());

        waitFor(() -> view(R.id.iv_banner).hasOnClickListeners());
        // The banner rotates by the clock: a link banner opens the web page, a product banner its details.
        Activity banner = click(R.id.iv_banner);
        assertTrue(String.valueOf(banner), banner instanceof WebViewActivity || banner instanceof CommodityDetailsActivity);
        app.back();
        assertTrue(clickText("全新一代朗逸上市，1.5L车型油耗再降8%") instanceof InfoDetailsActivity);
        app.back();
        Activity details = clickText("美孚1号 全合成机油 0W-20 SP级 4L");
        assertTrue(details instanceof CommodityDetailsActivity);
        assertEquals(1, details.getIntent().getIntExtra("intent_id", 0));
        app.back();
        assertTrue(click(R.id.iv_message) instanceof MyMessageActivity);
    }

    /** Checks: a guest's bell and invite lead to login, a set-meal column to adding a car. */
    @Test
    public void guestEntriesAskForLoginOrCar() {
        click(R.id.tv_confirm);
        clickHandler("onSkipClick");
        assertTrue(click(R.id.iv_message) instanceof LoginActivity);
        app.back();
        assertTrue(click(R.id.iv_invite_1) instanceof LoginActivity);
        app.back();
        assertTrue(clickText("保养套餐") instanceof AddVehicleTypeActivity);
    }

    /** Choose my city by searching for it from the home page. */
    @Test
    public void choosesCityBySearch() {
        login();
        assertTrue(click(R.id.tv_city) instanceof SelectCityActivity);
        searchFor("苏州");
        assertTrue(clickText("苏州市") instanceof MainActivity);
        assertEquals("苏州市", text(R.id.tv_city));
        assertEquals("苏州市", UserUtil.getSelectdCity().getCity().getName());
    }

    /** Checks: the picker shows a refused location as failed; city search wants a name and says when none matches. */
    @Test
    public void cityPickerChecks() {
        login();
        click(R.id.tv_city);
        answerPermissions(false);
        assertEquals("获取定位权限失败", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(view(R.id.cp_city_recyclerview)).contains("定位失败"));

        searchFor("");
        assertEquals("请输入城市名称", ShadowToast.getTextOfLatestToast());
        searchFor("火星");
        assertTrue(texts(top().getWindow().getDecorView()).contains("没有找到“火星”相关城市"));
        assertFalse(UserUtil.isSelectCity());
    }

    /** Checks: refusing the location permission says so and the city picker stops asking. */
    @Test
    public void refusedLocationIsNotAskedAgain() {
        login();
        answerPermissions(false);
        assertEquals("获取定位权限失败", ShadowToast.getTextOfLatestToast());
        assertFalse(Hawk.get("want_local_permission_req", true));
        click(R.id.tv_city);
        assertEquals(null, shadowOf(top()).getLastRequestedPermission());
    }

    /** Search commodities from a hot word and from typed text, keep the history, sort and filter the results. */
    @Test
    public void searchesSortsAndFiltersCommodities() {
        login();
        assertTrue(click(R.id.tv_search) instanceof SearchCommodityActivity);
        assertEquals(Arrays.asList("机油", "轮胎", "刹车片", "行车记录仪", "雨刮器", "火花塞", "蓄电池", "洗车液"), texts(view(R.id.fl_hot_search)));
        assertTrue(clickText("轮胎") instanceof SearchCommodityResultActivity);
        app.back();
        searchFor("机油");
        assertEquals("机油", text(R.id.tv_title));
        assertEquals(6, rowCount());
        clickHandler("onSortClick");
        clickText("价格排序（由低到高）");
        assertEquals("博世 机油滤清器 0986AF1042", firstRow());
        clickHandler("onFilterClick");
        type(R.id.et_min_price, "300");
        type(R.id.et_max_price, "400");
        click(R.id.tv_confirm);
        assertEquals(3, rowCount());
        assertEquals("壳牌 超凡喜力 全合成机油 5W-30 4L", firstRow());

        app.back();
        assertEquals(Arrays.asList("机油", "轮胎"), texts(view(R.id.recycler_view)));
        clickHandler("onClearRecordClick");
        assertTrue(HistoryRecordUtil.gainHistory("history_commodity").isEmpty());
    }

    /** Checks: an empty keyword, a half or reversed price range; hot words that fail to load. */
    @Test
    public void searchInputChecks() {
        login();
        click(R.id.tv_search);
        searchFor("");
        assertEquals("请输入商品名称", ShadowToast.getTextOfLatestToast());
        assertTrue(top() instanceof SearchCommodityActivity);
        searchFor("机油");
        clickHandler("onFilterClick");
        for (String[] range : new String[][]{{"300", ""}, {"400", "300"}, {"300", "300"}}) {
            ShadowToast.reset();
            type(R.id.et_min_price, range[0]);
            type(R.id.et_max_price, range[1]);
            click(R.id.tv_confirm);
            assertEquals("请规范填写价格区间", ShadowToast.getTextOfLatestToast());
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
        }
        ShadowDialog.getLatestDialog().dismiss();
        app.back();
        app.back();
        server.stop();
        click(R.id.tv_search);
        assertEquals(Arrays.asList("暂无热门搜索"), texts(view(R.id.fl_hot_search)));
    }

    /** A home column opens its commodity list, which filters by brand. */
    @Test
    public void browsesColumnCommodities() {
        login();
        assertTrue(clickText("精品轮胎") instanceof ColumnCommodityActivity);
        assertEquals("精品轮胎", text(R.id.tv_title));
        assertEquals(3, rowCount());
        clickHandler("onFilterClick");
        clickText("普利司通");
        click(R.id.tv_confirm);
        assertEquals(1, rowCount());
        Activity details = clickText("普利司通 泰然者 T005 215/55R17 94V");
        assertEquals(11, details.getIntent().getIntExtra("intent_id", 0));
    }

    /** The invite screen shows my rank and shares my code through QQ; WeChat is missing here. */
    @Test
    public void invitesFriendsWithMyCode() {
        login();
        assertTrue(click(R.id.iv_invite_1) instanceof InvitesActivity);
        assertEquals("推广排名：2名2次", text(R.id.tv_rank_status));
        share(R.id.tv_qq);
        assertEquals("未安装QQ", ShadowToast.getTextOfLatestToast());
        share(R.id.tv_wechat);
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());

        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
        share(R.id.tv_qq);
        Intent send = lastSystemIntent();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("填我邀请码【JT8888】"));
    }

    /** The last home column opens the customer-service topics; a topic does nothing, return goes home. */
    @Test
    public void opensCustomerServiceTopics() {
        login();
        assertTrue(clickText("找客服") instanceof SelectCustomerActivity);
        assertTrue(clickHandler("onTyreClick") instanceof SelectCustomerActivity);
        assertTrue(clickHandler("onReturnClick") instanceof MainActivity);
    }

    // ------------------------------------------------------------------ helpers

    /** Presses a tab of the main screen's tab strip. */
    private Activity pressTab(int index) {
        android.support.design.widget.TabLayout tabs = ReflectionHelpers.getField(app.top(), "tabLayout");
        ((View) tabs.getTabAt(index).getCustomView().getParent()).performClick();
        return run();
    }

    private static List<String> texts(View v) {
        return AppLauncher.visibleTexts(v);
    }

    /** Types into the screen's search box and presses the keyboard's search key. */
    private Activity searchFor(String keyword) {
        EditText search = view(R.id.et_search);
        search.requestFocus();
        run();
        search.setText(keyword);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return run();
    }

    /** Lets the app run until the condition holds, as a user waits for a screen to fill (at most 10 s). */
    private void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            app.run(100);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private Intent lastSystemIntent() {
        return app.systemIntents.isEmpty() ? new Intent() : app.systemIntents.get(app.systemIntents.size() - 1);
    }

    private String text(int id) {
        return this.<TextView>view(id).getText().toString();
    }

    private int rowCount() {
        return this.<RecyclerView>view(R.id.recycler_view).getAdapter().getItemCount();
    }

    private String firstRow() {
        return texts(view(R.id.recycler_view)).get(0);
    }

    /** Invites through the share sheets: to users, then the given app. */
    private void share(int app) {
        clickHandler("onImmediateInvitesClick");
        click(R.id.tv_share_user);
        click(app);
    }

    /** A part of the replacement server's settings, changed in place for one test. */
    private JsonObject serverConfig(String name) {
        Object db = ReflectionHelpers.getField(server, "db");
        return ((JsonObject) ReflectionHelpers.getField(db, "config")).getAsJsonObject(name);
    }
}
