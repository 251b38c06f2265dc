package com.obrorex.daijiaxs.hao.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.obrorex.daijiaxs.CoreApp;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Keeps the order offer that is on screen, so that it can be shown again after the app restarts:
 * the order bean (Serializable, stored Base64 in preferences) and the raw order text.
 */
public class Danzi {

    private static final String SP_NAME = "danzi";
    private static final String KEY_SHUJU = "shuju";

    public static void saveBean2Sp(Context context, Serializable bean, String spName, String key) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(bean);
            out.close();
            context.getSharedPreferences(spName, Context.MODE_PRIVATE).edit()
                    .putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP))
                    .apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The bean saved under key, or null when none is saved or it can't be read back. */
    public static Object getBeanFromSp(Context context, String spName, String key) {
        String text = context.getSharedPreferences(spName, Context.MODE_PRIVATE).getString(key, null);
        if (text == null || text.isEmpty()) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)));
            Object bean = in.readObject();
            in.close();
            return bean;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void clearBeanFromSp(Context context, String spName, String key) {
        context.getSharedPreferences(spName, Context.MODE_PRIVATE).edit().remove(key).apply();
    }

    /** The raw text of the order on offer; "" clears it. */
    public static void setShuju(String shuju) {
        sp().edit().putString(KEY_SHUJU, shuju == null ? "" : shuju).apply();
    }

    public static String getShuju() {
        return sp().getString(KEY_SHUJU, "");
    }

    private static SharedPreferences sp() {
        return CoreApp.getCoreApp().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }
}
