/*
 * Part of the local stand-in for the apps' backend (stubs/server): the older app's API (kuaizi,
 * net/ApiService.java), under the path api/, from the same state as the newer app's. Where the
 * older app reads an answer as the newer one does, the path runs the same job; where its beans
 * read other fields or types, or it calls a path the newer app doesn't, the job is here.
 */
package com.obrorex.stubs.server;

import com.obrorex.stubs.server.State.Driver;
import com.obrorex.stubs.server.State.Order;
import com.obrorex.stubs.server.Web.Fail;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.obrorex.stubs.server.State.fmt1;
import static com.obrorex.stubs.server.State.fmt2;
import static com.obrorex.stubs.server.State.m;
import static com.obrorex.stubs.server.State.now;
import static com.obrorex.stubs.server.Web.ok;
import static com.obrorex.stubs.server.Web.raw;

public class KuaiziJobs {

    private static final SecureRandom RANDOM = new SecureRandom();

    /** Paths whose answers the older app reads as they are. */
    private static final String[] SAME = {"Login/logout", "Index/index", "Index/qiang",
            "center/weilan", "center/zijin_ming", "center/chongzhi", "center/post_cz", "index/dongtai",
            "index/daipay", "fankui/add_index", "Index/order_deng", "Index/order_fuwu", "Index/dengpay",
            "map/fujin_list", "map/siji_xiang", "map/zgt", "index/quxiaoyuan", "Index/order_quxiao", "Index/jvjue",
            "index/guiji", "ContentHwu/lianxi", "contenthwu/index_find", "mesg/index", "mesg/index_xiang",
            "Login/siji_work", "qingjia/getma", "qingjia/shoukuan", "qingjia/add", "qingjia/qingjia_list",
            "Index/order_zhui"};

