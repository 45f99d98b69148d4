/*
 * Stands in for the app's account backend: every route set up in routes reads and writes the rows
 * Db keeps, and each refusal is a fail(...) message. No text message is ever sent; sendCaptcha
 * only prints the code to the server's console.
 */
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stubserver.Db.*;
import static stubserver.StubServer.fail;

/**
 * Accounts for the StubServer stand-in: captchas, login, registration, passwords, garage, profile, address,
 * invoice profile, invites, vouchers, notices, feedback and the about/version answers.
 */
final class Account {

    private static final long CAPTCHA_TTL = 10 * MINUTE;
    private final Db db;

    Account(Db db) {
        this.db = db;
    }

    void routes(StubServer s) {
        s.on("common/sendCaptcha", false, this::sendCaptcha);
        s.on("common/checkCaptcha", false, this::checkCaptcha);
        s.on("login/doLogin", false, this::doLogin);
        s.on("login/fastLogin", false, this::fastLogin);
        s.on("login/register", false, this::register);
        s.on("login/bindPhone", true, this::bindPhone);
        s.on("login/retSetPwd", false, this::resetPassword);
        s.on("login/logOff", true, this::logOff);
        s.on("login/logout", false, q -> {   // tolerated without a session: the app logs out locally anyway
            if (q.user != null) db.closeSessions(q.user);
            return null;
        });
        s.on("personal/setPassword", true, this::setPassword);
        s.on("personal/updatePassword", true, this::updatePassword);
        s.on("mineCars/addCar", true, this::addCar);
        s.on("mineCars/getMineCarsList", true, q -> o("mineList", db.garage(q.user)));
        s.on("mineCars/delCar", true, this::delCar);
        s.on("mineCars/setDefaultCar", true, q -> {
            makeDefault(q.user, garageRow(q));
            return null;
        });
        s.on("personal/getPersonInfo", true, q -> {
            JsonObject u = pick(q.user, "carUserPhone", "carUserName", "carUserNickName", "carUserImg", "existPass");
            u.addProperty("carUserImg", db.avatar(q.user));
            return o("user", u);
        });
        s.on("personal/getMineOtherInfo", true, q -> o("data", o(
                "shoppingCartCount", db.where("shoppingCarts", "carUserId", q.uid()).size(),
                "collectionCount", db.where("collections", "carUserId", q.uid()).size(),
                "voucherCount", vouchers(q.user, true).size())));
        s.on("personal/updateCarUserImg", true, q -> {
            if (q.s("carUserImg").isEmpty()) throw fail("请先上传头像");
            q.user.addProperty("carUserImg", q.s("carUserImg"));
            return o("carUserImg", q.s("carUserImg"));
        });
        s.on("personal/updateNickName", true, q -> {
            String nick = q.s("carUserNickName");
            if (nick.isEmpty() || nick.length() > 16) throw fail("昵称须为1-16个字");
            q.user.addProperty("carUserNickName", nick);
            return null;
        });
        s.on("personal/updateAddres", true, this::updateAddress);
        s.on("personal/getMineInvoice", true, q -> o("model", obj(q.user, "invoice")));
        s.on("personal/saveInvoice", true, this::saveInvoice);
        s.on("personal/getInviteCode", true, this::inviteCode);
        s.on("voucher/getMineVoucher", true, q -> o("list", vouchers(q.user, false)));
        s.on("notice/noticelist", true, this::notices);
        s.on("notice/getIsNewestCount", false, q -> {
            int unread = 0;
            if (q.user != null) for (JsonObject n : db.where("notices", "carUserId", q.uid())) if (gi(n, "isRead") == 0) unread++;
            return o("hasNewest", unread > 0, "count", unread);
        });
        s.on("feedback/submitFeedback", true, q -> {
            if (q.i("type") < 1 || q.i("type") > 4) throw fail("请选择反馈类型");
            if (q.s("content").isEmpty() || q.s("content").length() > 500) throw fail("反馈内容须为1-500个字");
            db.insert("feedback", "feedbackId", o("carUserId", q.uid(), "type", q.i("type"), "content", q.s("content"), "createTime", now()));
            return null;
        });
        s.on("about/getAbout", false, q -> o("model", obj(db.config, "about")));
        s.on("about/getUserAppDownloadLink", false, q -> o("data", gs(db.config, "userAppDownloadLink")));
        s.on("appVersion/checkAppVersion", false, q -> o("model", obj(db.config, "appVersion")));
    }

