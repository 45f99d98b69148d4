package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import static stubserver.Db.*;
import static stubserver.StubServer.fail;

/**
 * The catalogue of the StubServer stand-in: banners, home columns, product kinds, products with filters and
 * sorting, search, set meals, product and store reviews, the car catalogue with maintenance grids, and stores.
 */
final class Catalog {

    private static final String[] NUM = {"One", "Two", "Three", "Four", "Five", "Six", "Seven", "Eight", "Nine", "Ten"};
    private final Db db;

    Catalog(Db db) {
        this.db = db;
    }

    void routes(StubServer s) {
        s.on("banner/appLoginBanner", false, q -> o("list", banners("boot")));
        s.on("banner/homepageBanner", false, q -> o("list", banners("home")));
        s.on("banner/personalBanner", false, q -> o("listOne", banners("personal1"), "listTwo", banners("personal2")));
        s.on("homepage/getFirstColumn", false, q -> {
            List<JsonObject> cols = new ArrayList<>(db.t("columns"));
            cols.sort(Comparator.comparingInt(c -> gi(c, "sort")));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : cols) out.add(pick(c, "firstColumnId", "colName", "iconUrl", "columnType", "productKindId"));
            return o("list", out);
        });
        s.on("homepage/getJituSelectedProducts", false, q -> o("sellSwitch", db.sellSwitch(),
                "list", cards(products(p -> gi(p, "isJituSelected") == 1, 1))));
        s.on("personal/getGuessFavorite", false, this::guessFavourite);
        s.on("classify/getProductKind", false, q -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject k : kinds(0)) out.add(pick(k, "productKindId", "productKindName"));
            return o("list", out);
        });
        s.on("classify/getProductChildKindByKindId", false, this::childKinds);
        s.on("classify/getProductBrand", false, q -> o("list", brands(products(inKinds(db.subtree(q.i("productKindId"))), 1))));
        s.on("classify/getProductPageByProductKind", false, q -> o("sellSwitch", db.sellSwitch(),
                "page", StubServer.page(q, filtered(q, inKinds(db.subtree(q.i("productKindId")))), db::card)));
        s.on("homepage/getListOfProductType", false, q -> o("data", facets(products(column(q.i("firstColumnId")), 1))));
        s.on("homepage/getHotSearchProduct", false, q -> {
            List<JsonObject> terms = new ArrayList<>(db.t("searchLog"));
            terms.sort(Comparator.comparingInt((JsonObject t) -> gi(t, "count")).reversed());
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : terms.subList(0, Math.min(10, terms.size()))) out.add(o("searchContent", gs(t, "term")));
            return o("list", out);
        });
        s.on("homepage/searchProducts", false, this::search);
        s.on("homepage/getProductBrandByProductName", false, q -> o("data",
                facets(products(matches(q.s("searchContent")).and(p -> db.fits(p, q.s("carId"))), 1))));
        s.on("homepage/getColumnProducts", false, this::columnProducts);
        s.on("homepage/replaceProductList", false, q -> o("page",
                StubServer.page(q, filtered(q, inKinds(db.subtree(q.i("productKindId")))), db::card)));
        s.on("product/getProductById", false, this::product);
        s.on("product/getProductDetails", false, this::productDetails);
        s.on("product/getProductJudges", false, this::productJudges);
        s.on("mealJudge/getMealListByFirstColumnId", false, q -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : db.where("setMeals", "firstColumnId", q.i("firstColumnId")))
                out.add(pick(m, "setMealId", "mealName", "mealDescribe", "firstColumnId"));
            return o("list", out);
        });
        s.on("mealJudge/getMealJudgePage", false, this::mealJudges);
        s.on("car/getAllCarBrand", false, q -> o("list", carBrands(false)));
        s.on("car/getHotCarBrand", false, q -> o("list", carBrands(true)));
        s.on("car/getChildCarBrandByCarBrandId", false, q -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : db.where("childCarBrands", "carBrandId", q.i("carBrandId")))
                out.add(pick(c, "childCarBrandId", "childCarBrandName", "carBrandId"));
            return o("list", out);
        });
        s.on("car/getCarListByChildCarBrandId", false, q -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : db.where("cars", "childCarBrandId", q.i("childCarBrandId")))
                out.add(pick(c, "carId", "carType", "productYear", "carMaxHorsePower", "carDriveType", "carEngineBrand",
                        "carEmissionStandard", "style", "carVersion", "carDisplacement", "carGearbox", "carBrandType"));
            return o("list", out);
        });
        s.on("car/getCarDetails", false, q -> {
            JsonObject car = db.car(q.i("carId"));
            if (car == null) throw fail("车型不存在");
            JsonObject m = car.deepCopy();
            for (Map.Entry<String, JsonElement> e : db.carView(car).entrySet()) m.add(e.getKey(), e.getValue());
            m.addProperty("productYear", gs(car, "productYear"));
            return o("model", m);
        });
        s.on("homepage/getMaintenaceByCarId", false, q -> grid(q, "maintenancePlans", "has"));
        s.on("homepage/getOriginalParamByCarId", false, q -> grid(q, "originalParams", "content"));
        s.on("shop/shopList", false, this::shops);
        s.on("shop/getShopListByCity", false, q -> {
            String city = q.s("city").replaceAll("市$", "");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject sh : db.t("shops"))
                if (!city.isEmpty() && gs(sh, "city").replaceAll("市$", "").equals(city)) out.add(db.shopRow(sh, q.d("lat"), q.d("lng")));
            return o("list", out);
        });
        s.on("shop/getShopById", false, q -> {
            JsonObject sh = db.find("shops", "shopId", q.i("shopId"));
            if (sh == null) return o("shop", null);
            JsonObject v = sh.deepCopy();
            v.remove("productIds");
            v.addProperty("sellSwitch", db.sellSwitch());
            return o("shop", v);
        });
        s.on("shop/getShopJudgeList", false, q -> {
            List<JsonObject> rows = newest(db.where("shopJudges", "shopId", q.i("shopId")));
            return o("page", StubServer.page(q, rows, this::shopJudgeView));
        });
    }

    // ---------------------------------------------------------------- products

    private List<JsonObject> banners(String position) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject b : db.t("banners")) if (position.equals(gs(b, "position"))) rows.add(b);
        rows.sort(Comparator.comparingInt(b -> gi(b, "sort")));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : rows) out.add(pick(b, "picture", "seconds", "jumpType", "url", "title", "productId", "isProvideService"));
        return out;
    }

    private List<JsonObject> kinds(int parentId) {
        List<JsonObject> out = db.where("productKinds", "parentId", parentId);
        out.sort(Comparator.comparingInt(k -> gi(k, "sort")));
        return out;
    }

    private JsonObject childKinds(StubServer.Req q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject group : kinds(q.i("productKindId"))) {
            JsonObject g = pick(group, "productKindId", "productKindName", "picUrl");
            JsonArray tiles = arr(g, "childList");
            for (JsonObject k : kinds(gi(group, "productKindId"))) {
                JsonObject t = pick(k, "productKindId", "productKindName", "picUrl");
                t.addProperty("flag", kinds(gi(k, "productKindId")).isEmpty() ? 2 : 1);
                tiles.add(t);
            }
            out.add(g);
        }
        return o("list", out);
    }

    private Predicate<JsonObject> inKinds(Set<Integer> kinds) {
        return p -> kinds.contains(gi(p, "productKindId"));
    }

    /** On-shelf products passing the test, in the order of sort: 1 default, 2 sales, 3 price, 4 score. */
    List<JsonObject> products(Predicate<JsonObject> test, int sort) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : db.t("products")) if (db.onShelf(p) && test.test(p)) out.add(p);
        Comparator<JsonObject> c;
        if (sort == 2) c = Comparator.comparingInt((JsonObject p) -> gi(p, "realSale") + gi(p, "virtualSale")).reversed();
        else if (sort == 3) c = Comparator.comparingDouble(p -> gd(p, "productSellPrice"));
        else if (sort == 4) c = Comparator.comparingDouble((JsonObject p) -> gd(p, "score")).reversed();
        else c = Comparator.comparingInt((JsonObject p) -> gi(p, "isTop")).reversed()
                    .thenComparing(Comparator.comparing((JsonObject p) -> gs(p, "createTime")).reversed());
        out.sort(c.thenComparingInt(p -> gi(p, "productId")));
        return out;
    }

    /** The list filters the app sends: carId, productBrandId, searchProductKindIds, minPrice, maxPrice, sort. */
    private List<JsonObject> filtered(StubServer.Req q, Predicate<JsonObject> base) {
        List<Integer> brands = ids(q.s("productBrandId"));
        List<Integer> kindIds = ids(q.s("searchProductKindIds"));
        Predicate<JsonObject> test = base.and(p -> db.fits(p, q.s("carId")))
                .and(p -> brands.isEmpty() || brands.contains(gi(p, "productBrandId")))
                .and(p -> q.s("minPrice").isEmpty() || gd(p, "productSellPrice") >= q.d("minPrice"))
                .and(p -> q.s("maxPrice").isEmpty() || gd(p, "productSellPrice") <= q.d("maxPrice"));
        if (!kindIds.isEmpty()) {
            Predicate<JsonObject> inAny = p -> false;
            for (int k : kindIds) inAny = inAny.or(inKinds(db.subtree(k)));
            test = test.and(inAny);
        }
        return products(test, q.i("sort"));
    }

    private Predicate<JsonObject> matches(String keyword) {
        String k = keyword.toLowerCase();
        return p -> k.isEmpty() || (gs(p, "productName") + " " + db.brandName(p) + " " + db.kindName(gi(p, "productKindId"))
                + " " + gs(p, "productModels")).toLowerCase().contains(k);
    }

    private JsonObject search(StubServer.Req q) {
        String term = q.s("searchContent");
        if (!term.isEmpty() && q.pageNumber() == 1) {
            JsonObject log = null;
            for (JsonObject t : db.t("searchLog")) if (term.equals(gs(t, "term"))) log = t;
            if (log == null) db.t("searchLog").add(log = o("term", term, "count", 0));
            log.addProperty("count", gi(log, "count") + 1);
        }
        return o("sellSwitch", db.sellSwitch(), "page", StubServer.page(q, filtered(q, matches(term)), db::card));
    }

    private List<JsonObject> cards(List<JsonObject> products) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : products) out.add(db.card(p));
        return out;
    }

    private List<JsonObject> brands(List<JsonObject> products) {
        Map<Integer, JsonObject> out = new LinkedHashMap<>();
        for (JsonObject p : products) {
            JsonObject b = db.find("productBrands", "productBrandId", gi(p, "productBrandId"));
            if (b != null) out.put(gi(b, "productBrandId"), pick(b, "productBrandId", "productBrandName"));
        }
        return new ArrayList<>(out.values());
    }

    private JsonObject facets(List<JsonObject> products) {
        Map<Integer, JsonObject> kinds = new LinkedHashMap<>();
        for (JsonObject p : products)
            kinds.put(gi(p, "productKindId"), o("productKindId", gi(p, "productKindId"), "productKindName", db.kindName(gi(p, "productKindId"))));
        return o("brandList", brands(products), "kindList", new ArrayList<>(kinds.values()));
    }

    private Predicate<JsonObject> column(int columnId) {
        JsonObject c = db.find("columns", "firstColumnId", columnId);
        if (c == null) throw fail("栏目不存在");
        List<Integer> productIds = ids(gs(c, "productIds"));
        Predicate<JsonObject> inAny = p -> productIds.contains(gi(p, "productId"));
        for (int k : ids(gs(c, "productKindIds"))) inAny = inAny.or(inKinds(db.subtree(k)));
        return inAny;
    }

    private JsonObject columnProducts(StubServer.Req q) {
        int type = q.i("columnType");
        if (type == 1 || type == 2)
            return o("sellSwitch", db.sellSwitch(), "page", StubServer.page(q, filtered(q, column(q.i("firstColumnId"))), db::card));
        // set-meal columns: each meal with one product per slot that fits the car
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : db.where("setMeals", "firstColumnId", q.i("firstColumnId"))) {
            JsonObject v = pick(m, "setMealId", "mealName", "mealDescribe", "firstColumnId");
            v.add("mealPrice", o("mealPriceId", gi(m, "mealPriceId"), "sellPrice", gd(m, "sellPrice")));
            JsonArray list = arr(v, "productList");
            for (JsonObject slot : rows(arr(m, "items"))) {
                JsonObject chosen = db.find("products", "productId", gi(slot, "defaultProductId"));
                if (!db.onShelf(chosen) || !db.fits(chosen, q.s("carId"))) {
                    List<JsonObject> fit = products(inKinds(db.subtree(gi(slot, "productKindId"))).and(p -> db.fits(p, q.s("carId"))), 2);
                    chosen = fit.isEmpty() ? null : fit.get(0);
                }
                if (chosen == null) continue;
                JsonObject card = db.card(chosen);
                card.addProperty("count", Math.max(1, gi(slot, "count")));
                list.add(card);
            }
            out.add(v);
        }
        return o("sellSwitch", db.sellSwitch(), "list", out);
    }

    private JsonObject product(StubServer.Req q) {
        JsonObject p = db.find("products", "productId", q.i("productId"));
        if (!db.onShelf(p)) return o("product", null);
        JsonObject v = p.deepCopy();
        for (String k : new String[]{"productDtImgOne", "productDtImgTwo", "productDtImgThree", "productDtImgFour", "productDtImgFive",
                "productDtImgSix", "productDtImgSeven", "productDtImgEight", "productDtImgNine", "productDtImgTen",
                "videoOne", "videoTwo", "videoThree", "videoOnePic", "videoTwoPic", "videoThreePic", "isJituSelected"}) v.remove(k);
        v.addProperty("productBrandName", db.brandName(p));
        v.addProperty("productKindName", db.kindName(gi(p, "productKindId")));
        v.add("activityList", db.activities(p));
        if (gi(p, "isProvideService") != 1) v.remove("servicePrice");
        v.addProperty("chatLink", gs(db.config, "chatLink") + "?productId=" + gi(p, "productId"));
        if (q.user != null) {
            for (JsonObject c : db.where("collections", "carUserId", q.uid()))
                if (gi(c, "productId") == gi(p, "productId")) v.add("collection", c.deepCopy());
            List<JsonObject> records = db.t("browseRecords");
            records.removeIf(r -> gi(r, "carUserId") == q.uid() && gi(r, "productId") == gi(p, "productId"));
            db.insert("browseRecords", "browseRecordId", o("carUserId", q.uid(), "productId", gi(p, "productId"), "browseTime", now()));
        }
        return o("product", v);
    }

    private JsonObject productDetails(StubServer.Req q) {
        JsonObject p = db.find("products", "productId", q.i("productId"));
        if (!db.onShelf(p) || gi(p, "productVmi") <= 0) return o("flag", "2");
        JsonObject d = o("productId", gi(p, "productId"));
        for (String n : NUM) if (p.has("productDtImg" + n)) d.add("productDtImg" + n, p.get("productDtImg" + n));
        for (String n : new String[]{"One", "Two", "Three"})
            for (String k : new String[]{"video" + n, "video" + n + "Pic"}) if (p.has(k)) d.add(k, p.get(k));
        return o("flag", "1", "productDetail", d);
    }

    static List<JsonObject> newest(List<JsonObject> judges) {
        judges.sort(Comparator.comparing((JsonObject j) -> gs(j, "judgeTime")).reversed());
        return judges;
    }

    private JsonObject productJudges(StubServer.Req q) {
        List<JsonObject> rows = newest(db.where("productJudges", "productId", q.i("productId")));
        return o("data", o("judgesCount", rows.size(), "page", StubServer.page(q, rows, this::productJudgeView)));
    }

    JsonObject productJudgeView(JsonObject j) {
        JsonObject v = j.deepCopy();
        JsonObject u = db.find("users", "carUserId", gi(j, "carUserId"));
        JsonObject p = db.find("products", "productId", gi(j, "productId"));
        v.addProperty("carUserNickName", db.nick(u));
        v.addProperty("carUserImg", db.avatar(u));
        v.addProperty("productJudgeTime", gs(j, "judgeTime"));
        v.addProperty("productAddJudgeTime", gs(j, "judgeAddTime"));
        v.addProperty("productName", p == null ? "" : gs(p, "productName"));
        return v;
    }

    JsonObject shopJudgeView(JsonObject j) {
        JsonObject v = j.deepCopy();
        JsonObject u = db.find("users", "carUserId", gi(j, "carUserId"));
        JsonObject sh = db.find("shops", "shopId", gi(j, "shopId"));
        v.addProperty("carUserName", db.nick(u));
        v.addProperty("carUserImg", db.avatar(u));
        v.addProperty("shopName", sh == null ? "" : gs(sh, "shopName"));
        return v;
    }

    private JsonObject mealJudges(StubServer.Req q) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject j : db.where("mealJudges", "columnSetMealId", q.i("columnSetMealId")))
            if (q.s("carId").isEmpty() || gi(j, "carId") == q.i("carId")) rows.add(j);
        return o("page", StubServer.page(q, newest(rows), j -> {
            JsonObject v = j.deepCopy();
            JsonObject u = db.find("users", "carUserId", gi(j, "carUserId"));
            JsonObject order = db.find("orders", "orderParentId", gi(j, "orderParentId"));
            v.addProperty("carUserNickName", db.nick(u));
            v.addProperty("carUserImg", db.avatar(u));
            v.addProperty("carUserCarType", db.carName(db.car(gi(j, "carId"))));
            if (order != null) {
                v.addProperty("address", gs(order, "city") + gs(order, "district"));
                v.addProperty("payTime", gs(order, "payTime"));
            }
            return v;
        }));
    }

    private JsonObject guessFavourite(StubServer.Req q) {
        List<Integer> liked = new ArrayList<>();
        if (q.user != null) {
            for (String t : new String[]{"browseRecords", "collections"})
                for (JsonObject r : db.where(t, "carUserId", q.uid())) {
                    JsonObject p = db.find("products", "productId", gi(r, "productId"));
                    if (p != null) liked.add(gi(p, "productKindId"));
                }
        }
        List<JsonObject> out = products(p -> liked.contains(gi(p, "productKindId")), 2);
        for (JsonObject x : products(p -> true, 2)) if (!out.contains(x)) out.add(x);
        return o("sellSwitch", db.sellSwitch(), "list", cards(out.subList(0, Math.min(10, out.size()))));
    }

    // ---------------------------------------------------------------- cars

    private List<JsonObject> carBrands(boolean hotOnly) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : db.t("carBrands"))
            if (!hotOnly || gi(b, "isHot") == 1) out.add(pick(b, "carBrandId", "carBrandName", "carBrandImg"));
        return out;
    }

    /** A car's maintenance plan or parts grid: the series' own, else the general one (series 0). */
    private JsonObject grid(StubServer.Req q, String table, String cellKey) {
        JsonObject car = db.car(q.i("carId"));
        if (car == null) throw fail("请先选择车型");
        JsonObject g = null;
        for (JsonObject x : db.t(table))
            if (gi(x, "childCarBrandId") == gi(car, "childCarBrandId") || (g == null && gi(x, "childCarBrandId") == 0)) g = x;
        if (g == null) throw fail("暂无该车型的数据");
        JsonArray rows = new JsonArray(), cols = new JsonArray(), coordinate = new JsonArray(), content = new JsonArray();
        for (JsonElement r : arr(g, "rows")) rows.add(o("name", r));
        for (JsonElement c : arr(g, "columns")) cols.add(o("name", c));
        for (JsonElement row : arr(g, "cells")) {
            JsonArray line = new JsonArray();
            for (JsonElement cell : row.getAsJsonArray()) {
                JsonObject c = "has".equals(cellKey) ? o("has", cell.getAsInt() == 1) : o("content", cell);
                line.add(c);
                content.add(c);
            }
            coordinate.add(line);
        }
        return o("data", o("rowList", rows, "columnList", cols, "coordinate", coordinate), "contentDataList", content);
    }

    // ---------------------------------------------------------------- stores

    private JsonObject shops(StubServer.Req q) {
        List<JsonObject> products = new ArrayList<>();
        for (int id : ids(q.s("productIds"))) {
            JsonObject p = db.find("products", "productId", id);
            if (p != null && gi(p, "isProvideService") == 1) products.add(p);
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject sh : db.t("shops")) {
            boolean ok = (q.s("provinceId").isEmpty() || gi(sh, "provinceId") == q.i("provinceId"))
                    && (q.s("cityId").isEmpty() || gi(sh, "cityId") == q.i("cityId"))
                    && (q.s("districtId").isEmpty() || gi(sh, "districtId") == q.i("districtId"))
                    && (q.s("shopType").isEmpty() || ids(q.s("shopType")).contains(gi(sh, "shopType")));
            for (JsonObject p : products) ok &= db.installs(sh, p);
            if (ok) rows.add(db.shopRow(sh, q.d("lat"), q.d("lng")));
        }
        int sort = q.i("sort");
        Comparator<JsonObject> c = sort == 2 ? Comparator.comparingDouble((JsonObject r) -> gd(r, "shopScore")).reversed()
                : sort == 3 ? Comparator.comparingInt((JsonObject r) -> gi(r, "orderCount")).reversed()
                : sort == 4 ? Comparator.comparing((JsonObject r) -> gs(db.find("shops", "shopId", gi(r, "shopId")), "shopRegistTime")).reversed()
                : Comparator.comparingDouble((JsonObject r) -> gd(r, "distance"));
        rows.sort(c.thenComparingInt(r -> gi(r, "shopId")));
        return o("sellSwitch", db.sellSwitch(), "page", StubServer.page(q, rows, r -> r));
    }
}
