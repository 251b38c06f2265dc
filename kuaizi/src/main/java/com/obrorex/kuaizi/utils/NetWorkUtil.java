package com.obrorex.kuaizi.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.BatteryManager;
import android.telephony.TelephonyManager;

/** The phone's state written into each track point: operator, battery, network. */
public class NetWorkUtil {

    private static Context context() {
        return AppManager.getAppManager().mContext;
    }

    /** The battery level in percent, as text; "-1" when the phone doesn't tell. */
    public static String getPower() {
        BatteryManager bm = (BatteryManager) context().getSystemService(Context.BATTERY_SERVICE);
        int level = bm == null ? -1 : bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
        return level < 0 || level > 100 ? "-1" : String.valueOf(level);
    }

    /** The mobile network's operator, "" without a SIM. */
    public static String getProvider() {
        TelephonyManager tm = (TelephonyManager) context().getSystemService(Context.TELEPHONY_SERVICE);
        String name = tm == null ? null : tm.getNetworkOperatorName();
        return name == null ? "" : name;
    }

    /** "WIFI", "MOBILE", "ETHERNET", or "NONE". */
    public static String getCurrentNetworkType() {
        ConnectivityManager cm = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities c = cm == null ? null : cm.getNetworkCapabilities(cm.getActiveNetwork());
        if (c == null) return "NONE";
        if (c.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) return "WIFI";
        if (c.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) return "MOBILE";
        if (c.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) return "ETHERNET";
        return "NONE";
    }
}
