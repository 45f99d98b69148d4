/*
 * Robolectric UI tests that drive the Me tab's order, return and evaluation flows against a local
 * test server, then check both the screens and the server's state. Each test logs in through me()
 * and moves by view ids, tab titles and row texts. Actions happen through clicks or through
 * handler methods named to clickHandler(), and the app is run after each step so requests and
 * screen changes finish. row() scrolls every visible RecyclerView so rows that start off screen
 * still bind. api() reads the server directly with the user's access token, so assertions see what
 * the app's requests changed, and ids, counts and totals are fixed expectations from the server's
 * seeded data.
 */
package com.gallero.jituuserandroid;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.gallero.jituuserandroid.page.auth.LoginActivity;
import com.gallero.jituuserandroid.page.home.CommodityDetailsActivity;
import com.gallero.jituuserandroid.page.home.ShoppingCartActivity;
import com.gallero.jituuserandroid.page.me.ApplyReturnCommodityActivity;
import com.gallero.jituuserandroid.page.me.ApplyReturnSetMealActivity;
import com.gallero.jituuserandroid.page.me.AssessmentCenterActivity;
import com.gallero.jituuserandroid.page.me.CommodityAdditionalEvaluationActivity;
import com.gallero.jituuserandroid.page.me.CommodityEvaluationActivity;
import com.gallero.jituuserandroid.page.me.CommodityOrderDetailsActivity;
import com.gallero.jituuserandroid.page.me.FillInReturnGoodsInfoActivity;
import com.gallero.jituuserandroid.page.me.PaymentActivity;
import com.gallero.jituuserandroid.page.me.PaymentFailActivity;
import com.gallero.jituuserandroid.page.me.PublishSetMealEvaluationActivity;
import com.gallero.jituuserandroid.page.me.ReturnCommodityDetailsActivity;
import com.gallero.jituuserandroid.page.me.ReturnGoodsActivity;
import com.gallero.jituuserandroid.page.me.SetMealEvaluationActivity;
import com.gallero.jituuserandroid.page.me.SetMealOrderDetailsActivity;
import com.gallero.jituuserandroid.page.me.StoreAdditionalEvaluationActivity;
import com.gallero.jituuserandroid.page.me.StoreAndCommodityEvaluationActivity;
import com.gallero.jituuserandroid.page.me.StoreEvaluationActivity;
import com.gallero.jituuserandroid.util.UserUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app driver, server, PHONE and navigation helpers such as login(), view(), click(), type()
 * and top() come from AppTest; every private helper below resolves views against the current top
 * activity.
 */
public class OrderTest extends AppTest {

    /** See my account dashboard. */
    @Test
    public void seeMyAccountDashboard() throws IOException {
        // Logging in first makes the badges reflect the demo user's seeded orders rather than a
        // guest's empty dashboard.
        me();
        // ids and badges are parallel arrays, so index i pairs a badge view with its expected
        // count; the third id, pending collection, expects "2", and adding a badge needs entries
        // at the same position in both arrays.
        int[] ids = {R.id.tv_pending_payment_number, R.id.tv_pending_deliver_goods_number, R.id.tv_pending_collect_goods_number,
                R.id.tv_pending_install_number, R.id.tv_pending_settlement_order_number, R.id.tv_return_goods_number,
                R.id.tv_shopping_cart_number, R.id.tv_promotional_voucher_number};
        String[] badges = {"1", "1", "2", "2", "1", "3", "3", "2"};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(badges[i], text(ids[i]));
        }
        assertTrue(texts().contains("示例车主"));
        // The default is true, so this passes only if the app itself stored false under this key;
        // a missing key fails the assertion.
        assertFalse(Hawk.get("can_close_account", true));

