/* Stand-in for ZlwAudioRecorder (com.zlw.main.recorderlib): logging through android.util.Log. */
package com.zlw.main.recorderlib.utils;

import android.util.Log;

public class Logger {

    /** Logs at info level; with args, message is a String.format pattern. */
    public static void i(String tag, String message, Object... args) {
        Log.i(tag, args.length == 0 ? message : String.format(message, args));
    }
}
