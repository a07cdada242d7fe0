// Stand-in for the app's backend server (not available): in-memory HTTP server for tests and local runs.
package com.quarono.jdt.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Shop paths (ShopService): goods, categories, specs with stock, freight, gift bags, certificate
 * (work-badge) orders. Orders are rows of the "orders" table; an order turns paid once the payment
 * stand-in has settled its order number (see sync).
 */
@SuppressWarnings("unchecked")
public class ShopRoutes {

    public static void install(StubServer s) {
        Db db = s.db;
        db.load("seed-shop.json");
        s.register("GET", "/api/litestoregoods/category", r -> db.table("goods_categories"));
        s.register("GET", "/api/litestoregoods/lists", r -> {
            List<Map<String, Object>> rows = new ArrayList<>(db.table("goods"));
            rows.removeIf(g -> Db.l(g.get("category_id")) == 0 || r.i("category_id", 0) > 0 && !Db.eq(g.get("category_id"), r.s("category_id")));
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> g : Db.page(rows, r.page(), r.limit())) {
                list.add(Db.row("goods_id", g.get("id"), "images", images(g), "goods_name", g.get("goods_name"), "good_comment", g.get("good_comment"),
                        "payed_num", g.get("payed_num"), "gtoup_id", g.get("gtoup_id"), "your_price", g.get("your_price"),
                        "goods_price", g.get("goods_price"), "line_price", g.get("line_price")));
            }
            return Db.row("total", rows.size(), "list", list);
        });
        s.register("GET", "/api/litestoregoods/detail", r -> {
            Map<String, Object> g = db.find("goods", r.need("goods_id"));
            if (g == null || Db.l(g.get("category_id")) == 0) throw new Fail("商品不存在");
            return detail(db, g);
        });
        s.register("GET", "/api/litestoregoods/cert", r -> detail(db, db.find("goods", "is_cert", 1)));
        s.register("GET", "/api/pay/certificateType", r -> db.table("certificate_types"));
        s.register("POST", "/api/litestoregoods/freight", r -> Db.row("freight_fee", freight(db, lines(db, r.need("goods_spec_id")))));
        s.register("POST", "/api/litestoregoods/submit", r -> {
            Map<String, Object> o = goodsOrder(db, r, "1", lines(db, r.need("goods_spec_id")));
            return Db.row("order_no", o.get("order_no"), "order_id", o.get("id"));
        });
        s.register("POST", "/api/litestoregoods/submitCertOrder", r -> {
            List<Map<String, Object>> lines = lines(db, r.need("goods_spec_id"));
            for (Map<String, Object> line : lines) {
                if (!Db.eq(((Map<String, Object>) line.get("goods")).get("is_cert"), 1)) throw new Fail("该商品不是工牌服务");
            }
            String[][] need = {{"applier", "请填写姓名"}, {"sex", "请选择性别"}, {"id_type", "请选择证件类型"}, {"id_num", "请填写证件号"}};
            for (String[] n : need) {
                if (r.s(n[0]).isEmpty()) throw new Fail(n[1]);
            }
            Map<String, Object> o = goodsOrder(db, r, "3", lines);
            o.put("cert_detail", Db.row("applier", r.s("applier"), "sex", r.s("sex"), "id_type", r.s("id_type"), "id_num", r.s("id_num"), "id_img", r.s("id_img")));
            return Db.row("order_no", o.get("order_no"), "order_id", o.get("id"));
        });
        s.register("GET", "/api/Giftbag/detail", r -> {
            Map<String, Object> b = db.find("giftbags", r.need("id"));
            if (b == null) throw new Fail("礼包不存在");
            Map<String, Object> g = db.find("goods", b.get("goods_id"));
            List<Object> spec = new ArrayList<>();
            for (Map<String, Object> sp : specs(g)) spec.add(Db.row("goods_spec_id", sp.get("goods_spec_id"), "stock_num", sp.get("stock_num")));
            return Db.row("goods", Db.row("spec_type", g.get("spec_type"), "spec", spec),
                    "giftbag", Db.row("giftbag_id", b.get("id"), "name", b.get("name"), "price", b.get("price"), "icon", b.get("icon"), "content", b.get("content")));
        });
        s.register("POST", "/api/giftbag/orderplace", r -> {
            Map<String, Object> b = db.find("giftbags", r.need("giftbag_id"));
            if (b == null) throw new Fail("礼包不存在");
            Map<String, Object> line = line(db, r.need("goods_spec_id"), 1);
            if (!Db.eq(((Map<String, Object>) line.get("goods")).get("id"), b.get("goods_id"))) throw new Fail("规格不属于该礼包");
            take(line);
            double fee = freight(db, Arrays.asList(line)), price = Double.parseDouble(Db.s(b.get("price")));
            Map<String, Object> o = order(db, r, "2", Arrays.asList((Object) Db.row("goods_id", b.get("goods_id"), "goods_spec_id", line.get("goods_spec_id"),
                    "goods_name", b.get("name"), "images", b.get("icon"), "total_num", 1, "total_price", money(price))), price, fee, address(db, r.need("address_id")));
            o.put("giftbag_id", b.get("id"));
            return Db.row("order", Db.row("order_sn", o.get("order_no"), "goods_order_id", o.get("id")));
        });
    }

    /**
     * Marks an unpaid order paid (order_status "40", pay_status "20") once the payment stand-in has
     * settled its order number; other areas that list these orders can call it too.
     */
    public static Map<String, Object> sync(StubServer s, Map<String, Object> o) {
        Map<String, Object> p = s.db.find("payments", "order_sn", o.get("order_no"));
        if (Db.eq(o.get("pay_status"), 10) && p != null && Db.eq(p.get("status"), 5)) {
            String method = Db.s(p.get("pay_method"));
            o.put("pay_status", "20");
            o.put("order_status", "40");
            o.put("payment_code", "2".equals(method) ? "wechat_pay" : "5".equals(method) ? "pos_pay" : "bank_pay");
            o.put("pay_time_text", now());
        }
        return o;
    }

    /** A new unpaid order of the request's user; the goods lines are already priced. */
    static Map<String, Object> order(Db db, Req r, String type, List<Object> goodsList, double goodsTotal, double fee, Map<String, Object> address) {
        Map<String, Object> o = db.insert("orders", Db.row("order_type", type, "user_id", r.user().get("id"), "goods_list", goodsList,
                "goods_price", money(goodsTotal), "express_price", money(fee), "total_price", money(goodsTotal + fee),
                "order_status", "10", "pay_status", "10", "freight_status", "10", "receipt_status", "10", "payment_code", "",
                "express_company", "", "express_no", "", "createtime", now(), "pay_time_text", "", "freight_time_text", "",
                "receipt_time_text", "", "system_over_time", ""));
        o.put("order_id", o.get("id"));
        o.put("order_no", new SimpleDateFormat("'SO'yyyyMMddHHmmss", Locale.ROOT).format(new Date()) + o.get("id"));
        o.put("order_sn", o.get("order_no"));
        if (address != null) {
            o.put("address_id", r.s("address_id"));
            o.put("address", Db.row("name", address.get("name"), "phone", address.get("phone"), "detail", address.get("detail"),
                    "province", Db.s(address.get("province")), "city", Db.s(address.get("city")), "region", Db.s(address.get("region"))));
        }
        return o;
    }

    /** A goods order: takes the stock of every line, then prices the lines and the freight. */
    private static Map<String, Object> goodsOrder(Db db, Req r, String type, List<Map<String, Object>> lines) {
        Map<String, Object> address = address(db, r.need("address_id"));
        double total = 0;
        List<Object> goodsList = new ArrayList<>();
        for (Map<String, Object> line : lines) {
            if (Db.l(((Map<String, Object>) line.get("spec")).get("stock_num")) < Db.l(line.get("amount"))) throw new Fail("库存不足");
        }
        for (Map<String, Object> line : lines) take(line);
        for (Map<String, Object> line : lines) {
            Map<String, Object> g = (Map<String, Object>) line.get("goods"), sp = (Map<String, Object>) line.get("spec");
            long amount = Db.l(line.get("amount"));
            double sum = amount * Double.parseDouble(price(g, sp, "goods_price"));
            total += sum;
            goodsList.add(Db.row("goods_id", g.get("id"), "goods_spec_id", line.get("goods_spec_id"), "goods_name", g.get("goods_name"),
                    "images", String.join(",", images(g)), "total_num", amount, "total_price", money(sum)));
        }
        return order(db, r, type, goodsList, total, freight(db, lines), address);
    }

    /** The address book row of the id (the "addresses" table, keyed by address_id or id). */
    private static Map<String, Object> address(Db db, String id) {
        Map<String, Object> a = db.find("addresses", "address_id", id);
        if (a == null) a = db.find("addresses", id);
        if (a == null) throw new Fail("收货地址不存在");
        return a;
    }

    /** Lines of a JSON list such as [{"goods_spec_id":101,"goods_id":1,"amount":2}]. */
    private static List<Map<String, Object>> lines(Db db, String json) {
        List<Map<String, Object>> out = new ArrayList<>();
        try {
            for (Object o : Db.GSON.fromJson(json, List.class)) {
                Map<String, Object> m = (Map<String, Object>) o;
                out.add(line(db, Db.s(m.get("goods_spec_id")), m.containsKey("amount") ? Db.l(m.get("amount")) : 1));
            }
        } catch (RuntimeException e) {
            if (e instanceof Fail) throw e;
            throw new Fail("商品规格格式错误");
        }
        if (out.isEmpty()) throw new Fail("请选择商品");
        return out;
    }

    private static Map<String, Object> line(Db db, String specId, long amount) {
        if (amount < 1) throw new Fail("请输入购买数量");
        for (Map<String, Object> g : db.table("goods")) {
            for (Map<String, Object> sp : specs(g)) {
                if (Db.eq(sp.get("goods_spec_id"), specId)) return Db.row("goods", g, "spec", sp, "goods_spec_id", sp.get("goods_spec_id"), "amount", amount);
            }
        }
        throw new Fail("商品规格不存在");
    }

    /** Takes the line's amount from its spec's stock. */
    private static void take(Map<String, Object> line) {
        Map<String, Object> sp = (Map<String, Object>) line.get("spec");
        long left = Db.l(sp.get("stock_num")) - Db.l(line.get("amount"));
        if (left < 0) throw new Fail("库存不足");
        sp.put("stock_num", left);
    }

    /** Each goods' own freight once; free when the goods come to shop_conf.free_freight or more. */
    private static double freight(Db db, List<Map<String, Object>> lines) {
        double goods = 0, fee = 0;
        List<Object> seen = new ArrayList<>();
        for (Map<String, Object> line : lines) {
            Map<String, Object> g = (Map<String, Object>) line.get("goods");
            goods += Db.l(line.get("amount")) * Double.parseDouble(price(g, (Map<String, Object>) line.get("spec"), "goods_price"));
            if (!seen.contains(g.get("id"))) fee += Double.parseDouble(Db.s(g.get("freight")).isEmpty() ? "0" : Db.s(g.get("freight")));
            seen.add(g.get("id"));
        }
        Object free = db.obj("shop_conf").get("free_freight");
        return free != null && goods >= Double.parseDouble(Db.s(free)) ? 0 : fee;
    }

    private static Map<String, Object> detail(Db db, Map<String, Object> g) {
        List<Object> spec = new ArrayList<>(), specList = new ArrayList<>();
        for (Map<String, Object> sp : specs(g)) {
            Map<String, Object> form = Db.row("goods_price", price(g, sp, "goods_price"), "your_price", price(g, sp, "your_price"),
                    "line_price", price(g, sp, "line_price"), "stock_num", sp.get("stock_num"));
            spec.add(form);
            specList.add(Db.row("goods_spec_id", sp.get("goods_spec_id"), "spec_sku_id", Db.s(sp.get("spec_sku_id")), "form", form));
        }
        List<String> imgs = images(g);
        Map<String, Object> goods = Db.row("goods_id", g.get("id"), "spec_type", g.get("spec_type"), "img_url", imgs.get(0), "imgs_url", String.join(",", imgs),
                "goods_name", g.get("goods_name"), "content", g.get("content"), "payed_num", g.get("payed_num"), "spec", spec);
        List<Object> experience = new ArrayList<>();
        for (Map<String, Object> e : db.where("experiences", "goods_id", g.get("id"))) {
            experience.add(Db.row("images", e.get("images"), "content", e.get("content"), "user", e.get("user")));
        }
        Object comments = g.get("comments");
        return Db.row("goods", goods, "freight", Db.s(g.get("freight")) + "元", "experience", experience,
                "comments", Db.row("list", comments == null ? new ArrayList<>() : comments),
                "specData", Db.row("spec_list", specList, "spec_attr", g.get("spec_attr") == null ? new ArrayList<>() : g.get("spec_attr")));
    }

    private static List<Map<String, Object>> specs(Map<String, Object> g) {
        Object sp = g.get("specs");
        return sp == null ? new ArrayList<Map<String, Object>>() : (List<Map<String, Object>>) sp;
    }

    /** A spec's own price field, else the goods' one. */
    private static String price(Map<String, Object> g, Map<String, Object> sp, String key) {
        return Db.s(sp.get(key) != null ? sp.get(key) : g.get(key));
    }

    private static List<String> images(Map<String, Object> g) {
        return Arrays.asList("{host}/img/goods" + g.get("id") + ".png?w=400&h=400", "{host}/img/goods" + g.get("id") + "b.png?w=400&h=400");
    }

    static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }
}
