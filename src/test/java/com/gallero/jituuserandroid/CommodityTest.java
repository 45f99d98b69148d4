/*
 * Drives the shopping flows: browsing categories, commodity details, collecting, the online chat,
 * the cart, buying now and checking out the cart, picking order options, and the checks the app
 * and the server make on orders. Screens are reached by tapping visible texts with tapIn, tapRow
 * and clickText, and outcomes are verified both on screen and by posting to the StubServer's API
 * with the logged-in user's access token through api, from which collected, cartCount,
 * unpaidOrders and newestOrder read what the app saved. NoFixLocationClient replaces AMap's
 * location client in the one test that needs store lists, answering a failed fix at once so the
 * store list can load.
 */
package com.gallero.jituuserandroid;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.gallero.jituuserandroid.page.classify.BrandCommodityActivity;
import com.gallero.jituuserandroid.page.common.KSWebViewActivity;
import com.gallero.jituuserandroid.page.home.CommodityDetailsActivity;
import com.gallero.jituuserandroid.page.home.CommodityOrderConfirmActivity;
import com.gallero.jituuserandroid.page.home.ShoppingCartActivity;
import com.gallero.jituuserandroid.page.me.PaymentActivity;
import com.gallero.jituuserandroid.page.me.PaymentFailActivity;
import com.gallero.jituuserandroid.util.UserUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CommodityTest extends AppTest {

    /** Browse by category, drill down into a sub-category and open its commodity list. */
    @Test
    public void browseByCategoryAndOpenCommodityList() {
        // login() returns before the main screen has fully run; clickText then waits with run()
        // after tapping the tab.
        login();
        clickText("分类");
        // texts keeps the visible texts in layout order, so the category order is checked too.
        assertEquals("[保养用品, 轮胎, 汽车配件, 汽车电子, 美容清洗]", texts(R.id.rv_classify).toString());
        // A category fills rv_brand with its sub-categories; a sub-category with children replaces
        // that list with the next level, and a leaf opens the commodity list.
        tapIn(R.id.rv_classify, "汽车电子");
        assertEquals("[车载电器, 行车记录仪, 车载充电器]", texts(R.id.rv_brand).toString());
        tapIn(R.id.rv_brand, "行车记录仪");
        assertEquals("[单镜头记录仪, 双镜头记录仪]", texts(R.id.rv_brand).toString());
        Activity list = tapIn(R.id.rv_brand, "单镜头记录仪");
        assertTrue(String.valueOf(list), list instanceof BrandCommodityActivity);
        assertEquals(1, ((RecyclerView) view(R.id.recycler_view)).getAdapter().getItemCount());
        assertTrue(tapIn(R.id.recycler_view, "360 行车记录仪 G300 单镜头") instanceof CommodityDetailsActivity);
    }

    /** View a commodity's info, its detail pictures and its evaluations. */
    @Test
    public void viewCommodityDetails() {
        openCommodity("360 行车记录仪 G300 单镜头");
        // shown() is a list of whole texts, so contains needs one text view to match this exact
        // string.
        assertTrue(shown().contains("规格：1296P / 单镜头"));
        clickText("详情");
        // The detail tab's image list holds three pictures.
        assertEquals(3, ((RecyclerView) view(R.id.rv_image)).getAdapter().getItemCount());
        clickText("评价");
        assertTrue(shown().contains("画面清晰，夜视一般。"));
    }

    /** Collect and uncollect a commodity. */
    @Test
    public void collectAndUncollectCommodity() {
        openCommodity("米其林 浩悦4 PRIMACY 4 205/55R16 91V");
        // collectIcon compares the drawable's source resource, since the icon is the only
        // on-screen sign of the collected state.
        assertEquals(R.mipmap.icon_not_collected, collectIcon());
        click(R.id.tv_collect);
        assertEquals(R.mipmap.icon_collect, collectIcon());
        // 10 is this commodity's product id; the server's collection list is checked as well as
        // the icon.
        assertTrue(collected(10));
        click(R.id.tv_collect);
        assertEquals(R.mipmap.icon_not_collected, collectIcon());
        assertFalse(collected(10));
    }

    /** Chat online about a commodity in the customer-service web view. */
    @Test
    public void chatOnlineAboutCommodity() throws Exception {
        openCommodity("360 行车记录仪 G300 单镜头");
        Activity chat = click(R.id.tv_online_service);
        assertTrue(String.valueOf(chat), chat instanceof KSWebViewActivity);
        // The URL is decoded so its JSON parameters can be matched as plain text; it must point at
        // the test server's chat page with goods number 19 and the commodity's name.
        String url = URLDecoder.decode(((WebView) view(R.id.web_view)).getUrl(), "UTF-8");
        assertTrue(url, url.startsWith("http://127.0.0.1:" + server.getPort() + "/page/chat.html")
                && url.contains("\"goodsNo\":\"19\"") && url.contains("\"goodsName\":\"360 行车记录仪 G300 单镜头\""));
    }

    /** Add a commodity to the cart. */
    @Test
    public void addCommodityToCart() {
        openCommodity("博世 风翼无骨雨刮器 对装");
        click(R.id.tv_plus);
        click(R.id.tv_add_to_cart);
        assertEquals(top().getString(R.string.text_add_to_cart_success), ShadowToast.getTextOfLatestToast());
        // tv_plus raises the quantity to 2 before adding, so the server's total for product 17
        // becomes 1 + 2 = 3.
        assertEquals(3, cartCount(17));   // one was in the cart already
    }

    /** Buy one commodity now: confirm the order, then pay; the stand-in answers unpaid. */
    @Test
    public void buyOneCommodityNow() {
        openCommodity("博世 风翼无骨雨刮器 对装");
        assertTrue(click(R.id.tv_purchase_immediately) instanceof CommodityOrderConfirmActivity);
        type(R.id.et_note, "请尽快发货");
        // Submitting opens a confirm dialog, whose tv_confirm leads to payment.
        clickHandler("onSubmitOrderClick");
        Activity payment = click(R.id.tv_confirm);
        assertTrue(String.valueOf(payment), payment instanceof PaymentActivity);
        assertTrue(shown().contains("¥89"));
        // The next step on the payment screen ends on the failure screen, and the order stays
        // saved as unpaid (status 0) for 89 with the note as its remark.
        assertTrue(clickHandler("onNextStepClick") instanceof PaymentFailActivity);
        JsonObject order = newestOrder();
        assertEquals(0, order.get("status").getAsInt());
        assertEquals(89.0, order.get("realPaySum").getAsDouble(), 0.001);
        assertEquals("请尽快发货", order.get("remark").getAsString());
    }

    /** Pick the installing store, delivery address, voucher and invoice of an order. */
    @Test
    @Config(shadows = NoFixLocationClient.class, instrumentedPackages = "com.amap.api.location")
    public void pickOrderOptions() {
        openCommodity("360 行车记录仪 G300 单镜头");
        // Choosing a store on the details screen asks for a city first; pickStore then waits for
        // the list.
        click(R.id.tv_select_store);
        clickText("深圳市");
        pickStore("示例汽车服务（南山科技园店）");
        click(R.id.tv_purchase_immediately);
        // The store can be changed again on the confirm screen, and the change shows there.
        clickHandler("onUpdateStoreClick");
        pickStore("示例车管家（福田车公庙店）");
        assertEquals("示例车管家（福田车公庙店）", ((TextView) view(R.id.tv_store_name)).getText().toString());
        clickHandler("onSelectContactsClick");
        // A contact is chosen first, then an address, whose name fills tv_name.
        clickHandler("onSelectAddressClick");
        assertEquals("张三", ((TextView) view(R.id.tv_name)).getText().toString());
        clickHandler("onSubmitOrderClick");   // the install service is offered but not chosen yet
        assertEquals(top().getString(R.string.text_unselect_service_hint), ((TextView) view(R.id.tv_content)).getText().toString());
        // tv_think_about closes the hint so the install service can be ticked.
        click(R.id.tv_think_about);
        click(R.id.tv_installation_service);
        clickHandler("onSelectPromotionalVoucherClick");
        // The voucher row is matched by its name and its validity line together.
        tapRow(R.id.recycler_view, "保养代金券", "有效期至");
        assertEquals("保养代金券", ((TextView) view(R.id.tv_promotional_voucher)).getText().toString());
        clickHandler("onSelectInvoicesClick");
        // Submitting the invoice form with its defaults gives a personal invoice.
        clickHandler("onSubmitClick");
        assertEquals(top().getString(R.string.text_personal_invoices), ((TextView) view(R.id.tv_invoices)).getText().toString());
        clickHandler("onSubmitOrderClick");
        assertTrue(click(R.id.tv_confirm) instanceof PaymentActivity);
        JsonObject order = newestOrder();
        assertEquals(3, order.get("shopId").getAsInt());
        assertEquals(2, order.get("userVoucherId").getAsInt());
        assertEquals("张三", order.getAsJsonObject("invoice").get("name").getAsString());
        // The server stored store 3, voucher 2, the invoice name and a total of 299 + 80 - 50 =
        // 329.
        assertEquals(299 + 80 - 50, order.get("realPaySum").getAsDouble(), 0.001);
    }

    /** Manage the shopping cart (count, favourites, delete) and check out the rest. */
    @Test
    public void manageCartAndCheckOut() {
        login();
        clickText("我的");
        Activity cart = click(R.id.tv_shopping_cart);
        assertTrue(String.valueOf(cart), cart instanceof ShoppingCartActivity);
        // Manage mode turns the bottom bar into favourites and delete.
        clickHandler("onManageClick");
        row(R.id.rv_purchased_commodity, "壳牌 超凡喜力 全合成机油 5W-30 4L").findViewById(R.id.tv_plus).performClick();
        run();
        // Product 2 is this oil; one tap on tv_plus raised its cart count to 2 on the server.
        assertEquals(2, cartCount(2));
        // Rows start selected, so tapping these two deselects them and leaves the wiper (product
        // 17) as the only selection for favourites and delete.
        row(R.id.rv_purchased_commodity, "壳牌 超凡喜力 全合成机油 5W-30 4L").findViewById(R.id.iv_select).performClick();
        row(R.id.rv_purchased_commodity, "米其林 浩悦4 PRIMACY 4 205/55R16 91V").findViewById(R.id.iv_select).performClick();
        clickHandler("onAddFavoritesClick");
        assertEquals(top().getString(R.string.text_add_favorites_success), ShadowToast.getTextOfLatestToast());
        assertTrue(collected(17));
        clickHandler("onDeleteClick");
        assertEquals(0, cartCount(17));
        // Back out of manage mode, the two rows deselected above are selected again for
        // settlement.
        clickHandler("onManageClick");
        row(R.id.rv_purchased_commodity, "壳牌 超凡喜力 全合成机油 5W-30 4L").findViewById(R.id.iv_select).performClick();
        row(R.id.rv_purchased_commodity, "米其林 浩悦4 PRIMACY 4 205/55R16 91V").findViewById(R.id.iv_select).performClick();
        clickHandler("onSettlementClick");
        clickHandler("onSubmitOrderClick");
        assertTrue(click(R.id.tv_confirm) instanceof PaymentActivity);
        // Paying finishes the cart screen, and the server's cart is empty afterwards.
        assertTrue(cart.isDestroyed());
        assertEquals(0, api("shoppingCart/getShoppingCartList", "").getAsJsonArray("list").size());
        // 329 * 2 + 599 * 2 - 30 - 100 = 1726 is what the server stored for this order.
        assertEquals(329 * 2 + 599 * 2 - 30 - 100, newestOrder().get("realPaySum").getAsDouble(), 0.001);
    }

    /** Buying checks, before anything is sent, that an installed commodity has a store and the order an address. */
    @Test
    public void buyingNeedsStoreAndAddress() {
        // A fresh user is created straight on the server: a code of type 1 is requested, then
        // registration uses the code the server recorded.
        api("common/sendCaptcha", "type=1&phone=13900000009");
        api("login/register", "phone=13900000009&password=" + PASSWORD + "&captcha=" + server.lastCaptcha("13900000009"));
        loginAs("13900000009");   // a new user: no delivery address yet
        answerPermissions(false);   // the home page asks for the location
        tapIn(R.id.rv_commodity, "360 行车记录仪 G300 单镜头");
        click(R.id.tv_purchase_immediately);
        // This commodity needs an installing store, so buying is refused on the details screen and
        // nothing is sent.
        assertEquals(top().getString(R.string.text_please_select_store), ShadowToast.getTextOfLatestToast());
        assertTrue(top() instanceof CommodityDetailsActivity);
        app.back();
        tapIn(R.id.rv_commodity, "博世 风翼无骨雨刮器 对装");
        click(R.id.tv_purchase_immediately);
        // The wiper needs no store, so the confirm screen opens, showing the address picker
        // because the user has none.
        assertTrue(view(R.id.tv_select_address).isShown());
        clickHandler("onSubmitOrderClick");
        assertEquals(top().getString(R.string.text_please_select_address), ShadowToast.getTextOfLatestToast());
        assertTrue(top() instanceof CommodityOrderConfirmActivity);
        // The server holds no order for this user, so neither refusal sent one.
        assertEquals(0, api("order/getOrderList", "").getAsJsonObject("page").get("totalRow").getAsInt());
    }

    /** The voucher picker offers only vouchers whose minimum the order meets; the invoice needs title, e-mail and company tax number. */
    @Test
    public void voucherAndInvoiceChecks() {
        openCommodity("博世 风翼无骨雨刮器 对装");
        click(R.id.tv_purchase_immediately);
        clickHandler("onSelectPromotionalVoucherClick");
        // At ¥89 the picker lists no vouchers at all.
        assertEquals(0, ((RecyclerView) view(R.id.recycler_view)).getChildCount());   // ¥89 meets no minimum
        app.back();
        // tv_plus on the confirm screen doubles the order to ¥178, which meets one minimum.
        click(R.id.tv_plus);
        clickHandler("onSelectPromotionalVoucherClick");
        // The first three texts of the only row: amount, minimum and name.
        assertEquals("[20元, 满100元可用, 新人专享券]", texts(R.id.recycler_view).subList(0, 3).toString());
        assertEquals(1, ((RecyclerView) view(R.id.recycler_view)).getChildCount());
        app.back();
        // Leaving the picker without a tap keeps no voucher.
        assertEquals("不使用", ((TextView) view(R.id.tv_promotional_voucher)).getText().toString());
        clickHandler("onSelectInvoicesClick");
        // Each field is cleared in turn to reach its own check: title, then e-mail, then, only
        // once company is chosen, the tax number.
        type(R.id.et_rise_name, "");
        clickHandler("onSubmitClick");
        assertEquals(top().getString(R.string.text_please_input_rise_name), ShadowToast.getTextOfLatestToast());
        type(R.id.et_rise_name, "张三");
        type(R.id.et_send_email, "");
        clickHandler("onSubmitClick");
        assertEquals(top().getString(R.string.errorSendEmailNull), ShadowToast.getTextOfLatestToast());
        type(R.id.et_send_email, "zhangsan@example.com");
        click(R.id.rb_company);
        type(R.id.et_duty_paragraph, "");
        clickHandler("onSubmitClick");
        assertEquals(top().getString(R.string.text_please_input_taxpayer_identification_number), ShadowToast.getTextOfLatestToast());
        // onNotInvoiceClick drops the invoice, whatever the form held.
        clickHandler("onNotInvoiceClick");
        assertEquals(top().getString(R.string.text_no_invoices), ((TextView) view(R.id.tv_invoices)).getText().toString());
    }

    /**
     * The server recomputes every order: totals that differ from its own are refused, and so is a voucher
     * spent elsewhere after the app showed it; the app then stays on the confirm screen with the message.
     */
    @Test
    public void serverRecomputesOrderTotals() throws Exception {
        openCommodity("博世 风翼无骨雨刮器 对装");
        // Counted first so the end can check exactly one new unpaid order.
        int unpaid = unpaidOrders();
        click(R.id.tv_purchase_immediately);
        click(R.id.tv_plus);
        clickHandler("onSelectPromotionalVoucherClick");
        // The voucher is picked on screen while it is still available.
        tapRow(R.id.recycler_view, "新人专享券");
        // The same order line the app sends: product 17 at 89, two of them, 178 in all.
        String lines = URLEncoder.encode("[{\"productId\":17,\"productSellPrice\":89,\"productPriceId\":1017,\"count\":2}]", "UTF-8");
        String order = "carId=1&productSum=178&serviceSum=0&activitySum=0&productList=" + lines;
        // Without a voucher the total must be 178, so 170 is refused.
        assertTrue(api("order/submitOrder", order + "&vouchersSum=0&realPaySum=170").get("msg").getAsString().startsWith("订单金额有误"));
        // With voucher 1 taking 20, 178 - 20 = 158 is accepted (code 10000), which spends the
        // voucher shown in the app.
        assertEquals("10000", api("order/submitOrder", order + "&userVoucherId=1&vouchersSum=20&realPaySum=158").get("code").getAsString());
        clickHandler("onSubmitOrderClick");
        click(R.id.tv_confirm);
        // The app's own submit now fails on the spent voucher and stays on the confirm screen.
        assertEquals("优惠券不可用", ShadowToast.getTextOfLatestToast());
        assertTrue(top() instanceof CommodityOrderConfirmActivity);
        assertEquals(unpaid + 1, unpaidOrders());   // only the order that took the voucher
    }

    /** The cart refuses to settle, delete or collect with nothing selected, and the count stays at least 1. */
    @Test
    public void cartNeedsSelection() {
        login();
        clickText("我的");
        click(R.id.tv_shopping_cart);
        for (String name : new String[]{"壳牌 超凡喜力 全合成机油 5W-30 4L", "米其林 浩悦4 PRIMACY 4 205/55R16 91V", "博世 风翼无骨雨刮器 对装"}) {
            // Each tap toggles a row; tapping all three leaves none selected, as the toasts below
            // show.
            row(R.id.rv_purchased_commodity, name).findViewById(R.id.iv_select).performClick();
        }
        String pleaseSelect = top().getString(R.string.text_please_select_commodtiy);
        clickHandler("onSettlementClick");
        assertEquals(pleaseSelect, ShadowToast.getTextOfLatestToast());
        assertTrue(top() instanceof ShoppingCartActivity);
        clickHandler("onManageClick");
        // Cleared so the earlier toast cannot satisfy the next assertion.
        ShadowToast.reset();
        clickHandler("onDeleteClick");
        assertEquals(pleaseSelect, ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        clickHandler("onAddFavoritesClick");
        assertEquals(pleaseSelect, ShadowToast.getTextOfLatestToast());
        // Reducing a count of 1 leaves it at 1 and keeps the row in the cart.
        row(R.id.rv_purchased_commodity, "博世 风翼无骨雨刮器 对装").findViewById(R.id.tv_reduce).performClick();
        run();
        assertEquals(1, cartCount(17));
        assertEquals(3, api("shoppingCart/getShoppingCartList", "").getAsJsonArray("list").size());
    }

    // ---------------------------------------------------------------- helpers

    /** Logs in from the login screen as another seeded user (password 123456). */
    private Activity loginAs(String phone) {
        // Unlike AuthTest's helper, this accepts the privacy dialog only if it is showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            click(R.id.tv_confirm);
        }
        type(R.id.et_phone, phone);
        type(R.id.et_password, PASSWORD);
        return clickHandler("onLoginClick");
    }

    /**
     * The AMap location client as it answers on this host (no cell or Wi-Fi data: "no fix", error 13), but at
     * once: under Robolectric the real client answers after a race with the paused clock, and not at all once
     * an earlier test has used it.
     */
    @Implements(AMapLocationClient.class)
    public static class NoFixLocationClient {
        /**
         * Set by setLocationListener; the task posted by startLocation reads it when it runs.
         */
        private AMapLocationListener listener;

        /**
         * Left empty so the real client's setup never runs.
         */
        @Implementation
        protected void __constructor__(Context context) {
        }

        @Implementation
        protected void setLocationOption(AMapLocationClientOption option) {
        }

        @Implementation
        protected void setLocationListener(AMapLocationListener listener) {
            this.listener = listener;
        }

        @Implementation
        protected void startLocation() {
            // An empty provider with error code 13 is the answer the javadoc describes.
            final AMapLocation noFix = new AMapLocation("");
            noFix.setErrorCode(13);
            // Posted to the main looper so the answer arrives when the test runs the looper, after
            // startLocation returns, as a real asynchronous answer would.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onLocationChanged(noFix);
                }
            });
        }
    }

    /** Waits for the store list (its location lookup ends first), then picks the store. */
    private void pickStore(String name) {
        // At most 20 waits of 500 ms, about ten seconds, ending as soon as the store is visible;
        // clickText then fails if it never appeared.
        for (int i = 0; i < 20 && holder(top().getWindow().getDecorView(), name) == null; i++) {
            app.run(500);
        }
        clickText(name);
    }

    /** Logs in and opens a selected commodity from the home page. */
    private Activity openCommodity(String name) {
        login();
        Activity details = tapIn(R.id.rv_commodity, name);
        assertTrue(String.valueOf(details), details instanceof CommodityDetailsActivity);
        return details;
    }

    private Activity tapIn(int root, String text) {
        return tap(view(root), text);
    }

    /**
     * holder returns the clickable view around the text, so rows and cells are tapped rather than
     * their labels.
     */
    private Activity tap(View root, String text) {
        View v = holder(root, text);
        if (v == null) {
            throw new AssertionError("no view holds " + text + " in " + AppLauncher.visibleTexts(root));
        }
        v.performClick();
        return run();
    }

    /** Taps the first row of the list whose texts hold all these parts. */
    private Activity tapRow(int list, String... parts) {
        row(list, parts).performClick();
        return run();
    }

    /**
     * Matching is by substring on the row's joined visible texts, so a part may be any piece of
     * one text; the first matching child in layout order wins.
     */
    private View row(int list, String... parts) {
        ViewGroup rows = view(list);
        for (int i = 0; i < rows.getChildCount(); i++) {
            String row = AppLauncher.visibleTexts(rows.getChildAt(i)).toString();
            boolean all = true;
            for (String part : parts) {
                // Keeps checking every part; a single miss makes the row fail.
                all &= row.contains(part);
            }
            if (all) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError("no row holds " + Arrays.toString(parts) + " in " + texts(list));
    }

    /**
     * Hidden views and their children are skipped; the first text match in depth-first order is
     * taken.
     */
    private static View holder(View v, String text) {
        if (!v.isShown()) {
            return null;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            // Climbs to the nearest clickable ancestor; if none is clickable, the view with no
            // View parent is returned as it is.
            while (!v.isClickable() && v.getParent() instanceof View) {
                v = (View) v.getParent();
            }
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = holder(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private List<String> texts(int root) {
        return AppLauncher.visibleTexts(view(root));
    }

    private List<String> shown() {
        return AppLauncher.visibleTexts(top().getWindow().getDecorView());
    }

    /** Asks the server as the logged-in user, to see what the app left there. */
    private JsonObject api(String path, String form) {
        // A form POST to the test server's /api/ path, sent with the app's current access token so
        // the server answers for the same user.
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.getPort() + "/api/" + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.setRequestProperty("accessToken", UserUtil.getUserAccessToken());
            c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
            // HttpURLConnection throws IOException from getInputStream on an error status, and
            // that surfaces as UncheckedIOException.
            return new JsonParser().parse(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private int collectIcon() {
        // Index 1 of the compound drawables is the top one, which holds the collect icon.
        return shadowOf(((TextView) view(R.id.tv_collect)).getCompoundDrawables()[1]).getCreatedFromResId();
    }

    /**
     * True once any collection entry has this product id.
     */
    private boolean collected(int productId) {
        for (JsonElement c : api("collection/getMineCollection", "").getAsJsonArray("list")) {
            if (c.getAsJsonObject().get("productId").getAsInt() == productId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sums counts over every cart row for this product, giving 0 when there is none.
     */
    private int cartCount(int productId) {
        int count = 0;
        for (JsonElement r : api("shoppingCart/getShoppingCartList", "").getAsJsonArray("list")) {
            if (r.getAsJsonObject().get("productId").getAsInt() == productId) {
                count += r.getAsJsonObject().get("count").getAsInt();
            }
        }
        return count;
    }

    private int unpaidOrders() {
        // status=0 selects unpaid orders, the status buyOneCommodityNow sees on a fresh order.
        return api("order/getOrderList", "status=0").getAsJsonObject("page").get("totalRow").getAsInt();
    }

    private JsonObject newestOrder() {
        // Asks for a first page of one order, then fetches that order's details by its
        // orderParentId; an empty list makes get(0) throw.
        JsonArray list = api("order/getOrderList", "pageNumber=1&pageSize=1").getAsJsonObject("page").getAsJsonArray("list");
        return api("order/getOrderDetailsByParentId", "orderParentId=" + list.get(0).getAsJsonObject().get("orderParentId"))
                .getAsJsonObject("order");
    }
}
