package com.obrorex.kuaizi.utils;

import android.util.Log;

/** Where LoggingInterceptor writes its lines: the debug log. */
public class Logger {

    public void log(String message) {
        Log.d("OkHttp", message);
    }
}
