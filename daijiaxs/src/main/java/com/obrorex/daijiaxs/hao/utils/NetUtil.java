/*
 * Reports whether the device has a usable network, choosing the check by API level and treating
 * any failure as no network.
 */
package com.obrorex.daijiaxs.hao.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Log;

import com.obrorex.daijiaxs.config.Config;

public class NetUtil {

    //检测网络可用性
    public static boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager == null) {
                return false;
            }

            // From Android 10 onward only the active network is checked, and it must advertise
            // internet capability.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                final NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                return capabilities == null ?
                        false : capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            } else {
                // Older releases scan every network and return true at the first one in the
                // CONNECTED state; if none is connected, the code falls through to false.
                NetworkInfo[] info = connectivityManager.getAllNetworkInfo();
                if (info != null && info.length > 0) {
                    for (int i = 0; i < info.length; i++) {
                        if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception is logged, and the method then falls through to false.
            Log.e(Config.TAG, "current network is not available");
        }
        return false;
    }
}
