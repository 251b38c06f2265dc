/*
 * Builds a new WsManager for the given URL on each call, backed by a new OkHttpClient that pings
 * the server every two seconds and retries failed connections, with the manager itself also set to
 * reconnect automatically.
 */
package com.obrorex.kuaizi.factory;

import android.content.Context;

import com.rabtman.wsmanager.WsManager;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class WsFactory {
    public static WsManager getWsManger(Context context, String url){
        OkHttpClient client = new OkHttpClient()
                .newBuilder()
                .pingInterval(2, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)//自动端开后，自连接
                .build();

        WsManager wsManager = new WsManager.Builder(context)
                .wsUrl(url)
                .needReconnect(true)//自动重连
                .client(client)
                .build();
        return wsManager;
    }


}