    static void register(Web w, State s) {
        for (String path : SAME) {
            w.on("api/" + path, w.job(path));
        }
        // answers the older app reads without their data
        for (String path : new String[]{"center/post_tixian", "Index/pay"}) {
            Web.Job job = w.job(path);
            w.on("api/" + path, r -> {
                @SuppressWarnings("unchecked")
                Map<String, Object> out = (Map<String, Object>) job.run(r);
                out.put("data", null);
                return out;
            });
        }
        // the crown as the screens read it: 1 without one (the entry to its calendar hidden), 2 with one
        Web.Job centre = w.job("center/index");
        w.on("api/center/index", r -> {
            Map<String, Object> out = map(centre.run(r));
            map(map(out.get("data")).get("member")).put("huang_state", AccountJobs.crown(r.me()) ? 2 : 1);
            return out;
        });
        // the driver's name beside the page of orders, which the rows of turned-down orders show
        Web.Job history = w.job("Index/order_cha");
        w.on("api/Index/order_cha", r -> {
            Map<String, Object> out = map(history.run(r));
            map(out.get("data")).put("name", r.me().nickname);
            return out;
        });
        // the number of drivers referred, and a picture path for each customer (customers have none here)
        Web.Job referrals = w.job("tuijian/index");
        w.on("api/tuijian/index", r -> {
            Map<String, Object> out = map(referrals.run(r)), data = map(out.get("data"));
            map(data.get("arr")).put("tjsjzs", String.valueOf(((List<?>) data.get("userZ")).size()));
            for (Object user : (List<?>) data.get("user")) map(user).put("head", "");
            return out;
        });
        // an upload's path on this host: the screens put their picture host before it
        Web.Job upload = w.job("qingjia/img");
        w.on("api/qingjia/img", r -> {
            Map<String, Object> out = map(upload.run(r)), data = map(out.get("data"));
            data.put("data", ((String) data.get("data")).substring(s.httpBase.length()));
            return out;
        });
        // a refusal without the newer app's lock details, which the older app's bean can't read
        Web.Job login = w.job("login/login");
        w.on("api/login/login", r -> {
            try {
                return login.run(r);
            } catch (Fail f) {
                throw new Fail(f.code, f.getMessage());
            }
        });
        Web.Job sendCode = w.job("mesg/sendyzm");
        // state 2: a code to the new number of a driver changing phones; else the login code
        w.on("api/mesg/sendyzm", r -> {
            if (!r.s("state").equals("2")) return sendCode.run(r);
            Driver d = r.me();
            Driver other = s.driverByMobile(r.s("mobile"));
            if (other != null && other != d) throw new Fail(201, "该手机号已注册");
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            s.sms.put(r.s("mobile"), new Object[]{code, System.currentTimeMillis() + 5 * 60 * 1000});
            Main.log("[sms] code " + code + " sent to " + r.s("mobile"));
            return ok("验证码已发送", null);
        });
        w.on("api/center/genghuan", r -> {
            Driver d = r.me();
            checkCode(s, r.s("mobile"), r.s("yzm"));
            Driver other = s.driverByMobile(r.s("mobile"));
            if (other != null && other != d) throw new Fail(201, "该手机号已注册");
            s.sms.remove(r.s("mobile"));
            Main.log("[account] driver " + d.uid + " phone " + d.mobile + " -> " + r.s("mobile"));
            d.mobile = r.s("mobile");
            return ok("修改成功", null);
        });
        // the password, with the code sent to the driver's own number
        w.on("api/center/mima", r -> {
            Driver d = r.me();
            checkCode(s, d.mobile, r.s("yzm"));
            s.sms.remove(d.mobile);
            Main.log("[account] driver " + d.uid + " password changed");
            d.password = r.s("password");
            return ok("修改成功", null);
        });
        // the position the app reports every few seconds while on duty
        w.on("api/Index/jingwei", r -> {
            Driver d = r.me();
            d.lat = r.d("lat");
            d.lng = r.d("lng");
            return ok(m("lat", r.s("lat"), "lng", r.s("lng")));
        });
        w.on("api/Login/work_pan", r -> {
            Driver d = r.me();
            return ok(m("data", d.status, "sort", s.wsPort, "time", d.status == 1 ? (int) (now() - d.onSince) : 0));
        });
        w.on("api/Index/order_xiang", r -> {
            Driver d = r.me();
            Order o = s.order(r.s("id"));
            if (o == null) throw new Fail(201, "订单不存在");
            return ok(detail(s, o, r.d("lng") != 0 ? r.s("lng") + "," + r.s("lat") : d.lng + "," + d.lat));
        });
        w.on("api/Index/dangq", r -> {
            Driver d = r.me();
            Order o = s.current(d);
            return ok(o == null ? m("data", null) : detail(s, o, d.lng + "," + d.lat));
        });
        // the accepted order's places and time, for the screen that confirms it
        Web.Job accept = w.job("Index/order_jie");
        w.on("api/Index/order_jie", r -> {
            accept.run(r);
            Order o = s.order(r.s("id"));
            return ok("接单成功", m("data", m("id", o.id, "start", o.start, "end", o.end, "chufa_time", String.valueOf(o.chufa_time))));
        });
        Web.Job finish = w.job("Index/jieshu");
        w.on("api/Index/jieshu", r -> {
            finish.run(r);
            Order o = s.order(r.s("id"));
            return ok("行程已结束", m("data", m("order_id", o.order_id, "money", fmt2(o.money))));
        });
        // the ranking as rows of drivers, and the caller's place
        Web.Job ranking = w.job("Paihang/index");
        w.on("api/Paihang/index", r -> {
            @SuppressWarnings("unchecked")
            Map<String, Object> data = (Map<String, Object>) ((Map<String, Object>) ranking.run(r)).get("data");
            @SuppressWarnings("unchecked")
            Map<String, Object> mine = (Map<String, Object>) data.get("user");
            List<Object> member = new ArrayList<>();
            for (Object row : (List<?>) ((Map<?, ?>) data.get("zhi")).get("data")) {
                Map<?, ?> x = (Map<?, ?>) row;
                member.add(m("id", x.get("uid"), "head_img", x.get("head"), "nickname", x.get("name")));
            }
            return ok(m("member", member, "user", m("head_img", mine.get("head_img"), "nickname", mine.get("nickname"),
                    "pai", String.valueOf(mine.get("paiming")), "finish", mine.get("pnum"))));
        });
        // the days the crown membership covers, today on
        w.on("api/huangguan/index", r -> {
            Driver d = r.me();
            List<String> days = new ArrayList<>();
            if (AccountJobs.crown(d)) {
                for (long t = now(); State.day(t).compareTo(d.huang_end) <= 0; t += 86400) days.add(State.day(t));
            }
            return ok(m("head", d.head_img, "nickname", d.nickname, "date", days));
        });
        // pricing rules a reported order can take, with the path of the QR picture a customer scans
        w.on("api/baodan/index", r -> {
            Driver d = r.me();
            List<Object> out = new ArrayList<>();
            for (State.Plan p : s.plans) {
                if (!p.yikou) {
                    out.add(m("id", p.id, "name", p.shoufei, "shoufei", p.shoufei, "baodanma", "baodan/code?did=" + d.uid + "&form=" + p.id));
                }
            }
            return ok(m("form", out));
        });
        // an order the driver reports for a customer met on the street: it is the driver's at once
        Web.Job report = w.job("baodan/newbaodan");
        w.on("api/baodan/baodan", r -> {
            @SuppressWarnings("unchecked")
            Map<String, Object> data = (Map<String, Object>) ((Map<String, Object>) report.run(r)).get("data");
            return ok("报单成功", m("id", data.get("id")));
        });
        w.on("api/mesg/banben", r -> raw("", m("andro", s.release.getOrDefault("andro", ""), "andro_open",
                s.release.getOrDefault("andro_open", "0"), "andro_url", s.release.getOrDefault("andro_url", ""), "url", "", "hh", "")));
        w.on("api/contenthwu/jiaocheng", r -> {
            String html = s.content.get("-5");
            return raw("", m("jiaocheng", List.of(m("title", "权限设置教程", "content", html == null ? "" : html))));
        });
    }

