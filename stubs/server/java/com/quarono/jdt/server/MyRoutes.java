// Stand-in for the app's backend server (not available): in-memory HTTP server for tests and local runs.
package com.quarono.jdt.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The "my" tab: the user's profile (GET /api/user/index answers the user row over defaults, so other
 * areas add fields such as lecturer, sponsor or money to the row), logout, receiving addresses (table
 * "addresses", address_id = id), the invite team and spouse pairing codes.
 */
public class MyRoutes {

    public static void install(StubServer s) {
        Db db = s.db;
        db.load("seed-my.json");
        s.register("GET", "/api/user/index", r -> userInfo(db, r.user()));
        s.register("POST", "/api/user/logout", r -> {
            Map<String, Object> u = r.token().isEmpty() ? null : db.find("users", "token", r.token());
            // The old token stops working; the next login hands out the new one.
            if (u != null) u.put("token", "stub-token-" + u.get("id") + "-" + UUID.randomUUID().toString().substring(0, 8));
            r.msg = "退出成功";
            return new LinkedHashMap<>();
        });
        s.register("POST", "/api/user/profile", r -> {
            Map<String, Object> u = r.user();
            if (!r.s("nickname").isEmpty()) u.put("nickname", r.s("nickname"));
            Db.copy(u, r.params, "truename", "wechat");
            if (r.s("birthday").matches("\\d{4}-\\d{2}-\\d{2}")) u.put("birthday", r.s("birthday"));
            if (!r.s("avatar").isEmpty()) u.put("avatar", r.s("avatar"));
            if (!r.s("wechat_qr_code_image").isEmpty()) u.put("wechat_qr_code_image", r.s("wechat_qr_code_image"));
            if (!r.s("province_id").isEmpty()) {
                u.put("province", region(db, r.s("province_id")));
                u.put("city", region(db, r.s("city_id")));
                u.put("area", region(db, r.s("area_id")));
                Db.copy(u, r.params, "province_id", "city_id", "area_id");
            }
            r.msg = "修改成功";
            return new LinkedHashMap<>();
        });

        s.register("GET", "/api/address/lists", r -> {
            List<Map<String, Object>> rows = Db.filter(db.where("addresses", "user_id", r.user().get("id")), r.s("filter"), r.s("op"));
            rows.sort(Comparator.comparing((Map<String, Object> a) -> !Db.eq(a.get("isdefault"), "1")).thenComparing(a -> -Db.l(a.get("id"))));
            return Db.paged(rows, r, "rows");
        });
        s.register("POST", "/api/address/add", r -> {
            Map<String, Object> a = db.insert("addresses", fill(db, Db.row("user_id", r.user().get("id")), r));
            a.put("address_id", a.get("id"));
            r.msg = "添加成功";
            return a;
        });
        s.register("POST", "/api/address/edit", r -> {
            r.msg = "修改成功";
            return fill(db, address(db, r), r);
        });
        s.register("POST", "/api/address/delete", r -> {
            db.table("addresses").remove(address(db, r));
            r.msg = "删除成功";
            return new LinkedHashMap<>();
        });

        s.register("GET", "/api/user/team_group", r -> db.table("user_groups"));
        s.register("GET", "/api/user/team", r -> {
            Object me = r.user().get("id");
            List<Map<String, Object>> direct = db.where("users", "pid", me), team = new ArrayList<>(direct);
            for (int i = 0; i < team.size(); i++) {
                for (Map<String, Object> u : db.where("users", "pid", team.get(i).get("id"))) {
                    if (!team.contains(u) && !Db.eq(u.get("id"), me)) team.add(u);
                }
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> u : team) {
                if (r.i("group_id", 0) > 0 && !Db.eq(u.get("group_id"), r.s("group_id"))) continue;
                String m = Db.s(u.get("mobile"));
                rows.add(Db.row("id", u.get("id"), "pid", u.get("pid"), "avatar", u.get("avatar"), "nickname", u.get("nickname"),
                        "mobile", m.length() == 11 ? m.substring(0, 3) + "****" + m.substring(7) : m, "createtime", Db.s(u.get("createtime"))));
            }
            return Db.row("invite_total", direct.size(), "total", team.size(), "data", Db.paged(rows, r, "rows"));
        });

        s.register("GET", "/api/spouse/qrcode", r -> spouse(byId(db, r)));
        s.register("GET", "/api/spouse/code_detail", r -> {
            Map<String, Object> owner = codeOwner(db, r.s("invite_code"));
            return Db.row("invite_code", code(owner), "avatar", owner.get("avatar"), "truename", name(owner));
        });
        s.register("POST", "/api/spouse/bind", r -> {
            Map<String, Object> me = byId(db, r), owner = codeOwner(db, r.s("invite_code"));
            if (owner == me) throw new Fail(400, "不能与自己同修");
            if (Db.l(me.get("spouse_id")) > 0) throw new Fail(400, "您已有同修配偶");
            me.put("spouse_id", owner.get("id"));
            owner.put("spouse_id", me.get("id"));
            r.msg = "同修成功";
            return spouse(me);
        });
    }

