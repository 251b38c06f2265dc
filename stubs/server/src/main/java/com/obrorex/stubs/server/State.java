/*
 * Part of the local stand-in for the apps' backend (stubs/server): the in-memory state, seeded from
 * seed.json, and the rules that several jobs share (fares, dispatch, settling, the wallet).
 * Every job locks this object while it reads or changes it.
 */
package com.obrorex.stubs.server;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class State {

    /** The tenant: its code, contacts, switches and the rates used when money moves. */
    public static class Company {
        public String code, designation, name, city, pingtai, zongtai;
        public int state, type;
        /** platform share of a fare, insurance per order, balance below which no order is taken */
        public double choucheng, baoxian, diyu;
        /** team captain's share, fixed reward per referred customer's order, dispatcher's share */
        public double dui_jiangli, tuijian_jiangli, paidan_ticheng;
        /** ring seconds, points per finished order, points per yuan, points per star, per crown day */
        public int xiangtime, jifen_order, yiyuan, xiao_xing, xiao_huang;
        /** hall radius in km (0 = no limit) */
        public double datingjvli;
        public String zijian_kaishi = "0", zijian_jieshu = "0";
        public List<Integer> jiage = new ArrayList<>();
        public Map<String, String> app = new LinkedHashMap<>(), setgongsi = new LinkedHashMap<>(),
                pay = new LinkedHashMap<>(), jifen_set = new LinkedHashMap<>();
    }

    /** A pricing rule (the apps' "form" / 收费方式). */
    public static class Plan {
        public int id;
        public String shoufei;
        public boolean yikou;
        public double qibu, qibu_km, per_km, free_wait_min, per_wait_min, free_drive_min, per_drive_min, per_wai_km;
    }

    public static class Driver {
        /** status: 1 on duty, 2 off (the seed may put a driver on duty) */
        public int uid, integral = 3, jialing, leader, referrer, huang_state, status = 2;
        public String mobile, nickname, nicheng = "", gonghao = "", head_img = "", city, score = "5.0",
                closed = "0", suoding_time = "", suoding_yuanyin = "", shoukuan = "", huang_start = "", huang_end = "";
        public double lat, lng;
        public long create_time;
        /** login token, 1..5 as the app reports it (1 = idle), busy creating an order; the password set in kuaizi */
        public transient String token, mobanCode, onDay, password;
        public transient int state = 1;
        public transient boolean busy;
        /** since when on duty, and the seconds on duty before that on onDay */
        public transient long onSince, online;
    }

    public static class Customer {
        public int id, referrer;
        public String mobile, name = "", vip = "0", xingji = "5";
        public double money;
        public long create_time;
    }

    public static class Line {
        public String name;
        public double money;

        Line(String name, double money) {
            this.name = name;
            this.money = round(money);
        }
    }

    public static class Wait {
        public int id, order_id, uid;
        public long start, end;
    }

    public static class Order {
        public int id, plan = 1, uid, siji_uid, paidan_uid, quxiao_uid, order_group, order_pid, yuanyin;
        public String order_id, mobile, kehu_name = "", start = "", end = "", qijing = "", zhongjing = "", from = "1",
                froms = "", state = "待接单", liyou = "", shijistart = "", shijiend = "", chexing = "", haoma = "",
                beizhu = "", tid = "", qijings = "", pay_style = "", hexiaoma = "";
        public long create_time, chufa_time, jie_time, arrive_time, fuwu_time, order_finish, quxiao_time, pay_time;
        public double yijia, jvli, wailicheng, money, quan;
        /** seconds waited, driven, and driven outside the service area, as the app reports them */
        public int wait_s, drive_s, wai_s;
        public boolean paid;
        /** A Tencent travel order: its app reports go to txcx/. */
        public boolean tx;
        public List<Line> ming = new ArrayList<>(), extra = new ArrayList<>();
        public List<Wait> dengdai = new ArrayList<>();
        public Set<Integer> rejected = new HashSet<>();
        public List<String> track = new ArrayList<>();
        /** The way driven between qijing and zhongjing ("lng,lat" turns), which a finished order's seeded track follows. */
        public List<String> route = new ArrayList<>();

        public double total() {
            double t = money;
            for (Line l : extra) {
                t += l.money;
            }
            return round(t);
        }

        public double shifu() {
            return round(Math.max(0, total() - quan));
        }
    }

    /** A wallet movement: state "1" money in, "2" money out; style as the app's type filter. */
    public static class Move {
        public int id, uid, style, order_id;
        public String msg, state;
        public double money;
        public long time;
    }

    public static class Notice {
        public int id;
        public String title, content;
        public long create_time;
        public Set<Integer> read = new HashSet<>();
    }

    public static class Leave {
        public int id, uid;
        public String leixing, start, end, shichang, content, img, state = "待审核";
        public long time;
    }

    /** Expense claim: state "2" under review, "3" paid, "4" rejected (reason). */
    public static class Claim {
        public int id, uid, order_id;
        public double money;
        public String beizhu, state = "2", reason = "";
        public long time;
    }

    /** Points: type 1 earned, 2 spent. */
    public static class Points {
        public int id, uid, type, geshu;
        public String msg;
        public long time;
    }

    public static class TeamReward {
        public int id, captain, member, order_id;
        public double money;
        public String remark;
        public long time;
    }

    /** A top-up through Alipay or WeChat; no payment service answers here, so it stays unpaid. */
    public static class Recharge {
        public int id, uid;
        public double money;
        public String style;
        public boolean paid;
        public long time;
    }

    public static class Withdrawal {
        public int id, uid;
        public double money;
        public String state = "审核中";
        public long time;
    }

    public static class Fence {
        public String name;
        public List<String> points = new ArrayList<>();
    }

    public static class Roam {
        public String name, points, city, sort;
    }

    public static class City {
        public String id, name;
    }

    public static class Merchant {
        public String name, xingji, jingwei;
    }

    public static class Coupon {
        public String code;
        public double money;
        public boolean used;
    }

    /** A terminal of the track service (a phone of a driver): its service, its name, its points by track id (0: none). */
    public static class Terminal {
        public long sid, tid;
        public String name;
        public Map<Long, List<TrackPoint>> tracks = new LinkedHashMap<>();
    }

    /** A gathered point: position, speed (m/s), bearing, accuracy (m), altitude, time (ms) and the app's attributes. */
    public static class TrackPoint {
        public double lat, lng, speed, direction, accuracy, height;
        public long time;
        public Map<String, String> props = new HashMap<>();
    }

    public Company company;
    /** Further tenants, each with its own code, type and state; their other settings are the first one's. */
    public List<Company> companies;
    public List<Plan> plans;
    public List<Driver> drivers;
    public List<Customer> customers;
    public List<Order> orders;
    public List<Notice> notices;
    public List<Move> moves;
    public List<Points> points;
    public List<Leave> leaves;
    public List<Claim> claims;
    public List<TeamReward> team_rewards;
    public List<Recharge> recharges;
    public List<Withdrawal> withdrawals;
    public List<Fence> fences;
    public List<Roam> roaming;
    public List<City> cities;
    public List<Merchant> merchants;
    public List<Coupon> coupons;
    public List<String> cancel_reasons;
    public List<Map<String, String>> badges;
    /** Drivers' feedback, as sent. */
    public final List<Map<String, Object>> feedback = new ArrayList<>();
    /** H5 pages by the app's page id */
    public Map<String, String> content;
    /** kuaizi's released version: andro (its name), andro_open (1: the update is forced), andro_url */
    public Map<String, String> release;
    /** The apps' track services: in each, a driver's terminal "user" + uid holds the finished orders' tracks. */
    public List<Long> track_services;
    public transient List<Terminal> terminals = new ArrayList<>();

    /** SMS codes by phone: {code, expiry in ms} */
    public transient Map<String, Object[]> sms = new HashMap<>();
    public transient Push push;
    /** http://host:port/ and ws://host:wsport as the apps reach this stand-in */
    public transient String httpBase, wsUrl;
    public transient int wsPort;
    private transient int seq = 1000;
    /** Ids of terminals and tracks. */
    private transient long trackSeq;

    public static State load(InputStream in) {
        State s = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), State.class);
        s.sms = new HashMap<>();
        s.seq = 1000;
        if (s.companies == null) s.companies = new ArrayList<>();
        if (s.plans == null) s.plans = new ArrayList<>();
        if (s.drivers == null) s.drivers = new ArrayList<>();
        if (s.customers == null) s.customers = new ArrayList<>();
        if (s.orders == null) s.orders = new ArrayList<>();
        if (s.notices == null) s.notices = new ArrayList<>();
        if (s.moves == null) s.moves = new ArrayList<>();
        if (s.points == null) s.points = new ArrayList<>();
        if (s.leaves == null) s.leaves = new ArrayList<>();
        if (s.claims == null) s.claims = new ArrayList<>();
        if (s.team_rewards == null) s.team_rewards = new ArrayList<>();
        if (s.recharges == null) s.recharges = new ArrayList<>();
        if (s.withdrawals == null) s.withdrawals = new ArrayList<>();
        if (s.fences == null) s.fences = new ArrayList<>();
        if (s.roaming == null) s.roaming = new ArrayList<>();
        if (s.cities == null) s.cities = new ArrayList<>();
        if (s.merchants == null) s.merchants = new ArrayList<>();
        if (s.coupons == null) s.coupons = new ArrayList<>();
        if (s.cancel_reasons == null) s.cancel_reasons = new ArrayList<>();
        if (s.badges == null) s.badges = new ArrayList<>();
        if (s.content == null) s.content = new HashMap<>();
        if (s.release == null) s.release = new HashMap<>();
        // times in the data file that are 0 or below count from now (-86400 = a day ago)
        for (Driver d : s.drivers) d.create_time = s.rel(d.create_time);
        for (Customer c : s.customers) c.create_time = s.rel(c.create_time);
        for (Notice n : s.notices) n.create_time = s.rel(n.create_time);
        for (Move m : s.moves) m.time = s.rel(m.time);
        for (Points p : s.points) p.time = s.rel(p.time);
        for (Order o : s.orders) {
            o.create_time = s.rel(o.create_time);
            if (o.order_finish != 0) o.order_finish = s.rel(o.order_finish);
            if (o.fuwu_time != 0) o.fuwu_time = s.rel(o.fuwu_time);
            if (o.jie_time != 0) o.jie_time = s.rel(o.jie_time);
            if (o.pay_time != 0) o.pay_time = s.rel(o.pay_time);
            if (o.quxiao_time != 0) o.quxiao_time = s.rel(o.quxiao_time);
            if (o.order_id == null) o.order_id = s.orderNumber(o.id, o.create_time);
            if (o.ming == null) o.ming = new ArrayList<>();
            if (o.extra == null) o.extra = new ArrayList<>();
            if (o.dengdai == null) o.dengdai = new ArrayList<>();
            if (o.rejected == null) o.rejected = new HashSet<>();
            if (o.track == null) o.track = new ArrayList<>();
            if (o.route == null) o.route = new ArrayList<>();
            s.seq = Math.max(s.seq, o.id);
        }
        s.terminals = new ArrayList<>();
        if (s.track_services == null) s.track_services = new ArrayList<>();
        for (Order o : s.orders) {
            if (o.siji_uid == 0 || o.fuwu_time == 0 || o.order_finish <= o.fuwu_time) continue;
            for (long sid : s.track_services) s.seedTrack(s.terminal(sid, "user" + o.siji_uid, true), o);
        }
        for (Notice n : s.notices) {
            if (n.read == null) n.read = new HashSet<>();
            s.seq = Math.max(s.seq, n.id);
        }
        for (Driver d : s.drivers) s.seq = Math.max(s.seq, d.uid);
        for (Move m : s.moves) s.seq = Math.max(s.seq, m.id);
        for (Points p : s.points) s.seq = Math.max(s.seq, p.id);
        for (Customer c : s.customers) s.seq = Math.max(s.seq, c.id);
        return s;
    }

    private long rel(long t) {
        return t <= 0 ? now() + t : t;
    }

    public int nextId() {
        return ++seq;
    }

    // ---------------------------------------------------------------- look-ups

    /** The tenant with this code, or null. */
    public Company company(String code) {
        if (company.code.equalsIgnoreCase(code)) return company;
        for (Company c : companies) {
            if (c.code.equalsIgnoreCase(code)) return c;
        }
        return null;
    }

    public Driver driver(int uid) {
        for (Driver d : drivers) {
            if (d.uid == uid) return d;
        }
        return null;
    }

    public Driver driverByMobile(String mobile) {
        for (Driver d : drivers) {
            if (d.mobile.equals(mobile)) return d;
        }
        return null;
    }

    public Customer customer(int id) {
        for (Customer c : customers) {
            if (c.id == id) return c;
        }
        return null;
    }

    /** The customer with this phone, created on first use. */
    public Customer customerByMobile(String mobile) {
        for (Customer c : customers) {
            if (c.mobile.equals(mobile)) return c;
        }
        Customer c = new Customer();
        c.id = nextId();
        c.mobile = mobile;
        c.create_time = now();
        customers.add(c);
        return c;
    }

    /** By internal id, or by the order number text. */
    public Order order(String id) {
        if (id == null) return null;
        for (Order o : orders) {
            if (String.valueOf(o.id).equals(id) || id.equals(o.order_id)) return o;
        }
        return null;
    }

    /** A new order of a customer, waiting in the hall. */
    public Order newOrder(Customer c, String start, String end, String qijing, String zhongjing, String from) {
        Order o = new Order();
        o.id = nextId();
        o.create_time = now();
        o.order_id = orderNumber(o.id, o.create_time);
        o.uid = c.id;
        o.mobile = c.mobile;
        o.kehu_name = c.name;
        o.start = start;
        o.end = end;
        o.qijing = qijing;
        o.zhongjing = zhongjing;
        o.from = from;
        orders.add(o);
        Main.log("[order] new order " + o.id + " " + start + " -> " + end);
        return o;
    }

    /** The service's terminal of this name; with create, a new one when there is none (else null). */
    public Terminal terminal(long sid, String name, boolean create) {
        for (Terminal t : terminals) {
            if (t.sid == sid && t.name.equals(name)) return t;
        }
        if (!create) return null;
        Terminal t = new Terminal();
        t.sid = sid;
        t.tid = ++trackSeq;
        t.name = name;
        terminals.add(t);
        return t;
    }

    public Terminal terminal(long sid, long tid) {
        for (Terminal t : terminals) {
            if (t.sid == sid && t.tid == tid) return t;
        }
        return null;
    }

    /** A new track of the terminal: its id. */
    public long addTrack(Terminal t) {
        long trid = ++trackSeq;
        t.tracks.put(trid, new ArrayList<>());
        return trid;
    }

    /**
     * The finished order's track as the driver's phone gathered it: along its start, route and end, a point at
     * each turn and every 10 s between, at a steady speed over its service time, with the time of the phone's clock
     * that the apps attach to each point (createTimes) and that their replays read.
     */
    private void seedTrack(Terminal t, Order o) {
        List<String> way = new ArrayList<>(o.route);
        way.add(0, o.qijing);
        way.add(o.zhongjing);
        double total = 0;
        for (int i = 1; i < way.size(); i++) total += km(way.get(i - 1), way.get(i));
        long span = (o.order_finish - o.fuwu_time) * 1000;
        List<TrackPoint> points = t.tracks.get(addTrack(t));
        double done = 0;
        for (int i = 1; i <= way.size(); i++) {
            double[] a = lngLat(way.get(i - 1)), b = i < way.size() ? lngLat(way.get(i)) : a;
            double leg = i < way.size() ? km(way.get(i - 1), way.get(i)) : 0;
            int steps = total == 0 ? 1 : (int) Math.max(1, Math.ceil(span * leg / total / 10000));
            for (int k = 0; k < steps; k++) {
                TrackPoint p = new TrackPoint();
                p.lng = a[0] + (b[0] - a[0]) * k / steps;
                p.lat = a[1] + (b[1] - a[1]) * k / steps;
                p.time = i == way.size() ? o.order_finish * 1000
                        : o.fuwu_time * 1000 + (total == 0 ? 0 : (long) (span * (done + leg * k / steps) / total));
                p.speed = span == 0 ? 0 : total * 1000000 / span;
                p.accuracy = 5;
                p.props.put("createTimes", time(p.time / 1000));
                points.add(p);
            }
            done += leg;
        }
    }

    public Plan plan(int id) {
        for (Plan p : plans) {
            if (p.id == id) return p;
        }
        return plans.isEmpty() ? new Plan() : plans.get(0);
    }

    public static boolean running(Order o) {
        return o.state.equals("已接单") || o.state.equals("开始等待") || o.state.equals("服务中");
    }

    /** Finished, not paid: "结束服务" until the driver asks for an online payment, then "待支付". */
    public static boolean unpaid(Order o) {
        return o.state.equals("结束服务") || o.state.equals("待支付");
    }

    /** The order the driver is working on, or null. */
    public Order current(Driver d) {
        for (Order o : orders) {
            if (o.siji_uid == d.uid && running(o)) return o;
        }
        return null;
    }

    /** On duty, not busy, no running order and no order being offered to it. */
    public boolean free(Driver d) {
        if (d.status != 1 || d.busy || current(d) != null) return false;
        for (Order o : orders) {
            if (o.siji_uid == d.uid && o.state.equals("待接单")) return false;
        }
        return true;
    }

    // ---------------------------------------------------------------- fares

    /** Straight-line km between two "lng,lat" texts; 0 when either is missing. */
    public static double km(String a, String b) {
        double[] p = lngLat(a), q = lngLat(b);
        if (p == null || q == null) return 0;
        double la1 = Math.toRadians(p[1]), la2 = Math.toRadians(q[1]);
        double dla = la2 - la1, dlo = Math.toRadians(q[0] - p[0]);
        double h = Math.sin(dla / 2) * Math.sin(dla / 2) + Math.cos(la1) * Math.cos(la2) * Math.sin(dlo / 2) * Math.sin(dlo / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }

    public static double[] lngLat(String s) {
        if (s == null) return null;
        String[] p = s.split(",");
        if (p.length < 2) return null;
        try {
            return new double[]{Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim())};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * The fee lines of an order under its pricing rule, from the kilometres and seconds the app
     * reports: start price with its included km, each further km, waiting minutes and driving
     * minutes past the free ones, and km driven outside the service area. A one-price order is
     * its agreed price.
     */
    public List<Line> fare(Order o, double km, int waitS, int driveS, double waiKm) {
        List<Line> lines = new ArrayList<>();
        Plan p = plan(o.plan);
        if (p.yikou) {
            lines.add(new Line("一口价", o.yijia));
            return lines;
        }
        lines.add(new Line("起步价(含" + fmt1(p.qibu_km) + "公里)", p.qibu));
        double extraKm = Math.ceil(Math.max(0, km - p.qibu_km) * 10) / 10;
        if (extraKm > 0) lines.add(new Line("里程费(超出" + fmt1(extraKm) + "公里)", extraKm * p.per_km));
        double waitMin = Math.max(0, Math.ceil(waitS / 60.0) - p.free_wait_min);
        if (waitMin > 0 && p.per_wait_min > 0) lines.add(new Line("等候费(" + (int) waitMin + "分钟)", waitMin * p.per_wait_min));
        double driveMin = Math.max(0, Math.ceil(driveS / 60.0) - p.free_drive_min);
        if (driveMin > 0 && p.per_drive_min > 0) lines.add(new Line("时长费(" + (int) driveMin + "分钟)", driveMin * p.per_drive_min));
        if (waiKm > 0 && p.per_wai_km > 0) lines.add(new Line("区外里程费(" + fmt1(waiKm) + "公里)", waiKm * p.per_wai_km));
        return lines;
    }

    public static double sum(List<Line> lines) {
        double t = 0;
        for (Line l : lines) t += l.money;
        return round(t);
    }

    /** The fare the customer would pay for the straight-line distance, shown with a new order. */
    public double estimate(Order o) {
        if (o.yijia > 0) return o.yijia;
        return sum(fare(o, km(o.qijing, o.zhongjing), 0, 0, 0));
    }

    // ---------------------------------------------------------------- dispatch

    /** A new order as the app's WebSocket reader parses it (DanziBean). */
    public Map<String, Object> danzi(Order o) {
        return m("id", String.valueOf(o.id), "start", o.start, "end", o.end, "qijing", o.qijing,
                "zhongjing", o.zhongjing, "moren", o.plan, "yijia", (int) Math.round(estimate(o)),
                "chufa_time", String.valueOf(o.chufa_time), "mobile", mask(o.mobile));
    }

    /**
     * Offers an order waiting in the hall to the nearest free driver who is connected and has not
     * turned it down; with none, it stays in the hall and the drivers on duty hear of it.
     */
    public void offer(Order o, Set<Integer> exclude) {
        Driver best = null;
        double bestKm = Double.MAX_VALUE;
        for (Driver d : drivers) {
            if (!free(d) || exclude.contains(d.uid) || o.rejected.contains(d.uid) || push == null || !push.connected(d.uid)) continue;
            double k = km(d.lng + "," + d.lat, o.qijing);
            if (k < bestKm) {
                bestKm = k;
                best = d;
            }
        }
        if (best != null) {
            offerTo(o, best);
        } else {
            o.siji_uid = 0;
            hallNotice(o);
        }
    }

    public void offerTo(Order o, Driver d) {
        o.siji_uid = d.uid;
        o.state = "待接单";
        Main.log("[dispatch] order " + o.id + " offered to driver " + d.uid);
        if (push != null) push.send(d.uid, Main.GSON.toJson(danzi(o)));
    }

    public void hallNotice(Order o) {
        Main.log("[dispatch] order " + o.id + " waits in the hall");
        if (push == null) return;
        String text = Main.GSON.toJson(m("msg", "待抢订单有新订单", "order_id", String.valueOf(o.id)));
        for (Driver d : drivers) {
            if (free(d)) push.send(d.uid, text);
        }
    }

    /** A driver turns down an order offered to it: the order goes back to the hall. */
    public void reject(Order o, Driver d) {
        o.rejected.add(d.uid);
        if (o.siji_uid == d.uid && o.state.equals("待接单")) o.siji_uid = 0;
        Main.log("[dispatch] driver " + d.uid + " turned down order " + o.id);
    }

    /** Orders offered to a driver who left (off duty, logged out, disconnected) go back to the hall. */
    public void withdrawOffers(Driver d) {
        for (Order o : orders) {
            if (o.siji_uid == d.uid && o.state.equals("待接单")) {
                o.siji_uid = 0;
                Main.log("[dispatch] order " + o.id + " back in the hall");
            }
        }
    }

    // ---------------------------------------------------------------- money

    /** Balance: the sum of the driver's wallet movements. */
    public double balance(int uid) {
        double b = 0;
        for (Move m : moves) {
            if (m.uid == uid) b += m.state.equals("1") ? m.money : -m.money;
        }
        return round(b);
    }

    /** Records a wallet movement; a negative amount is money out. */
    public Move move(int uid, double money, int style, String msg, int orderId) {
        Move m = new Move();
        m.id = nextId();
        m.uid = uid;
        m.money = round(Math.abs(money));
        m.state = money >= 0 ? "1" : "2";
        m.style = style;
        m.msg = msg;
        m.order_id = orderId;
        m.time = now();
        moves.add(m);
        Main.log("[wallet] driver " + uid + (money >= 0 ? " +" : " -") + fmt2(m.money) + " " + msg);
        return m;
    }

    public void addPoints(int uid, int geshu, String msg) {
        Points p = new Points();
        p.id = nextId();
        p.uid = uid;
        p.type = geshu >= 0 ? 1 : 2;
        p.geshu = Math.abs(geshu);
        p.msg = msg;
        p.time = now();
        points.add(p);
    }

    public int pointsOf(int uid) {
        int n = 0;
        for (Points p : points) {
            if (p.uid == uid) n += p.type == 1 ? p.geshu : -p.geshu;
        }
        return n;
    }

    /**
     * Marks an order paid and moves the money: paid to the platform (online, customer balance)
     * the driver is credited the total; paid in cash the driver keeps it and is credited only the
     * coupon. The platform's share and the insurance go out of the driver's wallet; the captain,
     * the referrer and the dispatcher get their shares, and the driver earns points.
     */
    public void settle(Order o, String style) {
        if (o.paid) return;
        Driver d = driver(o.siji_uid);
        Customer c = customer(o.uid);
        double total = o.total(), shifu = o.shifu();
        o.paid = true;
        o.pay_style = style;
        o.pay_time = now();
        o.state = "已完成";
        if (c != null && style.equals("3")) c.money = round(c.money - shifu);
        Main.log("[pay] order " + o.id + " paid " + fmt2(shifu) + " by " + payName(style));
        if (d == null) return;
        if (style.equals("2")) {
            if (o.quan > 0) move(d.uid, o.quan, 10, "订单" + o.order_id + "优惠补贴", o.id);
        } else {
            move(d.uid, total, 10, "订单" + o.order_id + "线上支付", o.id);
        }
        double cut = round(o.money * company.choucheng);
        if (cut > 0) move(d.uid, -cut, 1, "订单" + o.order_id + "平台服务费", o.id);
        if (company.baoxian > 0) move(d.uid, -company.baoxian, 2, "订单" + o.order_id + "保险费", o.id);
        if (company.jifen_order > 0) addPoints(d.uid, company.jifen_order, "完成订单" + o.order_id);
        Driver captain = driver(d.leader);
        if (captain != null && company.dui_jiangli > 0) {
            TeamReward t = new TeamReward();
            t.id = nextId();
            t.captain = captain.uid;
            t.member = d.uid;
            t.order_id = o.id;
            t.money = round(o.money * company.dui_jiangli);
            t.remark = d.nickname + "完成订单" + o.order_id;
            t.time = now();
            team_rewards.add(t);
            move(captain.uid, t.money, 6, "小队奖励：" + t.remark, o.id);
        }
        Driver referrer = c == null ? null : driver(c.referrer);
        if (referrer != null && company.tuijian_jiangli > 0) {
            move(referrer.uid, company.tuijian_jiangli, 6, "推广奖励：客户" + mask(c.mobile) + "完成订单", o.id);
        }
        Driver dispatcher = driver(o.paidan_uid);
        if (dispatcher != null && dispatcher != d && company.paidan_ticheng > 0) {
            move(dispatcher.uid, o.money * company.paidan_ticheng, 3, "报单提成：订单" + o.order_id, o.id);
        }
    }

    public static String payName(String style) {
        switch (style) {
            case "1": return "微信支付";
            case "2": return "现金";
            case "3": return "余额支付";
            case "4": return "支付宝";
            default: return "其他";
        }
    }

    // ---------------------------------------------------------------- helpers

    public String orderNumber(int id, long time) {
        return new SimpleDateFormat("yyyyMMdd").format(new Date(time * 1000)) + id;
    }

    public static long now() {
        return System.currentTimeMillis() / 1000;
    }

    public static String time(long s) {
        return s <= 0 ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(s * 1000));
    }

    public static String day(long s) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(s * 1000));
    }

    /** Noon of a yyyy-MM-dd day, in seconds; now when the text is no day. */
    public static long parseDay(String day) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd").parse(day).getTime() / 1000 + 43200;
        } catch (ParseException e) {
            return now();
        }
    }

    public static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    public static String fmt2(double v) {
        return String.format("%.2f", v);
    }

    public static String fmt1(double v) {
        return String.format("%.1f", v);
    }

    public static String mask(String mobile) {
        return mobile == null || mobile.length() < 11 ? mobile : mobile.substring(0, 3) + "****" + mobile.substring(7);
    }

    /** A JSON object with its keys in the given order. */
    public static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            map.put((String) kv[i], kv[i + 1]);
        }
        return map;
    }

    /** Page (1-based) of ten. */
    public static <T> List<T> page(List<T> all, int page) {
        int from = Math.max(0, (Math.max(page, 1) - 1) * 10);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + 10)));
    }
}
