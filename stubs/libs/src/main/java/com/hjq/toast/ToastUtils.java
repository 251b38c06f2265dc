/* Stand-in for ToastUtils (com.hjq.toast): shows a text toast from any thread, on the main thread, each new one
   replacing the last. init(Application) must come first. */
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastUtils {

    private static Application sApplication;
    private static Toast sToast;
    private static int sGravity;

    public static void init(Application application) {
        sApplication = application;
    }

    /** Later toasts show at this Gravity (which Android 11+ ignores for text toasts). */
    public static void setGravity(int gravity) {
        sGravity = gravity;
    }

    /** Shows the text of any value, e.g. a number as its digits. */
    public static void show(Object text) {
        if (sApplication == null) {
            throw new IllegalStateException("ToastUtils.init(Application) has not been called");
        }
        final String message = String.valueOf(text);
        Runnable show = () -> {
            if (sToast != null) {
                sToast.cancel();
            }
            sToast = Toast.makeText(sApplication, message, Toast.LENGTH_SHORT);
            if (sGravity != 0) {
                sToast.setGravity(sGravity, 0, 0);
            }
            sToast.show();
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }
}
