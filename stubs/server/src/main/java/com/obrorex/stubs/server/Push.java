/*
 * Part of the local stand-in for the apps' backend (stubs/server): the WebSocket side, on
 * Java-WebSocket. A driver's app connects with ?city=..&uid=..&state=1&designation=..&gonghao=..
 * and gets its new orders, hall notices, "乘客已支付" and cancellations here. What the app sends is
 * read as: a heartbeat (position), a state change ("change"), or an order it passes on (turned
 * down, timed out, or dispatched by the driver), which is offered to the next free driver.
 */
package com.obrorex.stubs.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Push extends WebSocketServer {

    private final State s;
    private final Map<Integer, WebSocket> conns = new ConcurrentHashMap<>();

    public Push(State s, InetSocketAddress address) {
        super(address);
        this.s = s;
        setReuseAddr(true);
    }

    public boolean connected(int uid) {
        WebSocket c = conns.get(uid);
        return c != null && c.isOpen();
    }

    public boolean send(int uid, String text) {
        WebSocket c = conns.get(uid);
        if (c == null || !c.isOpen()) {
            Main.log("[ws] driver " + uid + " not connected, dropped: " + text);
            return false;
        }
        c.send(text);
        Main.log("[ws] -> " + uid + " " + text);
        return true;
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        String res = handshake.getResourceDescriptor();
        int uid = 0;
        int q = res.indexOf('?');
        for (String pair : q < 0 ? new String[0] : res.substring(q + 1).split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv[0].equals("uid") && kv.length > 1) {
                try {
                    uid = Integer.parseInt(URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
                } catch (NumberFormatException e) {
                    uid = 0;
                }
            }
        }
        conn.setAttachment(uid);
        conns.put(uid, conn);
        synchronized (s) {
            Main.log("[ws] open " + res + (s.driver(uid) == null ? " (unknown driver)" : ""));
        }
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        Integer uid = conn.getAttachment();
        Main.log("[ws] close driver " + uid + " " + code + " " + reason);
        if (uid == null || !conns.remove(uid, conn)) return;
        synchronized (s) {
            State.Driver d = s.driver(uid);
            if (d != null) s.withdrawOffers(d);
        }
    }

    @Override
    public void onMessage(WebSocket conn, String text) {
        int uid = conn.<Integer>getAttachment();
        Main.log("[ws] <- " + uid + " " + text);
        JsonObject j;
        try {
            j = JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            return;
        }
        synchronized (s) {
            State.Driver d = s.driver(uid);
            if (d == null || j.has("mes")) return;
            try {
                read(d, j);
            } catch (RuntimeException e) {
                Main.log("[ws] unreadable message: " + e);
            }
        }
    }

    private void read(State.Driver d, JsonObject j) {
        if (j.has("change")) {
            d.state = j.get("change").getAsInt();
        } else if (j.has("id") && (j.has("qijing") || j.has("start"))) {
            State.Order o = s.order(j.get("id").getAsString());
            if (o == null || !o.state.equals("待接单")) return;
            if (o.siji_uid == d.uid) s.reject(o, d);
            if (o.siji_uid == 0) s.offer(o, Collections.singleton(d.uid));
        } else if (j.has("lat") && j.has("lng")) {
            d.lat = j.get("lat").getAsDouble();
            d.lng = j.get("lng").getAsDouble();
        }
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        Main.log("[ws] error " + ex);
    }

    @Override
    public void onStart() {
        Main.log("[ws] listening on " + getAddress());
    }
}
