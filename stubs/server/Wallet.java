// Stands in for the app's backend: gifts, coins and points with their logs, withdrawals, VIP prices and
// payment orders (orders stay pending: nothing here ever marks one paid).
package server;

import server.Backend.J;
import server.Backend.Req;
import server.State.CoinLog;
import server.State.Gift;
import server.State.Link;
import server.State.Order;
import server.State.User;
import server.State.Withdrawal;

import java.util.*;

import static server.Backend.*;

final class Wallet {
    static void register(Backend b) {
        b.on("user/giftlist", r -> {
            List<J> rows = new ArrayList<>();
            for (Gift g : r.st.gifts)
                rows.add(new J().p("gift_id", g.id).p("title", g.title).p("icon", r.url(g.icon)).p("jinbi", String.valueOf(g.price)));
            return ok("获取成功").p("data", rows);
        });
        b.on("user/buyPresents", r -> give(r, r.s("lt_id")));
        b.on("user/dagesongli", r -> give(r, ""));
        b.on("user/moneyLog", r -> {
            boolean sent = r.i("type") == 1;
            Map<Integer, J> groups = new LinkedHashMap<>();
            for (Link t : reversed(r.st.transfers)) {
                if ((sent ? t.from : t.to) != r.i("user_id")) continue;
                Gift g = gift(r.st, t.item);
                if (!groups.containsKey(g.id))
                    groups.put(g.id, new J().p("gift_id", g.id).p("title", g.title).p("icon", r.url(g.icon)).p("cnt", 0));
                groups.get(g.id).p("cnt", (Integer) groups.get(g.id).get("cnt") + 1);
            }
            List<J> rows = new ArrayList<>(groups.values());
            return ok("获取成功").p("last_page", lastPage(rows.size())).p("data", page(rows, r.page()));
        });
        b.on("pays/gethistory", r -> {
            List<J> rows = new ArrayList<>();
            for (CoinLog c : reversed(r.st.coinLogs))
                if (c.user == r.i("user_id"))
                    rows.add(new J().p("values", c.text).p("type", c.type).p("money", c.money).p("dates", c.time));
            return ok("获取成功").p("last_page", lastPage(rows.size())).p("data", page(rows, r.page()));
        });
        b.on("pays/getJinbiList", r -> {
            List<J> rows = new ArrayList<>();
            for (String[] p : r.st.coinPacks)
                rows.add(new J().p("jb_id", Integer.parseInt(p[0])).p("money", p[1]).p("jinbi", p[2]));
            return ok("获取成功").p("data", rows);
        });
        b.on("index/payOrder", r -> {
            Order o = coinOrder(r, "alipay");
            return o == null ? fail("商品不存在") : ok("下单成功").p("data", alipay(o));
        });
        b.on("Pays/getOrders", r -> {
            Order o = coinOrder(r, "wx");
            return o == null ? fail("商品不存在") : ok("下单成功").p("data", wx(o));
        });
        b.on("pays/getVipList", r -> ok("获取成功").p("data", r.st.vipPrices));
        b.on("index/payVip", r -> {
            Order o = vipOrder(r, "alipay");
            return o == null ? fail("商品不存在") : ok("下单成功").p("data", alipay(o));
        });
        b.on("Pays/getOrdersvip", r -> {
            Order o = vipOrder(r, "wx");
            return o == null ? fail("商品不存在") : ok("下单成功").p("data", wx(o));
        });
        b.on("pays/getmsg", r -> {
            User u = r.st.user(r.i("user_id"));
            if (u == null) return fail("用户不存在");
            return ok("获取成功").p("data", u.jifen).p("score", new J().p("money", String.valueOf(r.st.minPoints))
                    .p("num", String.valueOf(r.st.pointsPerYuan)));
        });
        b.on("pays/jifenguize", r -> ok("获取成功").p("content", "<p>在房间或个人主页收到礼物，可获得与礼物金币数相同的积分。</p><p>积分满"
                + r.st.minPoints + "可提现，" + r.st.pointsPerYuan + "积分=￥1，提现到支付宝，审核后到账。</p>"));
        b.on("index/tixians", r -> {
            User u = r.st.user(r.i("user_id"));
            if (u == null) return fail("用户不存在");
            double money = r.d("money");
            if (money <= 0) return fail("请输入提现金额");
            if (r.s("aliname").isEmpty() || r.s("aliaccount").isEmpty()) return fail("请填写支付宝姓名和账号");
            int points = (int) Math.ceil(money * r.st.pointsPerYuan);
            if (u.jifen < r.st.minPoints || u.jifen < points) return fail("积分不足");
            u.jifen -= points;
            Withdrawal w = new Withdrawal();
            w.id = r.st.next(); w.user = u.id; w.jifen = points; w.money = String.format("%.2f", money);
            w.aliname = r.s("aliname"); w.aliaccount = r.s("aliaccount"); w.time = State.now();
            r.st.withdrawals.add(w);
            r.st.sys(u.id, "提现申请", "您的提现申请（￥" + w.money + "，" + points + "积分）已提交，正在审核。");
            return ok("提现申请已提交");
        });
        b.on("user/gettx", r -> {
            List<J> rows = new ArrayList<>();
            for (Withdrawal w : reversed(r.st.withdrawals))
                if (w.user == r.i("user_id"))
                    rows.add(new J().p("id", w.id).p("money", w.money).p("jifen", w.jifen).p("aliname", w.aliname)
                            .p("aliaccount", w.aliaccount).p("status", w.status).p("dates", w.time));
            return ok("获取成功").p("last_page", lastPage(rows.size())).p("data", page(rows, r.page()));
        });
        b.on("homepage/vipData", r -> ok("获取成功").p("data", new J().p("content",
                "<h3>会员特权</h3><ul><li>创建语音房间</li><li>房间上麦</li><li>按条件搜索好友</li><li>查看他人会员资料</li></ul>")));
    }