    // ---------------------------------------------------------------- captchas

    private JsonObject sendCaptcha(StubServer.Req q) {
        String phone = q.s("phone");
        int type = q.i("type");
        if (!phone.matches("1\\d{10}")) throw fail("请输入正确的手机号码");
        if (type < 1 || type > 3) throw fail("验证码类型错误");
        JsonObject owner = db.userByPhone(phone);
        if (type == 1 && owner != null) throw fail("该手机号已注册");
        if (type == 2 && owner == null) throw fail("该手机号未注册");
        if (type == 3 && owner != null) throw fail("该手机号已绑定其他账号");
        Captcha last = db.captchas.get(phone);
        long now = System.currentTimeMillis();
        if (last != null && last.type == type && now - last.sentAt < MINUTE) throw fail("验证码发送过于频繁，请稍后再试");
        Captcha c = new Captcha();
        c.type = type;
        c.code = String.format("%06d", db.rnd.nextInt(1_000_000));
        c.sentAt = now;
        db.captchas.put(phone, c);
        // The real service texts this code to the phone, but here it only reaches the server's
        // standard output. To test registration, phone binding or a password reset, read the
        // six-digit code from the console.
        System.out.println("[stub-server] SMS code for " + phone + ": " + c.code);
        return null;
    }

    private Captcha live(String phone) {
        Captcha c = db.captchas.get(phone);
        return c == null || c.used || System.currentTimeMillis() - c.sentAt > CAPTCHA_TTL ? null : c;
    }

    private JsonObject checkCaptcha(StubServer.Req q) {
        Captcha c = live(q.s("phone"));
        if (c == null || !c.code.equals(q.s("captcha"))) throw fail("验证码错误或已过期");
        c.verifiedAt = System.currentTimeMillis();
        return null;
    }

    /** Checks and uses up the phone's code of the given type. */
    private void useCaptcha(String phone, String code, int type) {
        Captcha c = live(phone);
        if (c == null || c.type != type || !c.code.equals(code)) throw fail("验证码错误或已过期");
        c.used = true;
    }

    // ---------------------------------------------------------------- login and registration

    private JsonObject loginData(JsonObject u) {
        JsonObject d = pick(u, "carUserId", "carUserName", "carUserNickName", "carUserLevel", "realName", "takePhone",
                "provinceId", "cityId", "districtId", "province", "city", "district", "carUserAddress");
        d.addProperty("carUserImg", db.avatar(u));
        d.addProperty("accessToken", db.openSession(u));
        d.add("mineDefaultCar", db.garage(u));
        return o("data", d);
    }

    private JsonObject doLogin(StubServer.Req q) {
        if (q.s("phone").isEmpty() || q.s("password").isEmpty()) throw fail("请输入手机号和密码");
        JsonObject u = db.userByPhone(q.s("phone"));
        if (u == null) throw fail("该手机号未注册");
        if (!gb(u, "existPass")) throw fail("该账号未设置密码，请使用快捷登录后设置密码");
        if (!hash(q.s("password")).equals(gs(u, "passwordHash"))) throw fail("手机号或密码错误");
        return loginData(u);
    }

