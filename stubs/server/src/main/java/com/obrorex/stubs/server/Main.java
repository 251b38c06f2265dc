/*
 * Part of the local stand-in for the apps' backend (stubs/server): starts it.
 *
 * Settings: the arguments win over the properties file named by --config (keys host, port,
 * ws-port, public-host, data), which wins over the defaults.
 *   --host localhost     address to listen on
 *   --port 8686          HTTP port: the apps' BASE_URL is http://host:port/
 *   --ws-port 8687       WebSocket port: the apps' WS_URL + WS_URL_PORT is ws://host:ws-port
 *   --public-host NAME   host written into the URLs it hands out (default: --host, or localhost
 *                        when listening on 0.0.0.0)
 *   --data FILE          seed data to load instead of the built-in seed.json
 */
package com.obrorex.stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;

public class Main {

    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    /** The running backend's state, for the tests that run it in their JVM. */
    public static State state;

    public static synchronized void log(String line) {
        System.out.println(new SimpleDateFormat("HH:mm:ss.SSS").format(new Date()) + " " + line);
    }

    public static void main(String[] args) throws Exception {
        Properties p = new Properties();
        for (int i = 0; i + 1 < args.length; i++) {
            if (args[i].equals("--config")) {
                try (InputStream in = new FileInputStream(args[i + 1])) {
                    p.load(in);
                }
            }
        }
        for (int i = 0; i + 1 < args.length; i += 2) {
            if (!args[i].startsWith("--")) {
                throw new IllegalArgumentException("unknown argument " + args[i]);
            }
            p.setProperty(args[i].substring(2), args[i + 1]);
        }
        String host = p.getProperty("host", "localhost");
        int port = Integer.parseInt(p.getProperty("port", "8686"));
        int wsPort = Integer.parseInt(p.getProperty("ws-port", "8687"));
        String pub = p.getProperty("public-host", host.equals("0.0.0.0") ? "localhost" : host);

        State state;
        String data = p.getProperty("data");
        try (InputStream in = data == null ? Main.class.getResourceAsStream("/seed.json") : new FileInputStream(data)) {
            state = State.load(in);
        }
        state.httpBase = "http://" + pub + ":" + port + "/";
        state.wsUrl = "ws://" + pub + ":" + wsPort;
        state.wsPort = wsPort;

        Push push = new Push(state, new InetSocketAddress(host, wsPort));
        state.push = push;
        Main.state = state;
        push.start();

        Web web = new Web(state, new InetSocketAddress(host, port));
        AccountJobs.register(web, state);
        OrderJobs.register(web, state);
        MoneyJobs.register(web, state);
        KuaiziJobs.register(web, state);
        TrackJobs.register(web, state);
        web.start();
        log("[start] HTTP " + state.httpBase + " WebSocket " + state.wsUrl + " tenant code " + state.company.code
                + " (" + (data == null ? "built-in seed.json" : data) + ")");
    }
}
