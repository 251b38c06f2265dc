package com.obrorex.daijiaxs.hao.utils;

import android.util.Log;

/** Debug log lines; null messages print as "null". */
public class HLog {

    public static void d(String tag, String msg) {
        Log.d(tag, msg == null ? "null" : msg);
    }
}
