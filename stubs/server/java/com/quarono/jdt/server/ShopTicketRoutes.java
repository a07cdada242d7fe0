// Stand-in for the app's backend server (not available): in-memory HTTP server for tests and local runs.
package com.quarono.jdt.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Entry tickets (giftbag rolls): buying N tickets makes an order; once it is paid the user owns N
 * tickets ("generates"). Friends apply for one of them; passing an application gives the ticket
 * away, refusing it keeps the ticket.
 */
public class ShopTicketRoutes {

    public static void install(StubServer s) {
        Db db = s.db;
        s.register("GET", "/api/giftbagroll/applyList", r -> {
            Object uid = r.user().get("id");
            credit(s, uid);
            Map<String, Object> roll = db.table("giftbag_rolls").get(0);
            List<Map<String, Object>> mine = db.where("giftbag_roll_generates", "user_id", uid), applies = db.where("giftbag_roll_applies", "user_id", uid);
            long given = 0;
            for (Map<String, Object> g : mine) given += Db.eq(g.get("status"), 1) ? 1 : 0;
            Db.sort(applies, "id", "desc");
            return Db.row("giftbag_roll_id", roll.get("id"), "price", roll.get("price"), "giftbag_roll_quantity", mine.size(),
                    "give_quantity", given, "surplus_quantity", mine.size() - given, "apply", Db.paged(applies, r, "rows"));
        });
        s.register("POST", "/api/giftbagroll/reviewed", r -> {
            Map<String, Object> a = db.find("giftbag_roll_applies", r.need("giftbag_roll_apply_id"));
            if (a == null || !Db.eq(a.get("user_id"), r.user().get("id"))) throw new Fail("申请不存在");
            if (!Db.eq(a.get("apply_status"), 0)) throw new Fail("该申请已处理");
            String status = r.need("apply_status");
            if ("refuse".equals(status)) {
                a.put("apply_status", "2");
            } else if ("pass".equals(status)) {
                Map<String, Object> g = db.find("giftbag_roll_generates", r.need("giftbag_roll_generate_id"));
                if (g == null || !Db.eq(g.get("id"), a.get("giftbag_roll_generate_id"))) throw new Fail("入场券不存在");
                if (!Db.eq(g.get("status"), 0)) throw new Fail("该入场券已赠送");
                g.put("status", 1);
                g.put("to_user", a.get("apply_name"));
                a.put("apply_status", "1");
            } else {
                throw new Fail("审核状态错误");
            }
            r.msg = "操作成功";
            return new LinkedHashMap<>();
        });
        s.register("POST", "/api/giftbagroll/orderplace", r -> {
            Map<String, Object> roll = db.find("giftbag_rolls", r.need("giftbag_roll_id"));
            if (roll == null) throw new Fail("入场券不存在");
            int n = r.i("quantity", 0);
            if (n < 1) throw new Fail("请输入购买数量");
            double total = n * Double.parseDouble(Db.s(roll.get("price")));
            Map<String, Object> o = ShopRoutes.order(db, r, "4", Arrays.asList((Object) Db.row("goods_name", roll.get("name"), "images", roll.get("qrcode"),
                    "total_num", n, "total_price", ShopRoutes.money(total))), total, 0, null);
            o.put("giftbag_roll_id", roll.get("id"));
            o.put("quantity", n);
            return Db.row("order", Db.row("order_sn", o.get("order_no"), "id", o.get("id")));
        });
        s.register("GET", "/api/giftbagroll/share", r -> {
            Map<String, Object> roll = db.table("giftbag_rolls").get(0);
            return Db.row("giftbag_roll_qrcode", roll.get("qrcode"), "giftbagroll", Db.row("profile", roll.get("profile"), "content", roll.get("content")));
        });
    }

    /** The tickets of the user's ticket orders that have been paid since the last look. */
    private static void credit(StubServer s, Object uid) {
        for (Map<String, Object> o : new ArrayList<>(s.db.where("orders", "user_id", uid))) {
            if (!Db.eq(o.get("order_type"), 4) || o.get("credited") != null || !Db.eq(ShopRoutes.sync(s, o).get("pay_status"), 20)) continue;
            for (long i = 0; i < Db.l(o.get("quantity")); i++) {
                s.db.insert("giftbag_roll_generates", Db.row("giftbag_roll_id", o.get("giftbag_roll_id"), "user_id", uid, "status", 0, "order_id", o.get("id")));
            }
            o.put("credited", true);
        }
    }
}
