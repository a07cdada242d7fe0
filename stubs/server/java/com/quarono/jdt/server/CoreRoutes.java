// Stand-in for the app's backend server (not available): in-memory HTTP server for tests and local runs.
package com.quarono.jdt.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

/** Sign-in stand-in (no SMS is sent; the code is always StubServer.SMS_CODE), invite codes, country dialling codes. */
public class CoreRoutes {

    public static void install(StubServer s) {
        Db db = s.db;
        s.register("POST", "/api/user/sendSms", r -> {
            s.codes.put(r.need("mobile"), StubServer.SMS_CODE);
            r.msg = "发送成功";
            return new ArrayList<>();
        });
        s.register("POST", "/api/user/mobilelogin", r -> {
            String mobile = r.need("mobile"), code = r.s("code");
            CommonRoutes.checkCode(s, mobile, r.s("captcha"));
            Map<String, Object> u = db.find("users", "mobile", mobile);
            if (u == null) {
                // A new mobile needs an invite code; status "0" asks the app for one.
                if (code.isEmpty()) return Db.row("status", "0", "userinfo", new LinkedHashMap<>());
                Map<String, Object> invite = db.find("invite_codes", "code", code);
                if (invite == null) throw new Fail("邀请码无效");
                u = db.insert("users", Db.row("mobile", mobile, "nickname", "用户" + mobile.substring(Math.max(0, mobile.length() - 4)),
                        "avatar", "{host}/img/avatar.png", "gender", r.s("gender"), "pid", invite.get("user_id"), "is_true_name_auth", "0"));
                String own;
                do {
                    own = UUID.randomUUID().toString().replace("-", "").substring(0, 8).toUpperCase();
                } while (db.find("invite_codes", "code", own) != null);
                u.put("invite_nums", own);
                db.insert("invite_codes", Db.row("code", own, "user_id", u.get("id")));
            }
            if (u.get("token") == null) u.put("token", "stub-token-" + u.get("id"));
            long expire = System.currentTimeMillis() / 1000 + 30 * 86400L;
            u.put("expiretime", expire);
            return Db.row("status", "1", "userinfo", Db.row("user_id", u.get("id"), "token", u.get("token"), "expiretime", expire,
                    "invite_nums", u.get("invite_nums"), "mobile", mobile, "nickname", u.get("nickname"), "avatar", u.get("avatar")));
        });
        s.register("POST", "/api/user/checkInviteCode", r -> {
            if (db.find("invite_codes", "code", r.need("code")) == null) throw new Fail("邀请码无效");
            return new ArrayList<>();
        });
        s.register("GET", "/api/user/telCode", r -> {
            Map<String, List<Object>> groups = new TreeMap<>();
            for (Map<String, Object> c : db.table("countries")) {
                String letter = Db.s(c.get("letter"));
                if (!groups.containsKey(letter)) groups.put(letter, new ArrayList<>());
                groups.get(letter).add(c);
            }
            List<Object> other = new ArrayList<>();
            for (Map.Entry<String, List<Object>> g : groups.entrySet()) other.add(Db.row("name", g.getKey(), "list", g.getValue()));
            return Db.row("other", other);
        });
    }
}
