/*
 * Wraps the private "app_cache" SharedPreferences as a lazily created singleton bound to the
 * CoreApp context. One editor is kept for the life of the instance and each put commits
 * synchronously, so the value is stored when the call returns. The getters differ only in the
 * default they return for a missing key.
 */
package com.obrorex.daijiaxs.hao.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.obrorex.daijiaxs.CoreApp;

public class SPHelper {

    private static SPHelper prefHelper;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor prefsEditor;
    private Context context;

    /**
     * Leaves the preferences and the editor unset; the accessors work only on the instance from
     * getInstance.
     */
    public SPHelper() {
    }

    private SPHelper(Context context) {
        this.sharedPreferences = context.getSharedPreferences("app_cache", Context.MODE_PRIVATE);
        this.prefsEditor = this.sharedPreferences.edit();
        this.context = context;
    }

    public static SPHelper getInstance() {

        if (prefHelper == null) {
            prefHelper = new SPHelper(CoreApp.getCoreApp());
        }
        return prefHelper;
    }

    public Integer getQInt(String key) {
        return sharedPreferences.getInt(key, 0);
    }

    public void putString(String key, String value) {
        prefsEditor.putString(key, value).commit();
    }

    public Integer getInt(String key) {
        // Returns -1 for a missing key, while getQInt and getInts return 0.
        return sharedPreferences.getInt(key, -1);
    }

    public Integer getInts(String key) {
        return sharedPreferences.getInt(key, 0);
    }

    public void putInt(String key, Integer value) {
        prefsEditor.putInt(key, value).commit();
    }

    public String getString(String key) {
        return sharedPreferences.getString(key, null);
    }

    public String getFwString(String key) {
        // Returns an empty string for a missing key, where getString returns null.
        return sharedPreferences.getString(key, "");
    }

    public void putBoolean(String key, Boolean value) {
        prefsEditor.putBoolean(key, value).commit();
    }

    public Boolean getBoolean(String key, Boolean value) {
        // The caller's value is the default for a missing key.
        return sharedPreferences.getBoolean(key, value);
    }

    public void putLong(String key, long value) {
        prefsEditor.putLong(key, value).commit();
    }

    public long getLong(String key) {
        return sharedPreferences.getLong(key, 0);
    }

    public void clearString(String key) {
        // The removal is committed at once, like the put calls.
        prefsEditor.remove(key).commit();
    }

}
