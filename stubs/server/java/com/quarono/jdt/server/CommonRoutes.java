// Stand-in for the app's backend server (not available): in-memory HTTP server for tests and local runs.
package com.quarono.jdt.server;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

/** Shared service paths (CommonService/CommonApi): banners, home modules, uploads, conference list, payment stand-in. */
public class CommonRoutes {

    @SuppressWarnings("unchecked")
    public static void install(StubServer s) {
        Db db = s.db;
        s.register("GET", "/img/*", r -> new StubServer.Raw("image/png", png(r.path.substring(5), r.i("w", 200), r.i("h", 200))));
        s.register("GET", "/page/*", r -> {
            Object html = db.obj("pages").get(r.path.substring(6));
            if (html == null) throw new Fail(404, "not found");
            return new StubServer.Raw("text/html; charset=utf-8", Db.s(html).getBytes(StandardCharsets.UTF_8));
        });
        s.register("GET", "/uploads/*", r -> {
            StubServer.Raw f = s.uploads.get(r.path.substring(9));
            if (f == null) throw new Fail(404, "not found");
            return f;
        });
        s.register("POST", "/addons/qiniu/index/upload", r -> {
            if (r.files.isEmpty()) throw new Fail("没有上传文件");
            Req.Part f = r.files.get(0);
            String fn = f.filename == null ? "" : f.filename, ext = fn.matches(".*\\.[A-Za-z0-9]{1,5}") ? fn.substring(fn.lastIndexOf('.')) : "";
            String name = "f" + (s.uploads.size() + 1) + ext, type = URLConnection.guessContentTypeFromName(name);
            s.uploads.put(name, new StubServer.Raw(f.type != null ? f.type : type != null ? type : "application/octet-stream", f.bytes));
            return Db.row("url", "{host}/uploads/" + name);
        });

        s.register("GET", "/api/common/banner", r -> {
            String label = r.s("label");
            return label.isEmpty() ? db.table("banners") : db.where("banners", "label", label);
        });
        s.register("GET", "/api/homepage/model", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> m : db.table("home_models")) {
                Map<String, Object> mod = new LinkedHashMap<>(m), src = (Map<String, Object>) mod.remove("source");
                if (src != null) mod.put("data", items(db, src));
                out.add(mod);
            }
            return out;
        });
        s.register("GET", "/api/common/getClientConf", r -> db.obj("client_conf"));
        s.register("GET", "/api/common/version", r -> {
            Map<String, Object> v = new LinkedHashMap<>(db.obj("version"));
            String mine = r.s("version");
            v.put("update", !mine.isEmpty() && older(mine, Db.s(v.get("newversion"))) ? 1 : 0);
            return v;
        });
        s.register("GET", "/api/Experience/list", r -> {
            List<Map<String, Object>> rows = r.i("goods_id", 0) > 0 ? db.where("experiences", "goods_id", r.s("goods_id")) : new ArrayList<>(db.table("experiences"));
            Db.sort(rows, r.s("sort").isEmpty() ? "id" : r.s("sort"), r.s("order").isEmpty() ? "desc" : r.s("order"));
            Map<String, Object> out = Db.paged(rows, r, "rows");
            List<Object> flat = new ArrayList<>();
            for (Map<String, Object> row : (List<Map<String, Object>>) out.get("rows")) {
                Map<String, Object> m = new LinkedHashMap<>(row);
                m.put("avatar", Db.get(row, "user.avatar"));
                m.put("nickname", Db.get(row, "user.nickname"));
                flat.add(m);
            }
            out.put("rows", flat);
            return out;
        });
        s.register("POST", "/api/userauth/createWeChatQrCode", r ->
                Db.row("imgPath", "{host}/img/qr" + Integer.toHexString(r.need("applet_path").hashCode()) + ".png"));
        s.register("GET", "/api/conference/list", r -> {
            List<Map<String, Object>> rows = Db.filter(db.table("conferences"), r.s("filter"), r.s("op"));
            String from = r.s("start_time"), to = r.s("end_time");
            if (!from.isEmpty()) rows.removeIf(c -> Db.s(c.get("end_time")).compareTo(from) < 0);
            if (!to.isEmpty()) rows.removeIf(c -> Db.s(c.get("start_time")).compareTo(to + "\uffff") > 0);
            Db.sort(rows, r.s("sort").isEmpty() ? "id" : r.s("sort"), r.s("order"));
            return Db.paged(rows, r, "list");
        });

        // Payment stand-in: nothing is charged; orders stay unpaid unless a test calls setPaid(true).
        s.register("GET", "/api/pay/payWay", r -> {
            Map<String, Object> u = r.user();
            List<Map<String, Object>> cards = db.where("bank_cards", "user_id", u.get("id"));
            cards.removeIf(c -> !Db.eq(c.get("status"), 1));
            return Db.row("payWay", db.table("pay_ways"), "bank_list", cards,
                    "is_true_name_auth", Db.eq(u.get("is_true_name_auth"), 1) ? "1" : "0",
                    "sign_contract_url", db.obj("client_conf").get("sign_contract_url"));
        });
        s.register("POST", "/api/pay/sendVerificationCode", r -> {
            s.codes.put(r.need("mobile"), StubServer.SMS_CODE);
            r.msg = "验证码已发送";
            return new ArrayList<>();
        });
        s.register("POST", "/api/pay/bindPhone", r -> {
            checkCode(s, r.need("mobile"), r.s("verification_code"));
            r.user().put("pay_mobile", r.s("mobile"));
            return new LinkedHashMap<>();
        });
        s.register("POST", "/api/pay/payRequest", r -> {
            String sn = r.need("order_sn");
            Map<String, Object> p = db.find("payments", "order_sn", sn);
            if (p == null) p = db.insert("payments", Db.row("order_sn", sn, "status", 1));
            Db.copy(p, r.params, "amount", "pay_method", "product_type", "card_id");
            p.put("user_id", r.user().get("id"));
            // Method 5 settles at once, so it follows the paid switch like a confirm does.
            if ("5".equals(r.s("pay_method"))) settle(s, sn);
            return p;
        });
        s.register("POST", "/api/pay/orderState", r -> state(s, r.need("order_sn")));
        s.register("POST", "/api/pay/payConfirm", r -> {
            r.need("verification_code");
            return settle(s, r.need("order_sn"));
        });
        s.register("GET", "/api/Wxpayment/payQuery", r -> Db.row("appId", "wxstub", "partnerid", "1000000000",
                "prepay_id", "wx" + System.currentTimeMillis(), "nonceStr", UUID.randomUUID().toString().replace("-", ""),
                "timeStamp", String.valueOf(System.currentTimeMillis() / 1000), "paySign", "STUBSIGN"));
        s.register("POST", "/api/pay/setRealName", r -> {
            String name = r.need("name"), num = r.need("identity_num");
            checkCode(s, r.need("mobile"), r.s("verification_code"));
            Map<String, Object> u = r.user();
            u.put("true_name", name);
            u.put("identity_type", r.s("identity_type"));
            u.put("identity_num", num);
            u.put("is_true_name_auth", "1");
            r.msg = "实名认证成功";
            return new ArrayList<>();
        });
        s.register("POST", "/api/pay/applyBindBankCard", r -> {
            String no = r.need("card_no");
            Map<String, Object> u = r.user();
            if (!Db.eq(u.get("is_true_name_auth"), 1)) throw new Fail("请先实名认证");
            Map<String, Object> card = card(db, u, no);
            if (card != null && Db.eq(card.get("status"), 1)) throw new Fail("该银行卡已绑定");
            if (card == null) card = db.insert("bank_cards", Db.row("user_id", u.get("id"), "bank_card_num", no));
            card.put("card_type", r.i("card_type", 1));
            card.put("bank_name", r.i("card_type", 1) == 2 ? "信用卡" : "储蓄卡");
            card.put("card_date", r.s("card_date"));
            card.put("status", 0);
            s.codes.put(no, StubServer.SMS_CODE);
            r.msg = "验证码已发送";
            return new ArrayList<>();
        });
        s.register("POST", "/api/pay/bindBankCard", r -> {
            Map<String, Object> card = card(db, r.user(), r.need("card_no"));
            if (card == null) throw new Fail("请先提交银行卡信息");
            checkCode(s, r.s("card_no"), r.s("verification_code"));
            card.put("status", 1);
            r.msg = "绑定成功";
            return new ArrayList<>();
        });
        s.register("POST", "/api/pay/unbindBankCard", r -> {
            Map<String, Object> card = card(db, r.user(), r.need("card_no"));
            if (card == null || !Db.eq(card.get("status"), 1)) throw new Fail("银行卡不存在");
            db.table("bank_cards").remove(card);
            r.msg = "解绑成功";
            return new ArrayList<>();
        });
        s.register("POST", "/api/litestoregoods/express", r -> {
            Map<String, Object> o = db.find("orders", r.need("order_id"));
            if (o == null) throw new Fail("订单不存在");
            String no = Db.s(o.get("express_no"));
            return Db.row("express_company", Db.s(o.get("express_company")), "express_no", no,
                    "data", no.isEmpty() ? new ArrayList<>() : db.where("express_traces", "order_id", o.get("id")));
        });
    }

    /** Fails unless the code equals the last one "sent" for the key. */
    static void checkCode(StubServer s, String key, String code) {
        String sent = s.codes.get(key);
        if (sent == null) throw new Fail("请先获取验证码");
        if (!sent.equals(code)) throw new Fail("验证码错误");
    }

    private static Map<String, Object> card(Db db, Map<String, Object> user, String no) {
        for (Map<String, Object> c : db.where("bank_cards", "user_id", user.get("id"))) {
            if (Db.eq(c.get("bank_card_num"), no)) return c;
        }
        return null;
    }

    /** Pay state of an order: status/pay_state 5 once paid, else 1; a paid order's payment row is marked 5. */
    private static Map<String, Object> state(StubServer s, String sn) {
        int st = s.isPaid() ? 5 : 1;
        Map<String, Object> p = s.db.find("payments", "order_sn", sn);
        if (p != null && s.isPaid()) p.put("status", 5);
        return Db.row("order_sn", sn, "status", st, "pay_state", st);
    }

    private static Map<String, Object> settle(StubServer s, String sn) {
        if (!s.isPaid()) throw new Fail("支付未完成");
        return state(s, sn);
    }

    /** Module items built from a table: {"table":..,"sort":..,"order":..,"limit":n,"fields":{"name":"conference_name",..}}. */
    @SuppressWarnings("unchecked")
    private static List<Object> items(Db db, Map<String, Object> src) {
        List<Map<String, Object>> rows = new ArrayList<>(db.table(Db.s(src.get("table"))));
        Db.sort(rows, src.containsKey("sort") ? Db.s(src.get("sort")) : "id", src.containsKey("order") ? Db.s(src.get("order")) : "desc");
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> row : Db.page(rows, 1, (int) Db.l(src.get("limit")))) {
            Map<String, Object> item = Db.row("id", row.get("id"));
            for (Map.Entry<String, Object> f : ((Map<String, Object>) src.get("fields")).entrySet()) item.put(f.getKey(), Db.get(row, Db.s(f.getValue())));
            out.add(item);
        }
        return out;
    }

    private static boolean older(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Long.compare(i < x.length ? Db.l(x[i]) : 0, i < y.length ? Db.l(y[i]) : 0);
            if (c != 0) return c < 0;
        }
        return false;
    }

    /** A solid PNG: the colour is the name when it is 6 hex digits, else derived from the name. */
    static byte[] png(String name, int w, int h) throws IOException {
        String n = name.replaceAll("\\.\\w+$", "");
        int rgb = n.matches("[0-9a-fA-F]{6}") ? Integer.parseInt(n, 16) : Color.HSBtoRGB((n.hashCode() & 0xffff) / 65536f, 0.45f, 0.85f);
        w = Math.max(1, Math.min(w, 2000));
        h = Math.max(1, Math.min(h, 2000));
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        int[] px = new int[w * h];
        Arrays.fill(px, rgb);
        img.setRGB(0, 0, w, h, px, 0, w);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
