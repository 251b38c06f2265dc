/*
 * Part of the local stand-in for the apps' backend (stubs/server): the driver's account jobs.
 * Tenant look-up, SMS code and login, logout, home data and switches, going on and off duty,
 * the personal centre, contacts, notices and pages, service areas and roaming, the work badge.
 */
package com.obrorex.stubs.server;

import com.obrorex.stubs.server.State.Driver;
import com.obrorex.stubs.server.State.Order;
import com.obrorex.stubs.server.Web.Fail;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static com.obrorex.stubs.server.State.fmt2;
import static com.obrorex.stubs.server.State.m;
import static com.obrorex.stubs.server.State.now;
import static com.obrorex.stubs.server.Web.ok;
import static com.obrorex.stubs.server.Web.raw;

public class AccountJobs {

    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(Web w, State s) {
        // tenant by company code; the answer points the app at this stand-in (HttpDataShifu), its
        // address without the last "/" as the app puts "/index/..." after it
        w.on("Login/city", r -> {
            State.Company c = s.company(r.any("bianma", "code"));
            if (c == null) {
                return m("code", 201, "msg", "公司编码错误", "daijia", null);
            }
            return m("code", 200, "msg", "", "daijia", m("url", s.httpBase.replaceAll("/$", "") + "?city=" + c.city,
                    "changurl", s.wsUrl, "designation", c.designation, "androname", c.name,
                    "iosname", c.name, "state", c.state, "type", c.type));
        });
        w.on("mesg/sendyzm", r -> {
            Driver d = loginDriver(s, r.s("mobile"));
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            s.sms.put(d.mobile, new Object[]{code, System.currentTimeMillis() + 5 * 60 * 1000});
            Main.log("[sms] code " + code + " sent to " + d.mobile);
            return ok("验证码已发送", null);
        });
        w.on("login/login", r -> {
            Driver d = loginDriver(s, r.s("mobile"));
            Object[] sent = s.sms.get(d.mobile);
            if (sent == null || (long) sent[1] < System.currentTimeMillis() || !sent[0].equals(r.s("yzm"))) {
                throw new Fail(201, "验证码错误或已过期", m("suoding_time", "", "suoding_yuanyin", ""));
            }
            s.sms.remove(d.mobile);
            d.token = UUID.randomUUID().toString().replace("-", "");
            Main.log("[login] driver " + d.uid + " " + d.mobile + " device " + r.s("udid"));
            return ok("登录成功", m("member", m("id", d.uid, "token", d.token, "nickname", d.nickname,
                    "status", d.status, "head_img", d.head_img, "nicheng", d.nicheng, "sort", String.valueOf(s.wsPort),
                    "city", d.city, "gonghao", d.gonghao, "url", s.wsUrl, "account", d.mobile)));
        });
        w.on("Login/logout", r -> {
            Driver d = r.me();
            if (s.current(d) == null) d.status = 2;
            s.withdrawOffers(d);
            d.token = null;
            return ok("退出成功", null);
        });

        w.on("Index/index", r -> {
            Driver d = r.me();
            if (r.d("lat") != 0) {
                d.lat = r.d("lat");
                d.lng = r.d("lng");
            }
            String today = State.day(now());
            double income = 0;
            for (State.Move mv : s.moves) {
                if (mv.uid == d.uid && mv.order_id > 0 && State.day(mv.time).equals(today)) {
                    income += mv.state.equals("1") ? mv.money : -mv.money;
                }
            }
            int done = 0, unpaid = 0, hall = 0;
            for (Order o : s.orders) {
                if (o.siji_uid == d.uid && o.order_finish > 0 && State.day(o.order_finish).equals(today)) done++;
                if (o.siji_uid == d.uid && State.unpaid(o)) unpaid++;
                if (o.siji_uid == 0 && o.state.equals("待接单")) hall++;
            }
            Order cur = s.current(d);
            return ok(m("member", m("shouru", State.round(income), "dingdan", String.valueOf(done),
                            "state", String.valueOf(d.status), "dangq", cur == null ? "0" : String.valueOf(cur.id)),
                    "number", m("weipay", unpaid, "dangq", cur == null ? 0 : 1, "daiqiang", hall),
                    "user", m("money", fmt2(s.balance(d.uid)), "status", String.valueOf(d.status), "closed", d.closed,
                            "token", d.token, "account", d.mobile, "nickname", d.nickname, "shoufei_style", "1",
                            "head_img", d.head_img, "gonghao", d.gonghao, "integral", String.valueOf(d.integral),
                            "zijian_kaishi", s.company.zijian_kaishi, "zijian_jieshu", s.company.zijian_jieshu),
                    "time", String.valueOf(now())));
        });
        w.on("map/phbykj", r -> {
            r.me();
            Map<String, Object> set = m("xiangtime", String.valueOf(s.company.xiangtime),
                    "zuidimoney", fmt2(s.company.diyu), "datingjvli", String.valueOf(s.company.datingjvli),
                    "city", s.company.city);
            set.putAll(s.company.setgongsi);
            return ok(m("app", s.company.app, "setgongsi", set));
        });
        // on duty when off, off when on
        w.on("Login/siji_work", r -> {
            Driver d = r.me();
            if (r.d("lat") != 0) {
                d.lat = r.d("lat");
                d.lng = r.d("lng");
            }
            if (d.status == 1) {
                if (s.current(d) != null) throw new Fail(201, "您有进行中的订单，不能下班");
                d.status = 2;
                d.online += now() - d.onSince;
                s.withdrawOffers(d);
                Main.log("[duty] driver " + d.uid + " off duty");
                return ok("已下班", null);
            }
            if (!"0".equals(d.closed)) throw new Fail(201, "账号已被禁止接单");
            if (s.balance(d.uid) < s.company.diyu) throw new Fail(201, "余额少于" + fmt2(s.company.diyu) + "元，请先充值");
            d.status = 1;
            d.state = 1;
            d.busy = false;
            d.onSince = now();
            if (!State.day(now()).equals(d.onDay)) {
                d.onDay = State.day(now());
                d.online = 0;
            }
            Main.log("[duty] driver " + d.uid + " on duty");
            return ok("已上班", m("time", d.online, "xiangtime", s.company.xiangtime, "tid", ""));
        });
        Web.Job workState = r -> {
            Driver d = r.me();
            return ok(m("data", String.valueOf(d.status), "sort", String.valueOf(s.wsPort), "url", s.wsUrl,
                    "ycity", d.city, "time", d.status == 1 ? now() - d.onSince : 0));
        };
        w.on("Login/work_pan", workState);
        w.on("Login/work_pan_jc", workState);
        // "2": busy creating an order, no orders are offered; "1": available again
        w.on("Login/bh", r -> {
            Driver d = r.me();
            d.busy = r.s("state").equals("2");
            return ok(null);
        });

        w.on("center/index", r -> ok(m("member", member(s, r.me()))));
        // xlink: the support line that the current order's screen dials
        w.on("ContentHwu/lianxi", r -> ok(m("zongtai", s.company.zongtai, "pingtai", s.company.pingtai, "xlink", s.company.zongtai)));
        w.on("fankui/add_index", r -> {
            Driver d = r.me();
            if (r.s("content").isEmpty()) throw new Fail(201, "请填写反馈内容");
            s.feedback.add(m("uid", d.uid, "content", r.s("content"), "mobile", r.s("mobile"), "time", now()));
            Main.log("[feedback] driver " + d.uid + ": " + r.s("content"));
            return ok("提交成功", null);
        });
        w.on("contenthwu/index_find", r -> {
            String id = r.any("state", "id");
            String html = s.content.get(id);
            if (html == null && id.equals("2")) {
                StringBuilder b = new StringBuilder("<h3>计费规则</h3>");
                for (State.Plan p : s.plans) {
                    b.append(p.yikou ? "<p>" + p.shoufei + "：按约定价格收费</p>" : "<p>" + p.shoufei + "：起步价" + fmt2(p.qibu)
                            + "元（含" + p.qibu_km + "公里），超出每公里" + fmt2(p.per_km) + "元；等候" + p.free_wait_min
                            + "分钟内免费，超出每分钟" + fmt2(p.per_wait_min) + "元</p>");
                }
                html = b.toString();
            }
            return ok(m("content", m("content", html == null ? "<p>暂无内容</p>" : html)));
        });
        // the portal's permission pages (the app's pages -9 and -10)
        w.on("index/index/index", r -> "<html><body>" + s.content.get(r.s("id").equals("15") ? "-10" : "-9") + "</body></html>");
        // registration page the login screen opens
        w.on("index/index/ruzhi", r -> "<html><body><h3>" + s.company.name + "司机入驻</h3><p>请联系平台："
                + s.company.pingtai + "</p></body></html>");

        w.on("mesg/index", r -> {
            Driver d = r.me();
            List<State.Notice> list = new ArrayList<>(s.notices);
            list.sort(Comparator.comparingLong((State.Notice n) -> n.create_time).reversed());
            List<Object> out = new ArrayList<>();
            for (State.Notice n : list) {
                out.add(m("id", n.id, "title", n.title, "create_time", State.time(n.create_time),
                        "state", n.read.contains(d.uid) ? 1 : 2));
            }
            return ok(m("mesg", out));
        });
        w.on("mesg/index_xiang", r -> {
            Driver d = r.me();
            for (State.Notice n : s.notices) {
                if (String.valueOf(n.id).equals(r.s("id"))) {
                    n.read.add(d.uid);
                    return ok(m("mesg", m("id", n.id, "title", n.title, "content", n.content,
                            "create_time", State.time(n.create_time))));
                }
            }
            throw new Fail(201, "公告不存在");
        });

        w.on("center/weilan", r -> {
            r.me();
            if (s.fences.isEmpty()) throw new Fail(201, "围栏未开启");
            List<Object> out = new ArrayList<>();
            for (State.Fence f : s.fences) out.add(m("weilan", m("name", f.name, "zuobiao", f.points)));
            return ok(out);
        });
        w.on("center/weilans", r -> {
            r.me();
            if (s.fences.isEmpty()) throw new Fail(201, "围栏未开启");
            List<String> polygons = new ArrayList<>();
            for (State.Fence f : s.fences) polygons.add(String.join(";", f.points));
            List<Object> out = new ArrayList<>();
            out.add(m("weilan", polygons));
            return ok(out);
        });
        w.on("center/manyou", r -> {
            r.me();
            List<Object> out = new ArrayList<>();
            for (State.Roam z : s.roaming) out.add(m("name", z.name, "points", z.points, "city", z.city, "sort", z.sort));
            return ok(m("manyou", out));
        });
        // the city of a reverse-geocoded place, else the driver's own
        w.on("center/xinmanyou", r -> {
            Driver d = r.me();
            String city = d.city;
            for (State.City c : s.cities) {
                if (c.name.equals(r.s("cityname")) || c.name.equals(r.s("district"))) city = c.id;
            }
            return ok(m("url", s.wsUrl, "gong", m("id", city)));
        });
        w.on("center/manyoubianhua", r -> {
            Driver d = r.me();
            if (!r.s("newcity").isEmpty()) d.city = r.s("newcity");
            Main.log("[roam] driver " + d.uid + " city " + r.s("oldcity") + " -> " + d.city);
            return raw("", null);
        });
        w.on("txcx/gongpai", r -> {
            Driver d = r.me();
            List<Object> out = new ArrayList<>();
            // the badge's QR holds the full address of the driver's picture
            out.add(m("name", d.nickname + " 工号" + d.gonghao, "image", d.head_img.isEmpty() ? "" : s.httpBase + d.head_img));
            return m("code", 200, "msg", "", "today", State.day(now()), "result", out);
        });
    }