    /** The profile as UserInfoBean.DataBean reads it. */
    private static Map<String, Object> userInfo(Db db, Map<String, Object> u) {
        Map<String, Object> out = Db.row("group_id", 1, "is_lecturer", 0, "is_sponsor", 0, "is_dean_aid", 0, "truename", "", "nickname", "",
                "avatar", "", "mobile", "", "wechat", "", "wechat_qr_code_image", "", "birthday", "", "province", "", "city", "", "area", "",
                "invite_nums", "", "money", "0.00", "withdraw_fee", "0", "bankcardnum", "", "is_bind_bank", "0", "this_month_estimate", "0.00",
                "this_month_settlement", "0.00", "last_month_settlement", "0.00", "work_order_url", "{host}/page/workorder?token=");
        out.putAll(u);
        out.remove("token");
        Map<String, Object> group = db.find("user_groups", out.get("group_id")), parent = db.find("users", u.get("pid"));
        out.put("groups", group == null ? null : Db.row("name", group.get("name"), "group_level", group.get("group_level")));
        out.put("p_name", parent == null ? "" : name(parent));
        return out;
    }

    private static String name(Map<String, Object> u) {
        String t = Db.s(u.get("truename"));
        return t.isEmpty() ? Db.s(u.get("nickname")) : t;
    }

    private static String region(Db db, String id) {
        Map<String, Object> reg = db.find("regions", id);
        return reg == null ? "" : Db.s(reg.get("name"));
    }

    private static Map<String, Object> address(Db db, Req r) {
        Map<String, Object> a = db.find("addresses", r.need("address_id"));
        if (a == null) throw new Fail("地址不存在");
        return a;
    }

    /** Sets the sent fields on the address; a default address takes the mark from the user's others. */
    private static Map<String, Object> fill(Db db, Map<String, Object> a, Req r) {
        String name = r.need("name"), phone = r.need("phone"), detail = r.need("detail");
        if (r.i("province_id", 0) <= 0) throw new Fail("请选择地区");
        a.putAll(Db.row("name", name, "phone", phone, "detail", detail, "province_id", r.i("province_id", 0), "city_id", r.i("city_id", 0),
                "region_id", r.i("region_id", 0), "province", region(db, r.s("province_id")), "city", region(db, r.s("city_id")),
                "region", region(db, r.s("region_id")), "isdefault", "1".equals(r.s("isdefault")) ? "1" : "0"));
        if ("1".equals(a.get("isdefault"))) {
            for (Map<String, Object> x : db.where("addresses", "user_id", a.get("user_id"))) {
                if (x != a) x.put("isdefault", "0");
            }
        }
        return a;
    }

    /** The user of the user_id parameter, else the request's user. */
    private static Map<String, Object> byId(Db db, Req r) {
        Map<String, Object> u = db.find("users", r.s("user_id"));
        return u != null ? u : r.user();
    }

    /** A user's pairing code: the text of the QR code the partner scans. */
    private static String code(Map<String, Object> u) {
        return String.format("SP%06d", Db.l(u.get("id")));
    }

    private static Map<String, Object> spouse(Map<String, Object> u) {
        return Db.row("has_spouse", Db.l(u.get("spouse_id")) > 0 ? 1 : 0, "qcode_path", "{host}/img/" + code(u) + ".png?w=400&h=400");
    }

    /** The owner of a pairing code that is still free; HTTP 400 otherwise, which the app shows as an expired code. */
    private static Map<String, Object> codeOwner(Db db, String code) {
        Map<String, Object> owner = code.matches("SP\\d{6}") ? db.find("users", Long.parseLong(code.substring(2))) : null;
        if (owner == null || Db.l(owner.get("spouse_id")) > 0) throw new Fail(400, "夫妻同修码已失效");
        return owner;
    }
}
