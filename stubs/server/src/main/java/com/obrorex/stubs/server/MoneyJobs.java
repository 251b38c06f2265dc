/*
 * Part of the local stand-in for the apps' backend (stubs/server): the money jobs and the lists
 * built from them. Settling an order (cash, customer balance; outside channels stay unpaid),
 * write-off codes, the wallet (balance, statements, top-ups, withdrawals,
 * collection QR), expense claims, leave requests, rankings and statistics, the team, referrals,
 * points and the crown, the drivers' promotion QR codes.
 */
package com.obrorex.stubs.server;

import com.obrorex.stubs.server.State.Customer;
import com.obrorex.stubs.server.State.Driver;
import com.obrorex.stubs.server.State.Move;
import com.obrorex.stubs.server.State.Order;
import com.obrorex.stubs.server.Web.Fail;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import static com.obrorex.stubs.server.State.fmt2;
import static com.obrorex.stubs.server.State.m;
import static com.obrorex.stubs.server.State.now;
import static com.obrorex.stubs.server.State.page;
import static com.obrorex.stubs.server.Web.ok;
import static com.obrorex.stubs.server.Web.raw;

public class MoneyJobs {

    static void register(Web w, State s) {
        w.on("Index/dengpay", r -> {
            Order o = unpaid(s, r, false);
            Customer c = s.customer(o.uid);
            int count = 0;
            for (Order x : s.orders) {
                if (c != null && x.uid == c.id) count++;
            }
            List<State.Line> all = new ArrayList<>(o.ming);
            all.addAll(o.extra);
            int from;
            try {
                from = Integer.parseInt(o.from);
            } catch (NumberFormatException e) {
                from = 0;
            }
            return ok(m("order", m("id", o.id, "order_id", o.order_id, "start", o.start, "end", o.end,
                            "jvli", State.fmt1(o.jvli), "timelength", String.valueOf(o.drive_s), "money", fmt2(o.total()),
                            "shifu", fmt2(o.shifu()), "state", o.state, "from", from, "is_first", count <= 1 ? "1" : "0",
                            "mobile", o.mobile, "publiCode", ""),
                    "order_ming", OrderJobs.lines(all), "shifu", fmt2(o.shifu()), "quan", o.quan > 0 ? fmt2(o.quan) : "0",
                    "user", c == null ? null : m("id", c.id, "name", c.name, "head", "", "mobile", c.mobile,
                            "money", fmt2(c.money), "vip", c.vip, "xia", String.valueOf(count))));
        });
        w.on("Index/pay", r -> pay(s, r));
        w.on("Index/pays", r -> pay(s, r));
        w.on("index/hexiaoma", r -> {
            Order o = unpaid(s, r, true);
            for (State.Coupon c : s.coupons) {
                if (c.code.equals(r.s("hexiaoma")) && !c.used) {
                    c.used = true;
                    o.quan = State.round(o.quan + c.money);
                    o.hexiaoma = c.code;
                    return ok("核销成功", m("money", fmt2(c.money)));
                }
            }
            throw new Fail(201, "核销码无效或已使用");
        });
        w.on("index/daipay", r -> {
            Driver d = r.me();
            List<Object> out = new ArrayList<>();
            for (Order o : s.orders) {
                if (o.siji_uid == d.uid && State.unpaid(o)) {
                    out.add(m("id", o.id, "order_id", o.order_id, "start", o.start, "end", o.end,
                            "money", fmt2(o.shifu()), "create_time", State.time(o.order_finish)));
                }
            }
            return ok(out);
        });
        // the outside channel's payment page for the QR the app shows; no payment arrives here
        w.on("stub/pay", r -> {
            Order o = s.order(r.s("order_id"));
            return o == null ? "<p>订单不存在</p>" : "<p>订单 " + o.order_id + "：" + (o.paid ? "已支付 " : "待支付 ")
                    + fmt2(o.shifu()) + " 元</p>";
        });

        // wallet
        w.on("center/chongzhi", r -> {
            r.me();
            return raw("", m("jiage", s.company.jiage, "set", s.company.pay));
        });
        w.on("center/post_cz", r -> {
            Driver d = r.me();
            if (r.d("money") <= 0) return State.m("code", "201", "msg", "请选择充值金额", "data", null);
            State.Recharge rc = new State.Recharge();
            rc.id = s.nextId();
            rc.uid = d.uid;
            rc.money = State.round(r.d("money"));
            rc.style = r.s("style").equals("8") ? "8" : "7";
            rc.time = now();
            s.recharges.add(rc);
            Main.log("[pay] top-up " + rc.id + " of " + fmt2(rc.money) + " waits for the payment");
            Object pay = rc.style.equals("8")
                    ? Main.GSON.toJson(m("appid", "stub", "partnerid", "stub", "prepayid", "recharge" + rc.id,
                    "package", "Sign=WXPay", "noncestr", String.valueOf(rc.id), "timestamp", String.valueOf(now()), "sign", "stub"))
                    : "recharge_id=" + rc.id + "&total_amount=" + fmt2(rc.money) + "&subject=余额充值";
            return raw("", m("data", pay, "recharge_id", rc.id));
        });
        w.on("center/post_tixian", r -> {
            Driver d = r.me();
            double money = State.round(r.d("money"));
            if (money <= 0) throw new Fail(201, "请输入提现金额");
            if (money > s.balance(d.uid) - s.company.diyu) throw new Fail(201, "可提现余额不足");
            State.Withdrawal wd = new State.Withdrawal();
            wd.id = s.nextId();
            wd.uid = d.uid;
            wd.money = money;
            wd.time = now();
            s.withdrawals.add(wd);
            s.move(d.uid, -money, 5, "收益提现(审核中)", 0);
            return ok("提现申请已提交", m("member", AccountJobs.member(s, d)));
        });
        w.on("qingjia/getma", r -> {
            Driver d = r.me();
            // as the screens read it: "1" for no QR yet, else the QR's URL with status 2
            return ok(m("user", m("shoukuan", d.shoukuan.isEmpty() ? "1" : d.shoukuan, "status", d.shoukuan.isEmpty() ? 1 : 2, "tuijian", "")));
        });
        // an upload (collection QR, leave photo, recording): the URL it is served under
        w.on("qingjia/img", r -> {
            r.me();
            if (r.files.isEmpty()) throw new Fail(201, "没有收到文件");
            String key = r.files.keySet().iterator().next();
            return ok("上传成功", m("data", r.s(key)));
        });
        w.on("qingjia/shoukuan", r -> {
            Driver d = r.me();
            d.shoukuan = r.s("url");
            return ok("保存成功", null);
        });
        Web.Job statement = r -> {
            Driver d = r.me();
            List<Object> out = new ArrayList<>();
            for (Move mv : moves(s, d, r.s("create_time"))) {
                if (r.i("style") == 0 || mv.style == r.i("style")) out.add(move(mv));
            }
            return ok(m("data", m("member", m("money", fmt2(s.balance(d.uid)),
                    "baoti", fmt2(Math.max(0, s.balance(d.uid) - s.company.diyu))), "mingxi", m("data", page(out, r.i("page"))))));
        };
        w.on("center/zijin_ming", statement);
        // income per settled order
        w.on("center/order_ming", r -> {
            Driver d = r.me();
            List<Order> list = new ArrayList<>();
            for (Order o : s.orders) {
                if (o.siji_uid == d.uid && o.paid && State.day(o.pay_time).startsWith(r.s("create_time"))) list.add(o);
            }
            list.sort(Comparator.comparingLong((Order o) -> o.pay_time).reversed());
            List<Object> out = new ArrayList<>();
            for (Order o : page(list, r.i("page"))) {
                // what the customer paid, as the detail screen (MingxiDetailActivity) is handed it
                out.add(m("id", o.id, "order_id", o.order_id, "money", fmt2(o.shifu()), "quan", fmt2(o.quan),
                        "msg", o.start + " → " + o.end, "style", State.payName(o.pay_style), "state", "1",
                        "create_time", State.time(o.pay_time)));
            }
            return ok(m("data", m("order", m("data", out))));
        });
        // movements that belong to no order: top-ups, withdrawals, rewards, points bought
        w.on("center/zijin_mingxi", r -> {
            Driver d = r.me();
            List<Object> out = new ArrayList<>();
            for (Move mv : moves(s, d, r.s("create_time"))) {
                if ((mv.order_id == 0 || mv.style == 6 || mv.style == 3)
                        && (r.i("style") == 0 || mv.style == r.i("style"))) out.add(move(mv));
            }
            return ok(m("data", m("mingxi", m("data", page(out, r.i("page"))))));
        });
        w.on("center/ming_xiang", r -> {
            Driver d = r.me();
            Order o = s.order(r.s("order_id"));
            if (o == null) throw new Fail(201, "订单不存在");
            List<Object> out = new ArrayList<>();
            // as the detail screen sums them: the fees, the coupon paid back, and what the driver collected in cash
            for (Move mv : s.moves) {
                if (mv.uid == d.uid && mv.order_id == o.id && (mv.style == 1 || mv.style == 2)) {
                    out.add(m("money", fmt2(mv.money), "msg", mv.style == 1 ? "官方扣点" : "扣除保险"));
                }
            }
            if (o.quan > 0) out.add(m("money", fmt2(o.quan), "msg", "首单优惠返还"));
            return ok(m("data", m("smoney", fmt2(o.pay_style.equals("2") ? o.shifu() : 0), "mingxi", out)));
        });

        // expense claims on finished orders
        w.on("baodan/post_bohui", r -> {
            Driver d = r.me();
            Order o = s.order(r.s("order_id"));
            if (o == null || o.siji_uid != d.uid || !o.paid) throw new Fail(201, "订单不能报销");
            if (r.d("money") <= 0) throw new Fail(201, "请输入报销金额");
            State.Claim c = claim(s, o.id);
            if (c != null && !c.state.equals("4")) throw new Fail(201, "该订单已提交报销");
            if (c == null) {
                c = new State.Claim();
                c.id = s.nextId();
                c.uid = d.uid;
                c.order_id = o.id;
                s.claims.add(c);
            }
            c.money = State.round(r.d("money"));
            c.beizhu = r.s("siji_beizhu");
            c.state = "2";
            c.reason = "";
            c.time = now();
            return ok("报销已提交", null);
        });
        w.on("baodan/get_bohui", r -> {
            r.me();
            State.Claim c = claim(s, r.i("order_id"));
            return m("code", 200, "msg", "", "baoxiao", c == null ? "" : c.reason);
        });

        w.on("qingjia/add", r -> {
            Driver d = r.me();
            if (r.s("start").isEmpty() || r.s("end").isEmpty()) throw new Fail(201, "请选择请假时间");
            State.Leave l = new State.Leave();
            l.id = s.nextId();
            l.uid = d.uid;
            l.leixing = r.s("leixing");
            l.start = r.s("start");
            l.end = r.s("end");
            l.shichang = r.s("shichang");
            l.content = r.s("content");
            l.img = r.s("img");
            l.time = now();
            s.leaves.add(l);
            return ok("提交成功", null);
        });
        w.on("qingjia/qingjia_list", r -> {
            Driver d = r.me();
            List<Object> out = new ArrayList<>();
            for (State.Leave l : s.leaves) {
                if (l.uid == d.uid) out.add(m("id", l.id, "start", l.start, "end", l.end, "leixing", l.leixing,
                        "shichang", l.shichang, "content", l.content, "state", l.state));
            }
            Collections.reverse(out);
            return ok(m("qingjia", m("data", page(out, r.i("page")), "per_page", 10, "total", out.size())));
        });

        // ranking: 1 today, 2 this month, 3 all time
        w.on("Paihang/index", r -> {
            Driver me = r.me();
            String type = r.any("state", "type");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Driver d : s.drivers) {
                double[] day = done(s, d, State.day(now())), month = done(s, d, State.day(now()).substring(0, 7)), all = done(s, d, "");
                double[] p = type.equals("1") ? day : type.equals("2") ? month : all;
                Map<String, Object> row = m("uid", d.uid, "name", d.nickname, "nicheng", d.nicheng, "head", d.head_img,
                        "daynum", String.valueOf((int) day[0]), "daymoney", fmt2(day[1]),
                        "monthnum", String.valueOf((int) month[0]), "monthmoney", fmt2(month[1]),
                        "allnum", String.valueOf((int) all[0]), "allmoney", fmt2(all[1]));
                row.put("_n", p[0]);
                row.put("_m", p[1]);
                rows.add(row);
            }
            rows.sort(Comparator.comparingDouble((Map<String, Object> x) -> (double) x.get("_n"))
                    .thenComparingDouble(x -> (double) x.get("_m")).reversed());
            Map<String, Object> mine = m("head_img", me.head_img, "nickname", me.nickname, "paiming", 0, "pmoney", "0.00", "pnum", "0");
            for (int i = 0; i < rows.size(); i++) {
                Map<String, Object> x = rows.get(i);
                if (x.get("uid").equals(me.uid)) {
                    mine.put("paiming", (double) x.get("_n") > 0 ? i + 1 : 0);
                    mine.put("pmoney", fmt2((double) x.get("_m")));
                    mine.put("pnum", String.valueOf((int) (double) x.get("_n")));
                }
                x.remove("_n");
                x.remove("_m");
            }
            return ok(m("user", mine, "zhi", m("data", page(rows, r.i("page")))));
        });
        // statistics: 1 today, 2 yesterday, 3 this month, 4 the start..end days given (else this year)
        w.on("paihang/tjzx", r -> {
            Driver d = r.me();
            String[] range = range(r.s("yewu"), r.s("start"), r.s("end"));
            int count = 0, cancelled = 0, referred = 0;
            double turnover = 0, income = 0;
            for (Order o : s.orders) {
                if (o.siji_uid == d.uid && o.paid && in(o.pay_time, range)) {
                    count++;
                    turnover += o.total();
                }
                if (o.quxiao_uid == d.uid && in(o.quxiao_time, range)) cancelled++;
            }
            for (Move mv : s.moves) {
                if (mv.uid == d.uid && mv.order_id > 0 && in(mv.time, range)) income += mv.state.equals("1") ? mv.money : -mv.money;
            }
            for (Customer c : s.customers) {
                if (c.referrer == d.uid && in(c.create_time, range)) referred++;
            }
            return ok(m("liushui", fmt2(turnover), "shouru", fmt2(income), "dingdan", String.valueOf(count),
                    "tui", String.valueOf(referred), "ouder", String.valueOf(cancelled), "pingfen", d.score));
        });

