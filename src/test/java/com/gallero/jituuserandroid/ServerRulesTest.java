package com.gallero.jituuserandroid;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The replacement server's own rules that the account and order jobs rest on, called over HTTP as the app calls it.
 */
public class ServerRulesTest {

    private static final String PHONE = "13800000000";

    private final StubServer server = StubServer.start(0);
    private final OkHttpClient http = new OkHttpClient();

    @After
    public void stop() {
        server.stop();
    }

    /** Posts form fields (name, value, ...) to /api/path, with the token as accessToken header when not null. */
    private JsonObject post(String token, String path, String... fields) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        Request.Builder request = new Request.Builder()
                .url("http://127.0.0.1:" + server.getPort() + "/api/" + path).post(form.build());
        if (token != null) {
            request.header("accessToken", token);
        }
        try (Response response = http.newCall(request.build()).execute()) {
            return new JsonParser().parse(response.body().string()).getAsJsonObject();
        }
    }

    private static void assertCode(String code, JsonObject answer) {
        assertEquals(answer.toString(), code, answer.get("code").getAsString());
    }

    private String login(String phone, String password) throws IOException {
        JsonObject answer = post(null, "login/doLogin", "phone", phone, "password", password);
        assertCode("10000", answer);
        return answer.getAsJsonObject("data").get("accessToken").getAsString();
    }

    /** Registration takes only the code sent to that phone. */
    @Test
    public void registerNeedsTheCodeSentToThePhone() throws IOException {
        String phone = "13900001111";
        String[] register = {"phone", phone, "password", "abc123", "machineCode", "", "inviteCode", ""};
        assertCode("10001", post(null, "login/register", concat(register, "captcha", "")));

        assertCode("10000", post(null, "common/sendCaptcha", "phone", phone, "type", "1"));
        String code = server.lastCaptcha(phone);
        String wrong = code.equals("000000") ? "111111" : "000000";
        assertCode("10001", post(null, "login/register", concat(register, "captcha", wrong)));
        assertCode("10000", post(null, "common/checkCaptcha", "phone", phone, "captcha", code));
        assertCode("10000", post(null, "login/register", concat(register, "captcha", code)));
        login(phone, "abc123");
    }

    /** A password reset carries no code: it is allowed once, only after the phone passed checkCaptcha. */
    @Test
    public void resetNeedsAPassedCheckAndIsAllowedOnce() throws IOException {
        String token = login(PHONE, "123456");
        String[] reset = {"phone", PHONE, "password", "654321", "checkPwd", "654321"};
        assertCode("10001", post(null, "login/retSetPwd", reset));

        assertCode("10000", post(null, "common/sendCaptcha", "phone", PHONE, "type", "2"));
        String code = server.lastCaptcha(PHONE);
        assertCode("10001", post(null, "login/retSetPwd", reset));
        assertCode("10001", post(null, "common/checkCaptcha", "phone", PHONE, "captcha", code.equals("000000") ? "111111" : "000000"));
        assertCode("10001", post(null, "login/retSetPwd", reset));

        assertCode("10000", post(null, "common/checkCaptcha", "phone", PHONE, "captcha", code));
        assertCode("10000", post(null, "login/retSetPwd", reset));
        assertCode("10001", post(null, "login/retSetPwd", "phone", PHONE, "password", "777777", "checkPwd", "777777"));

        assertCode("10001", post(null, "login/doLogin", "phone", PHONE, "password", "123456"));
        login(PHONE, "654321");
        // the reset closed the old session
        assertCode("10002", post(token, "personal/getPersonInfo"));
    }

    /** A token the server no longer knows is ignored on a public endpoint and refused with 10002 on an auth one. */
    @Test
    public void staleTokenIsAGuestOnPublicAndNotLoggedInOnAuthEndpoints() throws IOException {
        String token = login(PHONE, "123456");
        assertCode("10000", post(token, "personal/getPersonInfo"));
        assertCode("10000", post(token, "login/logout"));

        assertCode("10000", post(token, "about/getAbout"));
        JsonObject count = post(token, "notice/getIsNewestCount");
        assertCode("10000", count);
        assertEquals(0, count.get("count").getAsInt());
        assertCode("10002", post(token, "personal/getPersonInfo"));
        assertCode("10002", post("no-such-token", "notice/noticelist", "pageNumber", "1", "pageSize", "10"));
        assertCode("10002", post(null, "personal/getPersonInfo"));
    }

    /** The server computes an order's sums from its own prices: a sum or price that differs is refused. */
    @Test
    public void orderTotalsAreTheServers() throws IOException {
        String token = login(PHONE, "123456");
        // product 1 sells at 399.00; two of them, no service, promotion or voucher
        String line = "[{\"productId\":1,\"count\":2,\"activityId\":0,\"productPriceId\":1001,\"productSellPrice\":399.0}]";
        String[] order = {"carId", "0", "shopId", "0", "remark", "", "activitySum", "0", "userVoucherId", "",
                "vouchersSum", "0", "productSum", "798", "serviceSum", "0", "shoppingCartIds", "", "isTakeInvoice", "0",
                "invoice", ""};

        JsonObject tampered = post(token, "order/submitOrder", concat(order, "realPaySum", "700", "productList", line));
        assertCode("10001", tampered);
        assertTrue(tampered.get("msg").getAsString(), tampered.get("msg").getAsString().contains("798"));
        assertCode("10001", post(token, "order/submitOrder", concat(order, "realPaySum", "798",
                "productList", line.replace("399.0", "299.0"))));

        JsonObject placed = post(token, "order/submitOrder", concat(order, "realPaySum", "798", "productList", line));
        assertCode("10000", placed);
        JsonObject details = post(token, "order/getOrderDetailsByParentId",
                "orderParentId", placed.getAsJsonObject("data").get("id").getAsString()).getAsJsonObject("order");
        assertEquals(798.0, details.get("realPaySum").getAsDouble(), 0.001);
        assertEquals(798.0, details.get("productSum").getAsDouble(), 0.001);
    }

    private static String[] concat(String[] a, String... b) {
        String[] out = new String[a.length + b.length];
        System.arraycopy(a, 0, out, 0, a.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }
}
