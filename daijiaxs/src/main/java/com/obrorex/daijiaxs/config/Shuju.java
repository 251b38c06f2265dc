package com.obrorex.daijiaxs.config;

/**
 * Process-wide runtime state of the driver and the current order, and the switches that the home
 * screen's feature answer (kaiguan) turns on or off.
 */
public class Shuju {

    /** Developer mode: extra logs and the debug screens. */
    public static boolean kaifa = false;

    public static boolean login = false;
    public static boolean jiedan = false;
    public static boolean fuwu = false;
    public static boolean weilan = false;
    public static boolean firuseweilan = false;
    /** Inside the service fence: null while unknown. */
    public static Boolean inFence = null;
    public static double outKm = 0;
    public static double tempKm = 0;
    public static boolean cha = false;
    public static boolean cha1 = false;
    public static boolean lingdian = false;
    public static boolean suopingopen = false;
    public static boolean yijingcaiji = false;
    public static boolean xianshikuang = false;
    public static int jingdu = 0;
    public static String LocationDeviceId = "";

    /** AMap track service: this driver's terminal and the current track. */
    public static Long terminalId = null;
    public static String terminalName = null;
    public static long trackId = 0;

    /** Switches from the server (kaiguan, getWorkState). */
    public static boolean usephb = false;
    public static boolean useykj = false;
    public static boolean seePhone = false;
    public static Boolean useshangjia = null;
    public static boolean usepaidan = false;
    public static boolean useChuxian = false;
    public static boolean useFujiafei = false;
    public static boolean useluyin = false;
    public static boolean usemanyou = false;
    public static boolean usezaixianzhifu = false;
    public static boolean xcxpay = false;
    public static boolean usezhaun = false;
    public static boolean usezhui = false;
    public static boolean usephoto = false;
    public static boolean xiangjvli = false;
    /** Switched off by the team screen's "no data" answer. */
    public static boolean usexiaodui = true;
    public static int zhutui = 1;
    public static String zuidi = "";
    public static String chexian = "";
    public static String sjtuilink = "";
    public static String xiaoduiguize = "";
    public static String xiaoduiguizefengefu = "|";
    /** Photo slots required for an order (UpPtActivity). */
    public static boolean[] paizhaoini = new boolean[6];

    /** Location filtering. */
    public static float MaxDingweiJingdu = 0;
    public static double maxspeed = 0;
    public static boolean delspeed0 = false;
    public static boolean delspeed0hei0yuan0 = false;
    public static boolean guolvbad = false;
    public static boolean usebaddian = false;
    public static boolean useNewDingweiJiupian = false;
    public static boolean zhengfanjiupian = false;
    public static boolean useJp = false;
    public static boolean useJianrong = false;
    public static boolean usenodengdailicheng = false;
    public static boolean usemayijifei = false;
    public static boolean usexingshibudengdai = false;
    public static boolean fangyichang = false;
    /** The duty state has been asked once (HomeFragment.getZhuangtai). */
    public static boolean chaxunyici = false;
    public static boolean lingping = false;
    public static boolean mapyangshi = false;
    public static boolean useApple = false;
    public static boolean useMedia = false;
    public static boolean useNewState = false;
    public static boolean useorderresumesendstate = false;
    public static boolean usexinmanyou = false;
    public static boolean usexiaorenxingji = false;

    /** Polling intervals of the home, nearby and heat-map screens (ms), when switched on. */
    public static boolean useWorkJiange = false;
    public static long WorkJiangeTime = 10000L;
    public static boolean useFujinJiange = false;
    public static long FujinJiangeTime = 10000L;
    public static boolean useReliJiange = false;
    public static long ReliJiangeTime = 10000L;
}