        // team: role "1" captain, "3" member (with its captain), "2" none
        w.on("baodan/get_dui", r -> {
            Driver d = r.me();
            Driver captain = s.driver(d.leader);
            if (!members(s, d).isEmpty()) return m("code", 200, "msg", "", "data", "1", "mobile", d.mobile, "name", d.nickname);
            if (captain != null) return m("code", 200, "msg", "", "data", "3", "mobile", captain.mobile, "name", captain.nickname);
            return m("code", 200, "msg", "", "data", "2", "mobile", "", "name", "");
        });
        w.on("baodan/get_num", r -> {
            Driver d = r.me();
            String today = State.day(now());
            int newToday = 0;
            for (Driver x : members(s, d)) {
                if (State.day(x.create_time).equals(today)) newToday++;
            }
            double all = 0, day = 0;
            for (State.TeamReward t : s.team_rewards) {
                if (t.captain != d.uid) continue;
                all += t.money;
                if (State.day(t.time).equals(today)) day += t.money;
            }
            return m("code", 200, "msg", "", "data", null, "mem", String.valueOf(members(s, d).size()),
                    "memtoday", String.valueOf(newToday), "money", fmt2(all), "moneytoday", fmt2(day));
        });
        w.on("baodan/get_chengyuan", r -> {
            Driver d = r.me();
            List<Object> out = new ArrayList<>();
            int newToday = 0;
            for (Driver x : members(s, d)) {
                out.add(m("id", x.uid, "nickname", x.nickname, "account", x.mobile, "head_img", x.head_img,
                        "integral", String.valueOf(x.integral), "state", String.valueOf(x.status)));
                if (State.day(x.create_time).equals(State.day(now()))) newToday++;
            }
            return m("code", 200, "msg", "", "today", String.valueOf(newToday),
                    "data", m("total", out.size(), "data", page(out, r.i("page"))));
        });
        w.on("baodan/get_dui_detail", r -> teamRewards(s, r.me(), r.i("duiid"), r.i("page")));
        w.on("baodan/get_jiangli", r -> teamRewards(s, r.me(), 0, r.i("page")));