    private static Driver loginDriver(State s, String mobile) {
        Driver d = s.driverByMobile(mobile);
        if (d == null) throw new Fail(201, "该手机号未注册", m("suoding_time", "", "suoding_yuanyin", ""));
        if (!d.suoding_time.isEmpty() && Long.parseLong(d.suoding_time) > now()) {
            throw new Fail(201, "账号已锁定", m("suoding_time", d.suoding_time, "suoding_yuanyin", d.suoding_yuanyin));
        }
        return d;
    }

    static boolean crown(Driver d) {
        return d.huang_state == 1 && d.huang_end.compareTo(State.day(now())) >= 0;
    }

    static Map<String, Object> member(State s, Driver d) {
        int done = 0;
        for (Order o : s.orders) {
            if (o.siji_uid == d.uid && o.state.equals("已完成")) done++;
        }
        return m("uid", d.uid, "account", d.mobile, "nickname", d.nickname, "nicheng", d.nicheng,
                "head_img", d.head_img, "gonghao", d.gonghao, "money", fmt2(s.balance(d.uid)),
                "diyu", fmt2(s.company.diyu), "integral", d.integral, "score", d.score,
                "jifen", String.valueOf(s.pointsOf(d.uid)), "huang_state", crown(d) ? 1 : 0,
                "dingdan_num", String.valueOf(done), "url", s.httpBase + "index/index/ruzhi?did=" + d.uid);
    }
}