    /** An answer, or a part of one, as the jobs build them. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Object part) {
        return (Map<String, Object>) part;
    }

    /**
     * An order as the older app reads it: the newer app's detail with each wait as its start and
     * its end (the screens list them as start, pause, resume, ...), the fare so far (driver_charge.zong) and the km outside the service area
     * (order.wailicheng), and no fee lists.
     */
    static Map<String, Object> detail(State s, Order o, String here) {
        Map<String, Object> out = OrderJobs.detail(s, o, here);
        List<Object> waits = new ArrayList<>();
        for (State.Wait wt : o.dengdai) {
            waits.add(m("id", wt.id, "create_time", State.time(wt.start)));
            if (wt.end > 0) waits.add(m("id", wt.id, "create_time", State.time(wt.end)));
        }
        out.put("dengdai", waits);
        out.remove("ming");
        out.remove("orderlist");
        double km = o.jvli > 0 ? o.jvli : 0;
        out.put("driver_charge", m("zong", fmt2(o.money > 0 ? o.total() : State.sum(s.fare(o, km, o.wait_s, o.drive_s, o.wailicheng)))));
        out.put("order", m("wailicheng", fmt1(o.wailicheng)));
        return out;
    }

    /** Refuses a code that was not sent to this number, or has expired. */
    private static void checkCode(State s, String mobile, String yzm) {
        Object[] sent = s.sms.get(mobile);
        if (sent == null || (long) sent[1] < System.currentTimeMillis() || !sent[0].equals(yzm)) {
            throw new Fail(201, "验证码错误或已过期");
        }
    }
}