        // referrals
        w.on("tuijian/extension", r -> {
            Driver d = r.me();
            return ok(m("sijicode", s.httpBase + code(d, 2), "minicode", code(d, 1), "tjsjzs", referredDrivers(s, d).size(),
                    "tjkhzs", referredCustomers(s, d).size(), "zonge", referralTotal(s, d)));
        });
        w.on("tuijian/index", r -> {
            Driver d = r.me();
            List<Object> users = new ArrayList<>(), drivers = new ArrayList<>();
            // this list's rows read the time in seconds
            for (Customer c : referredCustomers(s, d)) {
                Map<String, Object> u = referredCustomer(s, d, c);
                u.put("create_time", String.valueOf(c.create_time));
                users.add(u);
            }
            for (Driver x : referredDrivers(s, d)) {
                drivers.add(m("name", State.mask(x.mobile), "count", String.valueOf(OrderJobs.finished(s, x)), "jiangjin", "0.00",
                        "create_time", String.valueOf(x.create_time)));
            }
            return ok(m("arr", m("sijicode", s.httpBase + code(d, 2), "minicode", code(d, 1), "tjkhzs", String.valueOf(users.size()),
                    "zonge", fmt2(referralTotal(s, d))), "user", users, "userZ", drivers));
        });
        // a driver's promotion QR (type 1 the mini program's, 2 the official account's): the
        // customers' link that names the driver as their referrer
        w.on("tuijian/ma", r -> {
            Driver d = s.driver(r.i("uid"));
            if (d == null) throw new Fail(201, "司机不存在");
            return qr(s.httpBase + "?tuijian=" + d.uid + "&type=" + r.i("type"));
        });
        w.on("tuijian/zhanji", r -> {
            Driver d = r.me();
            List<Object> users = new ArrayList<>();
            for (Customer c : referredCustomers(s, d)) {
                Map<String, Object> u = referredCustomer(s, d, c);
                u.put("number", u.get("count"));
                users.add(u);
            }
            return ok(m("arr", m("tjsjzs", String.valueOf(referredDrivers(s, d).size()), "zonge", fmt2(referralTotal(s, d))),
                    "user", m("data", page(users, r.i("page")))));
        });
        w.on("tuijian/sijizhanji", r -> {
            Driver d = r.me();
            List<Object> out = new ArrayList<>();
            for (Driver x : referredDrivers(s, d)) {
                out.add(m("account", State.mask(x.mobile), "create_time", String.valueOf(x.create_time),
                        "money", fmt2(done(s, x, "")[1]), "order", String.valueOf(OrderJobs.finished(s, x))));
            }
            return ok(m("total", out.size(), "zonge", fmt2(referralTotal(s, d)), "mem", page(out, r.i("page"))));
        });

