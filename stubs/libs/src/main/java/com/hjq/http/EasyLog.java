/* Stand-in for EasyHttp's EasyLog (com.hjq.http): writes the request log to logcat under EasyConfig's tag. */
package com.hjq.http;

import android.util.Log;

import com.hjq.http.config.ILogStrategy;

public final class EasyLog {

    static final String TAG = "EasyHttp";

    public static void print(String text) {
        Log.d(TAG, String.valueOf(text));
    }

    public static void json(String json) {
        String text = ILogStrategy.formatJson(json);
        if (!text.isEmpty()) {
            print(text);
        }
    }
}
