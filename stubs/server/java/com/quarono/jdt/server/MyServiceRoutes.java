// Stand-in for the app's backend server (not available): in-memory HTTP server for tests and local runs.
package com.quarono.jdt.server;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * "My" services: the user's conference registrations (table conference_orders: list, ticket, cancel,
 * check-in), a sponsor's conferences, checkers and check addresses, sponsor and lecturer applications,
 * certification, my courses with rating and study time, the lecturer's schedule and the business school.
 */
public class MyServiceRoutes {

    public static void install(StubServer s) {
        Db db = s.db;
        db.load("seed-myservice.json");

        s.register("GET", "/api/conference/my_order", r -> {
            int status = r.i("status", 0), line = r.i("is_offline", 0);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> o : orders(db, "user_id", r.user().get("id"))) {
                Map<String, Object> t = ticket(db, o);
                boolean unpaid = Db.eq(o.get("pay_status"), 0) && !Db.eq(o.get("order_state"), 11);
                boolean waiting = Db.eq(o.get("pay_status"), 1) && Db.eq(o.get("order_state"), 12) && Db.s(t.get("end_time")).compareTo(now()) > 0;
                if ((line != 0 && !Db.eq(t.get("is_offline"), line)) || (status == 1 && !unpaid) || (status == 2 && !waiting)) continue;
                rows.add(t);
            }
            Db.sort(rows, r.s("sort").isEmpty() ? "created_at" : r.s("sort"), r.s("order"));
            return Db.paged(rows, r, "list");
        });
        s.register("POST", "/api/conference/order_cancel", r -> {
            Map<String, Object> o = ownOrder(db, r);
            if (!Db.eq(o.get("order_state"), 12) || Db.eq(o.get("charge_off_status"), 1)) throw new Fail("该报名不能取消");
            o.put("order_state", Db.eq(o.get("pay_status"), 1) ? 15 : 11);
            Map<String, Object> c = db.find("conferences", o.get("conference_id"));
            if (c != null) c.put("conference_apply_num", Math.max(0, Db.l(c.get("conference_apply_num")) - 1));
            r.msg = "取消成功";
            return new ArrayList<>();
        });
        s.register("GET", "/api/conference/order_detail", r -> {
            Map<String, Object> t = ticket(db, ownOrder(db, r));
            t.put("spouseInfo", t.remove("spouse"));
            return t;
        });
        s.register("GET", "/api/conference/charge_off_info", r -> {
            Map<String, Object> o = byCode(db, r.need("charge_off_code")), t = ticket(db, o);
            mayCheck(db, r.user(), t);
            return Db.row("conference_name", t.get("conference_name"), "addressInfo", t.get("addressInfo"), "start_time", t.get("start_time"),
                    "end_time", t.get("end_time"), "price", t.get("price"), "orderInfo", Db.row("buyer_id", o.get("user_id"),
                            "buyer_name", o.get("buyer_name"), "buyer_mobile", o.get("buyer_mobile"), "finnshed_time", o.get("payment_time"),
                            "charge_off_code", o.get("charge_off_code"), "charge_off_qrcode", t.get("charge_off_qrcode")));
        });
        // type 2: the buyer checks in to an online conference himself; else a checker of the sponsor checks the ticket.
        s.register("POST", "/api/conference/charge_off", r -> {
            Map<String, Object> o = byCode(db, r.need("charge_off_code")), t = ticket(db, o), u = r.user();
            if (!Db.eq(o.get("user_id"), r.s("buyer_id"))) throw new Fail("核销码与购票人不符");
            if (r.i("type", 1) == 2) {
                if (!Db.eq(o.get("user_id"), u.get("id"))) throw new Fail("无核销权限");
                if (!Db.eq(t.get("is_offline"), 2)) throw new Fail("线下会务请到现场核销");
            } else {
                mayCheck(db, u, t);
            }
            if (Db.eq(o.get("charge_off_status"), 1)) throw new Fail("该票已核销");
            if (!Db.eq(o.get("pay_status"), 1) || !Db.eq(o.get("order_state"), 12)) throw new Fail("该票不可核销");
            o.put("charge_off_status", 1);
            o.put("order_state", 14);
            o.put("charge_off_user", u.get("id"));
            o.put("charge_off_time", now());
            r.msg = "核销成功";
            return new ArrayList<>();
        });
        s.register("GET", "/api/conference/sponsor_list", r -> {
            List<Map<String, Object>> rows = Db.filter(db.where("conferences", "sponsor_id", sponsor(db, r).get("id")), r.s("filter"), r.s("op"));
            Db.sort(rows, r.s("sort").isEmpty() ? "id" : r.s("sort"), r.s("order"));
            return Db.paged(rows, r, "list");
        });
        s.register("GET", "/api/conference/schedule", r -> {
            String date = r.s("date");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> sc : db.where("course_schedules", "user_id", r.user().get("id"))) {
                Map<String, Object> c = db.find("conferences", sc.get("conference_id"));
                if (c == null || (!date.isEmpty() && (Db.s(c.get("start_time")).substring(0, 10).compareTo(date) > 0
                        || Db.s(c.get("end_time")).substring(0, 10).compareTo(date) < 0))) continue;
                rows.add(Db.row("id", c.get("id"), "conference_name", c.get("conference_name"), "start_time", c.get("start_time"),
                        "end_time", c.get("end_time"), "addressInfo", c.get("addressInfo")));
            }
            Db.sort(rows, "start_time", "asc");
            return Db.paged(rows, r, "list");
        });

        s.register("GET", "/api/course/my", r -> {
            Object uid = uid(r);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> c : db.where("my_courses", "user_id", uid)) {
                long sec = 0;
                for (Map<String, Object> rec : db.where("study_records", "user_id", uid)) {
                    if (Db.eq(rec.get("course_id"), c.get("course_id"))) sec += Db.l(rec.get("seconds"));
                }
                Map<String, Object> m = new LinkedHashMap<>(c);
                m.put("study_time", sec / 60 + "分钟");
                rows.add(m);
            }
            Db.sort(rows, "created_at", "desc");
            return Db.page(rows, r.page(), r.limit());
        });
        s.register("POST", "/api/course/comment", r -> {
            Object uid = uid(r);
            int score = r.i("score", -1);
            if (score != 0 && score != 3 && score != 5) throw new Fail("请选择总体评价");
            Map<String, Object> row = Db.row("user_id", uid, "course_id", r.i("course_id", 0), "content", r.s("content"), "score", score);
            for (String k : new String[]{"star1", "star2", "star3"}) row.put(k, Math.max(0, Math.min(5, r.i(k, 5))));
            boolean mine = false;
            for (Map<String, Object> c : db.where("my_courses", "user_id", uid)) mine |= Db.eq(c.get("course_id"), row.get("course_id"));
            // A course the user has not bought is answered with inserted 0, which keeps the rating screen open.
            if (!mine) {
                r.msg = "未购买该课程";
                return Db.row("inserted", 0);
            }
            row.put("created_at", now());
            db.insert("course_comments", row);
            r.msg = "评价成功";
            return Db.row("inserted", 1);
        });
        s.register("GET", "/api/course/study_time", r -> {
            if (db.find("users", uid(r)) == null) throw new Fail("用户不存在");
            long today = 0, total = 0;
            Set<String> days = new HashSet<>();
            Set<Object> courses = new HashSet<>();
            for (Map<String, Object> rec : db.where("study_records", "user_id", uid(r))) {
                long sec = Db.l(rec.get("seconds"));
                total += sec;
                if (Db.eq(rec.get("date"), LocalDate.now())) today += sec;
                days.add(Db.s(rec.get("date")));
                courses.add(Db.s(rec.get("course_id")));
            }
            // Consecutive days up to today, or up to yesterday while today has no study yet.
            LocalDate d = days.contains(LocalDate.now().toString()) ? LocalDate.now() : LocalDate.now().minusDays(1);
            int streak = 0;
            for (; days.contains(d.toString()); d = d.minusDays(1)) streak++;
            return Db.row("today_study_time", today, "study_time", String.format(Locale.ROOT, "%.1f小时", total / 3600.0),
                    "study_days", streak + "天", "total_lesson", courses.size());
        });

        s.register("POST", "/api/lecturer/apply", r -> {
            Map<String, Object> u = r.user();
            if (Db.eq(u.get("is_lecturer"), 1)) throw new Fail("您已经是讲师");
            for (String k : new String[]{"name", "mobile", "qq", "avatar", "wechat_qrcode"}) r.need(k);
            Map<String, Object> l = db.find("lecturers", "user_id", u.get("id"));
            if (l == null) l = db.insert("lecturers", Db.row("user_id", u.get("id"), "level", 0));
            Db.copy(l, r.params, "name", "mobile", "qq", "avatar", "wechat_qrcode", "description", "video");
            l.put("images", r.s("images[]").isEmpty() ? new ArrayList<>() : Arrays.asList(r.s("images[]").split(",")));
            l.put("status", "under_review");
            u.put("lecturer", Db.row("status_text", "under_review", "level", 0));
            r.msg = "提交成功，请等待审核";
            return new LinkedHashMap<>();
        });
        s.register("POST", "/api/sponsor/apply", r -> {
            Map<String, Object> u = r.user();
            for (String k : new String[]{"contact", "mobile", "description", "avatar"}) r.need(k);
            if (Db.s(u.get("certification_type")).isEmpty()) throw new Fail("请先通过个人认证或企业认证");
            Map<String, Object> sp = db.find("sponsors", "user_id", u.get("id"));
            if (sp == null) sp = db.insert("sponsors", Db.row("user_id", u.get("id"), "name", name(u)));
            sp.put("contact_person_name", r.s("contact"));
            sp.put("contact_person_mobile", r.s("mobile"));
            sp.put("introduction", r.s("description"));
            sp.put("avatar", r.s("avatar"));
            sp.put("type", r.s("type[]"));
            sp.put("status", "under_review");
            u.put("sponsor", Db.row("id", sp.get("id"), "status", "under_review"));
            r.msg = "提交成功，请等待审核";
            return new LinkedHashMap<>();
        });
        // Not a sponsor: an empty type, so the screen hides the type label.
        s.register("GET", "/api/sponsor/detail", r -> {
            Map<String, Object> sp = db.find("sponsors", "user_id", r.user().get("id"));
            return sp != null ? sp : Db.row("type", "");
        });
        s.register("POST", "/api/userauth/certification", r -> {
            Map<String, Object> u = r.user();
            String type = r.need("type");
            Map<String, Object> row = Db.row("user_id", u.get("id"), "type", type, "created_at", now());
            if ("enterprise".equals(type)) {
                for (String k : new String[]{"company_name", "company_code", "legal_name", "business_license"}) row.put(k, r.need(k));
            } else if ("personal".equals(type)) {
                row.put("truename", r.need("truename"));
                if (!r.need("id_card").matches("\\d{17}[\\dXx]")) throw new Fail("身份证号格式不正确");
                row.put("id_card", r.s("id_card"));
                u.put("truename", r.s("truename"));
            } else {
                throw new Fail("认证类型错误");
            }
            db.insert("certifications", row);
            u.put("certification_type", type);
            r.msg = "认证成功";
            return new LinkedHashMap<>();
        });

        s.register("GET", "/api/sponsor/checker_list", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> c : Db.filter(db.table("checkers"), r.s("filter"), r.s("op"))) {
                Map<String, Object> m = new LinkedHashMap<>(c), a = db.find("check_addresses", c.get("address_id"));
                m.put("address", a == null ? "" : a.get("address"));
                Map<String, Object> u = db.find("users", c.get("user_id"));
                if (r.i("with_user", 0) == 1 && u != null) m.put("user", Db.row("avatar", u.get("avatar"), "truename", name(u)));
                rows.add(m);
            }
            return Db.page(rows, r.page(), r.limit());
        });
        s.register("GET", "/api/sponsor/user_search", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> u : Db.filter(db.table("users"), r.s("filter"), r.s("op"))) {
                if (!Db.eq(u.get("id"), r.s("user_id"))) rows.add(Db.row("id", u.get("id"), "avatar", u.get("avatar"), "truename", name(u), "mobile", u.get("mobile")));
            }
            return Db.paged(rows, r, "rows");
        });
        s.register("POST", "/api/sponsor/checker_add", r -> {
            Map<String, Object> sp = sponsor(db, r);
            if (db.find("users", r.need("user_id")) == null) throw new Fail("用户不存在");
            for (Map<String, Object> c : db.where("checkers", "sponsor_id", sp.get("id"))) {
                if (Db.eq(c.get("user_id"), r.s("user_id"))) throw new Fail("该核销员已关联");
            }
            db.insert("checkers", Db.row("sponsor_id", sp.get("id"), "user_id", r.i("user_id", 0), "status", r.i("status", 1) == 1 ? 1 : 0,
                    "address_id", address(db, sp, r)));
            r.msg = "添加成功";
            return new LinkedHashMap<>();
        });
        s.register("POST", "/api/sponsor/checker_edit", r -> {
            Map<String, Object> sp = sponsor(db, r), c = checker(db, sp, r);
            c.put("status", r.i("status", 1) == 1 ? 1 : 0);
            c.put("address_id", address(db, sp, r));
            r.msg = "保存成功";
            return new LinkedHashMap<>();
        });
        s.register("POST", "/api/sponsor/checker_del", r -> {
            db.table("checkers").remove(checker(db, sponsor(db, r), r));
            r.msg = "删除成功";
            return new LinkedHashMap<>();
        });
        s.register("GET", "/api/sponsor/address_list", r -> db.where("check_addresses", "sponsor_id", sponsor(db, r).get("id")));
        s.register("POST", "/api/sponsor/address_add", r -> {
            Map<String, Object> sp = sponsor(db, r);
            r.msg = "添加成功";
            return db.insert("check_addresses", Db.row("sponsor_id", sp.get("id"), "address", r.need("address")));
        });

        s.register("GET", "/api/businessschool/type", r -> db.table("school_types"));
        s.register("GET", "/api/businessschool/lists", r -> {
            List<Map<String, Object>> rows = db.where("school_articles", "channel_id", r.s("type_id"));
            Db.sort(rows, "publishtime", "desc");
            return Db.paged(rows, r, "rows");
        });
        // channel_id 0 (the home page's links) matches any channel.
        s.register("GET", "/api/businessschool/detail", r -> {
            Map<String, Object> a = db.find("school_articles", r.need("content_id"));
            if (a == null || (r.i("channel_id", 0) > 0 && !Db.eq(a.get("channel_id"), r.s("channel_id")))) throw new Fail("内容不存在");
            return a;
        });
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    private static String name(Map<String, Object> u) {
        return Db.s(u.get("truename")).isEmpty() ? Db.s(u.get("nickname")) : Db.s(u.get("truename"));
    }

    /** The user_id sent, else the token's user. */
    private static Object uid(Req r) {
        return r.i("user_id", 0) > 0 ? r.s("user_id") : r.user().get("id");
    }

    /** A registration as the lists show it: conference fields, then the registration's own. */
    private static Map<String, Object> ticket(Db db, Map<String, Object> o) {
        Map<String, Object> t = new LinkedHashMap<>(), c = db.find("conferences", o.get("conference_id"));
        if (c != null) t.putAll(c);
        t.putAll(o);
        Map<String, Object> sp = c == null ? null : db.find("sponsors", c.get("sponsor_id"));
        t.put("sponsor_name", sp == null ? "" : sp.get("name"));
        t.put("buyer_id", o.get("user_id"));
        t.put("charge_off_qrcode", "{host}/img/qr-" + o.get("charge_off_code") + ".png");
        return t;
    }

    /**
     * Registrations with this field value. Those the conference tab made get the fields this area
     * keeps (state 12, no check-in yet, a check-in code, a time) and their paid payment as pay_status 1.
     */
    private static List<Map<String, Object>> orders(Db db, String field, Object value) {
        for (Map<String, Object> o : db.table("conference_orders")) {
            o.putIfAbsent("order_state", 12);
            o.putIfAbsent("charge_off_status", 0);
            o.putIfAbsent("charge_off_code", "T" + (1000000 + Db.l(o.get("id"))));
            o.putIfAbsent("payment_time", o.get("created_at"));
            Map<String, Object> p = db.find("payments", "order_sn", o.get("order_sn"));
            if (p != null && Db.eq(p.get("status"), 5)) o.put("pay_status", 1);
        }
        return db.where("conference_orders", field, value);
    }

    private static Map<String, Object> ownOrder(Db db, Req r) {
        List<Map<String, Object>> found = orders(db, "id", r.need("id"));
        Map<String, Object> o = found.isEmpty() ? null : found.get(0);
        if (o == null || !Db.eq(o.get("user_id"), r.user().get("id"))) throw new Fail("报名不存在");
        return o;
    }

    private static Map<String, Object> byCode(Db db, String code) {
        List<Map<String, Object>> found = orders(db, "charge_off_code", code);
        if (found.isEmpty()) throw new Fail("核销码无效");
        return found.get(0);
    }

    /** The sponsor of the conference and its enabled checkers may check its tickets. */
    private static void mayCheck(Db db, Map<String, Object> u, Map<String, Object> t) {
        Map<String, Object> sp = db.find("sponsors", t.get("sponsor_id"));
        if (sp != null && Db.eq(sp.get("user_id"), u.get("id"))) return;
        for (Map<String, Object> c : db.where("checkers", "user_id", u.get("id"))) {
            if (Db.eq(c.get("sponsor_id"), t.get("sponsor_id")) && Db.eq(c.get("status"), 1)) return;
        }
        throw new Fail("无核销权限");
    }

    private static Map<String, Object> sponsor(Db db, Req r) {
        Map<String, Object> sp = db.find("sponsors", "user_id", r.user().get("id"));
        if (sp == null) throw new Fail("您还不是主办方");
        return sp;
    }

    private static Map<String, Object> checker(Db db, Map<String, Object> sp, Req r) {
        Map<String, Object> c = db.find("checkers", r.need("id"));
        if (c == null || !Db.eq(c.get("sponsor_id"), sp.get("id"))) throw new Fail("核销员不存在");
        return c;
    }

    /** The sent check address, which must be one of the sponsor's. */
    private static int address(Db db, Map<String, Object> sp, Req r) {
        Map<String, Object> a = db.find("check_addresses", r.s("address_id"));
        if (a == null || !Db.eq(a.get("sponsor_id"), sp.get("id"))) throw new Fail("请选择核销地址");
        return r.i("address_id", 0);
    }
}
