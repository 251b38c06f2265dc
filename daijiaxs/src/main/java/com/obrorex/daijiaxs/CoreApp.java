package com.obrorex.daijiaxs;

import android.app.Application;

import androidx.annotation.NonNull;

import com.obrorex.daijiaxs.config.Config;
import com.obrorex.daijiaxs.config.UserCache;
import com.obrorex.daijiaxs.hao.http.model.RequestHandler;
import com.obrorex.daijiaxs.hao.http.server.ReleaseServer;
import com.obrorex.daijiaxs.hao.http.server.TestServer;
import com.obrorex.daijiaxs.hao.utils.SoundPlayUtils;
import com.obrorex.daijiaxs.hao.utils.SoundPlayUtils1;
import com.obrorex.daijiaxs.ui.login.LoginCityActivity;
import com.hjq.http.EasyConfig;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestInterceptor;
import com.hjq.http.model.HttpHeaders;
import com.hjq.http.model.HttpParams;
import com.hjq.toast.ToastUtils;

import okhttp3.OkHttpClient;

/**
 * 全局初始化入口类
 */
public final class CoreApp extends Application {

    private static CoreApp coreApp;

    /** The application, as the app-wide Context. */
    public static CoreApp getCoreApp() {
        return coreApp;
    }

    /**
     * Points the requests at the given host and sends the logged-in driver's city, token and uid
     * with each of them.
     */
    public static void BaseUrl(String url) {
        Config.BASE_URL = url;
        UserCache cache = UserCache.getInstance();
        EasyConfig.getInstance()
                .addParam("city", cache.getCity() == null ? "" : cache.getCity())
                .addParam("token", cache.getToken() == null ? "" : cache.getToken())
                .addParam("uid", cache.getUid() == null ? "" : String.valueOf(cache.getUid()));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        coreApp = this;

        // 初始化吐司
        ToastUtils.init(this);
        SoundPlayUtils.init(this);
        SoundPlayUtils1.init(this);

        // 初始化网络请求框架
        OkHttpClient client = new OkHttpClient.Builder()// 默认为10秒 如果超时可以自行增加
                .build();

        ReleaseServer server;
        // The TestServer goes into a ReleaseServer variable, so it must stay a subtype.
        // Config.DEBUG alone picks the host.
        if (Config.DEBUG){
            server = new TestServer();
        }else {
            server = new ReleaseServer();
        }

        // into() applies the chained configuration, so every setting must come before it.
        EasyConfig.with(client)
                .setServer(server)
                // 设置请求处理策略
                .setHandler(new RequestHandler(this))
                // 设置请求参数拦截器
                .setInterceptor(new IRequestInterceptor() {

                    @Override
                    public void interceptArguments(@NonNull IRequestApi httpRequest, @NonNull HttpParams params, @NonNull HttpHeaders headers) {
                        // Evaluated per request, so each request carries its own send time in
                        // milliseconds.
                        headers.put("timestamp",String.valueOf(System.currentTimeMillis()));
                    }
                })
                // 设置请求重试次数
                .setRetryCount(1)
                // 设置请求重试时间
                .setRetryTime(2000)
                .addParam("city", "")
                .addParam("token", "")
                .addParam("uid", "")
                .addParam("designation", Config.designation)
                .into();

        // a driver still logged in keeps the session and the company's screens that the company code chose
        if (UserCache.getInstance().isLogin()) {
            BaseUrl(Config.BASE_URL);
            LoginCityActivity.peizhi(UserCache.getInstance().getLiu(), UserCache.getInstance().getDuo());
        }
    }
}
