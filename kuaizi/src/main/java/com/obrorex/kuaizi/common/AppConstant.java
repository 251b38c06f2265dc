package com.obrorex.kuaizi.common;

/**
 * The app's build switches, some of them turned at run time from the backend's answers, and the
 * backend's hosts as settings (Java system properties; the defaults are this machine's stubs/server).
 */
public class AppConstant {

    /** HTTP base of the backend, ending in '/'; the app's API lies under its api/ path. */
    public static String SERVER = System.getProperty("kuaizi.server", "http://localhost:8686/");
    /** WebSocket scheme and host, up to the port. */
    public static String WS_HOST = System.getProperty("kuaizi.ws.host", "ws://localhost:");
    public static String WS_PORT = System.getProperty("kuaizi.ws.port", "8687");
    /** The hosts of the pictures, codes and pages that the screens show, each ending in '/'; the backend's by default. */
    public static String IMAGES = System.getProperty("kuaizi.images", SERVER);
    public static String APP = System.getProperty("kuaizi.app", SERVER);
    public static String APP_HOST = System.getProperty("kuaizi.app.host", SERVER);
    public static String APP_SERVER = System.getProperty("kuaizi.app.server", SERVER);
    public static String QRCODE = System.getProperty("kuaizi.qrcode", SERVER);
    public static String CONTENT = System.getProperty("kuaizi.content", SERVER);
    public static String PORTAL = System.getProperty("kuaizi.portal", SERVER);
    public static String REPORTS = System.getProperty("kuaizi.reports", SERVER);

    /** Logs the requests' and the track's decoded text. */
    public static boolean debuggable = false;
    /** One city only: the login keeps no city of the driver's. */
    public static boolean isdanchengshi = false;
    /** The WebSocket port comes from the backend (per driver) instead of WS_PORT. */
    public static boolean isdongtai = true;
    /** A 5 s start screen before the login or the main screen. */
    public static boolean ishaveqidongye = false;
    /** The second login layout. */
    public static boolean ishuanlogin = false;
    /** The 3-tab main screen (home, nearby, me) instead of home and nearby with icons on top. */
    public static boolean ishuanshouye = false;
    /** Records the audio of each order while it is served, and uploads it. */
    public static boolean isluyin = true;
    /** No share button on the referral screen. */
    public static boolean iswufenxiang = false;
    /** No online payment (the backend's wxpay switch). */
    public static boolean iswuzhifu = false;
    /** Coupons on the payment screen (the order's source decides). */
    public static boolean isyouhuiquan = false;
    /** A custom amount on the top-up screen. */
    public static boolean iszidingyi = true;
    /** The referral screen switches between its two codes. */
    public static boolean qiehuanpic = false;
    /** The links to the agreement and the privacy policy. */
    public static boolean xieyizhengce = true;
    /** Alipay on the top-up screen (the backend's jiajia switch). */
    public static boolean zhifubao = false;
}
