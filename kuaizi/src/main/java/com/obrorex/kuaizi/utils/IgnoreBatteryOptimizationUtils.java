package com.obrorex.kuaizi.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.PowerManager;
import android.provider.Settings;

/**
 * Lets the driver keep the app running in the background: off the battery optimisation list, and
 * allowed to start on its own.
 */
public class IgnoreBatteryOptimizationUtils {

    /**
     * Asks the system to stop optimising the app's battery use, unless it already doesn't. The
     * dialog, when one is showing, is closed.
     */
    public static void enterWhiteListSetting2(Activity activity, AlertDialog dialog) {
        dismiss(dialog);
        PowerManager pm = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
        if (pm != null && pm.isIgnoringBatteryOptimizations(activity.getPackageName())) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                Uri.parse("package:" + activity.getPackageName()));
        start(activity, intent);
    }

    /**
     * Opens the app's settings page, where background running and auto-start are allowed. The
     * dialog, when one is showing, is closed.
     */
    public static void enterWhiteListSetting3(Activity activity, AlertDialog dialog) {
        dismiss(dialog);
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + activity.getPackageName()));
        start(activity, intent);
    }

    private static void dismiss(AlertDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /** Falls back to the settings home when the page isn't there on this phone. */
    private static void start(Activity activity, Intent intent) {
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
        }
    }
}
