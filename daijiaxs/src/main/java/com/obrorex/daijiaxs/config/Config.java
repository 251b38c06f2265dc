package com.obrorex.daijiaxs.config;

import android.text.TextUtils;

/**
 * App-wide settings. The hosts are settings read from system properties (README: "Pointing the app
 * at a server"): daijiaxs.server (HTTP base URL, ends with "/"), daijiaxs.ws.host (WebSocket base,
 * "ws://host:"), daijiaxs.ws.port and daijiaxs.designation. The feature flags below are switched
 * by LoginCityActivity from the peizhi tables when the tenant is chosen.
 */
public class Config {

    private static final Config config = new Config();

    public static Config getInstance() {
        return config;
    }

    public static final String TAG = "daijiaxs";

    /** true picks TestServer instead of ReleaseServer (CoreApp). */
    public static final boolean DEBUG = false;
    public static boolean debuggable = false;

    public static String BASE_URL = System.getProperty("daijiaxs.server", "http://localhost:8686/");
    public static String WS_URL = System.getProperty("daijiaxs.ws.host", "ws://localhost:");
    public static String WS_URL_PORT = System.getProperty("daijiaxs.ws.port", "8687");
    public static String IMAGE_URL = BASE_URL;
    /** Host of the permission pages that H5Activity shows as pages -9 and -10. */
    public static String PORTAL_URL = System.getProperty("daijiaxs.portal", BASE_URL);
    /** A picture path that starts with this is a full URL; other paths are put after IMGYuming(). */
    public static String IMGHTTP = "http";

    /** Tenant code sent with every request and on the WebSocket. */
    public static String designation = System.getProperty("daijiaxs.designation", "daijia");

    /** AMap keys (Android SDK, web service). */
    public static String androidgd = "";
    public static String webgd = "";
    /** AMap track service id. */
    public static long serviceId = 1L;

    /** Multi-tenant mode: LoginCityActivity asks for the company code first. */
    public static boolean useShifu = true;
    /** A fixed company code (loginBianma), submitted without input. */
    public static boolean useGuding = false;
    public static String loginBianma = "";
    public static String morencity = "";
    public static String dancityid = "";

    /**
     * Feature tables chosen by the tenant's type (index: meaning as LoginCityActivity reads them).
     * On: 2 isluyin (the order's recording) and 7 iszidingyi (track points carry the attributes
     * that the live distance filters read). The others pick variants of a job or are set by the
     * screens themselves, and stay off.
     */
    public static boolean[] peizhidan = {false, false, true, false, false, false, false, true, false, false, false, false};
    public static boolean[] peizhiduo = {false, false, true, false, false, false, false, true, false, false, false, false};
    public static boolean[] peizhi = peizhidan;

    public static boolean ishuanshouye = false;
    public static boolean ishuanlogin = false;
    public static boolean isluyin = false;
    public static boolean iswuzhifu = false;
    public static boolean isyouhuiquan = false;
    public static boolean ishaveqidongye = false;
    public static boolean isdanchengshi = false;
    public static boolean iszidingyi = false;
    public static boolean iswufenxiang = false;
    public static boolean isdongtai = false;
    public static boolean qiehuanpic = false;
    public static boolean xieyizhengce = false;
    public static boolean isfuzai = false;
    public static boolean shangjiapaidanjifensjtg = false;
    public static boolean usehexiaoma = false;
    public static boolean userelitu = false;
    public static boolean zhifubao = false;
    public static boolean ceshibendiluyin = false;

    public static boolean sendxintiao = true;
    public static boolean usegaode = true;
    public static boolean baodanbujiedan = false;
    public static int fenzhong = 5;
    public static boolean use5fenzhong = false;
    /** The platform's licence period: the create-order button shows only inside it. */
    public static boolean useBaodanTime = true;
    public static boolean usechezhiyi = false;
    public static boolean usedanweilan = false;
    public static boolean usedengdaitanchaung = false;
    public static boolean usedoublestatecolor = false;
    public static boolean usehudong = false;
    public static boolean usekehudianhua = false;
    public static boolean useLixianxianshi = false;
    public static boolean usePaihangQian10 = false;
    public static boolean useTencentChuxing = true;
    public static boolean useTongdan = true;
    /** The current order's distance outside the service fence, which its fare charges: on. */
    public static boolean usewai = true;
    public static boolean useweihao = false;
    public static boolean usexiaoren = false;
    public static boolean usexinwss = false;
    public static boolean weilanyuyin = true;
    public static boolean xinbansuodingmoney = false;
    public static boolean xinjiupian = false;
    public static boolean zhendong = false;
    public static boolean zuidi100 = false;

    /** Base of pictures and server pages: the tenant's URL in multi-tenant mode, else BASE_URL. */
    public static String IMGYuming() {
        String url = useShifu ? UserCache.getInstance().getUrl() : null;
        if (TextUtils.isEmpty(url)) {
            return BASE_URL;
        }
        return url.endsWith("/") ? url : url + "/";
    }

    /** Base of the order QR codes' content. */
    public static String Yuming() {
        return IMGYuming();
    }
}
