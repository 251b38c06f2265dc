/*
 * Static wrapper around one private SharedPreferences file, named by SpConfig.SP_NAME and opened
 * through CoreApp's context. Each call looks the file up again instead of caching a handle, so all
 * methods share whatever the platform holds for that name. Writers change a single key, or clear
 * everything, and save with apply(). Readers fall back to the caller's default on any exception,
 * so a key stored under another type reads as the default instead of crashing.
 */
package com.obrorex.daijiaxs.hao.voice.utils.sp;

import static com.obrorex.daijiaxs.hao.voice.utils.sp.SpConfig.SP_NAME;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.obrorex.daijiaxs.CoreApp;

import java.util.Map;
import java.util.Set;

public class SharedPreferencesUtils {
    /**
     * Private so the class is used only through its static methods.
     */
    private SharedPreferencesUtils() {
    }

    /**
     * 以键值对的形式写入String型数据
     *
     * @param key   键
     * @param value 值
     */
    @SuppressLint("ApplySharedPref")
    public static void putString(String key, String value) {
        // The same name and MODE_PRIVATE are used in every method, so all reads and writes hit one
        // file that only this app can access.
        SharedPreferences sp_settings = CoreApp.getCoreApp().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp_settings.edit();
        editor.putString(key, value);
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // later get in this process sees the value even before the disk write ends.
        editor.apply();
    }

    /**
     * 以键值对的形式写入Boolean型数据
     *
     * @param key   键
     * @param value 值
     */
    @SuppressLint("ApplySharedPref")
    public static void putBoolean(String key, boolean value) {
        SharedPreferences sp_settings = CoreApp.getCoreApp().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp_settings.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * 以键值对的形式写入Float型数据
     *
     * @param key   键
     * @param value 值
     */
    @SuppressLint("ApplySharedPref")
    public static void putFloat(String key, float value) {
        SharedPreferences sp_settings = CoreApp.getCoreApp().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp_settings.edit();
        editor.putFloat(key, value);
        editor.apply();
    }

    /**
     * 以键值对的形式写入Int型数据
     *
     * @param key   键
     * @param value 值
     */
    @SuppressLint("ApplySharedPref")
    public static void putInt(String key, int value) {
        SharedPreferences sp_settings = CoreApp.getCoreApp().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp_settings.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    /**
     * 以键值对的形式写入Long型数据
     *
     * @param key   键
     * @param value 值
     */
    @SuppressLint("ApplySharedPref")
    public static void putLong(String key, long value) {
        SharedPreferences sp_settings = CoreApp.getCoreApp().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp_settings.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    /**
     * 以键值对的形式写入StringSet型数据
     *
     * @param key   键
     * @param value 值
     */
    @SuppressLint("ApplySharedPref")
    public static void putStringSet(String key, Set<String> value) {
        SharedPreferences sp_settings = CoreApp.getCoreApp().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp_settings.edit();
        editor.putStringSet(key, value);
        editor.apply();
    }

    /**
     * 获取Map型数据
     *
     * @param <T> Object类型
     * @return Map
     */
    public static <T> Map<String, T> getAll() {
        SharedPreferences sp_settings = CoreApp.getCoreApp().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // Starts as null and stays null if reading throws, so callers must handle a null map as
        // well as an empty one.
        Map<String, T> object = null;
        try {
            // The cast is unchecked. Values can be of mixed types (String, Integer, Boolean,
            // etc.), so a caller choosing one T can fail later when it reads a value stored as
            // another type.
            object = (Map<String, T>) sp_settings.getAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * 获取Boolean型数据
     *
     * @param key          键
     * @param defaultValue 默认值
     * @return Boolean
     */
    public static boolean getBoolean(String key, boolean defaultValue) {
        SharedPreferences sp_settings = CoreApp.getCoreApp().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // The platform throws ClassCastException when the key holds another type. For example,
        // after putInt("k", 5), getBoolean("k", false) lands in the catch and returns false.
        try {
            return sp_settings.getBoolean(key, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception; a missing key is already answered with defaultValue by
        // the platform call above.
        return defaultValue;
    }

    /**
     * 获取Float型数据
     *
     * @param key          键
     * @param defaultValue 默认值
     * @return Float
     */
    public static float getFloat(String key, float defaultValue) {
        SharedPreferences sp_settings = CoreApp.getCoreApp().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        try {
            return sp_settings.getFloat(key, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    /**
     * 获取Int型数据
     *
     * @param key          键
     * @param defaultValue 默认值
     * @return Int
     */
    public static int getInt(String key, int defaultValue) {
        SharedPreferences sp_settings = CoreApp.getCoreApp().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        try {
            return sp_settings.getInt(key, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    /**
     * 获取Long型数据
     *
     * @param key          键
     * @param defaultValue 默认值
     * @return Long
     */
    public static long getLong(String key, long defaultValue) {
        SharedPreferences sp_settings = CoreApp.getCoreApp().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        try {
            return sp_settings.getLong(key, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    /**
     * 获取String型数据
     *
     * @param key          键
     * @param defaultValue 默认值
     * @return String
     */
    public static String getString(String key, String defaultValue) {
        SharedPreferences sp_settings = CoreApp.getCoreApp().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        try {
            // A null defaultValue is passed through, so this can return null for a missing or
            // mistyped key.
            return sp_settings.getString(key, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    /**
     * 获取StringSet型数据
     *
     * @param key          键
     * @param defaultValue 默认值
     * @return Set<String>
     */
    public static Set<String> getStringSet(String key, Set<String> defaultValue) {
        SharedPreferences sp_settings = CoreApp.getCoreApp().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        try {
            // The returned set belongs to the preferences instance and should not be modified;
            // copy it, change the copy, then call putStringSet.
            return sp_settings.getStringSet(key, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    /**
     * 移除某个Key值已经对应的值
     *
     * @param key 键
     */
    @SuppressLint("ApplySharedPref")
    public static void remove(String key) {
        SharedPreferences sp_settings = CoreApp.getCoreApp().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp_settings.edit();
        // Removing a key that is not present leaves the file unchanged.
        editor.remove(key);
        editor.apply();
    }

    /**
     * 清除所有数据
     */
    @SuppressLint("ApplySharedPref")
    public static void clear() {
        SharedPreferences sp_settings = CoreApp.getCoreApp().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp_settings.edit();
        // Wipes every key in this file, including SpConfig.USER_ACCOUNT, so a stored login account
        // is lost too.
        editor.clear();
        editor.apply();
    }
}
