package stubserver;

// Stand-in backend, accounts: SMS sign-in, users, products, red packets, orders (never paid), app
// version, feedback and install attribution (no ad click is known here, so nothing is attributed).

import java.math.BigDecimal;
import java.util.*;

import stubserver.Backend.Fail;
import stubserver.Backend.Item;
import stubserver.Backend.User;

final class Accounts {

    static final long HB_SECONDS = 600;
    static final BigDecimal HB_DISCOUNT = new BigDecimal("5");

    static void routes(Backend b) {
        b.open("user/sendSms", r -> {
            String phone = r.need("phone"), code = "";
            for (int i = 4 + Backend.RND.nextInt(3); i > 0; i--) code += Backend.RND.nextInt(10);
            b.sms.put(phone, code);
            b.lastSms.put(phone, code);
            System.out.println("[stub backend] SMS code for " + phone + ": " + code);
            return null;
        });
        // A phone with no code pending is unknown unless it signed in before; the first sign-in with
        // the right code registers it. A code is good for one sign-in.
        b.open("user/login", r -> {
            String phone = r.need("username"), code = b.sms.get(phone);
            User u = b.users.get(phone);
            if (u != null && u.banned) throw new Fail("user ban");
            if (code == null && u == null) throw new Fail("user no exit");
            if (code == null || !code.equals(r.p("sms"))) throw new Fail("authcode error");
            b.sms.remove(phone);
            return signIn(b, u != null ? u : b.newUser(phone, phone));
        });
        // One-click sign-in: the operator's token stands for this device's SIM number (simPhone);
        // a token is good once.
        b.open("user/autha", r -> {
            if (!b.usedTokens.add(r.need("token"))) throw new Fail("token error");
            User u = b.users.get(b.simPhone);
            if (u != null && u.banned) throw new Fail("user ban");
            return signIn(b, u != null ? u : b.newUser(b.simPhone, b.simPhone));
        });
        b.open("user/visitor", r -> {
            User u = b.users.get(r.need("username"));
            return signIn(b, u != null ? u : b.newUser("", r.need("username")));
        });
        b.open("user/syncUser", r -> {
            User u = b.users.get(r.p("username"));
            if (u == null || u.token == null || !u.token.equals(r.p("token"))) throw new Fail("token error");
            return b.view(u);
        });
        b.on("user/getVipInfo", r -> b.view(r.u));
        b.on("vip/history", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Item o : b.items("order", r.u.username))
                if (Boolean.TRUE.equals(o.f.get("paid")))
                    l.add(map("subject", o.f.get("subject"), "type", o.f.get("type"), "way", o.f.get("way"), "num", ((BigDecimal) o.f.get("amount")).toPlainString(), "time", o.f.get("time")));
            return l;
        });
        b.open("user/vipCommentList", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            String[] says = {"录音很清晰，转文字也方便", "会议记录全靠它了", "界面简洁，操作顺手"};
            for (int i = 0; i < says.length; i++)
                l.add(map("phone", "13" + i + "****" + (1000 + i * 1111), "commentDate", "2024-0" + (i + 1) + "-1" + i, "content", says[i], "headImage", b.baseUrl() + "/res/head" + i + ".png"));
            return l;
        });
        b.open("product/getList", r -> {
            List<Map<String, Object>> l = products();
            if (!b.preselect) l.forEach(p -> p.put("selected", false));
            return l;
        });

        b.on("hb/ava", r -> hbLeft(b, r.u) > 0);
        b.on("hb/checkHb", r -> hbLeft(b, r.u) > 0 ? Collections.singletonList(hb(b, r.u)) : Collections.emptyList());
        b.on("hb/dispatchHb", r -> {
            if (hbLeft(b, r.u) <= 0) throw new Fail("hb none");
            if (r.u.hbAt == 0) r.u.hbAt = System.currentTimeMillis();
            return hb(b, r.u);
        });

        b.on("pay/aliVipPay pay/wxVipPay", r -> {
            Map<String, Object> p = null;
            for (Map<String, Object> x : products()) if (String.valueOf(x.get("id")).equals(r.need("id"))) p = x;
            if (p == null) throw new Fail("product error");
            BigDecimal price = (BigDecimal) p.get("price");
            if (r.u.hbAt != 0 && hbLeft(b, r.u) > 0) price = price.subtract(HB_DISCOUNT);
            return order(b, r.u, r.path.contains("ali"), (String) p.get("title"), price, true, Boolean.TRUE.equals(p.get("subscribe")) ? 1 : 0);
        });
        // Call time, transcription time, VIP and cloud space packages, type "0".."3".
        b.on("pay/alibill pay/wxbill pay/alivoice pay/wxvoice pay/alivip pay/wxvip pay/alispace pay/wxspace", r -> {
            int type = Integer.parseInt(r.need("type"));
            if (type < 0 || type > 3) throw new Fail("type error");
            String kind = r.path.replaceAll("pay/(ali|wx)", "");
            String what = Map.of("bill", "通话时长", "voice", "转写时长", "vip", "会员", "space", "云空间").get(kind);
            // These screens read the order one level down (TakeOrder: data.data.payData).
            return map("data", order(b, r.u, r.path.contains("ali"), what + "套餐" + (type + 1), new BigDecimal(new String[]{"9.9", "29.9", "59.9", "99.9"}[type]), kind.equals("vip"), 0));
        });

        b.open("app/version", r -> b.appVersion);
        b.open("feedback/add feedback/exception", r -> {
            b.add("feedback", r.u, "params", new HashMap<>(r.p), "time", Backend.now());
            return null;
        });
        b.open("baidu/getByip dy/getByIp", r -> {
            throw new Fail("no match");
        });
        b.open("baidu/active dy/active baidu/register dy/register baidu/orders dy/orders", r -> null);
    }

    static Map<String, Object> signIn(Backend b, User u) {
        u.token = b.uid() + Long.toHexString(Backend.RND.nextLong());
        return b.view(u);
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static List<Map<String, Object>> products() {
        return Arrays.asList(
                map("id", 1, "title", "连续包月", "price", new BigDecimal("18"), "oPrice", new BigDecimal("30"), "dPrice", "0.6元/天", "tag", "tag_month.png", "subTag", "首月特惠",
                        "subscribe", true, "subscribePrice", new BigDecimal("25"), "subscribeUnit", "月", "selected", true),
                map("id", 2, "title", "年度会员", "price", new BigDecimal("98"), "oPrice", new BigDecimal("298"), "dPrice", "0.27元/天", "tag", "tag_year.png", "subTag", "",
                        "subscribe", false, "selected", false),
                map("id", 3, "title", "永久会员", "price", new BigDecimal("198"), "oPrice", new BigDecimal("598"), "dPrice", "一次购买永久使用", "tag", "tag_forever.png", "subTag", "超值",
                        "subscribe", false, "selected", false));
    }

    /** Seconds the user's red packet has left: a full span until dispatched, none for VIP users. */
    static long hbLeft(Backend b, User u) {
        if (b.vip(u)) return 0;
        return u.hbAt == 0 ? HB_SECONDS : HB_SECONDS - (System.currentTimeMillis() - u.hbAt) / 1000;
    }

    static Map<String, Object> hb(Backend b, User u) {
        return map("dispatched", u.hbAt != 0, "expire", hbLeft(b, u), "discount", HB_DISCOUNT);
    }

    /** Creates an unpaid order and answers the pay data the Alipay or WeChat SDK takes. */
    static Map<String, Object> order(Backend b, User u, boolean ali, String subject, BigDecimal amount, boolean vip, int type) {
        Item o = b.add("order", u, "subject", subject, "amount", amount, "way", ali ? 0 : 1, "type", type, "vip", vip, "paid", false, "time", Backend.now());
        String id = (String) o.f.get("uid"), pay;
        // The pay data carries fixed placeholder ids and a made-up signature ("stub" for Alipay, a
        // Java hash code for WeChat). A real backend signs these parameters with the merchant's
        // key, so neither payment SDK can complete a payment with this data.
        if (ali)
            pay = "app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8&out_trade_no=" + id + "&total_amount=" + amount.toPlainString() + "&subject=" + subject + "&sign=stub";
        else
            pay = Backend.GSON.toJson(map("appId", "wx0000000000000000", "partnerId", "1900000000", "prepayId", "wx" + id, "nonceStr", Long.toHexString(Backend.RND.nextLong()),
                    "timeStamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", Integer.toHexString((id + amount).hashCode()).toUpperCase(Locale.ROOT)));
        return map("orderId", id, "paydata", pay, "payData", pay);
    }
}