        // points and the crown
        w.on("jifengl/duihuan", r -> {
            Driver d = r.me();
            Map<String, Object> xiao = m("yiyuan", String.valueOf(s.company.yiyuan), "xiao_xing", String.valueOf(s.company.xiao_xing),
                    "xiao_huang", String.valueOf(s.company.xiao_huang), "city", s.company.city);
            xiao.putAll(s.company.jifen_set);
            xiao.put("xiao_xing_xia", String.valueOf(s.company.xiao_xing));
            return ok(m("jifen", m("jifen", String.valueOf(s.pointsOf(d.uid)), "score", d.score,
                    "huang_state", AccountJobs.crown(d) ? "1" : "0", "integral", String.valueOf(d.integral)), "xiao", xiao));
        });
        w.on("jifengl/maifen", r -> {
            Driver d = r.me();
            double money = State.round(r.d("money"));
            if (money <= 0) throw new Fail(201, "请输入金额");
            if (money > s.balance(d.uid)) throw new Fail(201, "余额不足");
            int n = (int) Math.round(money * s.company.yiyuan);
            s.move(d.uid, -money, 11, "购买积分" + n, 0);
            s.addPoints(d.uid, n, "购买积分");
            return ok("购买成功，获得" + n + "积分", null);
        });
        // "2" one more star, "3" the crown for `day` days from `start`
        w.on("jifengl/mdjf", r -> {
            Driver d = r.me();
            int have = s.pointsOf(d.uid);
            if (r.s("yewu").equals("2")) {
                if (d.integral >= 5) throw new Fail(201, "已是最高星级");
                if (have < s.company.xiao_xing) throw new Fail(201, "积分不足");
                s.addPoints(d.uid, -s.company.xiao_xing, "兑换星级");
                d.integral++;
                return ok("兑换成功，当前" + d.integral + "星", null);
            }
            int days = Math.max(1, r.i("day"));
            int cost = days * s.company.xiao_huang;
            if (have < cost) throw new Fail(201, "积分不足");
            s.addPoints(d.uid, -cost, "兑换皇冠" + days + "天");
            d.huang_state = 1;
            d.huang_start = r.s("start").isEmpty() ? State.day(now()) : r.s("start");
            d.huang_end = State.day(State.parseDay(d.huang_start) + days * 86400L);
            return ok("兑换成功，皇冠有效期至" + d.huang_end, null);
        });
        // 1 earned, 2 spent
        w.on("jifengl/jilu", r -> {
            Driver d = r.me();
            int type = r.i("yewu") == 2 ? 2 : 1;
            List<Object> out = new ArrayList<>();
            for (State.Points p : s.points) {
                if (p.uid == d.uid && p.type == type) {
                    out.add(m("create_time", State.time(p.time), "geshu", (type == 1 ? "+" : "-") + p.geshu, "msg", p.msg));
                }
            }
            Collections.reverse(out);
            return ok(m("jifen", m("data", page(out, r.i("page")))));
        });
        w.on("huangguan/index", r -> {
            Driver d = r.me();
            // the days the crown covers, its last day the end
            List<String> days = new ArrayList<>();
            for (long t = State.parseDay(d.huang_start); AccountJobs.crown(d) && State.day(t).compareTo(d.huang_end) <= 0; t += 86400) {
                days.add(State.day(t));
            }
            return ok(m("date", days, "head", d.head_img, "nickname", d.nickname));
        });
    }

    /** The path of a driver's promotion QR picture (tuijian/ma). */
    private static String code(Driver d, int type) {
        return "tuijian/ma?uid=" + d.uid + "&type=" + type;
    }

    private static byte[] qr(String text) throws WriterException, IOException {
        BitMatrix bits = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage image = new BufferedImage(bits.getWidth(), bits.getHeight(), BufferedImage.TYPE_BYTE_BINARY);
        for (int x = 0; x < bits.getWidth(); x++) {
            for (int y = 0; y < bits.getHeight(); y++) {
                image.setRGB(x, y, bits.get(x, y) ? 0xff000000 : 0xffffffff);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    /** The calling driver's finished, unpaid order. */
    private static Order unpaid(State s, Web.Req r, boolean strict) {
        Driver d = r.me();
        Order o = s.order(r.any("order_id", "id"));
        if (o == null || o.siji_uid != d.uid) throw new Fail(201, "订单不存在");
        if (strict && o.paid) throw new Fail(205, "订单已支付");
        if (strict && !State.unpaid(o)) throw new Fail(201, "订单未结束");
        return o;
    }

    /**
     * The driver collects: the extra fees are added, then cash (2) and the customer's balance (3)
     * settle at once; WeChat (1) and Alipay (4) give the QR, and the order waits (待支付) for the customer's payment.
     */
    private static Map<String, Object> pay(State s, Web.Req r) {
        Order o = unpaid(s, r, true);
        o.extra.clear();
        String[][] fees = {{"luqiao", "路桥费"}, {"jiayou", "加油费"}, {"tingche", "停车费"}, {"fujia", "附加费"}};
        for (String[] f : fees) {
            if (r.d(f[0]) > 0) o.extra.add(new State.Line(f[1], r.d(f[0])));
        }
        if (!r.s("chexing").isEmpty()) o.chexing = r.s("chexing");
        if (!r.s("haoma").isEmpty()) o.haoma = r.s("haoma");
        if (!r.s("beizhu").isEmpty()) o.beizhu = r.s("beizhu");
        String style = r.s("style");
        String url = null;
        String msg;
        switch (style) {
            case "2":
                s.settle(o, "2");
                msg = "现金收款成功";
                break;
            case "3":
                Customer c = s.customer(o.uid);
                if (c == null || c.money < o.shifu()) throw new Fail(201, "客户余额不足");
                s.settle(o, "3");
                msg = "余额支付成功";
                break;
            case "1":
            case "4":
                o.pay_style = style;
                o.state = "待支付";
                url = s.httpBase + "stub/pay?order_id=" + o.id;
                msg = "等待客户支付";
                Main.log("[pay] order " + o.id + " waits for the customer to pay " + fmt2(o.shifu())
                        + " by " + State.payName(style));
                break;
            default:
                throw new Fail(201, "请选择收款方式");
        }
        return ok(msg, m("order", m("shifu", fmt2(o.shifu())),
                "pay", m("code_url", url, "err_code_des", "", "return_msg", "OK")));
    }

    static State.Claim claim(State s, int orderId) {
        for (State.Claim c : s.claims) {
            if (c.order_id == orderId) return c;
        }
        return null;
    }

    /** The driver's movements in the month or day given as "yyyy-MM[-dd]" (all when empty), newest first. */
    private static List<Move> moves(State s, Driver d, String when) {
        List<Move> out = new ArrayList<>();
        for (Move mv : s.moves) {
            if (mv.uid == d.uid && State.day(mv.time).startsWith(when)) out.add(mv);
        }
        out.sort(Comparator.comparingLong((Move mv) -> mv.time).reversed());
        return out;
    }

    private static Map<String, Object> move(Move mv) {
        return m("id", mv.id, "order_id", mv.order_id == 0 ? "" : String.valueOf(mv.order_id), "money", fmt2(mv.money),
                "quan", "0", "msg", mv.msg, "style", typeName(mv.style), "state", mv.state, "create_time", State.time(mv.time));
    }

    private static String typeName(int style) {
        switch (style) {
            case 1: return "平台扣费";
            case 2: return "保险扣费";
            case 3: return "报单提成";
            case 5: return "收益提现";
            case 6: return "奖励";
            case 8: return "在线充值";
            case 9: return "后台充值";
            case 10: return "线上支付";
            case 11: return "积分购买";
            default: return "其他";
        }
    }

    /** Finished and paid orders of a driver whose day starts with `when`: {count, turnover}. */
    private static double[] done(State s, Driver d, String when) {
        double[] r = new double[2];
        for (Order o : s.orders) {
            if (o.siji_uid == d.uid && o.paid && State.day(o.pay_time).startsWith(when)) {
                r[0]++;
                r[1] += o.total();
            }
        }
        return r;
    }

    private static String[] range(String yewu, String start, String end) {
        Calendar c = Calendar.getInstance();
        String today = State.day(now());
        switch (yewu) {
            case "1": return new String[]{today, today};
            case "2":
                String y = State.day(now() - 86400);
                return new String[]{y, y};
            case "3": return new String[]{today.substring(0, 7) + "-01", today};
            default:
                if (!start.isEmpty() && !end.isEmpty()) return new String[]{start, end};
                return new String[]{c.get(Calendar.YEAR) + "-01-01", today};
        }
    }

    private static boolean in(long time, String[] range) {
        if (time <= 0) return false;
        String d = State.day(time);
        return d.compareTo(range[0]) >= 0 && d.compareTo(range[1]) <= 0;
    }

    private static List<Driver> members(State s, Driver captain) {
        List<Driver> out = new ArrayList<>();
        for (Driver x : s.drivers) {
            if (x.leader == captain.uid) out.add(x);
        }
        return out;
    }

    /** Rewards the captain got, from one member (memberUid) or from all (0). */
    private static Map<String, Object> teamRewards(State s, Driver captain, int memberUid, int page) {
        List<Object> out = new ArrayList<>();
        double all = 0, today = 0;
        for (State.TeamReward t : s.team_rewards) {
            if (t.captain != captain.uid || memberUid != 0 && t.member != memberUid) continue;
            out.add(m("create_time", State.time(t.time), "money", fmt2(t.money), "remark", t.remark));
            all += t.money;
            if (State.day(t.time).equals(State.day(now()))) today += t.money;
        }
        Collections.reverse(out);
        return m("code", 200, "msg", "", "today", fmt2(today), "zong", fmt2(all), "zijin", m("data", page(out, page)));
    }

    private static List<Driver> referredDrivers(State s, Driver d) {
        List<Driver> out = new ArrayList<>();
        for (Driver x : s.drivers) {
            if (x.referrer == d.uid) out.add(x);
        }
        return out;
    }

    private static List<Customer> referredCustomers(State s, Driver d) {
        List<Customer> out = new ArrayList<>();
        for (Customer c : s.customers) {
            if (c.referrer == d.uid) out.add(c);
        }
        return out;
    }

    private static double referralTotal(State s, Driver d) {
        double t = 0;
        for (Move mv : s.moves) {
            if (mv.uid == d.uid && mv.msg.startsWith("推广奖励")) t += mv.money;
        }
        return State.round(t);
    }

    private static Map<String, Object> referredCustomer(State s, Driver d, Customer c) {
        int count = 0;
        double reward = 0;
        for (Order o : s.orders) {
            if (o.uid != c.id || !o.paid) continue;
            count++;
            for (Move mv : s.moves) {
                if (mv.uid == d.uid && mv.order_id == o.id && mv.msg.startsWith("推广奖励")) reward += mv.money;
            }
        }
        return m("name", State.mask(c.mobile), "count", String.valueOf(count),
                "jiangjin", fmt2(reward), "create_time", State.time(c.create_time));
    }
}
