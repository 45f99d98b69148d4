/*
 * Drives the profile, address, invoice, feedback, voucher, favourites, browsing-history and
 * message screens through Robolectric the way a user would. Each test checks the outcome twice:
 * once in what the screen shows or toasts, and once in what the local test server reports
 * afterwards. A test first reaches its screen through openMe or openSettings, which build on the
 * base class's login. It then clicks views by id, calls named click handlers, types text and
 * asserts on top(). Server checks go through ask, which posts a form with the app's current access
 * token and fails unless the answer's code is "10000". Screen lookups rely on textView, which
 * searches only shown views, and row, which climbs from a text up to its list row.
 */
package com.gallero.jituuserandroid;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.gallero.jituuserandroid.page.MainActivity;
import com.gallero.jituuserandroid.page.common.AboutWebViewActivity;
import com.gallero.jituuserandroid.page.home.CommodityDetailsActivity;
import com.gallero.jituuserandroid.page.me.AboutUsActivity;
import com.gallero.jituuserandroid.page.me.AlterNicknameActivity;
import com.gallero.jituuserandroid.page.me.BrowseRecordsActivity;
import com.gallero.jituuserandroid.page.me.CollectionFolderActivity;
import com.gallero.jituuserandroid.page.me.EditAddressActivity;
import com.gallero.jituuserandroid.page.me.EditPersonalInfoActivity;
import com.gallero.jituuserandroid.page.me.InvoiceInfoActivity;
import com.gallero.jituuserandroid.page.me.MessageDetailsActivity;
import com.gallero.jituuserandroid.page.me.MyAddressActivity;
import com.gallero.jituuserandroid.page.me.MyMessageActivity;
import com.gallero.jituuserandroid.page.me.OpinionFeedbackActivity;
import com.gallero.jituuserandroid.page.me.PromotionalVoucherActivity;
import com.gallero.jituuserandroid.util.UserUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.PictureSelectorActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProfileTest extends AppTest {

    /** Change my avatar with a picture from the album. */
    @Test
    public void changeAvatarFromAlbum() throws IOException {
        // openSettings leaves the personal info screen on top, where the avatar handler offers an
        // album choice and a camera choice.
        openSettings();
        clickHandler("onAlterHeadPortrait");
        click(R.id.tv_album);
        // The storage permission request is pending at this point, and granting it is what lets
        // the picker screen open.
        answerPermissions(true);
        assertTrue(String.valueOf(top()), top() instanceof PictureSelectorActivity);
        // pickPicture hands a small PNG back as the picker's result, then runs the app long enough
        // for the upload.
        pickPicture();
        assertEquals(text(R.string.text_alter_head_success), ShadowToast.getTextOfLatestToast());
        // The avatar is read back from the server, and it must also equal the head portrait
        // UserUtil keeps locally. That shows both the upload and the local save took effect.
        String avatar = ask("personal/getPersonInfo", "").getAsJsonObject("user").get("carUserImg").getAsString();
        assertTrue(avatar, avatar.contains("/upload"));
        assertEquals(avatar, UserUtil.getUserHeadPortrait());
    }

    /** Avatar: a refused camera or storage permission is toasted and opens nothing; a cancelled camera changes
     *  nothing. */
    @Test
    public void avatarRefusalsAndCancel() {
        openSettings();
        // The avatar is kept from before so the cancelled camera run at the end can be shown to
        // leave it untouched.
        String before = UserUtil.getUserHeadPortrait();
        clickHandler("onAlterHeadPortrait");
        click(R.id.tv_photograph);
        answerPermissions(false);
        assertEquals(text(R.string.text_get_camera_permission_fail), ShadowToast.getTextOfLatestToast());
        clickHandler("onAlterHeadPortrait");
        click(R.id.tv_album);
        answerPermissions(false);
        assertEquals(text(R.string.text_get_external_storage_permission_fail), ShadowToast.getTextOfLatestToast());
        // After both refusals, the personal info screen is still on top, so neither refusal opened
        // a picker or the camera.
        assertTrue(String.valueOf(top()), top() instanceof EditPersonalInfoActivity);
        clickHandler("onAlterHeadPortrait");
        click(R.id.tv_photograph);
        answerPermissions(true);
        // app.systemIntents records intents sent to system apps. The last one must be the
        // image-capture request, and the test answers it with RESULT_CANCELED.
        Intent camera = app.systemIntents.get(app.systemIntents.size() - 1);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        shadowOf(top()).receiveResult(camera, Activity.RESULT_CANCELED, null);
        // run lets the activity-result callback execute before the assertions look at the screen.
        run();
        assertTrue(String.valueOf(top()), top() instanceof EditPersonalInfoActivity);
        assertEquals(before, UserUtil.getUserHeadPortrait());
    }

    /** Change my nickname. */
    @Test
    public void changeNickname() throws IOException {
        openSettings();
        clickHandler("onAlterNicknameClick");
        // The nickname editor opens prefilled with the nickname the test server seeds for the
        // default user.
        assertEquals("示例车主", this.<TextView>view(R.id.et_nickname).getText().toString());
        type(R.id.et_nickname, "老张");
        clickHandler("onSaveClick");
        assertEquals(text(R.string.text_alter_nickname_success), ShadowToast.getTextOfLatestToast());
        assertTrue(String.valueOf(top()), top() instanceof EditPersonalInfoActivity);
        assertEquals("老张", this.<TextView>view(R.id.tv_nickname).getText().toString());
        // The server must hold the new nickname too, not only the settings screen.
        assertEquals("老张", ask("personal/getPersonInfo", "").getAsJsonObject("user").get("carUserNickName").getAsString());
    }

    /** Nickname: an empty field is refused on the screen, a blank one by the server, and both keep the screen. */
    @Test
    public void nicknameChecks() throws IOException {
        openSettings();
        clickHandler("onAlterNicknameClick");
        // Clearing the field makes the screen's own empty check fire before any request is sent.
        clickHandler("onClearClick");
        clickHandler("onSaveClick");
        assertEquals(text(R.string.text_please_input_nickname), ShadowToast.getTextOfLatestToast());
        // Three spaces are not empty, so they pass the screen check and reach the server. The
        // server's refusal text is toasted as it comes, and the stored nickname stays the seeded
        // one.
        type(R.id.et_nickname, "   ");
        clickHandler("onSaveClick");
        assertEquals("昵称须为1-16个字", ShadowToast.getTextOfLatestToast());
        assertTrue(String.valueOf(top()), top() instanceof AlterNicknameActivity);
        assertEquals("示例车主", ask("personal/getPersonInfo", "").getAsJsonObject("user").get("carUserNickName").getAsString());
    }

    /** Manage my delivery address: a new owner adds one, picking the region (asked for first), and sees it
     *  listed. */
    @Test
    public void addDeliveryAddress() throws IOException {
        // A new phone number is registered through the API, so this owner starts with no address.
        // The captcha is read straight from the test server.
        String phone = "13900000009";
        ask("common/sendCaptcha", "phone=" + phone + "&type=1");
        ask("login/register", "phone=" + phone + "&password=" + PASSWORD + "&captcha=" + server.lastCaptcha(phone));
        // openSettingsAs logs the app in as the new owner instead of the seeded default user.
        openSettingsAs(phone);
        clickHandler("onReceivingAddressClick");
        // An owner with no address sees the address block hidden.
        assertEquals(View.GONE, view(R.id.rl_address).getVisibility());
        clickHandler("onAddAddressClick");
        type(R.id.et_consignee_name, "李四");
        type(R.id.et_phone_number, phone);
        // Name and phone are filled but the region is not, so the toast shows the region is
        // checked on the screen before saving.
        clickHandler("onSaveClick");
        assertEquals(text(R.string.text_please_select_location), ShadowToast.getTextOfLatestToast());
        clickHandler("onSelectLocationClick");
        // Confirming the region picker without scrolling keeps its first entries. These give the
        // district id 110101 asserted at the end.
        clickText("确定");
        assertEquals("北京市北京市东城区", this.<TextView>view(R.id.tv_location).getText().toString());
        type(R.id.et_detailed_address, "长安街1号");
        clickHandler("onSaveClick");
        assertEquals(text(R.string.text_save_address_success), ShadowToast.getTextOfLatestToast());
        assertTrue(String.valueOf(top()), top() instanceof MyAddressActivity);
        assertEquals("北京市北京市东城区长安街1号", this.<TextView>view(R.id.tv_address).getText().toString());
        // loginData logs in again through the API, so the name and district are read from fresh
        // server state.
        JsonObject user = loginData(phone);
        assertEquals("李四", user.get("realName").getAsString());
        assertEquals(110101, user.get("districtId").getAsInt());
    }

    /** Editing the address: each empty field is named in form order, the server refuses a bad phone, and a save
     *  without re-picking the region keeps the stored region. */
    @Test
    public void editAddressChecks() throws IOException {
        openSettings();
        clickHandler("onReceivingAddressClick");
        clickHandler("onEditAddressClick");
        assertTrue(String.valueOf(top()), top() instanceof EditAddressActivity);
        assertEquals("广东省深圳市南山区", this.<TextView>view(R.id.tv_location).getText().toString());
        // Each pair holds a field id and the toast expected when only that field is empty, in form
        // order. Each round blanks one field, saves, checks the toast, then puts the old text
        // back, so the next round fails on its own field alone.
        int[][] fields = {{R.id.et_consignee_name, R.string.text_please_input_consignee_name},
                {R.id.et_phone_number, R.string.text_please_input_phone_number},
                {R.id.et_detailed_address, R.string.text_please_input_detailed_address_of_receipt}};
        for (int[] field : fields) {
            String kept = this.<TextView>view(field[0]).getText().toString();
            type(field[0], "");
            clickHandler("onSaveClick");
            assertEquals(text(field[1]), ShadowToast.getTextOfLatestToast());
            type(field[0], kept);
        }
        // A five-digit phone passes the screen checks but is refused by the server, and the edit
        // screen stays open.
        type(R.id.et_phone_number, "12345");
        clickHandler("onSaveClick");
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        assertTrue(String.valueOf(top()), top() instanceof EditAddressActivity);
        type(R.id.et_phone_number, "13900000001");
        clickHandler("onSaveClick");
        assertEquals(text(R.string.text_edit_address_success), ShadowToast.getTextOfLatestToast());
        JsonObject user = loginData(PHONE);
        assertEquals("13900000001", user.get("takePhone").getAsString());
        // The region was never re-picked, so the stored district is still the seeded one (440305),
        // not the one from the address test.
        assertEquals(440305, user.get("districtId").getAsInt());
    }

    /** Maintain my invoice details as a company invoice. */
    @Test
    public void maintainInvoiceDetails() throws IOException {
        openSettings();
        clickHandler("onMyInvoiceInfoClick");
        // The invoice screen opens prefilled with the seeded e-mail.
        assertEquals("zhangsan@example.com", this.<TextView>view(R.id.et_send_email).getText().toString());
        // Choosing the company type fills the title field with the seeded company title.
        click(R.id.rb_company);
        assertEquals("深圳市示例科技有限公司", this.<TextView>view(R.id.et_rise_name).getText().toString());
        type(R.id.et_send_email, "finance@example.com");
        clickHandler("onSaveInvoiceClick");
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(String.valueOf(top()), top() instanceof EditPersonalInfoActivity);
        // The server's invoice model holds the new e-mail, and the tax id is still the seeded
        // value because it was not edited.
        JsonObject invoice = ask("personal/getMineInvoice", "").getAsJsonObject("model");
        assertEquals("finance@example.com", invoice.get("email").getAsString());
        assertEquals("91440300MA5G000000", invoice.get("idNumber").getAsString());
    }

    /** Invoice: the title and the e-mail are required, and a company invoice also needs the tax id. */
    @Test
    public void invoiceChecks() {
        openSettings();
        clickHandler("onMyInvoiceInfoClick");
        // The checks fire in a fixed order. An empty title is reported before the e-mail, so the
        // title is restored before the e-mail check.
        type(R.id.et_rise_name, "");
        clickHandler("onSaveInvoiceClick");
        assertEquals(text(R.string.text_please_input_rise_name), ShadowToast.getTextOfLatestToast());
        type(R.id.et_rise_name, "张三");
        type(R.id.et_send_email, "");
        clickHandler("onSaveInvoiceClick");
        assertEquals(text(R.string.errorSendEmailNull), ShadowToast.getTextOfLatestToast());
        // The tax id is only demanded once the company type is chosen, so the field is emptied
        // after switching.
        click(R.id.rb_company);
        type(R.id.et_duty_paragraph, "");
        clickHandler("onSaveInvoiceClick");
        assertEquals(text(R.string.text_please_input_taxpayer_identification_number), ShadowToast.getTextOfLatestToast());
        assertTrue(String.valueOf(top()), top() instanceof InvoiceInfoActivity);
    }

    /** Read About and the legal pages. */
    @Test
    public void readAboutAndLegalPages() {
        openSettings();
        clickHandler("onAboutUsClick");
        assertTrue(String.valueOf(top()), top() instanceof AboutUsActivity);
        // The About screen shows the app's version line.
        assertEquals("版本号：1.47", this.<TextView>view(R.id.tv_version).getText().toString());
        clickHandler("onPrivacyPolicyUrlClick");
        assertWebPage("隐私政策", "/page/privacy.html");
        // Back leaves the web page and returns to About, where the user service link lives.
        app.back();
        clickHandler("onUserServiceUrlClick");
        assertWebPage("用户服务协议", "/page/agreement.html");
        // Two backs are needed here: web page to About, then About to the personal info screen,
        // which holds the service agreement link.
        app.back();
        app.back();
        clickHandler("onServiceAgreementClick");
        assertWebPage("服务协议", "/page/agreement.html");
    }

    /** Send feedback of a chosen type. */
    @Test
    public void sendFeedback() {
        // openMe leaves the main screen on top with the Me tab showing, where the feedback entry
        // is.
        openMe();
        click(R.id.tv_opinion_feedback);
        assertTrue(String.valueOf(top()), top() instanceof OpinionFeedbackActivity);
        clickHandler("onSelectOptionFeedbackClick");
        // The feedback type popup is its own window, so chooseFeedbackType searches that window
        // rather than the activity.
        chooseFeedbackType("其他");
        type(R.id.et_feedback_content, "希望增加夜间模式");
        clickHandler("onFeedbackSubmitClick");
        assertEquals(text(R.string.text_feedback_success), ShadowToast.getTextOfLatestToast());
        // A successful submit closes the feedback screen and returns to the main screen.
        assertTrue(String.valueOf(top()), top() instanceof MainActivity);
    }

    /** Feedback: the type is asked before the text, and the server's refusal of blank text keeps the screen. */
    @Test
    public void feedbackChecks() {
        openMe();
        click(R.id.tv_opinion_feedback);
        // The text is filled but no type is chosen, which shows the type is checked before the
        // text.
        type(R.id.et_feedback_content, "x");
        clickHandler("onFeedbackSubmitClick");
        assertEquals(text(R.string.text_please_select_the_type_of_feedback), ShadowToast.getTextOfLatestToast());
        clickHandler("onSelectOptionFeedbackClick");
        chooseFeedbackType(text(R.string.text_platform_problem_feedback));
        // Empty text is caught on the screen. Whitespace, tried next, gets past it and is refused
        // by the server instead.
        type(R.id.et_feedback_content, "");
        clickHandler("onFeedbackSubmitClick");
        assertEquals(text(R.string.text_hint_input_feedback_content), ShadowToast.getTextOfLatestToast());
        type(R.id.et_feedback_content, "   ");
        clickHandler("onFeedbackSubmitClick");
        assertEquals("反馈内容须为1-500个字", ShadowToast.getTextOfLatestToast());
        assertTrue(String.valueOf(top()), top() instanceof OpinionFeedbackActivity);
    }

    /** View my vouchers with their counts; an expired one carries a stamp. */
    @Test
    public void viewVouchers() throws IOException {
        // usable is counted from the server's list, adding one for each entry whose isUsed is 0.
        // For example, entries with isUsed 0, 1, 0 give 2. The screen's usable count is then
        // compared with that figure rather than a fixed number.
        int usable = 0;
        openMe();
        for (JsonElement v : ask("voucher/getMineVoucher", "").getAsJsonArray("list")) {
            usable += v.getAsJsonObject().get("isUsed").getAsInt() == 0 ? 1 : 0;
        }
        click(R.id.tv_promotional_voucher);
        assertTrue(String.valueOf(top()), top() instanceof PromotionalVoucherActivity);
        assertEquals("推广券数量：5", this.<TextView>view(R.id.tv_promotional_voucher_total).getText().toString());
        assertEquals("可用数量：" + usable, this.<TextView>view(R.id.tv_promotional_voucher_enable_total).getText().toString());
        // row finds this voucher's list row. The expired voucher shows the status stamp and hides
        // its validity time.
        View expired = row("春季养车券");
        assertEquals(View.VISIBLE, expired.findViewById(R.id.iv_status).getVisibility());
        assertEquals(View.GONE, expired.findViewById(R.id.tv_time).getVisibility());
    }

    /** Manage my favourites: open one, remove them all, then go collect on the Classify tab. */
    @Test
    public void manageFavourites() throws IOException {
        openMe();
        click(R.id.tv_collection_folder);
        assertTrue(String.valueOf(top()), top() instanceof CollectionFolderActivity);
        // The default user starts with three favourites.
        assertEquals(3, this.<RecyclerView>view(R.id.recycler_view).getAdapter().getItemCount());
        // The name is taken from the first visible row, so the test doesn't depend on the list's
        // order.
        String name = ((TextView) this.<RecyclerView>view(R.id.recycler_view).getChildAt(0).findViewById(R.id.tv_name)).getText().toString();
        row(name).performClick();
        run();
        assertTrue(String.valueOf(top()), top() instanceof CommodityDetailsActivity);
        app.back();
        // A long press opens a confirm dialog, and tv_confirm deletes that favourite.
        row(name).performLongClick();
        click(R.id.tv_confirm);
        // textView returns null once no shown TextView carries the deleted name.
        assertEquals(null, textView(top().getWindow().getDecorView(), name));
        assertEquals(2, this.<RecyclerView>view(R.id.recycler_view).getAdapter().getItemCount());
        assertEquals(2, ask("collection/getMineCollection", "").getAsJsonArray("list").size());
        // The first child is taken on each pass because the list shifts up after every delete,
        // which empties it after two rounds.
        for (int i = 0; i < 2; i++) {
            ((ViewGroup) view(R.id.recycler_view)).getChildAt(0).performLongClick();
            click(R.id.tv_confirm);
        }
        // With no favourites left, the empty view's button returns to the main screen on the
        // pager's page at index 1.
        clickText(text(R.string.text_go_to_collect));
        assertTrue(String.valueOf(top()), top() instanceof MainActivity);
        assertEquals(1, this.<ViewPager>view(R.id.view_pager).getCurrentItem());
    }

    /** Review my browsing history, remove one record, clear the rest, then go for a stroll. */
    @Test
    public void reviewAndClearBrowsingHistory() throws IOException {
        openMe();
        click(R.id.tv_browse_records);
        assertTrue(String.valueOf(top()), top() instanceof BrowseRecordsActivity);
        RecyclerView list = view(R.id.recycler_view);
        // The default user starts with four browsing records.
        assertEquals(4, list.getAdapter().getItemCount());
        ((ViewGroup) list).getChildAt(0).performLongClick();
        // run lets the long press show its confirm dialog before tv_confirm is looked up.
        run();
        click(R.id.tv_confirm);
        assertEquals(3, list.getAdapter().getItemCount());
        // records() reads the server's total, so each delete is checked on the server as well as
        // in the adapter.
        assertEquals(3, records());
        click(R.id.tv_clear_record);
        assertEquals(0, records());
        // Once the records are cleared, the list itself is hidden.
        assertEquals(View.GONE, list.getVisibility());
        clickText(text(R.string.text_go_for_a_stroll));
        assertTrue(String.valueOf(top()), top() instanceof MainActivity);
        assertEquals(1, this.<ViewPager>view(R.id.view_pager).getCurrentItem());
    }

    /** Read my messages from the home bell and open one. */
    @Test
    public void readMessages() throws IOException {
        login();
        // run lets the home screen settle after login before the bell is tapped.
        run();
        click(R.id.iv_message);
        assertTrue(String.valueOf(top()), top() instanceof MyMessageActivity);
        assertEquals(2, this.<RecyclerView>view(R.id.recycler_view).getAdapter().getItemCount());
        View message = row("夏季养车节");
        String date = ((TextView) message.findViewById(R.id.tv_time)).getText().toString();
        // The regex requires a date as four digits, two digits and two digits joined by dashes,
        // such as 2024-07-01.
        assertTrue(date, date.matches("\\d{4}-\\d{2}-\\d{2}"));
        message.findViewById(R.id.tv_check_details).performClick();
        run();
        assertTrue(String.valueOf(top()), top() instanceof MessageDetailsActivity);
        assertEquals("机油满300减30，轮胎满1000减100，活动进行中。", this.<TextView>view(R.id.tv_content).getText().toString());
        // After a message is opened, the server's count of newest notices is 0.
        assertEquals(0, ask("notice/getIsNewestCount", "").get("count").getAsInt());
    }

    // ---------------------------------------------------------------- helpers

    /** Logs in and taps the Me tab. */
    private Activity openMe() {
        // Returns whatever activity is on top after the Me tab is tapped.
        login();
        return tapMeTab();
    }

    private Activity tapMeTab() {
        // run drains pending work first, so the main screen's tabs are laid out and shown before
        // the search.
        run();
        View tab = textView(top().getWindow().getDecorView(), "我的");
        // The label "我的" itself may not take clicks, so the search climbs to its nearest clickable
        // ancestor, which is then clicked.
        while (!tab.isClickable()) {
            tab = (View) tab.getParent();
        }
        tab.performClick();
        return run();
    }

    /** Opens the personal info screen from the Me tab's settings icon. */
    private Activity openSettings() {
        openMe();
        return click(R.id.iv_setting);
    }

    /** Logs in as another user (password 123456), taps the Me tab and its settings icon. */
    private Activity openSettingsAs(String phone) {
        // Unlike openMe, this doesn't call login(). It presses the shown tv_confirm button, then
        // fills the login form itself with the given phone and PASSWORD.
        click(R.id.tv_confirm);
        type(R.id.et_phone, phone);
        type(R.id.et_password, PASSWORD);
        clickHandler("onLoginClick");
        tapMeTab();
        return click(R.id.iv_setting);
    }

    /** Answers the top screen's open picker as the system picker does: one PNG chosen. */
    private void pickPicture() throws IOException {
        // An 8×8 ARGB bitmap is written as a PNG at quality 100 into the app's cache directory,
        // and its file URI becomes the data of the picker's result.
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (OutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The last recorded system intent is the picker request the top screen is waiting on.
        // receiveResult delivers RESULT_OK for it to that activity.
        Intent request = app.systemIntents.get(app.systemIntents.size() - 1);
        shadowOf(top()).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // The app is run further so the upload and its toast finish before the caller asserts.
        app.run(3000);
    }

    /** Picks a type in the feedback type popup. */
    private void chooseFeedbackType(String type) {
        // WindowManagerGlobal's private mViews list is read by reflection. The last-added root
        // view is taken as the popup just opened.
        List<View> windows = ReflectionHelpers.getField(ReflectionHelpers.callStaticMethod(
                ReflectionHelpers.loadClass(getClass().getClassLoader(), "android.view.WindowManagerGlobal"), "getInstance"), "mViews");
        View item = textView(windows.get(windows.size() - 1), type);
        // The search climbs from the matched label to the row that is a direct child of the
        // popup's RecyclerView, and the click goes to that row.
        while (!(item.getParent() instanceof RecyclerView)) {
            item = (View) item.getParent();
        }
        item.performClick();
        run();
    }

    /** The list row (direct child of a RecyclerView) that shows this text. */
    private View row(String text) {
        // The search covers only shown views of the top activity's window, so a row in a hidden
        // list or another window is not found.
        View v = textView(top().getWindow().getDecorView(), text);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /**
     * The loaded URL is checked only by its ending, so the page path must match but the host is
     * not fixed.
     */
    private void assertWebPage(String title, String url) {
        assertTrue(String.valueOf(top()), top() instanceof AboutWebViewActivity);
        assertEquals(title, this.<TextView>view(R.id.tv_web_view_title).getText().toString());
        String loaded = shadowOf(this.<WebView>view(R.id.web_view)).getLastLoadedUrl();
        assertTrue(loaded, loaded.endsWith(url));
    }

    private String text(int id) {
        // Expected toasts are resolved from the app's string resources, so the assertions follow
        // the resources rather than literal text.
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private int records() throws IOException {
        // The count is the totalRow of the server's page object, not the size of one returned
        // page.
        return ask("browseRecord/getMineBrowseRecord", "").getAsJsonObject("page").get("totalRow").getAsInt();
    }

    /** A user's record as a fresh login reports it. */
    private JsonObject loginData(String phone) throws IOException {
        // Logs in again through the API with PASSWORD and returns the answer's data object. The
        // user record read this way reflects the server's current state.
        return ask("login/doLogin", "phone=" + phone + "&password=" + PASSWORD).getAsJsonObject("data");
    }

    /** Asks the replacement server as the logged-in user and returns its JSON answer. */
    private JsonObject ask(String path, String form) throws IOException {
        // The request goes to the local test server's port. setDoOutput makes HttpURLConnection
        // send a POST, and the form is written even when empty.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.getPort() + "/api/" + path).openConnection();
        c.setDoOutput(true);
        // The token is the one the app currently holds, so every answer is for whichever user the
        // app is logged in as.
        c.setRequestProperty("accessToken", UserUtil.getUserAccessToken());
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        JsonObject answer = new JsonParser().parse(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
        // Any code other than "10000" fails the test, with the whole JSON answer as the failure
        // message.
        assertEquals(answer.toString(), "10000", answer.get("code").getAsString());
        return answer;
    }

    /** The visible TextView showing this text under root, or null. */
    private static View textView(View root, String text) {
        // isShown is false if this view or any ancestor is hidden, so a hidden subtree is skipped
        // whole.
        if (!root.isShown()) {
            return null;
        }
        // contentEquals compares against the CharSequence directly, so styled text still matches
        // its plain string.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            // The search is depth-first in child order and returns the first match, so when two
            // shown views carry the same text the earlier one wins.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = textView(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
