/*
 * Part of the local stand-in for the apps' backend (stubs/server): the order jobs. The hall,
 * grabbing, accepting and turning down, details and history, the current order (arrive, wait,
 * start, live fare, finish, cancel, transfer, track), orders the driver reports or dispatches,
 * nearby drivers and merchants, and the stand-in's own endpoints that post or cancel an order as
 * a customer would.
 */
package com.obrorex.stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.obrorex.stubs.server.State.Customer;
import com.obrorex.stubs.server.State.Driver;
import com.obrorex.stubs.server.State.Line;
import com.obrorex.stubs.server.State.Order;
import com.obrorex.stubs.server.Web.Fail;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import static com.obrorex.stubs.server.State.fmt1;
import static com.obrorex.stubs.server.State.fmt2;
import static com.obrorex.stubs.server.State.km;
import static com.obrorex.stubs.server.State.m;
import static com.obrorex.stubs.server.State.now;
import static com.obrorex.stubs.server.State.page;
import static com.obrorex.stubs.server.Web.ok;
import static com.obrorex.stubs.server.Web.raw;

public class OrderJobs {

    static void register(Web w, State s) {
        w.on("Index/qiang", r -> {
            Driver d = r.me();
            String here = r.d("lng") != 0 ? r.s("lng") + "," + r.s("lat") : d.lng + "," + d.lat;
            List<Map<String, Object>> out = new ArrayList<>();
            for (Order o : s.orders) {
                if (o.siji_uid != 0 || !o.state.equals("待接单")) continue;
                double far = km(here, o.qijing);
                if (s.company.datingjvli > 0 && far > s.company.datingjvli) continue;
                out.add(m("id", o.id, "start", o.start, "end", o.end, "create_time", State.time(o.create_time),
                        "chufa_time", String.valueOf(o.chufa_time), "jvli", fmt1(km(o.qijing, o.zhongjing)),
                        "jvni", fmt1(far), "yijia", fmt2(s.estimate(o))));
            }
            out.sort(Comparator.comparingDouble(o -> Double.parseDouble((String) o.get("jvni"))));
            return ok(out);
        });
        // grab from the hall, or accept an order offered to this driver
        w.on("Index/order_jie", r -> {
            Driver d = r.me();
            Order o = s.order(r.s("id"));
            if (o == null) throw new Fail(205, "订单不存在");
            if (!o.state.equals("待接单") || o.siji_uid != 0 && o.siji_uid != d.uid) {
                throw new Fail(204, "该订单被别人抢走了");
            }
            if (!"0".equals(d.closed)) throw new Fail(205, "账号已被禁止接单");
            if (s.balance(d.uid) < s.company.diyu) throw new Fail(205, "余额不足，禁止接单");
            if (s.current(d) != null) throw new Fail(201, "您有进行中的订单");
            o.siji_uid = d.uid;
            o.state = "已接单";
            o.jie_time = now();
            d.state = 3;
            Main.log("[order] driver " + d.uid + " took order " + o.id);
            return ok("接单成功", m("data", m("id", o.id, "souLabel", o.tx ? "TX" : "")));
        });
        w.on("Index/jvjue", r -> {
            Driver d = r.me();
            Order o = s.order(r.s("id"));
            if (o == null) throw new Fail(201, "订单不存在");
            s.reject(o, d);
            d.state = 1;
            return ok("已拒绝", null);
        });
        w.on("Index/order_xiang", r -> {
            Driver d = r.me();
            Order o = s.order(r.s("id"));
            if (o == null) throw new Fail(201, "订单不存在");
            String here = r.d("lng") != 0 ? r.s("lng") + "," + r.s("lat") : d.lng + "," + d.lat;
            return ok(detail(s, o, here));
        });
        // history: finished, turned down, cancelled
        w.on("Index/order_cha", r -> {
            Driver d = r.me();
            String tab = r.s("yewu");
            List<Order> list = new ArrayList<>();
            for (Order o : s.orders) {
                boolean in = tab.equals("jvjue") ? o.rejected.contains(d.uid)
                        : tab.equals("xiao") ? o.quxiao_uid == d.uid && o.state.equals("已取消")
                        : o.siji_uid == d.uid && (o.state.equals("已完成") || State.unpaid(o));
                if (in) list.add(o);
            }
            list.sort(Comparator.comparingLong((Order o) -> Math.max(o.order_finish, o.create_time)).reversed());
            List<Object> out = new ArrayList<>();
            for (Order o : page(list, r.i("page"))) {
                State.Claim c = MoneyJobs.claim(s, o.id);
                out.add(m("id", o.id, "order_id", o.order_id, "start", o.start, "end", o.end,
                        "create_time", State.time(o.create_time), "chufa_time", String.valueOf(o.chufa_time),
                        "jvli", fmt1(o.jvli > 0 ? o.jvli : km(o.qijing, o.zhongjing)), "money", fmt2(o.total()),
                        "from", o.from, "froms", o.froms,
                        "order_finish", String.valueOf(o.order_finish), "quxiao_time", State.time(o.quxiao_time),
                        "timelength", String.valueOf(o.drive_s), "state", o.state,
                        "baoxiao", !o.paid ? "" : c == null ? "1" : c.state));
            }
            return ok(m("order", m("data", out, "total", list.size(), "per_page", 10)));
        });

        w.on("Index/dangq", r -> {
            Driver d = r.me();
            Order o = s.current(d);
            return ok(o == null ? m("data", null) : detail(s, o, d.lng + "," + d.lat));
        });
        // "1" starts a wait, "2" ends it; before service the order stays accepted, as the app reads it
        w.on("Index/order_deng", r -> {
            Order o = mine(s, r);
            if (r.s("state").equals("1")) {
                State.Wait wt = new State.Wait();
                wt.id = s.nextId();
                wt.order_id = o.id;
                wt.uid = o.siji_uid;
                wt.start = now();
                o.dengdai.add(wt);
                o.state = o.fuwu_time > 0 ? "开始等待" : "已接单";
            } else {
                endWait(o);
                o.state = o.fuwu_time > 0 ? "服务中" : "已接单";
            }
            return ok(null);
        });
        w.on("Index/order_fuwu", r -> {
            Order o = mine(s, r);
            endWait(o);
            o.state = "服务中";
            if (o.fuwu_time == 0) o.fuwu_time = now();
            o.qijings = r.s("qijings");
            o.tid = r.s("tid");
            o.shijistart = r.s("address");
            s.driver(o.siji_uid).state = 4;
            return ok("开始服务", null);
        });
        // live fare from what the app has measured so far
        w.on("index/dongtai", r -> {
            Order o = mine(s, r);
            double total = r.d("zonglicheng");
            List<Line> lines = s.fare(o, total, r.i("timelength"), r.i("drive_time"), r.d("wailicheng"));
            o.jvli = total;
            return ok(m("dong", m("zong", fmt2(State.sum(lines)), "ming", lines(lines))));
        });
        w.on("Index/jieshu", r -> {
            Order o = mine(s, r);
            endWait(o);
            double total = r.d("zonglicheng") > 0 ? r.d("zonglicheng") : r.d("jvli");
            o.jvli = total;
            o.wailicheng = r.d("wailicheng");
            o.wait_s = r.i("timelength");
            o.drive_s = r.i("drive_time");
            o.wai_s = r.i("waishichang");
            if (!r.s("address").isEmpty()) o.shijiend = r.s("address");
            if (o.fuwu_time == 0) o.fuwu_time = now();
            o.ming = s.fare(o, total, o.wait_s, o.drive_s, o.wailicheng);
            o.money = State.sum(o.ming);
            o.order_finish = now();
            o.state = "结束服务";
            s.driver(o.siji_uid).state = 1;
            Main.log("[order] order " + o.id + " finished: " + fmt1(total) + " km, fare " + fmt2(o.money));
            return ok("行程已结束", m("money", fmt2(o.money)));
        });
        w.on("index/quxiaoyuan", r -> {
            r.me();
            List<Object> out = new ArrayList<>();
            for (int i = 0; i < s.cancel_reasons.size(); i++) out.add(m("id", i + 1, "name", s.cancel_reasons.get(i)));
            return ok(m("quxiao", out));
        });
        w.on("Index/order_quxiao", r -> {
            Driver d = r.me();
            Order o = s.order(r.s("id"));
            if (o == null || o.siji_uid != d.uid || !State.running(o)) throw new Fail(201, "订单不能取消");
            o.state = "已取消";
            o.quxiao_time = now();
            o.quxiao_uid = d.uid;
            o.yuanyin = r.i("yuanyin");
            o.liyou = !r.s("liyou").isEmpty() || o.yuanyin < 1 || o.yuanyin > s.cancel_reasons.size()
                    ? r.s("liyou") : s.cancel_reasons.get(o.yuanyin - 1);
            d.state = 1;
            Main.log("[order] driver " + d.uid + " cancelled order " + o.id + ": " + o.liyou);
            return raw("取消成功", Main.GSON.toJson(m("msg", "订单已取消", "order_id", String.valueOf(o.id), "uid", String.valueOf(d.uid))));
        });
        // hand the order to another free driver, who is offered it
        w.on("map/zgt", r -> {
            Driver d = r.me();
            Order o = s.order(r.s("id"));
            Driver to = s.driver(r.i("uids"));
            if (o == null || o.siji_uid != d.uid || !State.running(o) || o.fuwu_time > 0) {
                return State.m("code", "201", "msg", "订单不能转单", "data", null);
            }
            if (to == null || to == d || !s.free(to)) return State.m("code", "201", "msg", "该司机暂时不能接单", "data", null);
            o.from = "7";
            o.jie_time = 0;
            d.state = 1;
            s.offerTo(o, to);
            return raw("转单成功", m("data", Main.GSON.toJson(s.danzi(o))));
        });
        // more drivers for the customer's order: one order each, in the order's group, offered to them
        w.on("Index/order_zhui", r -> {
            Driver d = r.me();
            Order o = s.order(r.s("id"));
            if (o == null || o.siji_uid != d.uid || !State.running(o)) return m("code", "201", "msg", "订单不能追单", "data", null);
            List<Object> frames = new ArrayList<>();
            for (String uid : r.s("sijiuid").split(",")) {
                Driver to = uid.isBlank() ? null : s.driver(Integer.parseInt(uid.trim()));
                if (to == null || !s.free(to)) continue;
                Customer c = s.customer(o.uid);
                Order more = s.newOrder(c, o.start, o.end, o.qijing, o.zhongjing, o.from);
                more.plan = o.plan;
                more.order_pid = o.id;
                more.order_group = 2;
                o.order_pid = o.id;
                o.order_group = 1;
                s.offerTo(more, to);
                frames.add(s.danzi(more));
            }
            if (frames.isEmpty()) return m("code", "201", "msg", "所选司机暂时不能接单", "data", null);
            return raw("追单成功", Main.GSON.toJson(m("zhi", frames)));
        });
        // arrival (the Tencent-order check answers whether it is a Tencent order, and "arrived")
        w.on("txcx/order_status", r -> {
            Order o = s.order(r.s("orderid"));
            if (o != null && o.arrive_time == 0) o.arrive_time = now();
            boolean tx = o != null && o.tx;
            return m("code", 200, "msg", "", "today", State.day(now()), "result", m("souLabel", tx ? "TX" : "", "orderSourceType", tx ? "1" : "0",
                    "quickStatus", "0", "OSS_orderId", o == null ? "" : String.valueOf(o.id), "souOrderId", o == null ? "" : o.order_id));
        });
        w.on("txcx/endaddress", r -> {
            r.me();
            Order o = s.order(r.s("OSS_orderId"));
            if (o == null) throw new Fail(201, "订单不存在");
            o.end = r.s("address");
            o.zhongjing = r.s("longitude") + "," + r.s("latitude");
            return m("code", 200, "msg", "终点已更新", "today", State.day(now()), "result", null);
        });
        // a Tencent order's reports: position and state, fare so far, points
        w.on("txcx/sendpoints", r -> {
            Order o = tencent(s, r, r.s("orderid"));
            Main.log("[txcx] order " + o.id + " state " + r.s("status") + " at " + r.s("position"));
            return ok(null);
        });
        w.on("txcx/expense", r -> {
            Order o = tencent(s, r, r.s("orderid"));
            Main.log("[txcx] order " + o.id + " fare " + r.s("totalFee") + " for " + r.s("distance") + " km");
            return ok(null);
        });
        w.on("txcx/setpoint", r -> {
            Order o = tencent(s, r, r.s("orderid"));
            Main.log("[txcx] order " + o.id + " points " + r.s("points"));
            return ok(null);
        });
        w.on("index/guiji", r -> {
            r.me();
            Order o = s.order(r.s("order_id"));
            if (o == null) throw new Fail(201, "订单不存在");
            JsonElement e = JsonParser.parseString(r.s("content").isEmpty() ? "[]" : r.s("content"));
            for (JsonElement p : e.getAsJsonArray()) o.track.add(p.isJsonPrimitive() ? p.getAsString() : p.toString());
            Main.log("[order] order " + o.id + " track: " + o.track.size() + " points");
            return ok(null);
        });

        // orders the driver reports (报单) or dispatches (派单)
        w.on("baodan/index", r -> {
            r.me();
            List<Object> out = new ArrayList<>();
            for (State.Plan p : s.plans) {
                if (!p.yikou) out.add(m("id", p.id, "shoufei", p.shoufei));
            }
            return ok(m("form", out));
        });
        w.on("index/moban_code", r -> {
            Driver d = r.me();
            // one code until an order uses it: each tab of the create-order screen asks for it
            if (d.mobanCode == null) d.mobanCode = String.valueOf(1000 + (int) (Math.random() * 9000));
            return ok(m("code", d.mobanCode));
        });
        w.on("baodan/newbaodan", r -> {
            Driver d = r.me();
            if (s.current(d) != null) throw new Fail(201, "您有进行中的订单");
            if (r.s("mobile").isEmpty()) throw new Fail(201, "请填写客户手机号");
            if (!r.s("suijicode").isEmpty() && !r.s("suijicode").equals(d.mobanCode)) throw new Fail(201, "匹配失败");
            Customer c = s.customerByMobile(r.s("mobile"));
            Order o = s.newOrder(c, r.s("address"), "", r.s("qijing"), "", "4");
            if (r.s("style").equals("2")) {
                for (State.Plan p : s.plans) {
                    if (p.yikou) o.plan = p.id;
                }
                o.yijia = r.d("money");
            } else {
                o.plan = s.plan(r.i("form")).id;
            }
            o.froms = s.plan(o.plan).yikou ? "9" : "4";
            o.siji_uid = d.uid;
            o.state = "已接单";
            o.jie_time = now();
            d.state = 3;
            d.busy = false;
            d.mobanCode = null;
            return ok("报单成功", m("id", o.id, "name", c.name, "shoufei", s.plan(o.plan).shoufei, "jingwei", o.qijing, "jvli", "0"));
        });
        w.on("map/user_information", r -> {
            r.me();
            int n = 0;
            double spent = 0;
            String stars = "5";
            for (Customer c : s.customers) {
                if (!c.mobile.equals(r.s("mobile"))) continue;
                stars = c.xingji;
                for (Order o : s.orders) {
                    if (o.uid != c.id) continue;
                    n++;
                    if (o.paid) spent += o.shifu();
                }
            }
            return ok(m("user", m("number", String.valueOf(n), "xiao", fmt2(spent), "xingji", stars)));
        });
        // the picture of the QR that a customer scans: its path, the whole URL for the tenants of state 4 and up
        w.on("baodan/creatcode", r -> {
            Driver d = r.me();
            String code = "baodan/code?did=" + d.uid + "&form=" + s.plan(r.i("form")).id;
            for (State.Company c : s.companies) {
                if (c.city.equals(r.s("city")) && c.state >= 4) code = s.httpBase + code;
            }
            return ok(m("code", code));
        });
        w.on("baodan/code", r -> qr(s.httpBase + "baodan/scan?did=" + r.i("did") + "&form=" + r.i("form")));
        // the page the customer's phone opens from the QR: a form for their phone and destination, then the order
        w.on("baodan/scan", r -> {
            Driver d = s.driver(r.i("did"));
            if (d == null) throw new Fail(201, "司机不存在");
            if (r.s("mobile").isEmpty()) {
                return "<form method=\"post\">手机号 <input name=\"mobile\"> 目的地 <input name=\"end\"> <button>下单</button></form>";
            }
            Customer c = s.customerByMobile(r.s("mobile"));
            Order o = s.newOrder(c, r.s("start").isEmpty() ? "扫码下单" : r.s("start"), r.s("end"),
                    d.lng + "," + d.lat, r.s("zhongjing"), "4");
            o.plan = s.plan(r.i("form")).id;
            s.offerTo(o, d);
            return ok("已下单", m("id", o.id));
        });
        w.on("baodan/mypd", r -> {
            Driver d = r.me();
            int n = Math.max(1, Math.min(10, r.i("number")));
            if (r.s("mobile").isEmpty() || r.s("qijing").isEmpty()) return State.m("code", "201", "msg", "请填写手机号和起点", "data", null);
            Customer c = s.customerByMobile(r.s("mobile"));
            List<Object> frames = new ArrayList<>();
            int pid = 0;
            for (int i = 0; i < n; i++) {
                Order o = s.newOrder(c, r.s("start"), "", r.s("qijing"), "", "5");
                o.chufa_time = (long) r.d("chufa_time");
                o.paidan_uid = d.uid;
                if (n > 1) {
                    pid = pid == 0 ? o.id : pid;
                    o.order_pid = pid;
                    o.order_group = i == 0 ? 1 : 2;
                }
                frames.add(s.danzi(o));
            }
            return raw("派单成功", frames);
        });
        w.on("baodan/mypd_list", r -> {
            Driver d = r.me();
            List<Order> list = new ArrayList<>();
            for (Order o : s.orders) {
                if (o.paidan_uid == d.uid) list.add(o);
            }
            Collections.reverse(list);
            List<Object> out = new ArrayList<>();
            for (Order o : page(list, r.i("page"))) {
                double reward = 0;
                for (State.Move mv : s.moves) {
                    if (mv.uid == d.uid && mv.order_id == o.id && mv.style == 3) reward += mv.money;
                }
                out.add(m("jvli", fmt1(o.jvli), "mobile", o.mobile, "money", fmt2(o.total()),
                        "order_finish", String.valueOf(o.order_finish), "smoney", fmt2(reward), "start", o.start, "state", o.state));
            }
            return ok(m("data", out));
        });

        // nearby drivers and merchants, heat map
        w.on("map/fujin_list", r -> {
            Driver me = r.me();
            String here = r.d("lng") != 0 ? r.s("lng") + "," + r.s("lat") : me.lng + "," + me.lat;
            List<Map<String, Object>> out = new ArrayList<>();
            for (Driver d : s.drivers) {
                if (d == me || d.status != 1) continue;
                out.add(m("uid", d.uid, "name", d.nickname, "nicheng", d.nicheng, "head", d.head_img, "account", d.mobile,
                        "jialing", String.valueOf(d.jialing), "jvni", fmt1(km(here, d.lng + "," + d.lat)),
                        "ordernum", String.valueOf(finished(s, d)), "lat", String.valueOf(d.lat), "lng", String.valueOf(d.lng),
                        "state", shownState(s, d), "xianshi", 1));
            }
            out.sort(Comparator.comparingDouble(o -> Double.parseDouble((String) o.get("jvni"))));
            return ok(m("data", out));
        });
        w.on("map/siji_xiang", r -> {
            Driver me = r.me();
            Driver d = s.driver(r.i("uids"));
            if (d == null) throw new Fail(201, "司机不存在");
            return ok(m("member", m("uid", d.uid, "name", d.nickname, "nicheng", d.nicheng, "head", d.head_img,
                    "account", d.mobile, "jvni", fmt2(km(me.lng + "," + me.lat, d.lng + "," + d.lat)),
                    "state", shownState(s, d), "finish", String.valueOf(finished(s, d)), "nianxian", String.valueOf(d.jialing))));
        });
        // the drivers of one multi-driver order
        w.on("map/tongorder", r -> {
            r.me();
            Order o = s.order(r.s("order_id"));
            if (o == null) throw new Fail(201, "订单不存在");
            List<Object> out = new ArrayList<>();
            for (Order x : s.orders) {
                if (x != o && (o.order_pid == 0 || x.order_pid != o.order_pid)) continue;
                Driver d = s.driver(x.siji_uid);
                if (d == null) continue;
                out.add(m("account", d.mobile, "head_img", d.head_img, "jialing", String.valueOf(d.jialing),
                        "nicheng", d.nicheng, "nickname", d.nickname, "number", String.valueOf(finished(s, d)), "state", x.state));
            }
            return ok(m("order", out));
        });
        w.on("map/fujin_shangjia", r -> {
            r.me();
            List<Object> out = new ArrayList<>();
            for (State.Merchant x : page(s.merchants, r.i("page"))) out.add(m("name", x.name, "xingji", x.xingji, "jingwei", x.jingwei));
            return ok(m("data", m("data", out)));
        });
        w.on("map/get_reli", r -> {
            r.me();
            long since = now() - Math.max(1, r.i("day")) * 86400L;
            List<Object> out = new ArrayList<>();
            for (Order o : s.orders) {
                if (o.create_time >= since) out.add(m("qijing", o.qijing, "zhongjing", o.zhongjing));
            }
            return ok(m("order", out));
        });

        // the stand-in's own endpoints: a customer posts or cancels an order
        w.on("stub/push_order", r -> {
            Customer c = s.customerByMobile(r.s("mobile").isEmpty() ? "13900000000" : r.s("mobile"));
            if (!r.s("name").isEmpty()) c.name = r.s("name");
            if (r.s("qijing").isEmpty()) throw new Fail(201, "qijing (lng,lat) is required");
            Order o = s.newOrder(c, r.s("start"), r.s("end"), r.s("qijing"), r.s("zhongjing"),
                    r.s("from").isEmpty() ? "2" : r.s("from"));
            o.plan = s.plan(r.i("plan")).id;
            o.chufa_time = (long) r.d("chufa_time");
            o.yijia = r.d("yijia");
            o.beizhu = r.s("beizhu");
            o.tx = r.s("tx").equals("1");
            if (!r.s("uid").isEmpty()) {
                Driver d = s.driver(r.i("uid"));
                if (d == null) throw new Fail(201, "no driver " + r.s("uid"));
                if (s.free(d) && s.push.connected(d.uid)) s.offerTo(o, d);
                else s.hallNotice(o);
            } else if (r.s("hall").equals("1")) {
                s.hallNotice(o);
            } else {
                s.offer(o, Collections.emptySet());
            }
            return ok("已下单", m("id", o.id, "order_id", o.order_id, "siji_uid", o.siji_uid, "yijia", fmt2(s.estimate(o))));
        });
        w.on("stub/cancel_order", r -> {
            Order o = s.order(r.any("id", "order_id"));
            if (o == null || !(State.running(o) || o.state.equals("待接单"))) throw new Fail(201, "订单不能取消");
            o.state = "已取消";
            o.quxiao_time = now();
            o.liyou = r.s("liyou").isEmpty() ? "乘客取消" : r.s("liyou");
            Driver d = s.driver(o.siji_uid);
            if (d != null) {
                d.state = 1;
                s.push.send(d.uid, Main.GSON.toJson(m("msg", "订单已取消", "order_id", String.valueOf(o.id), "liyou", o.liyou)));
            }
            return ok("已取消", m("id", o.id));
        });
    }