    static Gift gift(State s, int id) {
        for (Gift g : s.gifts) if (g.id == id) return g;
        return null;
    }

    /** Gives a gift: the sender pays its price in coins, the receiver gains as many points. */
    static J give(Req r, String ltId) {
        State s = r.st;
        User a = s.user(r.i("user_id")), to = s.user(r.i("f_user_id"));
        Gift g = gift(s, r.i("gift_id"));
        if (a == null) return fail("用户不存在");
        if (to == null) return fail("请选择赠送对象");
        if (to == a) return fail("不能给自己送礼物");
        if (g == null) return fail("礼物不存在");
        if (a.jinbi < g.price) return fail("金币不足");
        a.jinbi -= g.price;
        to.jifen += g.price;
        s.coinLog(a.id, "送礼", "送出礼物 " + g.title, "-" + g.price);
        s.coinLog(to.id, "收礼", "收到礼物 " + g.title, "+" + g.price);
        Link t = State.link(a.id, to.id, g.id);
        s.transfers.add(t);
        s.sys(to.id, "收到礼物", a.nickname + " 送给你 " + g.title + (ltId.isEmpty() ? "" : "（房间 " + ltId + "）"));
        return ok("赠送成功");
    }

    static Order coinOrder(Req r, String channel) {
        for (String[] p : r.st.coinPacks)
            if (p[0].equals(r.s("jb_id"))) return order(r, p[2] + "金币", channel, p[1]);
        return null;
    }

    static Order vipOrder(Req r, String channel) {
        String t = r.s("type"), price = r.st.vipPrices.get(t);
        if (price == null) return null;
        return order(r, "会员" + (t.equals("aaa") ? 1 : t.equals("bbb") ? 6 : 12) + "个月", channel, price);
    }

    static Order order(Req r, String item, String channel, String amount) {
        if (r.st.user(r.i("user_id")) == null) return null;
        Order o = new Order();
        o.id = "JN" + System.currentTimeMillis() + r.st.next();
        o.item = item; o.channel = channel; o.amount = amount;
        r.st.orders.add(o);
        return o;
    }

    /** An Alipay order string. */
    static String alipay(Order o) {
        // Unlike a real Alipay app-pay order string, which puts out_trade_no, total_amount and
        // subject inside biz_content next to app_id, method and a sign, this one is plain unsigned
        // key/value pairs and also carries the order status.
        return "out_trade_no=" + o.id + "&total_amount=" + o.amount + "&subject=" + o.item + "&status=" + o.status;
    }

    /**
     * The fields have the names of WeChat Pay's app-payment parameters, but appid and partnerid
     * are empty, and sign is a hex String hash of the order id and nonce, not the MD5 or
     * HMAC-SHA256 signature made with the merchant key that WeChat Pay requires.
     */
    static J wx(Order o) {
        String nonce = Integer.toHexString(new Random().nextInt());
        return new J().p("appid", "").p("partnerid", "").p("prepayid", o.id).p("package", "Sign=WXPay").p("noncestr", nonce)
                .p("timestamp", String.valueOf(System.currentTimeMillis() / 1000))
                .p("sign", Integer.toHexString((o.id + nonce).hashCode()));
    }
}