        // Starts from the recommendations header and climbs the parents to the page's scrolling
        // container.
        View guessTitle = textView(top().getWindow().getDecorView(), "猜你喜欢");
        ViewParent scroll = guessTitle.getParent();
        // If no NestedScrollView ancestor exists, getParent() eventually yields null and the loop
        // ends in a NullPointerException.
        while (!(scroll instanceof NestedScrollView)) {
            scroll = scroll.getParent();
        }
        NestedScrollView page = (NestedScrollView) scroll;
        // The largest scroll offset is the content height minus the viewport height; with 3000 of
        // content in a 1200 viewport this scrolls to 1800.
        page.scrollTo(0, page.getChildAt(0).getHeight() - page.getHeight());   // drag to the bottom
        // Lets the scroll settle so the bottom list is inside the visible rectangle that lists()
        // requires.
        run();
        // The expected product name comes from the server's first recommendation, so the test
        // follows the seed data instead of a fixed name.
        String guess = api("personal/getGuessFavorite").getAsJsonArray("list").get(0).getAsJsonObject().get("productName").getAsString();
        row(guess).performClick();
        // run() returns the top activity once the started screen is showing, which is why its
        // result is type-checked.
        assertTrue(run() instanceof CommodityDetailsActivity);
        app.back();
        assertTrue(click(R.id.tv_shopping_cart) instanceof ShoppingCartActivity);
    }

    /** A guest sees no badges, and every order entry leads to the login screen. */
    @Test
    public void guestDashboardShowsNoBadgesAndAsksToLogIn() {
        // Confirms the first prompt and skips login through the handler, so the Me tab is reached
        // as a guest.
        click(R.id.tv_confirm);
        clickHandler("onSkipClick");
        meTab();
        // Guest badges are hidden (GONE) rather than showing zero.
        assertEquals(View.GONE, view(R.id.tv_pending_payment_number).getVisibility());
        assertEquals(View.GONE, view(R.id.tv_return_goods_number).getVisibility());
        assertTrue(click(R.id.tv_my_order) instanceof LoginActivity);
    }

    /** Track orders by status and act on them (cancel, confirm receipt, confirm the settlement). */
    @Test
    public void trackOrdersByStatusAndActOnThem() throws IOException {
        me();
        // Each order action below opens a confirmation dialog, and tv_confirm accepts it.
        click(R.id.tv_pending_payment);
        clickIn(row("博世 风翼无骨雨刮器"), "取消订单");
        click(R.id.tv_confirm);
        // Order 1 is the parent order behind this row in the seed data; the test expects the
        // server to report status 7 after the cancel.
        assertEquals(7, order(1).get("status").getAsInt());
        // The two-argument row() returns null instead of throwing, which proves the row left the
        // list.
        assertNull(row(top().getWindow().getDecorView(), "博世 风翼无骨雨刮器"));

        tab("待收货");
        clickIn(row("360 车载充电器"), "确认收货");
        click(R.id.tv_confirm);
        // Confirming receipt of order 4 and, below, confirming the settlement of order 6 both
        // expect status 5 on the server.
        assertEquals(5, order(4).get("status").getAsInt());
        assertNull(row(top().getWindow().getDecorView(), "360 车载充电器"));

        tab("对账中");
        clickIn(row("瓦尔塔"), "确认对账");
        click(R.id.tv_confirm);
        assertEquals(5, order(6).get("status").getAsInt());
    }

    /** Contact the shop from an order row: the call needs CALL_PHONE, and a confirmed call dials the shop. */
    @Test
    public void contactShopNeedsCallPermission() {
        me();
        click(R.id.tv_pending_deliver_goods);
        clickIn(row("龟牌 水蜡洗车液"), "联系商家");
        // The click asked for the call permission; denying it must produce the toast instead of a
        // dial.
        answerPermissions(false);
        assertEquals("请开启拨打电话权限", ShadowToast.getTextOfLatestToast());
        // The second attempt is granted and then shows a dial confirmation, which tv_confirm
        // accepts.
        clickIn(row("龟牌 水蜡洗车液"), "联系商家");
        answerPermissions(true);
        click(R.id.tv_confirm);
        // The newest entry in app.systemIntents is the one the confirmed call fired.
        Intent call = app.systemIntents.get(app.systemIntents.size() - 1);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-800-1234", call.getDataString());
    }

    /** An order action the server refuses (the order was cancelled elsewhere) shows the server's message. */
    @Test
    public void refusedOrderActionShowsServerMessage() throws IOException {
        me();
        click(R.id.tv_pending_payment);
        // Cancelling order 1 on the server behind the app's back leaves the list showing it as
        // unpaid, so the button's request is refused and the toast must carry the server's own
        // message.
        api("order/cancelOrder", "orderParentId", "1");
        clickIn(row("博世 风翼无骨雨刮器"), "取消订单");
        click(R.id.tv_confirm);
        assertEquals("只有待付款的订单可以取消", ShadowToast.getTextOfLatestToast());
    }

    /** Inspect a commodity order's and a set-meal order's details. */
    @Test
    public void inspectOrderDetails() {
        me();
        click(R.id.tv_my_order);
        row("博世 风翼无骨雨刮器").performClick();
        assertTrue(run() instanceof CommodityOrderDetailsActivity);
        assertEquals("示例汽车服务（南山科技园店）", text(R.id.tv_store));
        // The summary adds up: 418 goods plus 60 service minus 30 discount gives the 448 checked
        // as the real payment.
        assertEquals("¥418", text(R.id.tv_total_commodity_price));
        assertEquals("¥60", text(R.id.tv_service_charge));
        assertEquals("-¥30", text(R.id.tv_discount));
        assertEquals("请周末安装", text(R.id.et_note));
        assertEquals(View.VISIBLE, view(R.id.ll_pay_out_time).getVisibility());
        // startsWith because the field may hold more text after the amount.
        assertTrue(text(R.id.tv_real_payment).startsWith("实付款：¥448"));

        app.back();
        tab("待安装");
        row("美孚1号").performClick();
        assertTrue(run() instanceof SetMealOrderDetailsActivity);
        assertTrue(texts().containsAll(Arrays.asList("小保养", "美孚1号 全合成机油 0W-20 SP级 4L", "曼牌 机油滤清器 W712/95")));
        // The settlement section stays hidden for an order still waiting for installation.
        assertEquals(View.GONE, view(R.id.ll_settlement).getVisibility());
    }

    /** Pay an order; the payment services answer unpaid, so both ways end on the payment-failed screen. */
    @Test
    public void payAnOrderEndsUnpaid() throws IOException {
        me();
        click(R.id.tv_pending_payment);
        clickIn(row("博世 风翼无骨雨刮器"), "立即付款");
        assertTrue(top() instanceof PaymentActivity);
        assertEquals("¥448", text(R.id.tv_total_amount_payable));
        // The default payment method is tried first; the server answers unpaid, and the order must
        // record payType 1.
        assertTrue(clickHandler("onNextStepClick") instanceof PaymentFailActivity);
        assertEquals(1, order(1).get("payType").getAsInt());

        app.back();
        // Choosing the WeChat radio button must switch the stored payType to 2, while status stays
        // 0 because no payment arrived.
        click(R.id.rb_wechat);
        assertTrue(clickHandler("onNextStepClick") instanceof PaymentFailActivity);
        JsonObject order = order(1);
        assertEquals(2, order.get("payType").getAsInt());
        assertEquals(0, order.get("status").getAsInt());
    }

    /** Apply to return a commodity (with installation, promotion and voucher share) from its order's details. */
    @Test
    public void applyToReturnCommodity() throws IOException {
        me();
        click(R.id.tv_pending_collect_goods);
        row("米其林").performClick();
        // Opens the order's details; the return button pressed next is in that screen's row.
        run();
        clickIn(row("米其林"), "申请退货");
        assertTrue(top() instanceof ApplyReturnCommodityActivity);
        type(R.id.et_reason, "买错了");
        type(R.id.et_describe, "未拆封");
        addPicture();
        // A successful submit closes the form and returns to the order details.
        assertTrue(clickHandler("onSubmissionApplyClick") instanceof CommodityOrderDetailsActivity);
        assertEquals("申请退货成功", ShadowToast.getTextOfLatestToast());
        assertShows(row("米其林"), "退货申请中");
        JsonObject ret = newestReturn();
        JsonObject line = order(3).getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals(line.get("orderId").getAsInt(), ret.get("orderId").getAsInt());
        // The refund must equal the line's real paid amount; the 0.001 delta absorbs double
        // rounding.
        assertEquals(line.get("childRealPaySum").getAsDouble(), ret.get("returnMoney").getAsDouble(), 0.001);
        assertEquals("买错了", ret.get("returnReason").getAsString());
        assertEquals("未拆封", ret.get("returnExplain").getAsString());
        // Exactly one picture, the one addPicture() supplied, must reach the server.
        assertEquals(1, ret.getAsJsonArray("returnPicList").size());
    }

    /** The return form needs a reason and an explanation before it sends anything. */
    @Test
    public void returnNeedsReasonAndExplanation() throws IOException {
        me();
        click(R.id.tv_pending_collect_goods);
        row("360 车载充电器").performClick();
        run();
        clickIn(row("360 车载充电器"), "申请退货");
        // The first submit on an empty form must stop at the missing reason, and the second at the
        // missing explanation, in that order.
        clickHandler("onSubmissionApplyClick");
        assertEquals("请输入退货原因", ShadowToast.getTextOfLatestToast());
        type(R.id.et_reason, "买错了");
        clickHandler("onSubmissionApplyClick");
        assertEquals("请输入退货说明", ShadowToast.getTextOfLatestToast());
        assertTrue(top() instanceof ApplyReturnCommodityActivity);
        // The server still lists its 5 seeded returns, proving neither refused submit sent a
        // request.
        assertEquals(5, api("returnOrder/returnOrderList").getAsJsonObject("page").get("totalRow").getAsInt());
    }

    /** Apply to return an item of a set-meal order. */
    @Test
    public void applyToReturnSetMealItem() throws IOException {
        me();
        click(R.id.tv_pending_install);
        row("美孚1号").performClick();
        run();
        // For a set-meal order the return is applied to a single item of the meal, from the
        // details screen.
        clickIn(row("曼牌 机油滤清器"), "申请退货");
        assertTrue(top() instanceof ApplyReturnSetMealActivity);
        type(R.id.et_reason, "重复购买");
        type(R.id.et_describe, "家里还有");
        assertTrue(clickHandler("onSubmissionApplyClick") instanceof SetMealOrderDetailsActivity);
        assertEquals("申请退货成功", ShadowToast.getTextOfLatestToast());
        assertShows(row("曼牌 机油滤清器"), "退货申请中");
        JsonObject ret = newestReturn();
        // The new return must point to parent order 13 and set-meal entry 101 from the seed data.
        assertEquals(13, ret.get("orderParentId").getAsInt());
        assertEquals(101, ret.get("columnSetMealId").getAsInt());
        assertEquals("重复购买", ret.get("returnReason").getAsString());
    }

    /** Send back returned goods: fill in the logistics of an approved return. */
    @Test
    public void sendBackReturnedGoods() throws IOException {
        me();
        click(R.id.tv_return_goods);
        clickIn(row("曼牌 机油滤清器"), "填写退货信息");
        assertTrue(top() instanceof FillInReturnGoodsInfoActivity);
        assertEquals("示例售后中心", text(R.id.tv_return_contact_name));
        // PHONE is a valid number; the checks test below uses an invalid one.
        type(R.id.et_contact_number, PHONE);
        pickLogisticsCompany("顺丰速运");
        type(R.id.et_odd_numbers, "SF1234567890");
        assertTrue(clickHandler("onSubmitClick") instanceof ReturnGoodsActivity);
        assertEquals("提交退货信息成功", ShadowToast.getTextOfLatestToast());
        assertShows(row("曼牌 机油滤清器"), "退款中");
        JsonObject ret = returnById(1);
        // The server's returnStatus must move to 3 once the logistics are in.
        assertEquals(3, ret.get("returnStatus").getAsInt());
        assertEquals("顺丰速运", ret.get("returnExpress").getAsString());
        assertEquals("SF1234567890", ret.get("returnExpressNumber").getAsString());
    }

    /** The logistics form checks phone, company and waybill in turn; the server's refusal is shown. */
    @Test
    public void returnLogisticsChecks() throws IOException {
        me();
        click(R.id.tv_return_goods);
        clickIn(row("曼牌 机油滤清器"), "填写退货信息");
        clickHandler("onSubmitClick");
        assertEquals("请输入联系电话", ShadowToast.getTextOfLatestToast());
        // "12345" passes the form's non-empty check, so the later refusal comes from the server.
        type(R.id.et_contact_number, "12345");
        clickHandler("onSubmitClick");
        assertEquals("请选择物流公司", ShadowToast.getTextOfLatestToast());
        pickLogisticsCompany("京东物流");
        clickHandler("onSubmitClick");
        assertEquals("请输入运单号", ShadowToast.getTextOfLatestToast());
        type(R.id.et_odd_numbers, "JD0001");
        // The refused submit leaves the form open and the return's status unchanged at 2.
        assertTrue(clickHandler("onSubmitClick") instanceof FillInReturnGoodsInfoActivity);
        assertEquals("请输入正确的联系电话", ShadowToast.getTextOfLatestToast());
        assertEquals(2, returnById(1).get("returnStatus").getAsInt());
    }

    /** Follow my returns, ask for platform intervention on a refused one and open a return's details. */
    @Test
    public void followReturnsAndAskForIntervention() throws IOException {
        me();
        click(R.id.tv_return_goods);
        // Return 3 is the seeded refused return; asking for intervention must move its status to
        // 8.
        clickIn(row("龟牌 水蜡洗车液"), "申请平台介入");
        assertEquals("申请平台接入成功", ShadowToast.getTextOfLatestToast());
        assertEquals(8, returnById(3).get("returnStatus").getAsInt());
        assertShows(row("龟牌 水蜡洗车液"), "平台介入中");

        row("3M 水晶硬蜡").performClick();
        assertTrue(run() instanceof ReturnCommodityDetailsActivity);
        // The message argument prints the screen's texts if the assertion fails.
        assertTrue(String.valueOf(texts()), texts().contains("退款原因：质量问题"));
    }

    /** Evaluate a commodity order's product and store, then add follow-up reviews to both. */
    @Test
    public void evaluateCommodityOrderAndStore() throws IOException {
        me();
        click(R.id.tv_assessment_center);
        // Rows in the evaluation centre are found by the order serial, read from the server.
        clickIn(row(order(7).get("orderParentSerial").getAsString()), "评价");
        assertTrue(top() instanceof StoreAndCommodityEvaluationActivity);
        clickIn(row("博世 前刹车片"), "评价");
        assertTrue(top() instanceof CommodityEvaluationActivity);
        stars(5);
        type(R.id.et_describe, "刹车很安静");
        addPicture();
        assertTrue(clickHandler("onPublishClick") instanceof StoreAndCommodityEvaluationActivity);
        assertShows(row("博世 前刹车片"), "已评价");

        // The store evaluation opens through its handler rather than through a row.
        clickHandler("onStoreEvaluateClick");
        assertTrue(top() instanceof StoreEvaluationActivity);
        stars(4);
        type(R.id.et_describe, "师傅很专业");
        assertTrue(clickHandler("onPublishClick") instanceof StoreAndCommodityEvaluationActivity);
        JsonObject order = order(7);
        // Once the product and the store are both evaluated, the server moves order 7 to status 6.
        assertEquals(6, order.get("status").getAsInt());
        // The stored picture must be an http URL, showing the picked file was uploaded rather than
        // sent as a local path.
        assertTrue(myJudge("刹车很安静").get("judgeImgOne").getAsString().startsWith("http"));
        // After the first evaluation the line carries judgeSign 1; after both follow-ups the
        // parent order carries judgeSign 2.
        assertEquals(1, order.getAsJsonArray("list").get(0).getAsJsonObject().get("judgeSign").getAsInt());

        clickIn(row("博世 前刹车片"), "追加评价");
        assertTrue(top() instanceof CommodityAdditionalEvaluationActivity);
        type(R.id.et_describe, "用了一个月依然很好");
        // The commodity follow-up is published first; the store follow-up is reached from the
        // screen this returns to.
        clickHandler("onPublishClick");
        clickHandler("onStoreAdditionalEvaluationClick");
        assertTrue(top() instanceof StoreAdditionalEvaluationActivity);
        type(R.id.et_describe, "回访很及时");
        assertTrue(clickHandler("onPublishClick") instanceof StoreAndCommodityEvaluationActivity);
        assertEquals(2, order(7).get("judgeSign").getAsInt());
    }

    /** Evaluations need stars and a description before anything is sent. */
    @Test
    public void evaluationNeedsStarsAndDescription() throws IOException {
        me();
        click(R.id.tv_assessment_center);
        clickIn(row(order(7).get("orderParentSerial").getAsString()), "评价");
        clickIn(row("博世 前刹车片"), "评价");
        // Publishing with no stars and no text must stop at the score check before the description
        // check.
        clickHandler("onPublishClick");
        assertEquals("请给商品打分", ShadowToast.getTextOfLatestToast());
        stars(3);
        // Three stars must show their grade label.
        assertEquals("还不错", text(R.id.tv_grade));
        clickHandler("onPublishClick");
        assertEquals("请输入描述", ShadowToast.getTextOfLatestToast());
        // Goes back to the order's screen to try the store form empty.
        app.back();
        clickHandler("onStoreEvaluateClick");
        clickHandler("onPublishClick");
        assertEquals("请给门店打分", ShadowToast.getTextOfLatestToast());
        // judgeSign stays 0, proving none of the refused publishes reached the server.
        assertEquals(0, order(7).getAsJsonArray("list").get(0).getAsJsonObject().get("judgeSign").getAsInt());
    }

    /** Evaluate a set-meal order; once every meal is judged the screen closes. */
    @Test
    public void evaluateSetMealOrder() throws IOException {
        me();
        click(R.id.tv_assessment_center);
        String serial = order(14).get("orderParentSerial").getAsString();
        clickIn(row(serial), "评价");
        assertTrue(top() instanceof SetMealEvaluationActivity);
        clickIn(row("刹车片更换"), "评价");
        assertTrue(top() instanceof PublishSetMealEvaluationActivity);
        stars(5);
        type(R.id.et_describe, "换完刹车很稳");
        // The order has one meal, so judging it completes the order and the screen closes back to
        // the evaluation centre.
        assertTrue(clickHandler("onPublishClick") instanceof AssessmentCenterActivity);
        assertEquals("已全部评价", ShadowToast.getTextOfLatestToast());
        assertEquals(6, order(14).get("status").getAsInt());
        // The completed order no longer appears among pending evaluations.
        assertNull(row(top().getWindow().getDecorView(), serial));
    }

    /** See pending and past evaluations in the evaluation centre. */
    @Test
    public void seePendingAndPastEvaluations() throws IOException {
        me();
        click(R.id.tv_assessment_center);
        for (int id : new int[]{14, 7, 8}) {   // row() fails unless the list shows it
            row(order(id).get("orderParentSerial").getAsString());
        }
        // The past list is searched by store, meal and product texts; row() throws if any is
        // missing.
        tab("已评价");
        row("示例汽车服务（南山科技园店）");
        row("大保养");
        // Clicks the product area inside the row, not the row itself, to open the commodity page.
        row("美孚1号").findViewById(R.id.layout_product).performClick();
        assertTrue(run() instanceof CommodityDetailsActivity);
    }

    // ---------------------------------------------------------------- helpers

    /** Logs in as the demo user and opens the Me tab. */
    private Activity me() {
        // Running after login lets the main screen finish starting before the tab is tapped.
        login();
        run();
        return meTab();
    }

    /** Taps the main screen's Me tab. */
    private Activity meTab() {
        // The pager's parent holds the TabLayout as its third child, and tab index 4 is the Me
        // tab; a change to that layout breaks every test.
        ViewPager pager = view(R.id.view_pager);
        ((TabLayout) ((ViewGroup) pager.getParent()).getChildAt(2)).getTabAt(4).select();
        run();
        pager.computeScroll();   // the frame that ends the page slide
        // A second run lets the selected page start and load its data.
        return run();
    }

    /** The visible texts of the top screen. */
    private List<String> texts() {
        // Only shown texts are collected, so hidden views never satisfy contains().
        return AppLauncher.visibleTexts(top().getWindow().getDecorView());
    }

    /** The row of a list on screen that shows this text (the innermost one for nested lists). */
    private View row(String text) {
        // Throwing with the top activity and its texts makes a missing row easy to diagnose.
        View found = row(top().getWindow().getDecorView(), text);
        if (found == null) {
            throw new AssertionError("no row shows " + text + " on " + top() + " " + texts());
        }
        return found;
    }

    /**
     * Searches every visible outermost list, scrolling each position into view so recycled holders
     * bind; when a holder matches, it recurses into that holder to return the row of a nested
     * list, or the holder itself if no nested list matches. Matching is by substring, so a short
     * text also finds rows with longer names, and lists are left scrolled.
     */
    private View row(View root, String text) {
        for (RecyclerView list : lists(root, new ArrayList<RecyclerView>())) {
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                // scrollToPosition() only requests a layout; running the app with 0 lets it happen
                // so the holder can be found.
                app.run(0);
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
                // A position that still has no bound holder is skipped rather than failing.
                if (holder != null && textView(holder.itemView, text) != null) {
                    View inner = row(holder.itemView, text);
                    return inner != null ? inner : holder.itemView;
                }
            }
        }
        return null;
    }

    /** The outermost lists under root that show on screen. */
    private static List<RecyclerView> lists(View v, List<RecyclerView> out) {
        // Hidden or fully clipped views are skipped with their whole subtree, so lists on
        // ViewPager pages that are not shown are never searched.
        if (!v.isShown() || !v.getGlobalVisibleRect(new Rect())) {
            return out;
        }
        // The search stops at a RecyclerView instead of descending into it; nested lists are
        // reached through row()'s recursion.
        if (v instanceof RecyclerView) {
            out.add((RecyclerView) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                lists(((ViewGroup) v).getChildAt(i), out);
            }
        }
        return out;
    }

    private static TextView textView(View v, String text) {
        return textView(v, text, false);
    }

    /** The shown text view under v whose text contains (or, exact, equals) this text. */
    private static TextView textView(View v, String text, boolean exact) {
        // Non-text views yield null, so only TextViews can match before the children are searched.
        String shown = v instanceof TextView ? ((TextView) v).getText().toString() : null;
        // Exact matching lets "评价" find the evaluate button without also matching "已评价" or "追加评价".
        if (shown != null && v.isShown() && (exact ? shown.equals(text) : shown.contains(text))) {
            return (TextView) v;
        }
        // Depth-first in child order; the first match wins.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = textView(((ViewGroup) v).getChildAt(i), text, exact);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void assertShows(View row, String text) {
        // Requires an exact match, and the failure message lists the row's visible texts.
        assertNotNull(AppLauncher.visibleTexts(row).toString(), textView(row, text, true));
    }

    /** Presses the button showing this text inside a row, and lets the app run. */
    private Activity clickIn(View row, String text) {
        // Exact match, so a button label does not hit a longer label that contains it.
        TextView button = textView(row, text, true);
        if (button == null) {
            throw new AssertionError("no " + text + " in the row " + AppLauncher.visibleTexts(row));
        }
        button.performClick();
        return run();
    }

    /** Selects the tab with this title on the top screen. */
    private Activity tab(String title) {
        TabLayout tabs = view(R.id.tab_layout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // contentEquals compares against the tab's CharSequence text without converting it
            // first.
            if (title.contentEquals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).select();
                run();
                ((ViewPager) view(R.id.view_pager)).computeScroll();   // the frame that ends the page slide
                return run();
            }
        }
        throw new AssertionError("no tab " + title);
    }

    private String text(int id) {
        // Throws ClassCastException if the id is not a TextView.
        return ((TextView) view(id)).getText().toString();
    }

    /** Opens the logistics company list and picks one. */
    private void pickLogisticsCompany(String company) {
        clickHandler("onSelectLogisticsCompanyClick");
        // Robolectric's shadow application records the most recent popup, which here is the
        // logistics company list.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Searching only the popup's content keeps the page behind it from matching.
        row(popup.getContentView(), company).performClick();
        run();
    }

    /** Adds one picture through the form's "add picture" tile: storage permission, then the system picker. */
    private void addPicture() throws IOException {
        view(R.id.fl_add_picture).performClick();
        run();
        // Grants the storage permission the tile asked for; the system picker is started after
        // that.
        answerPermissions(true);
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (OutputStream out = new FileOutputStream(png)) {
            // An 8x8 ARGB bitmap is enough for a valid PNG; the 100 quality argument is ignored
            // because PNG is lossless.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The last system intent must be the content picker the app started.
        Intent picker = app.systemIntents.get(app.systemIntents.size() - 1);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // Feeds a result back as if the user had picked the written file.
        shadowOf(top()).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // Runs the app with 3000 so the work the picked image starts can finish before the form is
        // submitted.
        app.run(3000);
    }

    /** Taps the star bar of the top screen on its n-th star. */
    private void stars(int n) {
        View bar = view(R.id.star_bar);
        // Assumes five stars of equal width across the bar's content area, between its paddings.
        float width = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
        // The tap lands in the middle of star n: with a width of 500 and no padding, n = 3 gives x
        // = 500 × 2.5 / 5 = 250.
        float x = bar.getPaddingLeft() + width * (n - 0.5f) / 5, y = bar.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // A DOWN and an UP at the same time and spot form a tap on the bar.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Asks the server directly, as the logged-in user, for the state a job left behind. */
    private JsonObject api(String path, String... params) throws IOException {
        // With doOutput set and a body written, HttpURLConnection sends a POST.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.getPort() + "/api/" + path).openConnection();
        c.setDoOutput(true);
        // Uses the logged-in user's token, so the server answers for that user; call only after
        // login().
        c.setRequestProperty("accessToken", UserUtil.getUserAccessToken());
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        StringBuilder form = new StringBuilder();
        // params are name/value pairs, so an odd count throws; ("orderParentId", "1") becomes
        // orderParentId=1, with only values URL-encoded.
        for (int i = 0; i < params.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
        }
        // The body is written even when empty, which keeps every request a POST.
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        // The "\\A" delimiter reads the whole body as one token; an HTTP error status makes
        // getInputStream() throw IOException.
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return new JsonParser().parse(s.next()).getAsJsonObject();
        }
    }

    private JsonObject newestReturn() throws IOException {
        // Treats the first entry of the first page as the newest, relying on the server's
        // ordering.
        return api("returnOrder/returnOrderList").getAsJsonObject("page").getAsJsonArray("list").get(0).getAsJsonObject();
    }

    private JsonObject returnById(int orderReturnId) throws IOException {
        return api("returnOrder/getReturnOrderDetailsById", "orderReturnId", String.valueOf(orderReturnId)).getAsJsonObject("model");
    }

    /** My past evaluation with this text, as the evaluation centre lists it. */
    private JsonObject myJudge(String detail) throws IOException {
        // Searches only the list the server returns for this call, comparing the exact judgeDetail
        // text.
        for (JsonElement e : api("order/getAlreadyJudgeOrderList").getAsJsonObject("page").getAsJsonArray("list")) {
            if (detail.equals(e.getAsJsonObject().get("judgeDetail").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no evaluation " + detail);
    }

    /** The server's view of one of my orders. */
    private JsonObject order(int orderParentId) throws IOException {
        return api("order/getOrderDetailsByParentId", "orderParentId", String.valueOf(orderParentId)).getAsJsonObject("order");
    }
}