    /** A QR code of the text, as a PNG picture of the size that the create-order screen shows it in (160dp). */
    private static byte[] qr(String text) throws Exception {
        BitMatrix bits = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 160, 160);
        BufferedImage image = new BufferedImage(bits.getWidth(), bits.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < bits.getWidth(); x++) {
            for (int y = 0; y < bits.getHeight(); y++) image.setRGB(x, y, bits.get(x, y) ? 0 : 0xffffff);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** The order named by id / order_id, run by the calling driver. */
    private static Order mine(State s, Web.Req r) {
        Driver d = r.me();
        Order o = s.order(r.any("id", "order_id"));
        if (o == null || o.siji_uid != d.uid || !State.running(o)) throw new Fail(201, "订单状态已改变");
        return o;
    }

    /** The Tencent order named, run by the calling driver. */
    private static Order tencent(State s, Web.Req r, String id) {
        Driver d = r.me();
        Order o = s.order(id);
        if (o == null || o.siji_uid != d.uid || !o.tx) throw new Fail(201, "不是腾讯出行订单");
        return o;
    }

    private static void endWait(Order o) {
        for (State.Wait wt : o.dengdai) {
            if (wt.end == 0) wt.end = now();
        }
    }

    static int finished(State s, Driver d) {
        int n = 0;
        for (Order o : s.orders) {
            if (o.siji_uid == d.uid && o.state.equals("已完成")) n++;
        }
        return n;
    }

    /** 1 idle, 2 busy, 3 accepted, 4 driving, 5 waiting. */
    static String shownState(State s, Driver d) {
        Order o = s.current(d);
        if (o != null) return o.state.equals("服务中") ? "4" : o.state.equals("开始等待") ? "5" : "3";
        return d.busy ? "2" : String.valueOf(Math.max(1, Math.min(5, d.state)));
    }

    static List<Object> lines(List<Line> lines) {
        List<Object> out = new ArrayList<>();
        for (Line l : lines) out.add(m("name", l.name, "money", fmt2(l.money)));
        return out;
    }

    /** An order with its customer, extra info, waits and fee lines, as the detail screens read it. */
    static Map<String, Object> detail(State s, Order o, String here) {
        Customer c = s.customer(o.uid);
        int count = 0, paid = 0;
        for (Order x : s.orders) {
            if (c != null && x.uid == c.id) count++;
            if (c != null && x.uid == c.id && x.paid) paid++;
        }
        int city = 0;
        try {
            city = Integer.parseInt(s.company.city);
        } catch (NumberFormatException e) {
            city = 0;
        }
        Map<String, Object> data = m("mobile", o.mobile, "jvni", fmt1(km(here, o.qijing)), "id", o.id,
                "order_id", o.order_id, "create_time", State.time(o.create_time),
                "jvli", fmt1(o.jvli > 0 ? o.jvli : km(o.qijing, o.zhongjing)),
                "money", fmt2(o.money > 0 ? o.total() : s.estimate(o)), "state", o.state, "chufa_time", o.chufa_time,
                "qijing", o.qijing, "zhongjing", o.zhongjing, "yuanyin", o.yuanyin, "liyou", o.liyou, "from", o.from,
                "froms", o.froms, "shoufei", s.plan(o.plan).shoufei, "start", o.start, "shijistart", o.shijistart,
                "end", o.end, "shijiend", o.shijiend, "uid", o.uid, "siji_uid", o.siji_uid, "city", city,
                "jie_time", o.jie_time, "fuwu_time", o.fuwu_time, "order_finish", o.order_finish,
                "order_style", o.plan, "order_group", o.order_group, "order_pid", o.order_pid, "djlx", 0,
                "dengdai", String.valueOf(o.wait_s), "timelength", String.valueOf(o.drive_s),
                "quxiao_time", o.quxiao_time, "wailicheng", fmt1(o.wailicheng), "beizhu", o.beizhu,
                "is_first", count <= 1 ? "1" : "0", "kehu_name", o.kehu_name);
        Map<String, Object> user = c == null ? null : m("id", c.id, "mobile", c.mobile, "vip", c.vip, "xia", count,
                "xiao", paid, "number", String.valueOf(count), "xingji", c.xingji, "create_timez", State.time(c.create_time),
                "money", fmt2(c.money), "kehu_name", c.name, "djk", 0, "new_s", count <= 1 ? 1 : 0, "djq", 0);
        List<Object> waits = new ArrayList<>();
        for (State.Wait wt : o.dengdai) {
            waits.add(m("id", wt.id, "create_time", State.time(wt.start), "order_id", o.id, "uid", wt.uid));
        }
        return m("data", data, "user", user,
                "infor", m("id", o.id, "order_id", o.id, "beizhu", o.beizhu, "chexing", o.chexing, "haoma", o.haoma,
                        "quxiao_time", o.quxiao_time, "liyou", o.liyou),
                "dengdai", waits, "ming", feeLines(o, o.ming), "orderlist", feeLines(o, o.extra));
    }

    private static List<Object> feeLines(Order o, List<Line> lines) {
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < lines.size(); i++) {
            out.add(m("id", i + 1, "name", lines.get(i).name, "order_id", o.id, "liang", 1, "money", fmt2(lines.get(i).money),
                    "create_time", State.time(o.order_finish), "state", 1, "city", 0));
        }
        return out;
    }
}