    private JsonObject fastLogin(StubServer.Req q) {
        String key = q.i("type") == 1 ? "openIdQQ" : q.i("type") == 2 ? "openIdWeChat" : null;
        if (key == null || q.s("openId").isEmpty()) throw fail("第三方登录失败");
        JsonObject u = null;
        for (JsonObject x : db.t("users")) if (!gb(x, "deleted") && q.s("openId").equals(gs(x, key))) u = x;
        if (u == null) {
            u = newUser("", q.s("nickname").isEmpty() ? "示例用户" : q.s("nickname"), "");
            u.addProperty(key, q.s("openId"));
            u.addProperty("carUserImg", q.s("avatar"));
        }
        return loginData(u);
    }

    private JsonObject newUser(String phone, String nick, String machineCode) {
        String code;
        do {
            code = Long.toString(100_000 + db.rnd.nextInt(2_000_000_000), 36).toUpperCase();
        } while (byInviteCode(code) != null);
        JsonObject u = db.insert("users", "carUserId", o("carUserName", phone, "carUserPhone", phone,
                "carUserNickName", nick, "carUserImg", "", "carUserLevel", 1, "existPass", false, "machineCode", machineCode,
                "inviteCode", code, "invitedBy", 0, "extendTimes", 0, "realName", "", "takePhone", "", "provinceId", 0,
                "cityId", 0, "districtId", 0, "province", "", "city", "", "district", "", "carUserAddress", "", "createTime", now()));
        for (JsonObject k : db.t("infoKinds"))
            if (gb(k, "defaultFollowed")) db.t("follows").add(o("carUserId", gi(u, "carUserId"), "infoKindId", gi(k, "infoKindId")));
        long now = System.currentTimeMillis();
        for (JsonObject t : db.t("voucherTemplates"))
            db.insert("userVouchers", "userVoucherId", o("carUserId", gi(u, "carUserId"), "extendVoucherName", gs(t, "name"),
                    "extendVoucherSum", gi(t, "sum"), "minimumUsedSum", gi(t, "minimum"), "userVoucherStartTime", fmt(now),
                    "userVoucherEndTime", fmt(now + gi(t, "days") * 24 * 60 * MINUTE), "isUsed", 0,
                    "userSpreadSource", gs(t, "source"), "createTime", fmt(now)));
        return u;
    }

    private JsonObject byInviteCode(String code) {
        for (JsonObject u : db.t("users")) if (!gb(u, "deleted") && code.equalsIgnoreCase(gs(u, "inviteCode"))) return u;
        return null;
    }

    /** Credits the inviter once; an unknown code is refused. */
    private void applyInvite(JsonObject u, String code) {
        if (code.isEmpty() || gi(u, "invitedBy") != 0) return;
        JsonObject inviter = byInviteCode(code);
        if (inviter == null || inviter == u) throw fail("邀请码不存在");
        u.addProperty("invitedBy", gi(inviter, "carUserId"));
        inviter.addProperty("extendTimes", gi(inviter, "extendTimes") + 1);
    }

    private void setPassword(JsonObject u, String password, String check) {
        if (password.length() < 6 || password.length() > 20) throw fail("密码须为6-20位");
        if (!password.equals(check)) throw fail("两次输入的密码不一致");
        u.addProperty("passwordHash", hash(password));
        u.addProperty("existPass", true);
    }

    private JsonObject register(StubServer.Req q) {
        String phone = q.s("phone");
        if (!phone.matches("1\\d{10}")) throw fail("请输入正确的手机号码");
        if (db.userByPhone(phone) != null) throw fail("该手机号已注册");
        if (!q.s("inviteCode").isEmpty() && byInviteCode(q.s("inviteCode")) == null) throw fail("邀请码不存在");
        if (q.s("password").length() < 6 || q.s("password").length() > 20) throw fail("密码须为6-20位");
        useCaptcha(phone, q.s("captcha"), 1);
        JsonObject u = newUser(phone, "示例用户" + phone.substring(7), q.s("machineCode"));
        setPassword(u, q.s("password"), q.s("password"));
        applyInvite(u, q.s("inviteCode"));
        return null;
    }

