package com.obrorex.daijiaxs.hao.utils;

import android.content.Context;
import android.os.BatteryManager;
import android.telephony.TelephonyManager;

import com.obrorex.daijiaxs.CoreApp;

/** Phone state written into each track point's status. */
public class NetWorkUtil {

    /** The battery level in percent, as text; "-1" when the phone doesn't tell. */
    public static String getPower() {
        BatteryManager bm = (BatteryManager) CoreApp.getCoreApp().getSystemService(Context.BATTERY_SERVICE);
        int level = bm == null ? -1 : bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
        return level < 0 || level > 100 ? "-1" : String.valueOf(level);
    }

    /** The name of the mobile network's operator, "" without a SIM or network. */
    public static String getProvider() {
        TelephonyManager tm = (TelephonyManager) CoreApp.getCoreApp().getSystemService(Context.TELEPHONY_SERVICE);
        String name = tm == null ? null : tm.getNetworkOperatorName();
        return name == null ? "" : name;
    }
}
