package com.obrorex.daijiaxs.hao.myWebScoket;

import android.content.Context;

import com.obrorex.daijiaxs.daijia.manager.DriverLocationManager;

/**
 * The driver's order socket as TimeCount restarts it. The connection itself is the one
 * DriverLocationManager keeps, so this only hands the calls on to it.
 */
public class MyWsManager {

    private static final MyWsManager instance = new MyWsManager();

    private MyWsManager() {
    }

    public static MyWsManager getInstance() {
        return instance;
    }

    /** Connects the socket, with context kept for the manager's messages. */
    public void init(Context context) {
        DriverLocationManager.getInstance().init(context);
        DriverLocationManager.getInstance().start();
    }

    public void disconnect() {
        DriverLocationManager.getInstance().disconnect();
    }
}