    private JsonObject bindPhone(StubServer.Req q) {
        String phone = q.s("phone");
        if (!phone.matches("1\\d{10}")) throw fail("请输入正确的手机号码");
        JsonObject owner = db.userByPhone(phone);
        if (owner != null && owner != q.user) throw fail("该手机号已绑定其他账号");
        if (!q.s("inviteCode").isEmpty() && byInviteCode(q.s("inviteCode")) == null) throw fail("邀请码不存在");
        useCaptcha(phone, q.s("captcha"), 3);
        q.user.addProperty("carUserPhone", phone);
        q.user.addProperty("carUserName", phone);
        applyInvite(q.user, q.s("inviteCode"));
        return null;
    }

    private JsonObject setPassword(StubServer.Req q) {
        if (gb(q.user, "existPass")) throw fail("已设置过密码，请使用修改密码");
        setPassword(q.user, q.s("password"), q.s("checkPassword"));
        return null;
    }

    private JsonObject updatePassword(StubServer.Req q) {
        if (!hash(q.s("oldPassword")).equals(gs(q.user, "passwordHash"))) throw fail("原密码错误");
        setPassword(q.user, q.s("password"), q.s("checkPassword"));
        db.closeSessions(q.user);
        return null;
    }

    private JsonObject resetPassword(StubServer.Req q) {
        JsonObject u = db.userByPhone(q.s("phone"));
        if (u == null) throw fail("该手机号未注册");
        Captcha c = live(q.s("phone"));
        if (c == null || c.type != 2 || c.verifiedAt == 0 || System.currentTimeMillis() - c.verifiedAt > CAPTCHA_TTL)
            throw fail("请先完成短信验证");
        setPassword(u, q.s("password"), q.s("checkPwd"));
        c.used = true;
        db.closeSessions(u);
        return null;
    }

    private JsonObject logOff(StubServer.Req q) {
        for (JsonObject o : db.where("orders", "carUserId", q.uid()))
            if (gi(o, "status") <= 4) throw fail("您还有未完成的订单，暂不能注销");
        for (JsonObject r : db.where("returns", "carUserId", q.uid()))
            if (Orders.returnOpen(r)) throw fail("您还有进行中的退货，暂不能注销");
        q.user.addProperty("deleted", true);
        db.closeSessions(q.user);
        return null;
    }

    // ---------------------------------------------------------------- garage

    private JsonObject addCar(StubServer.Req q) {
        if (db.car(q.i("carId")) == null) throw fail("车型不存在");
        JsonObject row = null;
        for (JsonObject r : db.where("userCars", "carUserId", q.uid())) if (gi(r, "carId") == q.i("carId")) row = r;
        if (row == null) {
            if (db.where("userCars", "carUserId", q.uid()).size() >= 5) throw fail("最多添加5辆车");
            db.t("userCars").add(row = o("carUserId", q.uid(), "carId", q.i("carId"), "sign", 1, "addTime", now()));
        }
        makeDefault(q.user, row);
        return null;
    }

    private JsonObject garageRow(StubServer.Req q) {
        for (JsonObject r : db.where("userCars", "carUserId", q.uid())) if (gi(r, "carId") == q.i("carId")) return r;
        throw fail("该车型不在您的车库中");
    }

    private void makeDefault(JsonObject u, JsonObject row) {
        for (JsonObject r : db.where("userCars", "carUserId", gi(u, "carUserId"))) r.addProperty("sign", r == row ? 0 : 1);
    }

    private JsonObject delCar(StubServer.Req q) {
        JsonObject row = garageRow(q);
        db.t("userCars").remove(row);
        List<JsonObject> rest = db.where("userCars", "carUserId", q.uid());
        if (gi(row, "sign") == 0 && !rest.isEmpty()) makeDefault(q.user, rest.get(0));
        return null;
    }

    // ---------------------------------------------------------------- profile

