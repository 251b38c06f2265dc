package com.obrorex.daijiaxs.hao.utils;

import android.util.Log;

/** Error log line under the fixed tag "HL". */
public class HL {

    public static void e(String msg) {
        Log.e("HL", msg == null ? "null" : msg);
    }
}
