/*
 * Builds a WsManager for the given URL on an OkHttpClient that pings every 10 seconds and retries
 * failed connections, and tells the manager to reconnect on its own. Each call creates a new
 * client and a new manager, so callers must keep the returned instance.
 */
package com.obrorex.daijiaxs.daijia.factory;

import android.content.Context;

import com.rabtman.wsmanager.WsManager;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class WsFactory {

    public static WsManager getWsManger(Context context, String url) {
        OkHttpClient client=new OkHttpClient()
                .newBuilder()
                .pingInterval(10, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build();
        WsManager wsManager = new WsManager.Builder(context)
                .wsUrl(url)
                .needReconnect(true)
                .client(client)
                .build();
        return wsManager;
    }
}
