// Stand-in for the app's backend server (not available): in-memory HTTP server for tests and local runs.
package com.quarono.jdt.server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The "my" orders and money paths: the user's orders (table "orders", shared with the shop), their
 * cancel, receipt, delete, evaluation and refund; earnings (commissions), balance and withdrawals.
 * Order status: 10 unpaid, 20 cancelled, 30 completed, 40 paid, 50 shipped, 60 refund.
 */
public class MyOrderRoutes {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    @SuppressWarnings("unchecked")
    public static void install(StubServer s) {
        Db db = s.db;
        db.load("seed-myorder.json");
        // Seeded times "-Nd HH:mm:ss" mean N days before today.
        for (String t : new String[]{"orders", "refunds", "commissions", "withdraws"}) {
            for (Map<String, Object> row : db.table(t)) {
                for (Map.Entry<String, Object> e : row.entrySet()) {
                    String v = Db.s(e.getValue());
                    if (v.matches("-\\d+d .*")) e.setValue(LocalDate.now().minusDays(Long.parseLong(v.substring(1, v.indexOf('d')))) + v.substring(v.indexOf(' ')));
                }
            }
        }
        Map<String, Object> me = db.table("users").get(0);
        me.putIfAbsent("money", "1288.50");
        me.putIfAbsent("withdraw_fee", "0.006");
        me.putIfAbsent("is_bind_bank", "0");
        me.putIfAbsent("bankcardnum", "");

        s.register("GET", "/api/litestoregoods/order_list", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            String uid = r.i("user_id", 0) > 0 ? r.s("user_id") : Db.s(r.user().get("id")), status = r.s("order_status");
            for (Map<String, Object> o : db.table("orders")) {
                ShopRoutes.sync(s, o);
                Map<String, Object> buyer = db.find("users", o.get("user_id"));
                boolean mine = "4".equals(r.s("order_type")) ? buyer != null && Db.eq(buyer.get("pid"), uid) : Db.eq(o.get("user_id"), uid);
                if (!mine || !status.isEmpty() && !Db.eq(o.get("order_status"), status)) continue;
                // The 待评价 tab (status 30) lists the completed orders not yet evaluated.
                if (status.equals("30") && Db.l(o.get("is_comment")) == 1) continue;
                if (!r.s("is_settlement").isEmpty() && !Db.eq(o.get("is_settlement"), r.s("is_settlement"))) continue;
                rows.add(o);
            }
            Db.sort(rows, "id", "desc");
            Map<String, Object> out = Db.paged(rows, r, "list");
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> o : (List<Map<String, Object>>) out.get("list")) list.add(listItem(o));
            out.put("list", list);
            return out;
        });
        s.register("GET", "/api/litestoregoods/order_detail", r -> {
            Map<String, Object> o = ShopRoutes.sync(s, order(r)), d = new LinkedHashMap<>(o), a = addr(o);
            d.put("order_id", o.get("id"));
            for (String k : new String[]{"express_company", "express_no", "payment_code", "pay_time_text", "freight_time_text", "receipt_time_text"}) d.put(k, Db.s(o.get(k)));
            d.put("address_tetail", Db.row("name", a.get("name"), "phone", a.get("phone"), "detail", a.get("detail"),
                    "area", Db.row("province", a.get("province"), "city", a.get("city"), "region", a.get("region"))));
            d.put("system_over_time", overTime(Db.s(o.get("freight_time_text"))));
            return d;
        });
        s.register("*", "/api/litestoregoods/order_accept", r -> {
            Map<String, Object> o = order(r);
            if (!Db.eq(o.get("freight_status"), 20)) throw new Fail("该订单还未发货");
            if (!Db.eq(o.get("receipt_status"), 10)) throw new Fail("该订单已签收");
            o.put("receipt_status", "20");
            o.put("order_status", "30");
            o.put("receipt_time_text", now());
            r.msg = "已确认收货";
            return new LinkedHashMap<>();
        });
        s.register("POST", "/api/litestoregoods/order_cancel", r -> cancel(order(r), r));
        s.register("POST", "/api/giftbag/order_cancel", r -> {
            String sn = r.need("order_sn");
            Map<String, Object> o = db.find("orders", "order_sn", sn);
            return cancel(o != null ? o : db.find("orders", "order_no", sn), r);
        });
        s.register("POST", "/api/litestoregoods/order_delete", r -> {
            Map<String, Object> o = order(r);
            if (!Arrays.asList("20", "30").contains(Db.s(o.get("order_status")))) throw new Fail("当前订单不能删除");
            db.table("orders").remove(o);
            r.msg = "删除成功";
            return new LinkedHashMap<>();
        });
        s.register("POST", "/api/litestoregoods/comment", r -> {
            Map<String, Object> o = order(r);
            String content = r.need("content");
            if (!Db.eq(o.get("order_status"), 30)) throw new Fail("订单完成后才能评价");
            if (Db.l(o.get("is_comment")) == 1) throw new Fail("该订单已评价");
            o.put("is_comment", 1);
            db.insert("goods_comments", Db.row("order_id", o.get("id"), "user_id", o.get("user_id"), "content", content, "score", r.s("score"),
                    "star1", r.s("star1"), "star2", r.s("star2"), "star3", r.s("star3"), "createtime", now()));
            r.msg = "评价成功";
            return Db.row("inserted", 1);
        });

        s.register("GET", "/api/litestoregoods/refund_type", r -> db.obj("refund_type"));
        s.register("POST", "/api/litestoregoods/refund_submit", r -> {
            Map<String, Object> o = order(r);
            String type = r.need("type"), reason = r.need("reason");
            if (!((List<Object>) db.obj("refund_type").get("type")).contains(type)) throw new Fail("请选择退款类型");
            if (!((List<Object>) db.obj("refund_type").get("reason")).contains(reason)) throw new Fail("请选择退款原因");
            if (!Db.eq(o.get("pay_status"), 20)) throw new Fail("该订单还未付款");
            if (money(r.s("refund_sum")).compareTo(money(o.get("total_price"))) > 0) throw new Fail("退款金额不能大于订单金额");
            Map<String, Object> f = db.find("refunds", "order_id", o.get("id"));
            if (f != null && Db.eq(f.get("status"), 60)) throw new Fail("该订单已退款");
            if (f == null) f = db.insert("refunds", Db.row("order_id", o.get("id"), "refund_sn", "TK" + System.currentTimeMillis(), "created_at", now()));
            if (!Db.eq(o.get("order_status"), 60)) o.put("prev_status", o.get("order_status"));
            o.put("order_status", "60");
            List<String> images = new ArrayList<>();
            for (String k : new String[]{"image1", "image2", "image3"}) if (!r.s(k).isEmpty()) images.add(r.s(k));
            f.putAll(Db.row("user_id", o.get("user_id"), "type", type, "reason", reason, "refund_sum", money(r.s("refund_sum")).toString(),
                    "remark", r.s("remark"), "images", images, "status", "10", "updated_at", now(),
                    "free_time", LocalDateTime.now().plusDays(3).format(TIME), "business_address", "", "business_remark", ""));
            r.msg = "申请已提交";
            return new LinkedHashMap<>();
        });
        s.register("GET", "/api/litestoregoods/refund_detail", r -> {
            Map<String, Object> o = order(r), f = db.find("refunds", "order_id", o.get("id"));
            if (f == null) throw new Fail("暂无退款记录");
            Map<String, Object> d = new LinkedHashMap<>(f);
            d.put("order_id", o.get("id"));
            d.put("goods", o.get("goods_list"));
            return d;
        });
        s.register("POST", "/api/litestoregoods/refund_cancel", r -> {
            Map<String, Object> o = order(r), f = db.find("refunds", "order_id", o.get("id"));
            if (f == null || !Arrays.asList("10", "20").contains(Db.s(f.get("status")))) throw new Fail("当前退款不能撤销");
            f.put("status", "40");
            f.put("updated_at", now());
            o.put("order_status", o.containsKey("prev_status") ? o.remove("prev_status") : "40");
            r.msg = "已撤销申请";
            return new LinkedHashMap<>();
        });
        s.register("POST", "/api/litestoregoods/refund_express", r -> {
            Map<String, Object> o = order(r), f = db.find("refunds", "order_id", o.get("id"));
            String company = r.need("express_company"), no = r.need("express_no");
            if (f == null || !Db.eq(f.get("status"), 20)) throw new Fail("卖家同意退货后才能填写物流单号");
            f.putAll(Db.row("express_company", company, "express_no", no, "status", "30", "updated_at", now()));
            r.msg = "提交成功";
            return new LinkedHashMap<>();
        });
        s.register("GET", "/api/litestoregoods/express_company", r -> db.table("express_companies"));

        s.register("GET", "/api/commission/label", r -> Db.row("rows", db.table("commission_labels")));
        s.register("GET", "/api/commission/lists", r -> {
            Map<String, Object> u = r.user();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> c : db.where("commissions", "user_id", u.get("id"))) {
                if (Db.l(c.get("settled")) == 1 && (r.s("label").isEmpty() || Db.eq(c.get("label"), r.s("label")))) rows.add(c);
            }
            Db.sort(rows, "createtime", "desc");
            return Db.row("balance", money(u.get("money")).toString(), "result", Db.paged(rows, r, "rows"));
        });
        s.register("GET", "/api/commission/report", r -> report(db, r.user(), r.s("date")));
        s.register("GET", "/api/withdraw/lists", r -> {
            List<Map<String, Object>> rows = db.where("withdraws", "user_id", r.user().get("id"));
            if (!r.s("status").isEmpty()) rows.removeIf(w -> !Db.eq(w.get("status"), r.s("status")));
            Db.sort(rows, "createtime", "desc");
            return Db.paged(rows, r, "rows");
        });
        s.register("POST", "/api/withdraw/apply", r -> {
            Map<String, Object> u = r.user();
            BigDecimal amount = money(r.need("money")), balance = money(u.get("money"));
            if (!Db.eq(u.get("is_bind_bank"), 1)) throw new Fail("请先绑定银行卡");
            if (amount.compareTo(BigDecimal.ONE) < 0) throw new Fail("金额必须大于等于1元");
            if (amount.compareTo(balance) > 0) throw new Fail("当前提现金额不足");
            String rate = Db.s(u.get("withdraw_fee"));
            BigDecimal fee = amount.multiply(new BigDecimal(rate.isEmpty() ? "0" : rate)).setScale(2, RoundingMode.HALF_UP);
            u.put("money", balance.subtract(amount).toString());
            db.insert("withdraws", Db.row("user_id", u.get("id"), "money", amount.toString(), "fee", fee.toString(), "status", "10",
                    "status_text", "审核中", "bankcardnum", u.get("bankcardnum"), "createtime", now()));
            r.msg = "申请提现成功";
            return new LinkedHashMap<>();
        });
        s.register("POST", "/api/withdraw/bindBank", r -> {
            String name = r.need("truename"), mobile = r.need("mobile"), card = r.need("bankcardnum"), idCard = r.need("id_card");
            if (!card.matches("\\d{12,19}")) throw new Fail("银行卡号格式不正确");
            if (!idCard.matches("\\d{17}[\\dXx]")) throw new Fail("身份证号格式不正确");
            Map<String, Object> u = r.user();
            u.putAll(Db.row("is_bind_bank", "1", "bankcardnum", "**** **** **** " + card.substring(card.length() - 4),
                    "bank_truename", name, "bank_mobile", r.s("bank_mobile"), "bank_user_mobile", mobile, "id_card", idCard,
                    "id_card_front", r.s("id_card_front"), "id_card_back", r.s("id_card_back")));
            r.msg = "绑定成功";
            return new LinkedHashMap<>();
        });
    }

    /** The order named by order_id; when a user_id is sent the order must be that user's. */
    static Map<String, Object> order(Req r) {
        Map<String, Object> o = r.db.find("orders", r.need("order_id"));
        if (o == null || r.i("user_id", 0) > 0 && !Db.eq(o.get("user_id"), r.s("user_id"))) throw new Fail("订单不存在");
        return o;
    }

    static Object cancel(Map<String, Object> o, Req r) {
        if (o == null) throw new Fail("订单不存在");
        if (!Db.eq(o.get("order_status"), 10)) throw new Fail("当前订单不能取消");
        o.put("order_status", "20");
        r.msg = "订单已取消";
        return new LinkedHashMap<>();
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> addr(Map<String, Object> o) {
        Object a = o.get("address");
        return a instanceof Map ? (Map<String, Object>) a : new LinkedHashMap<>();
    }

    /** A list row: the order with its address flattened and its first goods line as "goods". */
    @SuppressWarnings("unchecked")
    static Map<String, Object> listItem(Map<String, Object> o) {
        Map<String, Object> m = new LinkedHashMap<>(o), a = addr(o);
        List<Object> goods = o.get("goods_list") instanceof List ? (List<Object>) o.get("goods_list") : new ArrayList<>();
        m.remove("goods_list");
        m.put("order_id", o.get("id"));
        m.put("order_sn", o.get("order_sn") != null ? o.get("order_sn") : o.get("order_no"));
        m.put("goods", goods.isEmpty() ? null : goods.get(0));
        m.put("name", a.get("name"));
        m.put("phone", a.get("phone"));
        m.put("detail", a.get("detail"));
        m.put("mergename", Db.s(a.get("province")) + Db.s(a.get("city")) + Db.s(a.get("region")));
        return m;
    }

    /** Time left of the 10 days after shipping before receipt is confirmed automatically. */
    static String overTime(String shipped) {
        if (shipped.isEmpty()) return "";
        long h = Math.max(0, java.time.Duration.between(LocalDateTime.now(), LocalDateTime.parse(shipped, TIME).plusDays(10)).toHours());
        return h / 24 + "天" + h % 24 + "小时";
    }

    /** Earnings of the period "today", "yesterday", "this-month" or "last-month". */
    static Map<String, Object> report(Db db, Map<String, Object> u, String date) {
        LocalDate d = LocalDate.now(), from = d, to = d.plusDays(1);
        if (date.equals("yesterday")) {
            from = d.minusDays(1);
            to = d;
        } else if (date.equals("this-month")) {
            from = d.withDayOfMonth(1);
        } else if (date.equals("last-month")) {
            to = d.withDayOfMonth(1);
            from = to.minusMonths(1);
        }
        // [label][level] -> {count, estimated, settled, base}
        Map<String, BigDecimal[]> sums = new LinkedHashMap<>();
        for (Map<String, Object> c : db.where("commissions", "user_id", u.get("id"))) {
            String t = Db.s(c.get("createtime"));
            if (t.compareTo(from.toString()) < 0 || t.compareTo(to.toString()) >= 0) continue;
            BigDecimal[] v = sums.computeIfAbsent(c.get("label") + "." + c.get("level"), k -> new BigDecimal[]{BigDecimal.ZERO, money(0), money(0), money(0)});
            BigDecimal m = money(c.get("money"));
            v[0] = v[0].add(BigDecimal.ONE);
            v[1] = v[1].add(m);
            if (Db.l(c.get("settled")) == 1) v[2] = v[2].add(m);
            v[3] = v[3].add(money(c.get("base")));
        }
        BigDecimal[] gd = get(sums, "goods_minute.direct"), gi = get(sums, "goods_minute.indirect"),
                bd = get(sums, "gift_bag_minute.direct"), bi = get(sums, "gift_bag_minute.indirect");
        BigDecimal goods = gd[1].add(gi[1]), gift = bd[1].add(bi[1]);
        return Db.row("total_money", goods.add(gift).toString(), "goods_minute_total_money", goods.toString(),
                "gift_bag_minute_total_money", gift.toString(),
                "goods_minute", Db.row("direct_orders", gd[0].intValue(), "direct_est_benifit", gd[1].toString(), "direct_benifit", gd[2].toString(),
                        "indirect_orders", gi[0].intValue(), "indirect_est_benifit", gi[1].toString(), "indirect_benifit", gi[2].toString()),
                "gift_bag_minute", Db.row("direct_invite", bd[0].intValue(), "total_deep_money", bd[3].add(bi[3]).toString(),
                        "direct_benifit", bd[1].toString(), "indirect_invite", bi[0].intValue(), "indirect_benifit", bi[1].toString()));
    }

    private static BigDecimal[] get(Map<String, BigDecimal[]> sums, String k) {
        BigDecimal[] v = sums.get(k);
        return v != null ? v : new BigDecimal[]{BigDecimal.ZERO, money(0), money(0), money(0)};
    }

    /** A money value with 2 decimals; empty or unreadable counts as 0. */
    static BigDecimal money(Object v) {
        try {
            return new BigDecimal(Db.s(v)).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO.setScale(2, RoundingMode.HALF_UP);
        }
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }
}
