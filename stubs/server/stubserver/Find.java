package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import static stubserver.Db.*;
import static stubserver.StubServer.fail;

/**
 * The "find" tab of the StubServer stand-in: info plates and follows, info articles with comments, forum
 * kinds, posts with replies, and the user's own forum pages.
 */
final class Find {

    private final Db db;

    Find(Db db) {
        this.db = db;
    }

    void routes(StubServer s) {
        s.on("discover/firstSelectInfo", false, q -> o("readSwitch", readSwitch(), "page", StubServer.page(q,
                infos(i -> gi(i, "isFirstSelect") == 1 && gs(i, "title").contains(q.s("title")), false), this::infoRow)));
        s.on("discover/hot", false, q -> o("readSwitch", readSwitch(), "page",
                StubServer.page(q, infos(i -> gi(i, "isHot") == 1, true), this::infoRow)));
        s.on("discover/getInfoListByInfoKindId", false, q -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject i : infos(i -> gi(i, "infoKindId") == q.i("infoKindId"), false)) out.add(infoRow(i));
            return o("readSwitch", readSwitch(), "list", out);
        });
        s.on("discover/headlintInfoTopFive", false, q -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject i : infos(i -> true, false)) if (out.size() < 5) out.add(pick(i, "infoId", "title"));
            return o("list", out);
        });
        s.on("discover/userAttionList", false, q -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject k : db.t("infoKinds"))
                if (q.user == null ? gb(k, "defaultFollowed") : follows(q.uid(), gi(k, "infoKindId"))) out.add(plate(k, q));
            return o("list", out);
        });
        s.on("discover/attentionList", true, q -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject k : db.t("infoKinds")) out.add(plate(k, q));
            return o("list", out);
        });
        s.on("discover/clickAttention", true, q -> {
            plateOf(q);
            if (!follows(q.uid(), q.i("infoKindId"))) db.t("follows").add(o("carUserId", q.uid(), "infoKindId", q.i("infoKindId")));
            return null;
        });
        s.on("discover/cancelAttention", true, q -> {
            plateOf(q);
            db.t("follows").removeIf(f -> gi(f, "carUserId") == q.uid() && gi(f, "infoKindId") == q.i("infoKindId"));
            return null;
        });
        s.on("discover/getInfoById", false, q -> {
            JsonObject info = db.find("infos", "infoId", q.i("id"));
            if (info == null) throw new StubServer.Fail("10003", "资讯不存在");
            info.addProperty("readerCount", gi(info, "readerCount") + 1);
            JsonObject v = info.deepCopy();
            v.addProperty("InfoKindName", gs(db.find("infoKinds", "infoKindId", gi(info, "infoKindId")), "infoKindName"));
            v.addProperty("readSwitch", readSwitch());
            List<JsonObject> comments = new ArrayList<>();
            for (JsonObject c : db.where("infoComments", "infoId", gi(info, "infoId"))) comments.add(comment(c));
            v.add("infoCommentList", el(comments));
            return o("info", v);
        });
        s.on("discover/commentInfo", true, q -> {
            JsonObject info = db.find("infos", "infoId", q.i("infoId"));
            if (info == null) throw new StubServer.Fail("10003", "资讯不存在");
            text(q.s("comment"), "评论");
            JsonObject parent = db.find("infoComments", "infoCommentId", q.i("parentCommentId"));
            if (q.i("parentCommentId") != 0 && (parent == null || gi(parent, "infoId") != q.i("infoId"))) throw fail("回复的评论不存在");
            return o("data", comment(db.insert("infoComments", "infoCommentId", o("infoId", q.i("infoId"), "carUserId", q.uid(),
                    "parentId", q.i("parentCommentId"), "comment", q.s("comment"), "createTime", now()))));
        });
        s.on("discover/getForumType", false, q -> o("list", db.t("forumKinds")));
        s.on("discover/getForumById", false, q -> {
            JsonObject f = db.find("forums", "forumId", q.i("id"));
            if (f == null) throw new StubServer.Fail("10003", "帖子不存在");
            f.addProperty("pageViews", gi(f, "pageViews") + 1);
            JsonObject v = f.deepCopy();
            JsonObject u = db.find("users", "carUserId", gi(f, "carUserId"));
            v.addProperty("carUserNickName", db.nick(u));
            v.addProperty("carUserImg", db.avatar(u));
            v.addProperty("forumKindName", gs(db.find("forumKinds", "forumKindId", gi(f, "forumKindId")), "forumKindName"));
            List<JsonObject> replies = new ArrayList<>();
            for (JsonObject r : db.where("forumReplies", "forumId", gi(f, "forumId"))) replies.add(reply(r));
            v.add("ForumReplyList", el(replies));
            return o("forum", v);
        });
        s.on("discover/commentForum", true, q -> {
            JsonObject f = db.find("forums", "forumId", q.i("forumId"));
            if (f == null) throw new StubServer.Fail("10003", "帖子不存在");
            text(q.s("reply"), "回复");
            JsonObject parent = db.find("forumReplies", "forumReplyId", q.i("parentReplyId"));
            if (q.i("parentReplyId") != 0 && (parent == null || gi(parent, "forumId") != q.i("forumId"))) throw fail("回复的楼层不存在");
            String now = now();
            f.addProperty("newestReplyTime", now);
            return o("data", reply(db.insert("forumReplies", "forumReplyId", o("forumId", q.i("forumId"), "carUserId", q.uid(),
                    "parentReplyId", q.i("parentReplyId"), "reply", q.s("reply"), "replyTime", now))));
        });
        s.on("mineForum/postForum", true, q -> {
            if (db.find("forumKinds", "forumKindId", q.i("forumKindId")) == null) throw fail("请选择帖子分类");
            if (!q.s("type").equals("1") && !q.s("type").equals("2")) throw fail("帖子类型错误");
            if (q.s("title").isEmpty() || q.s("title").length() > 50) throw fail("标题须为1-50个字");
            if (q.s("content").isEmpty()) throw fail("请输入内容");
            if (q.i("carId") != 0 && db.car(q.i("carId")) == null) throw fail("车型不存在");
            String now = now();
            db.insert("forums", "forumId", o("carUserId", q.uid(), "forumKindId", q.i("forumKindId"), "type", q.i("type"),
                    "carId", q.i("carId"), "title", q.s("title"), "content", q.s("content"), "city", gs(q.user, "city"),
                    "createTime", now, "newestReplyTime", now, "pageViews", 0, "isSetTop", 0));
            return null;
        });
        s.on("discover/newestReplyForumList", false, q -> forumPage(q, f -> true, "newestReplyTime", false));
        s.on("discover/newestPostForumList", false, q -> forumPage(q, f -> true, "createTime", true));
        s.on("discover/askForumList", false, q -> forumPage(q, f -> gi(f, "type") == 2, "createTime", false));
        s.on("mineForum/getForumByCarUser", true, q -> {
            List<JsonObject> rows = forums(f -> gi(f, "carUserId") == q.uid() && (q.s("type").isEmpty() || gi(f, "type") == q.i("type")), "createTime");
            return o("page", StubServer.page(q, rows, f -> {
                JsonObject v = pick(f, "forumId", "title", "type", "createTime", "newestReplyTime");
                v.addProperty("count", db.where("forumReplies", "forumId", gi(f, "forumId")).size());
                return v;
            }));
        });
        s.on("mineForum/getMineReplyForumList", true, q -> {
            List<JsonObject> rows = db.where("forumReplies", "carUserId", q.uid());
            Collections.reverse(rows);
            rows.sort(Comparator.comparing((JsonObject r) -> gs(r, "replyTime")).reversed());
            return o("page", StubServer.page(q, rows, r -> {
                JsonObject v = pick(r, "forumReplyId", "forumId", "reply", "replyTime");
                v.addProperty("title", gs(db.find("forums", "forumId", gi(r, "forumId")), "title"));
                return v;
            }));
        });
        s.on("mineForum/userInfoList", true, q -> {
            int ask = 0, water = 0, unread = 0;
            for (JsonObject f : db.where("forums", "carUserId", q.uid())) if (gi(f, "type") == 2) ask++; else water++;
            for (JsonObject n : db.where("notices", "carUserId", q.uid())) if (gi(n, "isRead") == 0) unread++;
            return o("data", o("carUserImg", db.avatar(q.user), "carUserNickName", db.nick(q.user), "carType", db.carName(db.defaultCar(q.user)),
                    "province", gs(q.user, "province"), "city", gs(q.user, "city"), "askForumCount", ask, "waterForumCount", water,
                    "myForumCount", ask + water, "replyCount", db.where("forumReplies", "carUserId", q.uid()).size(), "noticeCount", unread));
        });
    }

    private boolean readSwitch() {
        return gb(db.config, "readSwitch");
    }

    private static void text(String s, String what) {
        if (s.isEmpty()) throw fail("请输入" + what + "内容");
        if (s.length() > 500) throw fail(what + "内容不能超过500个字");
    }

    /** Articles passing the test: by readers when hot, else set-top first and newest first. */
    private List<JsonObject> infos(Predicate<JsonObject> test, boolean byReaders) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject i : db.t("infos")) if (test.test(i)) out.add(i);
        out.sort(byReaders ? Comparator.comparingInt((JsonObject i) -> gi(i, "readerCount")).reversed()
                : Comparator.comparingInt((JsonObject i) -> gi(i, "isSetTop")).thenComparing(i -> gs(i, "createTime")).reversed());
        return out;
    }

    private JsonObject infoRow(JsonObject i) {
        return pick(i, "infoId", "infoKindId", "title", "cover", "readerCount", "createTime", "SysUserName");
    }

    private boolean follows(int userId, int kindId) {
        for (JsonObject f : db.where("follows", "carUserId", userId)) if (gi(f, "infoKindId") == kindId) return true;
        return false;
    }

    private JsonObject plate(JsonObject k, StubServer.Req q) {
        JsonObject v = pick(k, "infoKindId", "infoKindName", "infoIcon");
        v.addProperty("isAttention", q.user != null && follows(q.uid(), gi(k, "infoKindId")));
        return v;
    }

    private void plateOf(StubServer.Req q) {
        if (db.find("infoKinds", "infoKindId", q.i("infoKindId")) == null) throw new StubServer.Fail("10003", "板块不存在");
    }

    private JsonObject comment(JsonObject c) {
        JsonObject v = c.deepCopy();
        JsonObject u = db.find("users", "carUserId", gi(c, "carUserId"));
        v.addProperty("carUserNickName", db.nick(u));
        v.addProperty("carUserImg", db.avatar(u));
        JsonObject parent = gi(c, "parentId") == 0 ? null : db.find("infoComments", "infoCommentId", gi(c, "parentId"));
        if (parent != null) {
            JsonObject p = pick(parent, "infoCommentId", "infoId", "parentId", "carUserId", "comment", "createTime");
            p.addProperty("carUserNickName", db.nick(db.find("users", "carUserId", gi(parent, "carUserId"))));
            v.add("parentComment", p);
        }
        return v;
    }

    private JsonObject reply(JsonObject r) {
        JsonObject v = r.deepCopy();
        JsonObject u = db.find("users", "carUserId", gi(r, "carUserId"));
        v.addProperty("carUserNickName", db.nick(u));
        v.addProperty("carUserImg", db.avatar(u));
        JsonObject parent = gi(r, "parentReplyId") == 0 ? null : db.find("forumReplies", "forumReplyId", gi(r, "parentReplyId"));
        if (parent != null) {
            JsonObject p = pick(parent, "forumReplyId", "reply", "replyTime");
            p.addProperty("carUserNickName", db.nick(db.find("users", "carUserId", gi(parent, "carUserId"))));
            v.add("parentReply", p);
        }
        return v;
    }

    private List<JsonObject> forums(Predicate<JsonObject> test, String timeKey) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : db.t("forums")) if (test.test(f)) out.add(f);
        Collections.reverse(out);
        out.sort(Comparator.comparing((JsonObject f) -> gs(f, timeKey)).reversed());
        return out;
    }

    /** A forum list with the app's filters: title (also the body when searching), forumKindId, carId. */
    private JsonObject forumPage(StubServer.Req q, Predicate<JsonObject> base, String timeKey, boolean searchBody) {
        String title = q.s("title");
        Predicate<JsonObject> test = base
                .and(f -> title.isEmpty() || gs(f, "title").contains(title)
                        || (searchBody && gs(f, "content").replaceAll("<[^>]*>", "").contains(title)))
                .and(f -> q.s("forumKindId").isEmpty() || gi(f, "forumKindId") == q.i("forumKindId"))
                .and(f -> q.s("carId").isEmpty() || gi(f, "carId") == q.i("carId"));
        return o("page", StubServer.page(q, forums(test, timeKey), f -> {
            JsonObject v = pick(f, "forumId", "title", "type", "forumKindId", "carId", "createTime", "newestReplyTime", "pageViews");
            List<JsonObject> replies = db.where("forumReplies", "forumId", gi(f, "forumId"));
            v.addProperty("carUserNickName", db.nick(db.find("users", "carUserId", gi(f, "carUserId"))));
            v.addProperty("replyCount", replies.size());
            v.addProperty("firstReply", replies.isEmpty() ? "" : gs(replies.get(0), "reply"));
            return v;
        }));
    }
}
