// Stand-in for the app's backend server (not available): in-memory HTTP server for tests and local runs.
package com.quarono.jdt.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Conference paths (MemberService): location, types, detail, registration and creation. The list
 * itself is CommonRoutes' /api/conference/list. A registration is a row of conference_orders; a
 * paid one is free, or has its payment (CommonRoutes' stand-in) in status 5.
 */
public class MemberRoutes {
    private static final String TIME = "\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}";

    @SuppressWarnings("unchecked")
    public static void install(StubServer s) {
        Db db = s.db;
        db.load("seed-member.json");
        s.register("GET", "/api/conference/location", r -> {
            double lat = num(r.s("lat")), lng = num(r.s("lng"));
            Map<String, Object> best = null;
            double min = Double.MAX_VALUE;
            for (Map<String, Object> c : db.table("cities")) {
                double d = Math.pow(num(Db.s(c.get("lat"))) - lat, 2) + Math.pow(num(Db.s(c.get("lng"))) - lng, 2);
                if (d < min) {
                    min = d;
                    best = c;
                }
            }
            // No position (0, 0) or none near: not resolved.
            return lat == 0 && lng == 0 || best == null || min > 4 ? Db.row("id", -1, "name", "") : Db.row("id", best.get("id"), "name", best.get("name"));
        });
        s.register("GET", "/api/conference/classList", r -> db.table("conference_classes"));
        s.register("GET", "/api/conference/detail", r -> {
            Map<String, Object> c = conference(db, r.need("id"));
            Map<String, Object> out = new LinkedHashMap<>(c), sponsor = db.find("sponsors", c.get("sponsor_id"));
            Map<String, Object> o = order(db, c, r.user());
            out.put("apply_status", ended(c) ? 12 : o == null ? 0 : paid(db, o) ? 1 : 23);
            out.put("sponsorInfo", sponsor != null ? sponsor : new LinkedHashMap<>());
            return out;
        });
        s.register("POST", "/api/conference/apply", r -> {
            Map<String, Object> c = conference(db, r.need("conference_id")), u = r.user(), o = order(db, c, u);
            int status;
            String reason;
            if (ended(c)) {
                status = 12;
                reason = "会议已结束";
            } else if (o != null) {
                status = paid(db, o) ? 1 : 23;
                reason = status == 1 ? "您已报名" : "请完成支付";
            } else if (Db.l(c.get("conference_apply_num")) >= Db.l(c.get("conference_total_num"))) {
                status = 13;
                reason = "名额已满";
            } else if (Db.eq(c.get("is_lecturer"), 2) && !Db.eq(u.get("is_lecturer"), 1)) {
                status = 2;
                reason = "讲师专场，请先升级";
            } else {
                boolean free = Db.cmp(c.get("price"), 0) <= 0;
                o = db.insert("conference_orders", Db.row("conference_id", c.get("id"), "user_id", u.get("id"),
                        "price", c.get("price"), "buyer_name", u.containsKey("truename") ? u.get("truename") : u.get("nickname"),
                        "buyer_mobile", u.get("mobile"), "pay_status", free ? 1 : 0, "created_at", now()));
                o.put("order_sn", "HW" + System.currentTimeMillis() + o.get("id"));
                c.put("conference_apply_num", Db.l(c.get("conference_apply_num")) + 1);
                status = free ? 6 : 5;
                reason = free ? "报名成功" : "请支付报名费";
            }
            return Db.row("applyinfo", Db.row("apply_status", status, "apply_reason", reason),
                    "conference", Db.row("conference_cover", c.get("conference_cover"), "conference_name", c.get("conference_name"),
                            "start_time", c.get("start_time"), "end_time", c.get("end_time"), "addressInfo", c.get("addressInfo"),
                            "order_conference_price", c.get("price")),
                    "order", Db.row("order_sn", o == null ? "" : o.get("order_sn")));
        });
        s.register("POST", "/api/conference/add", r -> {
            String start = r.need("start_time"), end = r.need("end_time");
            r.need("conference_name");
            if (!start.matches(TIME) || !end.matches(TIME)) throw new Fail("请选择开始和结束时间");
            if (end.compareTo(start) <= 0) throw new Fail("结束时间必须晚于开始时间");
            if (r.i("conference_total_num", 0) <= 0) throw new Fail("请填写人数");
            List<Object> covers = r.json == null ? null : (List<Object>) r.json.get("conference_cover");
            if (covers == null || covers.isEmpty()) throw new Fail("请上传图片");
            boolean online = r.i("is_offline", 1) == 2;
            Map<String, Object> c = Db.row("conference_total_num", r.i("conference_total_num", 0), "conference_apply_num", 0,
                    "price", String.format(Locale.ROOT, "%.2f", num(r.s("price"))),
                    "addressInfo", online ? "线上直播" : r.s("address"), "conference_cover", covers.get(0),
                    "conference_cover_arr", covers, "is_lecturer", 1, "user_id", r.user().get("id"), "created_at", now());
            Db.copy(c, r.params, "conference_name", "conference_class_id", "is_offline", "province", "city", "area", "start_time",
                    "end_time", "describe", "detail", "lecturer", "sponsor_id", "live_streaming_url");
            db.insert("conferences", c);
            r.msg = "发起成功";
            return new ArrayList<>();
        });
    }

    private static Map<String, Object> conference(Db db, String id) {
        Map<String, Object> c = db.find("conferences", id);
        if (c == null) throw new Fail("会议不存在");
        return c;
    }

    private static Map<String, Object> order(Db db, Map<String, Object> c, Map<String, Object> u) {
        for (Map<String, Object> o : db.where("conference_orders", "conference_id", c.get("id"))) {
            if (Db.eq(o.get("user_id"), u.get("id"))) return o;
        }
        return null;
    }

    /** A registration counts as paid once its payment has been settled (status 5). */
    private static boolean paid(Db db, Map<String, Object> o) {
        Map<String, Object> p = db.find("payments", "order_sn", o.get("order_sn"));
        if (p != null && Db.eq(p.get("status"), 5) && !Db.eq(o.get("pay_status"), 1)) {
            o.put("pay_status", 1);
            o.put("payment_time", now());
        }
        return Db.eq(o.get("pay_status"), 1);
    }

    private static boolean ended(Map<String, Object> c) {
        return Db.s(c.get("end_time")).compareTo(now()) < 0;
    }

    private static double num(String v) {
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }
}
