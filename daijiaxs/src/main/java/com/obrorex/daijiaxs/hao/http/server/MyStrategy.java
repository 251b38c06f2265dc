/*
 * Log strategy for EasyHttp that writes each message to Logcat at debug level and also to Hao.e,
 * under the configured tag followed by "^". Every overload ends in print(String). json
 * pretty-prints its text and splits long output, and the stack-trace overload reports just one
 * calling frame.
 */
package com.obrorex.daijiaxs.hao.http.server;

import android.text.TextUtils;
import android.util.Log;

import com.obrorex.daijiaxs.hao.utils.Hao;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.config.ILogStrategy;

public final class MyStrategy implements ILogStrategy {

    @Override
    public void print(String string) {
        Log.d(EasyConfig.getInstance().getLogTag(), string != null ? string : "null");
        Hao.e(EasyConfig.getInstance().getLogTag()+"^", string != null ? string : "null");
    }

    @Override
    public void json(String string) {
        string = ILogStrategy.formatJson(string);
        if (TextUtils.isEmpty(string)) {
            return;
        }

        // A leading space and newline are prepended, so the formatted text begins on a line of its
        // own.
        string = " \n" + string;

        // 超长的 Json 需要分段打印
        if (string.length() <= 3 * 1024) {
            print(string);
        } else {
            while (string.length() > 3 * 1024) {
                String data = string.substring(0, 3 * 1024);
                string = string.replace(data, "");
                print(data);
            }
            print(string);
        }
    }

    @Override
    public void print(String key, String value) {
        print(key + " = " + value);
    }

    @Override
    public void print(Throwable throwable) {
        Log.e(EasyConfig.getInstance().getLogTag(), throwable.getMessage(), throwable);
        Hao.e(EasyConfig.getInstance().getLogTag()+"^", throwable.getMessage()+"");
    }

    @Override
    public void print(StackTraceElement[] elements) {
        for (StackTraceElement stackTraceElement : elements) {
            int lineNumber = stackTraceElement.getLineNumber();
            String className = stackTraceElement.getClassName();
            // Only the first frame with a known line number outside the EasyHttp package is
            // logged, and then the method returns; if no frame matches, nothing is printed.
            if (lineNumber > 0 && !className.startsWith(EasyHttp.class.getPackage().getName())) {
                // 打印请求的堆栈信息
                print("RequestCode = (" + stackTraceElement.getFileName() + ":" + lineNumber + ") ");
                Hao.e(EasyConfig.getInstance().getLogTag()+"^", "RequestCode = (" + stackTraceElement.getFileName() + ":" + lineNumber + ") ");
                return;
            }
        }
    }
}
