package com.gallero.jituuserandroid;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.TextView;

import com.gallero.jituuserandroid.page.MainActivity;
import com.gallero.jituuserandroid.page.auth.LoginActivity;
import com.gallero.jituuserandroid.page.common.WebViewActivity;
import com.gallero.jituuserandroid.page.find.AddInfoPlateActivity;
import com.gallero.jituuserandroid.page.find.InfoDetailsActivity;
import com.gallero.jituuserandroid.page.find.IrrigationActivity;
import com.gallero.jituuserandroid.page.find.NoteDetailsActivity;
import com.gallero.jituuserandroid.page.find.QuizActivity;
import com.gallero.jituuserandroid.page.find.SearchNoteActivity;
import com.gallero.jituuserandroid.page.find.VehicleTypeFragment;
import com.gallero.jituuserandroid.page.me.PersonalInfoActivity;
import com.gallero.jituuserandroid.page.home.CommodityDetailsActivity;
import com.gallero.jituuserandroid.util.UserUtil;
import com.gallero.jituuserandroid.widget.richeditor.RichEditor;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The find tab: info feed, plates, articles, the forum of my vehicle type, posting, search and my forum pages. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FindTest extends AppTest {

    /** Browse the recommended feed: hot posts first, then one tab per followed plate; a read adds one. */
    @Test
    public void browseRecommendedFeed() {
        findTab();
        await("小保养与大保养有什么区别");
        assertNotNull(shown("热帖"));
        assertNotNull(shown("保养知识"));          // the demo user follows plates 1-3
        assertNull(shown("行业动态"));
        assertEquals("阅读 6120", readCount("小保养与大保养有什么区别"));
        assertTrue(tap("小保养与大保养有什么区别") instanceof InfoDetailsActivity);
        assertEquals(5, top().getIntent().getIntExtra("intent_id", 0));
        back();
        assertEquals("阅读 6121", readCount("小保养与大保养有什么区别"));
        tap("新车速递");
        assertEquals("阅读 1990", readCount("思域新款曝光"));
    }

    /** Follow and unfollow info plates; back on the feed the plate tabs follow, also when none is left. */
    @Test
    public void followAndUnfollowPlates() {
        findTab();
        assertTrue(click(R.id.iv_add) instanceof AddInfoPlateActivity);
        tapIn(row("行业动态"), "+ 关注");
        assertNotNull(in(row("行业动态"), "已关注"));
        tapIn(row("保养知识"), "已关注");
        assertNotNull(in(row("保养知识"), "+ 关注"));
        back();
        assertNotNull(shown("行业动态"));
        assertNull(shown("保养知识"));
        String plates = api("discover/userAttionList").toString();
        assertTrue(plates, plates.contains("行业动态") && !plates.contains("保养知识"));
        click(R.id.iv_add);
        for (TextView followed; (followed = shown("已关注")) != null; ) {
            tap(followed);
        }
        back();
        assertNull(shown("行业动态"));                        // with no plate followed, only hot posts stay
        assertNull(shown("新车速递"));
        assertNotNull(shown("热帖"));
    }

    /** Read an info article and reply to it. */
    @Test
    public void readArticleAndReply() {
        findTab();
        tap(await("全新一代朗逸上市"));
        assertNotNull(shown("回帖 2"));
        assertNotNull(shown("浏览 5231"));
        assertNotNull(shown("新车速递"));
        assertNotNull(shown("示例编辑部"));
        assertNotNull(shown("2楼"));
        clickHandler("onCommentClick");
        type(R.id.et_comment_content, "空调滤我半年一换");
        click(R.id.tv_comment_send);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        assertNull(commentDialog());
        frames();
        String floors = AppLauncher.visibleTexts(view(R.id.recycler_view)).toString();
        assertTrue(floors, floors.endsWith("示例车主, 3楼, 刚刚, 空调滤我半年一换, 3, 回复]"));
        String info = api("discover/getInfoById", "id", "1").toString();
        assertTrue(info, info.contains("\"parentId\":0,\"comment\":\"空调滤我半年一换\""));
        tap(row("后排比老款宽敞一些").findViewById(R.id.tv_reply));   // a floor's own reply button
        type(R.id.et_comment_content, "三个大人也坐得下");
        click(R.id.tv_comment_send);
        info = api("discover/getInfoById", "id", "1").toString();
        assertTrue(info, info.contains("\"parentId\":2,\"comment\":\"三个大人也坐得下\""));
    }

    /** Browse curated articles and open one. */
    @Test
    public void browseCuratedArticles() {
        findTab();
        tap("优选");
        assertEquals("阅读 2890", readCount("轮胎气压怎么看"));
        assertNull(shown("机油粘度"));   // not curated
        assertTrue(tap("轮胎气压怎么看") instanceof InfoDetailsActivity);
        assertEquals(4, top().getIntent().getIntExtra("intent_id", 0));
    }

    /** Browse the forum of my vehicle type (latest replies, latest posts, Q&A) and its banner. */
    @Test
    public void browseForumOfMyVehicleType() {
        findTab();
        tap("朗逸-201");                                  // "朗逸-2019款..." cut to 6 characters
        await("朗逸开了三年的真实感受");
        assertNull(shown("3系做大保养的全过程记录"));        // another vehicle type's post
        assertEquals("回帖 2", ((TextView) row("朗逸小保养用什么机油合适").findViewById(R.id.tv_return_note_number)).getText().toString());
        tap("问答");
        await("手册写0W-20就用0W-20");                     // a question shows its first answer
        assertNull(shown("朗逸开了三年的真实感受"));          // not a question
        List<Class<?>> opened = new ArrayList<>();         // two banners, 4 s each: a web page and a product
        for (int i = 0; i < 6 && opened.size() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500 * i));
            banner().performClick();
            if (run() instanceof WebViewActivity) {
                assertTrue(shadowOf(this.<WebView>view(R.id.web_view)).getLastLoadedUrl().endsWith("/page/new-user.html"));
            } else {
                assertTrue(String.valueOf(top()), top() instanceof CommodityDetailsActivity);
                assertEquals(10, top().getIntent().getIntExtra("intent_id", 0));
                assertEquals(1, top().getIntent().getIntExtra("intent_type", 0));
            }
            if (!opened.contains(top().getClass())) {
                opened.add(top().getClass());
            }
            app.back();
        }
        assertEquals(2, opened.size());
    }

    /** Read a forum post and reply to it; back on the list the reply count has grown. */
    @Test
    public void readForumPostAndReply() {
        findTab();
        tap("朗逸-201");
        tap(await("朗逸小保养用什么机油合适"));
        assertTrue(top() instanceof NoteDetailsActivity);
        assertNotNull(shown("楼主 深圳市"));
        assertNotNull(shown("回帖 2"));
        frames();
        String floors = AppLauncher.visibleTexts(view(R.id.recycler_view)).toString();
        assertTrue(floors, floors.contains("2楼") && floors.contains("回复1楼"));
        clickHandler("onQuestionAnswerClick");
        type(R.id.et_comment_content, "0W-20更省油");
        click(R.id.tv_comment_send);
        assertNull(commentDialog());
        frames();
        floors = AppLauncher.visibleTexts(view(R.id.recycler_view)).toString();
        assertTrue(floors, floors.endsWith("示例车主, 3楼, 刚刚, 0W-20更省油, 3, 回复]"));
        String forum = api("discover/getForumById", "id", "7").toString();
        assertTrue(forum, forum.contains("\"parentReplyId\":0,\"reply\":\"0W-20更省油\""));
        tap(row("同意，低粘度冷启动保护更好。").findViewById(R.id.tv_reply));   // a floor's own reply button
        type(R.id.et_comment_content, "冬天也好启动");
        click(R.id.tv_comment_send);
        forum = api("discover/getForumById", "id", "7").toString();
        assertTrue(forum, forum.contains("\"parentReplyId\":7,\"reply\":\"冬天也好启动\""));
        back();
        assertEquals("回帖 4", ((TextView) row("朗逸小保养用什么机油合适").findViewById(R.id.tv_return_note_number)).getText().toString());
    }

    /** Replies: an empty one is refused on the phone, a refused one keeps the dialog and its text; praise is not there. */
    @Test
    public void replyChecksAndRefusals() {
        findTab();
        tap("朗逸-201");
        tap(await("朗逸小保养用什么机油合适"));
        clickHandler("onPraiseClick");
        assertEquals("暂时没有", ShadowToast.getTextOfLatestToast());
        clickHandler("onCommentClick");
        click(R.id.tv_comment_send);
        assertEquals("请输入回复内容", ShadowToast.getTextOfLatestToast());
        String tooLong = new String(new char[501]).replace('\0', '长');
        type(R.id.et_comment_content, tooLong);
        click(R.id.tv_comment_send);
        assertEquals("回复内容不能超过500个字", ShadowToast.getTextOfLatestToast());
        assertTrue(commentDialog().isShowing());
        assertEquals(tooLong, ((TextView) commentDialog().findViewById(R.id.et_comment_content)).getText().toString());
        String forum = api("discover/getForumById", "id", "7").toString();
        assertFalse(forum, forum.contains(tooLong));
    }

    /** Publish a post with a picture: the picture is uploaded into the body, the post shows under latest posts. */
    @Test
    public void publishPostWithPicture() throws Exception {
        findTab();
        tap("朗逸-201");
        assertFalse(((View) shown("最新发布").getParent()).isSelected());
        click(R.id.iv_send_note);
        assertTrue(tap("发帖") instanceof IrrigationActivity);
        chooseClassification("保养心得");
        type(R.id.et_title, "三万公里保养记录");
        typeBody("<p>换了机油和三滤</p>");
        clickHandler("onAddPictureClick");
        answerPermissions(true);
        byte[] picture = pickPicture();
        String body = editorHtml();
        assertTrue(body, body.matches("<p>换了机油和三滤</p><img src=\"http://127.0.0.1:\\d+/upload/\\d+\\.jpg\" alt=\"\">"));
        clickHandler("onPublishClick");
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        frames();
        assertTrue(top() instanceof MainActivity);
        assertTrue(((View) shown("最新发布").getParent()).isSelected());   // the forum switched to latest posts
        assertNotNull(await("三万公里保养记录"));                           // and reloaded them
        JsonObject post = api("discover/newestPostForumList", "pageNumber", "1", "pageSize", "20", "carId", "1")
                .getAsJsonObject("page").getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("三万公里保养记录", post.get("title").getAsString());
        assertEquals(2, post.get("forumKindId").getAsInt());
        assertEquals(1, post.get("type").getAsInt());
        String content = api("discover/getForumById", "id", post.get("forumId").getAsString()).getAsJsonObject("forum").get("content").getAsString();
        assertEquals(body, content);
        assertArrayEquals(picture, download(content.replaceAll(".*src=\"([^\"]*)\".*", "$1")));
    }

    /** Ask a question with a picture: it is posted as a question and the screen closes without a toast. */
    @Test
    public void askQuestionWithPicture() throws Exception {
        findTab();
        tap("朗逸-201");
        click(R.id.iv_send_note);
        assertTrue(tap("提问") instanceof QuizActivity);
        chooseClassification("故障求助");
        type(R.id.et_title, "怠速抖动怎么办");
        typeBody("<p>冷车怠速时方向盘抖</p>");
        clickHandler("onAddPictureClick");
        answerPermissions(true);
        byte[] picture = pickPicture();
        ShadowToast.reset();
        clickHandler("onPublishClick");
        assertTrue(top() instanceof MainActivity);
        assertEquals(0, ShadowToast.shownToastCount());
        JsonObject post = api("discover/askForumList", "pageNumber", "1", "pageSize", "20", "carId", "1")
                .getAsJsonObject("page").getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("怠速抖动怎么办", post.get("title").getAsString());
        assertEquals(2, post.get("type").getAsInt());
        String content = api("discover/getForumById", "id", post.get("forumId").getAsString()).getAsJsonObject("forum").get("content").getAsString();
        assertArrayEquals(picture, download(content.replaceAll(".*src=\"([^\"]*)\".*", "$1")));
    }

    /** Posting: the three checks in order, and a refused storage permission stops later picture taps. */
    @Test
    public void postChecksAndRefusals() {
        findTab();
        tap("朗逸-201");
        click(R.id.iv_send_note);
        tap("提问");
        clickHandler("onPublishClick");
        assertEquals("请选择栏目", ShadowToast.getTextOfLatestToast());
        chooseClassification("故障求助");
        clickHandler("onPublishClick");
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        type(R.id.et_title, "怠速抖动怎么办");
        clickHandler("onPublishClick");
        assertEquals("请输入描述", ShadowToast.getTextOfLatestToast());
        clickHandler("onAddPictureClick");
        answerPermissions(false);
        assertEquals("获取存储权限失败", ShadowToast.getTextOfLatestToast());
        assertFalse(Hawk.get("want_storage_permission_req", true));
        ShadowActivity.PermissionsRequest asked = shadowOf(top()).getLastRequestedPermission();
        clickHandler("onAddPictureClick");                  // now the tap does nothing
        assertSame(asked, shadowOf(top()).getLastRequestedPermission());
        assertTrue(top() instanceof QuizActivity);
    }

    /** Pictures: the picker offers what is left of 10, counting the pictures already in the body; at 10 none is added. */
    @Test
    public void tenPicturesAtMost() throws Exception {
        findTab();
        tap("朗逸-201");
        click(R.id.iv_send_note);
        tap("发帖");
        String nine = new String(new char[9]).replace("\0", "<img src=\"http://127.0.0.1/a.png\">");
        typeBody(nine);
        clickHandler("onAddPictureClick");
        answerPermissions(true);
        pickPicture();
        String ten = editorHtml();
        assertTrue(ten, ten.startsWith(nine) && ten.split("<img").length == 11);
        int asked = app.systemIntents.size();
        clickHandler("onAddPictureClick");
        assertEquals(asked, app.systemIntents.size());     // no picker for an 11th picture
        assertEquals(ten, editorHtml());
        assertTrue(top() instanceof IrrigationActivity);
    }

    /** Search forum posts of my vehicle type by keyword; an empty keyword and no results are told. */
    @Test
    public void searchForumPosts() {
        findTab();
        assertTrue(click(R.id.iv_search) instanceof SearchNoteActivity);
        search("");
        assertEquals("请输入帖子名称", ShadowToast.getTextOfLatestToast());
        search("保养");
        assertNotNull(await("保养相关帖子"));
        TextView title = shown("朗逸小保养用什么机油合适？");
        assertEquals(1, ((Spanned) title.getText()).getSpans(0, title.length(), ForegroundColorSpan.class).length);
        assertNull(shown("3系做大保养的全过程记录"));        // another vehicle type
        search("变速箱");
        assertNotNull(await("没有找到“变速箱”相关帖子"));
        search("朗逸");
        assertTrue(tap(await("朗逸开了三年的真实感受")) instanceof NoteDetailsActivity);
        assertEquals(1, top().getIntent().getIntExtra("intent_id", 0));
    }

    /** My forum profile with its counts, my questions, posts, all posts and replies; the avatar opens a preview. */
    @Test
    public void viewMyForumProfile() {
        findTab();
        assertTrue(click(R.id.iv_personal) instanceof PersonalInfoActivity);
        frames();
        assertEquals("示例车主", this.<TextView>view(R.id.tv_nickname).getText().toString());
        assertEquals("深圳市", this.<TextView>view(R.id.tv_city).getText().toString());
        assertEquals("朗逸 2019款 1.5L 自动舒适版", this.<TextView>view(R.id.tv_car_model).getText().toString());
        assertEquals("1问", this.<TextView>view(R.id.tv_question).getText().toString());
        assertEquals("1笔记", this.<TextView>view(R.id.tv_note).getText().toString());
        assertEquals("2", this.<TextView>view(R.id.tv_main_note_number).getText().toString());
        assertEquals("2", this.<TextView>view(R.id.tv_return_note_number).getText().toString());
        clickHandler("onAlterPhotoClick");
        Intent preview = app.systemIntents.get(app.systemIntents.size() - 1);
        assertEquals(Intent.ACTION_VIEW, preview.getAction());
        assertTrue(preview.getDataString().endsWith("/img/avatar-1.png"));
        assertEquals("[朗逸仪表盘胎压灯亮了怎么办？]", titles("onMyQuestionClick"));
        assertEquals("[朗逸开了三年的真实感受]", titles("onMyNoteClick"));
        assertEquals("[朗逸仪表盘胎压灯亮了怎么办？, 朗逸开了三年的真实感受]", titles("onMainNoteClick"));
        clickHandler("onReturnNoteClick");
        tap(await("记录很详细，收藏了。"));
        assertTrue(top() instanceof NoteDetailsActivity);
        assertEquals(2, top().getIntent().getIntExtra("intent_id", 0));
    }

    /** Guests see the default plates; the personal page, adding plates, posting and replying send them to log in. */
    @Test
    public void guestsAreSentToLogIn() {
        clickHandler("onSkipClick");
        tap("发现");
        await("热帖");
        assertNotNull(shown("用车技巧"));
        assertNull(shown("保养知识"));
        assertTrue(click(R.id.iv_personal) instanceof LoginActivity);
        back();
        assertTrue(click(R.id.iv_add) instanceof LoginActivity);
        back();
        tap("车型");
        assertTrue(click(R.id.iv_send_note) instanceof LoginActivity);
        back();
        tap("推荐");
        tap(await("小保养与大保养有什么区别"));
        assertTrue(clickHandler("onCommentClick") instanceof LoginActivity);
    }

    // ------------------------------------------------------------------ helpers

    /** The reply dialog while it is open, else null. */
    private Dialog commentDialog() {
        DialogFragment f = (DialogFragment) ((FragmentActivity) top()).getSupportFragmentManager().findFragmentByTag("CommentDialogFragment");
        return f == null ? null : f.getDialog();
    }

    /** The banner of the forum page (the home and me tabs have banners too). */
    private View banner() {
        for (Fragment tab : ((FragmentActivity) top()).getSupportFragmentManager().getFragments()) {
            for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                if (page instanceof VehicleTypeFragment) {
                    return page.getView().findViewById(R.id.iv_banner);
                }
            }
        }
        throw new AssertionError("no forum page");
    }

    /** Picks a forum category in the popup the category row opens. */
    private void chooseClassification(String name) {
        clickHandler("onSelectClassificationClick");
        List<View> windows = ReflectionHelpers.getField(ReflectionHelpers.callStaticMethod(
                ReflectionHelpers.loadClass(getClass().getClassLoader(), "android.view.WindowManagerGlobal"), "getInstance"), "mViews");
        View popup = windows.get(windows.size() - 1);
        tap(in(popup, name));
        assertEquals(name, this.<TextView>view(R.id.tv_select_classification).getText().toString());
    }

    /** Types into the rich editor: its page reports each change of the body to the app, as here. */
    private void typeBody(String html) {
        Object bridge = shadowOf(this.<WebView>view(R.id.rich_editor)).getJavascriptInterface("RichEditorBridge");
        ReflectionHelpers.callInstanceMethod(bridge, "onTextChange", ReflectionHelpers.ClassParameter.from(String.class, html));
    }

    private String editorHtml() {
        return ((RichEditor) view(R.id.rich_editor)).getHtml();
    }

    /** Answers the open system picker with one picture, as the system does; returns the picture's bytes. */
    private byte[] pickPicture() throws Exception {
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (OutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent request = app.systemIntents.get(app.systemIntents.size() - 1);
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        shadowOf(top()).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        app.run(3000);
        return Files.readAllBytes(png.toPath());
    }

    /** Types a keyword into the search box and presses the keyboard's search key. */
    private void search(String keyword) {
        TextView box = view(R.id.et_search);
        box.setText(keyword);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        frames();
    }

    /** Opens one of my post lists from the profile and returns its titles; then goes back. */
    private String titles(String handler) {
        clickHandler(handler);
        frames();
        List<String> titles = new ArrayList<>();
        ViewGroup list = view(R.id.recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        }
        back();
        return titles.toString();
    }

    private byte[] download(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    /** Logs in and opens the find tab. */
    private Activity findTab() {
        login();
        run();
        if (shown("以后再说") != null) {
            tap("以后再说");   // the update offer that follows the login
        }
        return tap("发现");
    }

    private Activity back() {
        app.back();
        return frames();
    }

    /** Lets the app run (drawing frames) until this text is on screen, for at most a few seconds; returns its view. */
    private TextView await(String text) {
        for (int i = 0; i < 6 && shown(text) == null; i++) {
            frames();
        }
        TextView v = shown(text);
        assertNotNull("not shown: " + text, v);
        return v;
    }

    /** The first TextView on screen (in the showing dialog first) whose text contains this, or null. */
    private TextView shown(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            TextView v = in(dialog.getWindow().getDecorView(), text);
            if (v != null) {
                return v;
            }
        }
        return in(top().getWindow().getDecorView(), text);
    }

    /** The first TextView under root, inside the screen's visible area, whose text contains this, or null. */
    private static TextView in(View v, String text) {
        if (!v.isShown() || !v.getGlobalVisibleRect(new Rect())) {
            return null;
        }
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = in(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list row (child of a RecyclerView) showing this text. */
    private View row(String text) {
        View v = shown(text);
        assertNotNull("not shown: " + text, v);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** The read count shown in the row of this title. */
    private String readCount(String title) {
        return ((TextView) row(title).findViewById(R.id.tv_read_number)).getText().toString();
    }

    /** Touches the view showing this text as a finger would, and lets the app run. */
    private Activity tap(String text) {
        View v = shown(text);
        assertNotNull("not shown: " + text, v);
        return tap(v);
    }

    private Activity tapIn(View root, String text) {
        View v = in(root, text);
        assertNotNull("not shown: " + text, v);
        return tap(v);
    }

    /** The nearest clickable view at or above v gets the click. */
    private Activity tap(View v) {
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        v.performClick();
        run();
        return frames();
    }

    /**
     * Lets the screen draw frames for a while: pagers and scrollers only move on as frames are drawn, which a
     * display does and the test host does not do by itself.
     */
    private Activity frames() {
        for (int i = 0; i < 8; i++) {
            View root = top().getWindow().getDecorView();
            if (root.getWidth() > 0) {
                root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
            }
            app.run(100);
        }
        return top();
    }

    /** Asks the replacement server as the logged-in user (to check its state); returns its JSON answer. */
    private JsonObject api(String path, String... fields) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.getPort() + "/api/" + path).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("accessToken", UserUtil.getUserAccessToken());
            StringBuilder body = new StringBuilder();
            for (int i = 0; i < fields.length; i += 2) {
                body.append(i == 0 ? "" : "&").append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
            }
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
                return new JsonParser().parse(scanner.useDelimiter("\\A").next()).getAsJsonObject();
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
