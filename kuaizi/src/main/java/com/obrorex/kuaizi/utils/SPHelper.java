package com.obrorex.kuaizi.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.obrorex.kuaizi.CoreApp;

/** The app's private "app_cache" preferences. */
public class SPHelper {

    private static SPHelper instance;
    private final SharedPreferences preferences;

    private SPHelper(Context context) {
        preferences = context.getSharedPreferences("app_cache", Context.MODE_PRIVATE);
    }

    public static synchronized SPHelper getInstance() {
        if (instance == null) {
            instance = new SPHelper(CoreApp.getCC());
        }
        return instance;
    }

    public SharedPreferences preferences() {
        return preferences;
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /** null when the key is missing. */
    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public void clearString(String key) {
        preferences.edit().remove(key).apply();
    }
}
