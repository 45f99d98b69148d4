/*
 * Keeps every cart row, order, return and review as a JsonObject in shared Db tables, and each
 * route registered in routes reads or changes them for the calling user. create checks the whole
 * order first (stock, prices, services, set meals, voucher and the app's totals). Only then does
 * it hand out ids, take stock, mark the voucher used and store the order with status 0.
 * Cancelling, and expireUnpaid for orders whose pay time has run out, hand the stock and voucher
 * back through release. The pay routes only record payType and return a signed string, so an order
 * never leaves status 0 through them.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Db.*;
import static stubserver.StubServer.fail;

/**
 * Shopping and orders for the StubServer stand-in: cart, favourites, browse history, product and set-meal
 * orders with server-side totals, order status changes, payment requests (orders stay unpaid), returns and
 * reviews.
 */
final class Orders {

    private static final String[] NUM = {"One", "Two", "Three", "Four", "Five"};
    private final Db db;

    Orders(Db db) {
        this.db = db;
    }

    void routes(StubServer s) {
        s.on("shoppingCart/addShoppingCart", true, this::addToCart);
        s.on("shoppingCart/getShoppingCartList", true, this::cart);
        s.on("shoppingCart/updateShoppingCartCount", true, q -> {
            JsonObject row = own("shoppingCarts", "shoppingCartId", q.i("shoppingCartId"), q);
            JsonObject p = db.find("products", "productId", gi(row, "productId"));
            if (q.i("count") < 1) throw fail("数量不能小于1");
            if (p == null || q.i("count") > gi(p, "productVmi")) throw fail("库存不足");
            row.addProperty("count", q.i("count"));
            return null;
        });
        s.on("shoppingCart/deleteShoppingCartById", true, q -> {
            db.t("shoppingCarts").remove(own("shoppingCarts", "shoppingCartId", q.i("shoppingCartId"), q));
            return null;
        });
        s.on("collection/addCollection", true, q -> {
            JsonObject p = db.find("products", "productId", q.i("productId"));
            if (p == null) throw fail("商品不存在");
            for (JsonObject c : db.where("collections", "carUserId", q.uid()))
                if (gi(c, "productId") == q.i("productId")) return o("collectionId", gi(c, "collectionId"));
            return o("collectionId", gi(db.insert("collections", "collectionId",
                    o("carUserId", q.uid(), "productId", q.i("productId"), "createTime", now())), "collectionId"));
        });
        s.on("collection/cancelCollectionById", true, q -> {
            db.t("collections").remove(own("collections", "collectionId", q.i("collectionId"), q));
            return null;
        });
        s.on("collection/getMineCollection", true, q -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : newest(db.where("collections", "carUserId", q.uid()), "createTime")) {
                JsonObject p = db.find("products", "productId", gi(c, "productId"));
                JsonObject v = pick(c, "collectionId", "productId", "createTime");
                v.add("product", pick(p, "productId", "productName", "productImgOne", "productSellPrice", "isProvideService", "productModels"));
                out.add(v);
            }
            return o("list", out);
        });
        s.on("browseRecord/getMineBrowseRecord", true, q -> o("sellSwitch", db.sellSwitch(), "page",
                StubServer.page(q, newest(db.where("browseRecords", "carUserId", q.uid()), "browseTime"), r -> {
                    JsonObject v = pick(r, "browseRecordId", "productId", "browseTime");
                    v.add("product", db.card(db.find("products", "productId", gi(r, "productId"))));
                    return v;
                })));
        s.on("browseRecord/removeRecordById", true, q -> {
            db.t("browseRecords").remove(own("browseRecords", "browseRecordId", q.i("browseRecordId"), q));
            return null;
        });
        s.on("browseRecord/removeAllRecord", true, q -> {
            db.t("browseRecords").removeIf(r -> gi(r, "carUserId") == q.uid());
            return null;
        });

        s.on("order/submitOrder", true, this::submitOrder);
        s.on("order/mealSubmitOrder", true, this::submitMealOrder);
        s.on("order/getOrderList", true, this::orderList);
        s.on("personal/getMyOrderInfo", true, this::orderCounts);
        s.on("order/getOrderDetailsByParentId", true, q -> o("order", orderView(order(q, q.i("orderParentId")))));
        s.on("order/getMealOrderDetailsByParentId", true, q -> o("order", orderView(order(q, q.i("orderParentId")))));
        s.on("order/cancelOrder", true, q -> {
            JsonObject order = status(order(q, q.i("orderParentId")), 0, "只有待付款的订单可以取消");
            order.addProperty("status", 7);
            release(order);
            return null;
        });
        s.on("order/receivingProducts", true, q -> {
            JsonObject order = status(order(q, q.i("orderParentId")), 2, "订单当前不能确认收货");
            order.addProperty("status", hasService(order) ? 3 : 5);
            return null;
        });
        s.on("order/finishOrder", true, q -> {
            status(order(q, q.i("orderParentId")), 4, "订单当前不能结单").addProperty("status", 5);
            return null;
        });
        s.on("pay/aliPay", true, q -> o("data", aliPayString(payable(q, 1))));
        s.on("pay/wechatPay", true, q -> o("data", weChatPayString(payable(q, 2))));

        s.on("returnOrder/applyReturn", true, q -> {
            JsonObject[] ol = line(q, q.i("orderId"));
            if (gi(ol[0], "type") != 1) throw fail("请从套餐订单申请退货");
            createReturn(q.user, ol[0], ol[1], m(q.d("returnMoney")), q.s("returnReason"), q.s("returnExplain"), images(q.s("returnPicList")));
            return null;
        });
        s.on("returnOrder/applyReturnMeal", true, q -> {
            JsonObject[] ol = line(q, q.i("orderId"));
            if (gi(ol[0], "orderParentId") != q.i("orderParentId") || gi(ol[1], "columnSetMealId") != q.i("columnSetMealId"))
                throw fail("订单不存在");
            createReturn(q.user, ol[0], ol[1], m(q.d("returnMoney")), q.s("returnReason"), q.s("returnExplain"), images(q.s("returnPicList")));
            return null;
        });
        s.on("returnOrder/returnOrderList", true, q ->
                o("page", StubServer.page(q, newest(db.where("returns", "carUserId", q.uid()), "createTime"), this::returnRow)));
        s.on("returnOrder/getReturnOrderDetailsById", true, q -> o("model", returnDetails(own("returns", "orderReturnId", q.i("orderReturnId"), q))));
        s.on("returnOrder/getOrderReturnByReturnId", true, q -> o("model",
                pick(own("returns", "orderReturnId", q.i("orderReturnId"), q), "returnReceiver", "returnPhone", "returnAddress")));
        s.on("returnOrder/addReturnExpress", true, q -> {
            JsonObject r = own("returns", "orderReturnId", q.i("orderReturnId"), q);
            int st = gi(r, "returnStatus");
            if (st != 2 && st != 9) throw fail("当前退货状态不能填写物流信息");
            if (q.s("returnExpress").isEmpty() || q.s("returnExpressNumber").isEmpty()) throw fail("请填写物流公司和物流单号");
            if (!q.s("contactsPhone").matches("1\\d{10}")) throw fail("请输入正确的联系电话");
            r.addProperty("returnExpress", q.s("returnExpress"));
            r.addProperty("returnExpressNumber", q.s("returnExpressNumber"));
            r.addProperty("contactsPhone", q.s("contactsPhone"));
            r.add("expressPicList", el(images(q.s("expressPicList"))));
            setReturnStatus(r, st == 2 ? 3 : 4);
            return null;
        });
        s.on("returnOrder/applyInterveneOrder", true, q -> {
            JsonObject r = own("returns", "orderReturnId", q.i("orderReturnId"), q);
            if (gi(r, "returnStatus") != 6) throw fail("只有被拒绝的退货可以申请平台介入");
            setReturnStatus(r, 8);
            return null;
        });

        s.on("productJudge/addProductJudge", true, q -> {
            JsonObject[] ol = line(q, q.i("orderId"));
            judgeProduct(q.user, ol[0], ol[1], q.i("judgeScore"), q.s("judgeDetail"), images(q.s("judgeImgList")));
            return null;
        });
        s.on("shopJudge/addShopJudge", true, q -> {
            JsonObject[] ol = line(q, q.i("orderId"));
            JsonObject service = obj(ol[1], "service");
            if (service == null || gi(service, "shopId") != q.i("shopId")) throw fail("该商品没有门店安装服务");
            judgeShop(q.user, ol[0], ol[1], q.i("judgeScore"), q.s("judgeDetail"), images(q.s("judgeImgList")));
            return null;
        });
        s.on("mealJudge/addMealJudge", true, q -> {
            JsonObject order = order(q, q.i("orderParentId"));
            judgeMeal(q.user, order, meal(order, q.i("columnSetMealId")), q.i("judgeScore"), q.s("judgeDetail"), images(q.s("judgeImgList")));
            return null;
        });
        s.on("productJudge/appendProductJudge", true, q -> {
            JsonObject j = own("productJudges", "productJudgeId", q.i("productJudgeId"), q);
            JsonObject[] ol = line(q, gi(j, "orderId"));
            append(j, q.s("judgeAddDetail"), images(q.s("addJudgeImgList")));
            ol[1].addProperty("judgeSign", 2);
            complete(ol[0]);
            return null;
        });
        s.on("shopJudge/appendShopJudge", true, q -> {
            JsonObject j = own("shopJudges", "shopJudgeId", q.i("shopJudgeId"), q);
            JsonObject[] ol = line(q, gi(j, "orderId"));
            append(j, q.s("judgeAddDetail"), images(q.s("addJudgeImgList")));
            obj(ol[1], "service").addProperty("serviceJudgeSign", 2);
            complete(ol[0]);
            return null;
        });
        s.on("order/getAlreadyJudgeOrderList", true, this::myJudges);
    }

    // ---------------------------------------------------------------- helpers

    /** The caller's own row, or a "not found" failure. */
    private JsonObject own(String table, String key, int id, StubServer.Req q) {
        JsonObject r = db.find(table, key, id);
        if (r == null || gi(r, "carUserId") != q.uid()) throw new StubServer.Fail("10003", "记录不存在");
        return r;
    }

    private static List<JsonObject> newest(List<JsonObject> rows, String timeKey) {
        Collections.reverse(rows);   // later rows first among equal times
        rows.sort(Comparator.comparing((JsonObject r) -> gs(r, timeKey)).reversed());
        return rows;
    }

    /** Pictures the app sends as a JSON array of urls, or "". */
    private static List<String> images(String json) {
        List<String> out = new ArrayList<>();
        if (json.isEmpty()) return out;
        try {
            for (JsonElement e : new JsonParser().parse(json).getAsJsonArray()) if (out.size() < 5) out.add(e.getAsString());
        } catch (RuntimeException e) {
            throw fail("图片数据格式错误");
        }
        return out;
    }

    private static void putImages(JsonObject row, String prefix, List<String> urls) {
        for (int i = 0; i < NUM.length; i++) row.addProperty(prefix + NUM[i], i < urls.size() ? urls.get(i) : "");
    }

    private static double d(BigDecimal v) {
        return v.doubleValue();
    }

    // ---------------------------------------------------------------- cart

    private JsonObject addToCart(StubServer.Req q) {
        JsonObject p = db.find("products", "productId", q.i("productId"));
        int count = q.i("count");
        if (!db.onShelf(p)) throw new StubServer.Fail("10003", "商品已下架");
        if (count < 1) throw fail("数量不能小于1");
        if (q.i("activityId") != 0 && db.activity(p, q.i("activityId")) == null) throw fail("活动已结束");
        JsonObject row = null;
        for (JsonObject r : db.where("shoppingCarts", "carUserId", q.uid()))
            if (gi(r, "productId") == q.i("productId") && gi(r, "activityId") == q.i("activityId")) row = r;
        int total = count + (row == null ? 0 : gi(row, "count"));
        if (total > gi(p, "productVmi")) throw fail("库存不足");
        if (row == null) db.insert("shoppingCarts", "shoppingCartId", o("carUserId", q.uid(), "productId", q.i("productId"),
                "activityId", q.i("activityId"), "count", count, "createTime", now()));
        else row.addProperty("count", total);
        return null;
    }

    private JsonObject cart(StubServer.Req q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : newest(db.where("shoppingCarts", "carUserId", q.uid()), "createTime")) {
            JsonObject p = db.find("products", "productId", gi(r, "productId"));
            if (p == null) continue;
            JsonObject v = pick(r, "shoppingCartId", "productId", "count", "activityId");
            v.add("product", pick(p, "productId", "productName", "productImgOne", "productSellPrice", "productPriceId",
                    "isProvideService", "productModels", "productVmi", "status", "servicePrice"));
            JsonObject a = gi(r, "activityId") == 0 ? null : db.activity(p, gi(r, "activityId"));
            if (a != null) v.add("activity", a);
            out.add(v);
        }
        return o("list", out);
    }

    // ---------------------------------------------------------------- orders

    /** One line of an order request. */
    private static final class Item {
        int productId, count, activityId, shopId, servicePriceId, productPriceId, setMealId;
        BigDecimal price;   // the price the app showed, null when not sent
    }

    private static Item item(JsonObject j, int setMealId) {
        Item it = new Item();
        it.productId = gi(j, "productId");
        it.count = has(j, "count") ? gi(j, "count") : 1;
        it.activityId = gi(j, "activityId");
        it.shopId = gi(j, "shopId");
        it.servicePriceId = gi(j, "servicePriceId");
        it.productPriceId = gi(j, "productPriceId");
        it.price = has(j, "productSellPrice") ? m(gd(j, "productSellPrice")) : null;
        it.setMealId = setMealId;
        return it;
    }

    private static JsonArray parseArray(String json) {
        try {
            return new JsonParser().parse(json).getAsJsonArray();
        } catch (RuntimeException e) {
            throw fail("订单数据格式错误");
        }
    }

    private JsonObject submitOrder(StubServer.Req q) {
        JsonObject u = q.user;
        if (gs(u, "realName").isEmpty() || gs(u, "carUserAddress").isEmpty()) throw fail("请先填写收货地址");
        List<Item> items = new ArrayList<>();
        for (JsonObject j : rows(parseArray(q.s("productList")))) items.add(item(j, 0));
        List<JsonObject> carts = new ArrayList<>();
        for (int id : ids(q.s("shoppingCartIds"))) carts.add(own("shoppingCarts", "shoppingCartId", id, q));
        JsonObject address = pick(u, "provinceId", "cityId", "districtId", "province", "city", "district");
        address.addProperty("sendRealName", gs(u, "realName"));
        address.addProperty("sendPhone", gs(u, "takePhone"));
        address.addProperty("sendAddress", gs(u, "province") + gs(u, "city") + gs(u, "district") + gs(u, "carUserAddress"));
        JsonObject order = create(u, 1, q.i("carId"), q.s("remark"), items, new ArrayList<>(), q.s("userVoucherId"),
                q.i("isTakeInvoice"), q.s("invoice"), address, q);
        order.addProperty("shopId", q.i("shopId"));
        db.t("shoppingCarts").removeAll(carts);
        return o("data", o("id", gi(order, "orderParentId")));
    }

    private JsonObject submitMealOrder(StubServer.Req q) {
        if (q.s("sendRealName").isEmpty() || q.s("sendPhone").isEmpty()) throw fail("请先填写收货地址");
        List<Item> items = new ArrayList<>();
        List<JsonObject> meals = new ArrayList<>();
        for (JsonObject m : rows(parseArray(q.s("mealList")))) {
            meals.add(m);
            for (JsonObject j : rows(arr(m, "productList"))) items.add(item(j, gi(m, "setMealId")));
        }
        JsonObject address = o();
        for (String k : new String[]{"sendRealName", "sendPhone", "province", "city", "district", "sendAddress"}) address.addProperty(k, q.s(k));
        for (String k : new String[]{"provinceId", "cityId", "districtId"}) address.addProperty(k, q.i(k));
        JsonObject order = create(q.user, 2, q.i("carId"), q.s("remark"), items, meals, q.s("userVoucherId"),
                q.i("isTakeInvoice"), q.s("invoice"), address, q);
        return o("data", o("id", gi(order, "orderParentId")));
    }

    /**
     * Builds an order from the request lines at the server's own prices: goods, services (per unit for
     * products, once per set meal), promotions, voucher and the payable sum. When the app's totals (client)
     * differ from these the order is refused.
     */
    JsonObject create(JsonObject u, int type, int carId, String remark, List<Item> items, List<JsonObject> mealReqs,
                      String voucherId, int isTakeInvoice, String invoice, JsonObject address, StubServer.Req client) {
        if (items.isEmpty()) throw fail("请选择商品");
        Map<Integer, Integer> need = new HashMap<>();
        for (Item it : items) {
            if (it.count < 1) throw fail("商品数量有误");
            need.merge(it.productId, it.count, Integer::sum);
        }
        for (Map.Entry<Integer, Integer> e : need.entrySet()) {
            JsonObject p = db.find("products", "productId", e.getKey());
            if (!db.onShelf(p)) throw new StubServer.Fail("10003", "商品已下架");
            if (gi(p, "productVmi") < e.getValue()) throw fail(gs(p, "productName") + " 库存不足");
        }
        BigDecimal productSum = BigDecimal.ZERO, serviceSum = BigDecimal.ZERO, activitySum = BigDecimal.ZERO;
        JsonArray lines = new JsonArray(), meals = new JsonArray();
        for (Item it : items) {
            JsonObject p = db.find("products", "productId", it.productId);
            BigDecimal price = m(p, "productSellPrice"), sum = price.multiply(BigDecimal.valueOf(it.count));
            if ((it.price != null && !same(it.price, price)) || (it.productPriceId != 0 && it.productPriceId != gi(p, "productPriceId")))
                throw fail("商品价格已变动，请重新下单");
            JsonObject line = o("orderId", 0, "orderParentId", 0, "productId", it.productId, "productName", gs(p, "productName"), "productImgOne", gs(p, "productImgOne"),
                    "productBrandName", db.brandName(p), "productModels", gs(p, "productModels"), "productKindId", gi(p, "productKindId"),
                    "isProvideService", gi(p, "isProvideService"), "productUnitPrice", d(price), "productPriceId", gi(p, "productPriceId"),
                    "orderCount", it.count, "orderSum", d(sum), "activityId", 0, "productActivitySum", 0, "voucherAvg", 0,
                    "columnSetMealId", it.setMealId, "judgeSign", 0, "productJudgeId", 0, "orderReturnId", 0);
            BigDecimal act = BigDecimal.ZERO, service = BigDecimal.ZERO;
            if (it.activityId != 0) {
                JsonObject a = db.activity(p, it.activityId);
                if (a == null) throw fail("活动已结束，请重新下单");
                if (sum.compareTo(m(a, "minimumMoney")) < 0) throw fail("未满足活动条件");
                act = m(a, "activityMoney");
                line.addProperty("activityId", it.activityId);
                line.add("activity", a);
                line.addProperty("productActivitySum", d(act));
            }
            if (it.servicePriceId != 0) {
                JsonObject sp = obj(p, "servicePrice"), shop = db.find("shops", "shopId", it.shopId);
                if (gi(p, "isProvideService") != 1 || sp == null || gi(sp, "servicePriceId") != it.servicePriceId) throw fail("安装服务已变动，请重新下单");
                if (shop == null || !db.installs(shop, p)) throw fail("所选门店不能安装该商品");
                service = m(sp, "serviceSellPrice").multiply(BigDecimal.valueOf(it.count));
                line.add("service", o("orderServiceId", 0, "shopId", it.shopId, "servicePriceId", it.servicePriceId, "serviceName", gs(sp, "serviceName"),
                        "serviceUnitPrice", gd(sp, "serviceSellPrice"), "serviceCount", it.count, "serviceSumPrice", d(service),
                        "serviceJudgeSign", 0, "shopJudgeId", ""));
            }
            productSum = productSum.add(sum);
            serviceSum = serviceSum.add(service);
            activitySum = activitySum.add(act);
            lines.add(line);
        }
        for (JsonObject req : mealReqs) {
            JsonObject meal = db.find("setMeals", "setMealId", gi(req, "setMealId"));
            JsonObject shop = db.find("shops", "shopId", gi(req, "shopId"));
            if (meal == null || gi(meal, "mealPriceId") != gi(req, "mealPriceId")) throw fail("套餐已变动，请重新下单");
            if (shop == null) throw fail("请选择门店");
            serviceSum = serviceSum.add(m(meal, "sellPrice"));
            meals.add(o("columnSetMealId", gi(meal, "setMealId"), "mealName", gs(meal, "mealName"), "mealPriceId", gi(meal, "mealPriceId"),
                    "shopId", gi(shop, "shopId"), "serviceUnitPrice", gd(meal, "sellPrice"), "serviceCount", 1,
                    "serviceSumPrice", gd(meal, "sellPrice"), "judgeSign", 0, "orderServiceId", 0));
        }
        JsonObject voucher = null;
        BigDecimal voucherSum = BigDecimal.ZERO;
        if (!voucherId.isEmpty()) {
            voucher = db.find("userVouchers", "userVoucherId", toInt(voucherId));
            String now = now();
            if (voucher == null || gi(voucher, "carUserId") != gi(u, "carUserId") || gi(voucher, "isUsed") != 0
                    || gs(voucher, "userVoucherEndTime").compareTo(now) < 0 || gs(voucher, "userVoucherStartTime").compareTo(now) > 0)
                throw fail("优惠券不可用");
            if (productSum.add(serviceSum).compareTo(m(voucher, "minimumUsedSum")) < 0) throw fail("订单金额未达到优惠券使用条件");
            voucherSum = m(voucher, "extendVoucherSum");
        }
        BigDecimal pay = productSum.add(serviceSum).subtract(activitySum).subtract(voucherSum);
        if (client != null && !(same(m(client.d("productSum")), productSum) && same(m(client.d("serviceSum")), serviceSum)
                && same(m(client.d("activitySum")), activitySum) && same(m(client.d("vouchersSum")), voucherSum)
                && same(m(client.d("realPaySum")), pay)))
            throw fail("订单金额有误，请刷新后重新提交（应付 " + pay + " 元）");
        // the voucher is shared over the lines by goods value; the last line takes what rounding leaves
        BigDecimal left = voucherSum;
        for (int i = 0; i < lines.size(); i++) {
            JsonObject line = lines.get(i).getAsJsonObject();
            BigDecimal share = i == lines.size() - 1 || productSum.signum() == 0 ? left
                    : voucherSum.multiply(m(line, "orderSum")).divide(productSum, 2, RoundingMode.DOWN);
            left = left.subtract(share);
            JsonObject service = obj(line, "service");
            line.addProperty("voucherAvg", d(share));
            line.addProperty("childRealPaySum", d(m(line, "orderSum").add(service == null ? BigDecimal.ZERO : m(service, "serviceSumPrice"))
                    .subtract(m(line, "productActivitySum")).subtract(share)));
        }
        JsonObject inv = null;
        if (isTakeInvoice == 1) {
            try {
                inv = new JsonParser().parse(invoice).getAsJsonObject();
            } catch (RuntimeException e) {
                throw fail("发票信息格式错误");
            }
            if (gs(inv, "name").isEmpty()) throw fail("请填写发票抬头");
        }
        // everything checked: hand out the ids
        int orderId = db.nextId("orders", "orders", "orderParentId");
        for (JsonObject line : rows(lines)) {
            line.addProperty("orderId", db.nextId("orderLines", "orderLines", "orderId"));
            line.addProperty("orderParentId", orderId);
            if (obj(line, "service") != null) obj(line, "service").addProperty("orderServiceId", db.nextId("orderServices", "orderServices", "orderServiceId"));
        }
        for (JsonObject meal : rows(meals)) meal.addProperty("orderServiceId", db.nextId("orderServices", "orderServices", "orderServiceId"));
        long now = System.currentTimeMillis();
        JsonObject order = o("orderParentId", orderId, "orderParentSerial", new SimpleDateFormat("yyyyMMddHHmmss").format(now)
                        + String.format("%04d", orderId), "carUserId", gi(u, "carUserId"), "type", type, "status", 0, "carId", carId,
                "productSum", d(productSum), "serviceSum", d(serviceSum), "activitySum", d(activitySum), "vouchersSum", d(voucherSum),
                "realPaySum", d(pay), "userVoucherId", voucher == null ? 0 : gi(voucher, "userVoucherId"), "remark", remark,
                "isTakeInvoice", inv == null ? 0 : 1, "invoice", inv, "payType", 0, "createTime", fmt(now), "payTime", "",
                "payTimeOut", fmt(now + gi(db.config, "payTimeoutMinutes") * MINUTE), "judgeSign", 0, "shopId", 0,
                "lines", lines, "meals", meals);
        for (Map.Entry<String, JsonElement> e : address.entrySet()) order.add(e.getKey(), e.getValue());
        for (Map.Entry<Integer, Integer> e : need.entrySet()) {
            JsonObject p = db.find("products", "productId", e.getKey());
            p.addProperty("productVmi", gi(p, "productVmi") - e.getValue());
        }
        if (voucher != null) {
            voucher.addProperty("isUsed", 1);
            voucher.addProperty("usedOrderParentId", orderId);
        }
        db.t("orders").add(order);
        db.notice(gi(u, "carUserId"), "订单提交成功", "您的订单 " + gs(order, "orderParentSerial") + " 已提交，请在"
                + gi(db.config, "payTimeoutMinutes") + "分钟内完成支付，应付金额 ¥" + pay + "。");
        return order;
    }

    /** Gives back the stock and voucher of an order that will not be paid. */
    private void release(JsonObject order) {
        for (JsonObject line : rows(arr(order, "lines"))) {
            JsonObject p = db.find("products", "productId", gi(line, "productId"));
            if (p != null) p.addProperty("productVmi", gi(p, "productVmi") + gi(line, "orderCount"));
        }
        JsonObject v = db.find("userVouchers", "userVoucherId", gi(order, "userVoucherId"));
        if (v != null && gi(v, "usedOrderParentId") == gi(order, "orderParentId")) {
            v.addProperty("isUsed", 0);
            v.addProperty("usedOrderParentId", 0);
        }
    }

    /** Closes unpaid orders whose payment time is up (status 0 -> 8). */
    void expireUnpaid() {
        String now = now();
        for (JsonObject order : db.t("orders"))
            if (gi(order, "status") == 0 && gs(order, "payTimeOut").compareTo(now) < 0) {
                order.addProperty("status", 8);
                release(order);
                db.notice(gi(order, "carUserId"), "订单已关闭", "订单 " + gs(order, "orderParentSerial") + " 超时未支付，已自动关闭。");
            }
    }

    private JsonObject order(StubServer.Req q, int id) {
        return own("orders", "orderParentId", id, q);
    }

    private static JsonObject status(JsonObject order, int expected, String msg) {
        if (gi(order, "status") != expected) throw fail(msg);
        return order;
    }

    /** The order and line of a child order id that belongs to the caller. */
    private JsonObject[] line(StubServer.Req q, int lineId) {
        for (JsonObject order : db.where("orders", "carUserId", q.uid()))
            for (JsonObject line : rows(arr(order, "lines"))) if (gi(line, "orderId") == lineId) return new JsonObject[]{order, line};
        throw new StubServer.Fail("10003", "订单不存在");
    }

    private static JsonObject meal(JsonObject order, int setMealId) {
        for (JsonObject m : rows(arr(order, "meals"))) if (gi(m, "columnSetMealId") == setMealId) return m;
        throw new StubServer.Fail("10003", "套餐不存在");
    }

    private static boolean hasService(JsonObject order) {
        if (gi(order, "type") == 2) return true;
        for (JsonObject line : rows(arr(order, "lines"))) if (obj(line, "service") != null) return true;
        return false;
    }

    private String shopPhone(JsonObject order) {
        List<Integer> shops = new ArrayList<>();
        for (JsonObject m : rows(arr(order, "meals"))) shops.add(gi(m, "shopId"));
        for (JsonObject l : rows(arr(order, "lines"))) if (obj(l, "service") != null) shops.add(gi(obj(l, "service"), "shopId"));
        JsonObject shop = shops.isEmpty() ? null : db.find("shops", "shopId", shops.get(0));
        return shop == null ? gs(db.config, "servicePhone") : gs(shop, "shopPhone");
    }

    private JsonObject orderList(StubServer.Req q) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject order : db.where("orders", "carUserId", q.uid()))
            if (q.s("status").isEmpty() || gi(order, "status") == q.i("status")) rows.add(order);
        rows.sort(Comparator.comparing((JsonObject r) -> gs(r, "createTime")).thenComparingInt(r -> gi(r, "orderParentId")).reversed());
        return o("page", StubServer.page(q, rows, order -> {
            JsonObject v = order.deepCopy();
            v.remove("lines");
            v.remove("meals");
            v.remove("invoice");
            int count = 0;
            for (JsonObject l : rows(arr(order, "lines"))) count += gi(l, "orderCount");
            v.addProperty("productCount", count);
            v.addProperty("shopPhone", shopPhone(order));
            JsonObject first = rows(arr(order, "lines")).get(0).deepCopy();
            first.remove("service");
            first.remove("activity");
            v.add("orderChild", first);
            return v;
        }));
    }

    private JsonObject orderCounts(StubServer.Req q) {
        int[] n = new int[9];
        for (JsonObject order : db.where("orders", "carUserId", q.uid())) n[gi(order, "status")]++;
        int returns = 0;
        for (JsonObject r : db.where("returns", "carUserId", q.uid())) if (returnOpen(r)) returns++;
        return o("data", o("noPayCount", n[0], "isPayCount", n[1], "noReceivedCount", n[2], "noInstalledCount", n[3],
                "noStatementCount", n[4], "noJudgeCount", n[5], "returnCount", returns));
    }

    private JsonObject lineView(JsonObject order, JsonObject line) {
        JsonObject v = line.deepCopy();
        int st = gi(order, "status");
        v.addProperty("childOrderStatus", st);
        v.addProperty("canReturn", st >= 1 && st <= 6 && gi(line, "orderReturnId") == 0);
        JsonObject r = db.find("returns", "orderReturnId", gi(line, "orderReturnId"));
        if (r != null) v.add("orderReturn", pick(r, "orderReturnId", "returnStatus"));
        JsonObject service = obj(v, "service");
        if (service != null) {
            JsonObject shop = db.find("shops", "shopId", gi(service, "shopId"));
            service.addProperty("shopName", gs(shop, "shopName"));
            service.addProperty("shopImgOne", gs(shop, "shopImgOne"));
        }
        return v;
    }

    private JsonObject orderView(JsonObject order) {
        JsonObject v = order.deepCopy();
        v.remove("lines");
        v.remove("meals");
        v.addProperty("shopPhone", shopPhone(order));
        JsonArray list = arr(v, "list"), mealList = arr(v, "mealList");
        for (JsonObject line : rows(arr(order, "lines"))) if (gi(line, "columnSetMealId") == 0) list.add(lineView(order, line));
        for (JsonObject meal : rows(arr(order, "meals"))) {
            JsonObject mv = meal.deepCopy();
            JsonObject shop = db.find("shops", "shopId", gi(meal, "shopId"));
            mv.addProperty("shopName", gs(shop, "shopName"));
            mv.addProperty("shopImgOne", gs(shop, "shopImgOne"));
            JsonArray oc = arr(mv, "ocList");
            for (JsonObject line : rows(arr(order, "lines")))
                if (gi(line, "columnSetMealId") == gi(meal, "columnSetMealId")) oc.add(lineView(order, line));
            mealList.add(mv);
        }
        return v;
    }

    // ---------------------------------------------------------------- payment (the payment services answer unpaid)

    private JsonObject payable(StubServer.Req q, int payType) {
        JsonObject order = status(order(q, q.i("orderParentId")), 0, "订单当前不能支付");
        order.addProperty("payType", payType);
        return order;
    }

    private String aliPayString(JsonObject order) {
        try {
            String biz = "{\"out_trade_no\":\"" + gs(order, "orderParentSerial") + "\",\"total_amount\":\"" + m(order, "realPaySum")
                    + "\",\"subject\":\"示例订单\",\"timeout_express\":\"30m\"}";
            // The sign is only an MD5 hex digest of biz_content, although sign_type says RSA2.
            // Alipay itself checks an RSA2 signature over the full sorted parameter string, so
            // Alipay would reject this string.
            return "app_id=" + gs(db.config, "alipayAppId") + "&biz_content=" + URLEncoder.encode(biz, "UTF-8")
                    + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp=" + URLEncoder.encode(now(), "UTF-8")
                    + "&version=1.0&sign=" + sign(biz);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private String weChatPayString(JsonObject order) {
        String nonce = Long.toHexString(db.rnd.nextLong());
        String ts = String.valueOf(System.currentTimeMillis() / 1000);
        String prepay = "wx" + gs(order, "orderParentSerial");
        JsonObject j = o("appid", gs(db.config, "wechatAppId"), "partnerid", gs(db.config, "wechatPartnerId"), "prepayid", prepay,
                "package", "Sign=WXPay", "noncestr", nonce, "timestamp", ts);
        // WeChat Pay signs the sorted key=value string together with the merchant key, and
        // prepayid comes from its own order call. Here the sign is an MD5 of this JSON text and
        // prepayid is built from the order serial, so WeChat would not accept it.
        j.addProperty("sign", sign(j.toString()).toUpperCase());
        return j.toString();
    }

    private static String sign(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- returns

    static boolean returnOpen(JsonObject r) {
        return Arrays.asList(0, 1, 2, 3, 4, 8, 9).contains(gi(r, "returnStatus"));
    }

    private JsonObject createReturn(JsonObject u, JsonObject order, JsonObject line, BigDecimal money, String reason, String explain, List<String> pics) {
        int st = gi(order, "status");
        if (st < 1 || st > 6) throw fail("该订单当前不能申请退货");
        if (gi(line, "orderReturnId") != 0) throw fail("该商品已申请过退货");
        if (reason.isEmpty()) throw fail("请选择退货原因");
        BigDecimal max = m(line, "childRealPaySum");
        if (money.signum() <= 0 || money.compareTo(max.add(new BigDecimal("0.01"))) > 0) throw fail("退款金额不能超过 " + max + " 元");
        JsonObject service = obj(line, "service");
        int shopId = gi(line, "columnSetMealId") != 0 ? gi(meal(order, gi(line, "columnSetMealId")), "shopId") : gi(service, "shopId");
        JsonObject to = shopId == 0 ? null : db.find("shops", "shopId", shopId);
        if (to == null) to = db.config;
        String now = now();
        JsonObject r = db.insert("returns", "orderReturnId", o("carUserId", gi(u, "carUserId"), "orderId", gi(line, "orderId"),
                "orderParentId", gi(order, "orderParentId"), "columnSetMealId", gi(line, "columnSetMealId"), "type", gi(order, "type"),
                "returnType", 1, "returnMoney", d(money), "vouchersMoney", gd(line, "voucherAvg"),
                "productActivitySum", gd(line, "productActivitySum"), "returnReason", reason, "returnExplain", explain,
                "returnPicList", pics, "returnStatus", 0, "returnReceiver", gs(to, "returnReceiver"), "returnPhone", gs(to, "returnPhone"),
                "returnAddress", gs(to, "returnAddress"), "createTime", now, "updateTime", now));
        line.addProperty("orderReturnId", gi(r, "orderReturnId"));
        db.notice(gi(u, "carUserId"), "退货申请已提交", "您对 " + gs(line, "productName") + " 的退货申请已提交，请等待审核。");
        return r;
    }

    private void setReturnStatus(JsonObject r, int status) {
        r.addProperty("returnStatus", status);
        r.addProperty("updateTime", now());
        String[] text = {"已提交", "审核中", "已同意，请填写物流信息", "退款中", "退款中", "已退款", "已被拒绝", "已失效", "平台介入中",
                "平台已同意，请填写物流信息", "平台不同意退货"};
        db.notice(gi(r, "carUserId"), "退货进度", "您的退货申请" + text[status] + "。");
    }

    private JsonObject returnRow(JsonObject r) {
        JsonObject v = r.deepCopy();
        JsonObject order = db.find("orders", "orderParentId", gi(r, "orderParentId"));
        v.addProperty("orderParentSerial", gs(order, "orderParentSerial"));
        JsonObject data = o("ocList", new JsonArray());
        for (JsonObject line : rows(arr(order, "lines")))
            if (gi(line, "orderId") == gi(r, "orderId")) {
                for (String k : new String[]{"productId", "productName", "productImgOne", "orderCount", "productUnitPrice", "orderSum",
                        "isProvideService", "orderId", "columnSetMealId"}) data.add(k, line.get(k));
                JsonObject service = obj(line, "service");
                if (service != null) for (String k : new String[]{"serviceSumPrice", "serviceCount", "serviceUnitPrice"}) data.add(k, service.get(k));
            }
        if (gi(r, "columnSetMealId") != 0) {
            JsonObject meal = meal(order, gi(r, "columnSetMealId"));
            v.addProperty("mealName", gs(meal, "mealName"));
            if (!data.has("serviceSumPrice")) data.add("serviceSumPrice", meal.get("serviceSumPrice"));
        }
        v.add("data", data);
        return v;
    }

    private JsonObject returnDetails(JsonObject r) {
        JsonObject v = r.deepCopy();
        JsonObject order = db.find("orders", "orderParentId", gi(r, "orderParentId"));
        for (JsonObject line : rows(arr(order, "lines"))) if (gi(line, "orderId") == gi(r, "orderId")) v.add("product", lineView(order, line));
        return v;
    }

    // ---------------------------------------------------------------- reviews

    private JsonObject newJudge(JsonObject u, JsonObject order, int score, String detail, List<String> pics) {
        if (score < 1 || score > 5) throw fail("请选择评分");
        if (detail.length() > 500) throw fail("评价内容不能超过500个字");
        JsonObject j = o("carUserId", gi(u, "carUserId"), "orderParentId", gi(order, "orderParentId"), "judgeScore", score,
                "judgeDetail", detail, "judgeTime", now(), "judgeReply", "", "judgeAddDetail", "", "judgeAddTime", "", "judgeAddReply", "",
                "carUserCarType", db.carName(db.car(gi(order, "carId"))));
        putImages(j, "judgeImg", pics);
        putImages(j, "addJudgeImg", new ArrayList<>());
        return j;
    }

    private static void mustBeReviewable(JsonObject order) {
        if (gi(order, "status") != 5) throw fail("订单当前不能评价");
    }

    void judgeProduct(JsonObject u, JsonObject order, JsonObject line, int score, String detail, List<String> pics) {
        mustBeReviewable(order);
        if (gi(line, "judgeSign") != 0) throw fail("该商品已评价");
        JsonObject j = newJudge(u, order, score, detail, pics);
        j.addProperty("orderId", gi(line, "orderId"));
        j.addProperty("productId", gi(line, "productId"));
        db.insert("productJudges", "productJudgeId", j);
        line.addProperty("judgeSign", 1);
        line.addProperty("productJudgeId", gi(j, "productJudgeId"));
        rate(db.find("products", "productId", gi(line, "productId")), db.where("productJudges", "productId", gi(line, "productId")), "score");
        complete(order);
    }

    void judgeShop(JsonObject u, JsonObject order, JsonObject line, int score, String detail, List<String> pics) {
        mustBeReviewable(order);
        JsonObject service = obj(line, "service");
        if (gi(service, "serviceJudgeSign") != 0) throw fail("该门店服务已评价");
        JsonObject j = newJudge(u, order, score, detail, pics);
        j.addProperty("orderId", gi(line, "orderId"));
        j.addProperty("shopId", gi(service, "shopId"));
        db.insert("shopJudges", "shopJudgeId", j);
        service.addProperty("serviceJudgeSign", 1);
        service.addProperty("shopJudgeId", String.valueOf(gi(j, "shopJudgeId")));
        rate(db.find("shops", "shopId", gi(service, "shopId")), db.where("shopJudges", "shopId", gi(service, "shopId")), "shopScore");
        complete(order);
    }

    void judgeMeal(JsonObject u, JsonObject order, JsonObject meal, int score, String detail, List<String> pics) {
        mustBeReviewable(order);
        if (gi(meal, "judgeSign") != 0) throw fail("该套餐已评价");
        JsonObject j = newJudge(u, order, score, detail, pics);
        j.addProperty("columnSetMealId", gi(meal, "columnSetMealId"));
        j.addProperty("shopId", gi(meal, "shopId"));
        j.addProperty("carId", gi(order, "carId"));
        db.insert("mealJudges", "setMealJudgeId", j);
        meal.addProperty("judgeSign", 1);
        complete(order);
    }

    /** Average score and count of a product or store from its reviews. */
    private static void rate(JsonObject target, List<JsonObject> judges, String scoreKey) {
        if (target == null || judges.isEmpty()) return;
        double sum = 0;
        for (JsonObject j : judges) sum += gd(j, "judgeScore");
        target.addProperty(scoreKey, Math.round(sum / judges.size() * 10) / 10.0);
        target.addProperty("judgeCount", judges.size());
    }

    private void append(JsonObject j, String detail, List<String> pics) {
        if (!gs(j, "judgeAddDetail").isEmpty()) throw fail("已追加过评价");
        if (detail.isEmpty()) throw fail("请输入追评内容");
        j.addProperty("judgeAddDetail", detail);
        j.addProperty("judgeAddTime", now());
        putImages(j, "addJudgeImg", pics);
    }

    /** Moves a reviewed order on: all reviewed -> finished (judgeSign 1); all follow-ups done -> judgeSign 2. */
    private void complete(JsonObject order) {
        int min = 2;
        for (JsonObject l : rows(arr(order, "lines"))) {
            if (gi(order, "type") == 1) min = Math.min(min, gi(l, "judgeSign"));
            if (obj(l, "service") != null) min = Math.min(min, gi(obj(l, "service"), "serviceJudgeSign"));
        }
        for (JsonObject m : rows(arr(order, "meals"))) min = Math.min(min, gi(m, "judgeSign"));
        if (min >= 1 && gi(order, "status") == 5) order.addProperty("status", 6);
        if (min >= 1) order.addProperty("judgeSign", gi(order, "type") == 2 ? 1 : min);
    }

    private JsonObject myJudges(StubServer.Req q) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject j : db.where("productJudges", "carUserId", q.uid())) {
            JsonObject v = judgeView(j, 1);
            JsonObject p = db.find("products", "productId", gi(j, "productId"));
            for (String k : new String[]{"productId", "productName", "productImgOne", "productModels", "isProvideService"}) if (p.has(k)) v.add(k, p.get(k));
            all.add(v);
        }
        for (JsonObject j : db.where("shopJudges", "carUserId", q.uid())) all.add(shopSide(judgeView(j, 2), gi(j, "shopId")));
        for (JsonObject j : db.where("mealJudges", "carUserId", q.uid())) {
            JsonObject v = shopSide(judgeView(j, 3), gi(j, "shopId"));
            JsonObject meal = db.find("setMeals", "setMealId", gi(j, "columnSetMealId"));
            v.addProperty("mealName", gs(meal, "mealName"));
            all.add(v);
        }
        return o("page", StubServer.page(q, Catalog.newest(all), v -> v));
    }

    private JsonObject judgeView(JsonObject j, int sign) {
        JsonObject v = j.deepCopy();
        JsonObject u = db.find("users", "carUserId", gi(j, "carUserId"));
        v.addProperty("sign", sign);
        v.addProperty("nickName", db.nick(u));
        v.addProperty("carUserImg", db.avatar(u));
        return v;
    }

    private JsonObject shopSide(JsonObject v, int shopId) {
        JsonObject shop = db.find("shops", "shopId", shopId);
        v.addProperty("shopName", gs(shop, "shopName"));
        v.addProperty("shopImgOne", gs(shop, "shopImgOne"));
        v.addProperty("address", gs(shop, "shopAddress"));
        return v;
    }

    // ---------------------------------------------------------------- demo orders from the seed

    /** Builds the seed's demo orders through the same rules as the app's own orders, then moves them on. */
    void seedDemoOrders() {
        int notices = db.t("notices").size();
        for (JsonObject d : db.t("demoOrders")) {
            JsonObject u = db.user(gi(d, "carUserId"));
            List<Item> items = new ArrayList<>();
            for (JsonObject j : rows(arr(d, "items"))) {
                JsonObject p = db.find("products", "productId", gi(j, "productId"));
                Item it = item(j, 0);
                if (gb(j, "service")) {
                    it.servicePriceId = gi(obj(p, "servicePrice"), "servicePriceId");
                    it.shopId = gi(d, "shopId");
                }
                if (gb(j, "activity")) it.activityId = db.activities(p).size() > 0 ? gi(db.activities(p).get(0).getAsJsonObject(), "activityId") : 0;
                items.add(it);
            }
            for (JsonObject m : rows(arr(d, "meals"))) for (JsonObject j : rows(arr(m, "products"))) items.add(item(j, gi(m, "setMealId")));
            List<JsonObject> meals = new ArrayList<>();
            for (JsonObject m : rows(arr(d, "meals"))) {
                JsonObject meal = db.find("setMeals", "setMealId", gi(m, "setMealId"));
                meals.add(o("setMealId", gi(m, "setMealId"), "mealPriceId", gi(meal, "mealPriceId"), "shopId", gi(m, "shopId")));
            }
            JsonObject address = pick(u, "provinceId", "cityId", "districtId", "province", "city", "district");
            address.addProperty("sendRealName", gs(u, "realName"));
            address.addProperty("sendPhone", gs(u, "takePhone"));
            address.addProperty("sendAddress", gs(u, "province") + gs(u, "city") + gs(u, "district") + gs(u, "carUserAddress"));
            JsonObject order = create(u, meals.isEmpty() ? 1 : 2, gi(d, "carId"), gs(d, "remark"), items, meals,
                    has(d, "userVoucherId") ? gs(d, "userVoucherId") : "", 0, "", address, null);
            order.addProperty("shopId", gi(d, "shopId"));
            int status = gi(d, "status");
            if (has(d, "createTime")) {
                long t = parse(gs(d, "createTime"));
                order.addProperty("createTime", fmt(t));
                order.addProperty("payTimeOut", fmt(t + gi(db.config, "payTimeoutMinutes") * MINUTE));
                if (status >= 1 && status <= 6) order.addProperty("payTime", fmt(t + 5 * MINUTE));
            }
            if (status == 7 || status == 8) release(order);
            order.addProperty("status", status == 6 ? 5 : status);
            JsonObject judge = obj(d, "judge");
            if (judge != null) {
                List<String> pics = new ArrayList<>();
                for (JsonElement e : arr(judge, "pics")) pics.add(e.getAsString());
                for (JsonObject line : rows(arr(order, "lines"))) {
                    if (gi(order, "type") == 1) judgeProduct(u, order, line, gi(judge, "score"), gs(judge, "detail"), pics);
                    if (obj(line, "service") != null) judgeShop(u, order, line, gi(judge, "score"), gs(judge, "detail"), pics);
                }
                for (JsonObject meal : rows(arr(order, "meals"))) judgeMeal(u, order, meal, gi(judge, "score"), gs(judge, "detail"), pics);
            }
            for (JsonObject r : rows(arr(d, "returns"))) {
                JsonObject line = rows(arr(order, "lines")).get(gi(r, "line"));
                JsonObject ret = createReturn(u, order, line, m(line, "childRealPaySum"), gs(r, "reason"), gs(r, "explain"), new ArrayList<>());
                if (gi(r, "returnStatus") != 0) setReturnStatus(ret, gi(r, "returnStatus"));
            }
            if (has(d, "createTime")) {   // reviews and returns a few days after the order, not at start-up
                long t = parse(gs(d, "createTime")), day = 24 * 60 * MINUTE, now = System.currentTimeMillis();
                for (String table : new String[]{"productJudges", "shopJudges", "mealJudges"})
                    for (JsonObject j : db.where(table, "orderParentId", gi(order, "orderParentId")))
                        j.addProperty("judgeTime", fmt(Math.min(now, t + 3 * day)));
                for (JsonObject r : db.where("returns", "orderParentId", gi(order, "orderParentId"))) {
                    r.addProperty("createTime", fmt(Math.min(now, t + 4 * day)));
                    r.addProperty("updateTime", fmt(Math.min(now, t + 5 * day)));
                }
            }
        }
        db.tables.remove("demoOrders");
        db.t("notices").subList(notices, db.t("notices").size()).clear();
    }
}