    private JsonObject updateAddress(StubServer.Req q) {
        if (q.s("realName").isEmpty()) throw fail("请输入收货人姓名");
        if (!q.s("takePhone").matches("1\\d{10}")) throw fail("请输入正确的手机号码");
        if (q.i("provinceId") == 0 || q.i("cityId") == 0) throw fail("请选择所在地区");
        if (q.s("carUserAddress").isEmpty()) throw fail("请输入详细地址");
        for (String k : new String[]{"realName", "takePhone", "province", "city", "district", "carUserAddress"})
            q.user.addProperty(k, q.s(k));
        for (String k : new String[]{"provinceId", "cityId", "districtId"}) q.user.addProperty(k, q.i(k));
        return null;
    }

    private JsonObject saveInvoice(StubServer.Req q) {
        JsonObject in;
        try {
            in = new JsonParser().parse(q.s("invoice")).getAsJsonObject();
        } catch (RuntimeException e) {
            throw fail("发票信息格式错误");
        }
        int type = gi(in, "invoiceType");
        if ((type != 1 && type != 2) || gs(in, "name").isEmpty()) throw fail("请填写发票抬头");
        if (type == 2 && gs(in, "idNumber").isEmpty()) throw fail("请填写纳税人识别号");
        JsonObject inv = obj(q.user, "invoice");
        if (inv == null) q.user.add("invoice", inv = o("name", "", "company", "", "idNumber", "", "bankName", "",
                "bankUserName", "", "address", "", "contactNumber", "", "email", ""));
        if (type == 1) inv.addProperty("name", gs(in, "name"));
        else {
            inv.addProperty("company", gs(in, "name"));
            for (String k : new String[]{"idNumber", "bankName", "bankUserName", "address", "contactNumber"}) inv.addProperty(k, gs(in, k));
        }
        inv.addProperty("email", gs(in, "email"));
        return null;
    }

    private JsonObject inviteCode(StubServer.Req q) {
        int rank = 1;
        for (JsonObject u : db.t("users")) if (gi(u, "extendTimes") > gi(q.user, "extendTimes")) rank++;
        JsonObject c = db.config;
        return o("data", o("inviteCode", gs(q.user, "inviteCode"), "userAppLink", gs(c, "userAppLink") + "?inviteCode=" + gs(q.user, "inviteCode"),
                "shopAppLink", gs(c, "shopAppLink"), "inviteContent", gs(c, "inviteContent"), "shopInviteContent", gs(c, "shopInviteContent"),
                "invitePic", gs(c, "invitePic"), "rank", rank, "extendTimes", gi(q.user, "extendTimes")));
    }

    /** The user's vouchers with isUsed 2 once expired, newest first; only usable ones when asked. */
    List<JsonObject> vouchers(JsonObject u, boolean usableOnly) {
        List<JsonObject> out = new ArrayList<>();
        String now = now();
        for (JsonObject v : db.where("userVouchers", "carUserId", gi(u, "carUserId"))) {
            JsonObject r = v.deepCopy();
            if (gi(r, "isUsed") == 0 && gs(r, "userVoucherEndTime").compareTo(now) < 0) r.addProperty("isUsed", 2);
            if (!usableOnly || gi(r, "isUsed") == 0) out.add(r);
        }
        out.sort(Comparator.comparing((JsonObject r) -> gs(r, "createTime")).reversed());
        return out;
    }

    private JsonObject notices(StubServer.Req q) {
        List<JsonObject> rows = db.where("notices", "carUserId", q.uid());
        rows.sort(Comparator.comparing((JsonObject r) -> gs(r, "createTime")).thenComparing(r -> gi(r, "noticeId")).reversed());
        JsonObject page = StubServer.page(q, rows, n -> pick(n, "noticeId", "title", "content", "createTime", "isRead"));
        for (JsonObject n : rows) n.addProperty("isRead", 1);
        return o("page", page);
    }
}
