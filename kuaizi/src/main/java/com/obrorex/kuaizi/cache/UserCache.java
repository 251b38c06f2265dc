package com.obrorex.kuaizi.cache;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.obrorex.kuaizi.utils.SPHelper;

/**
 * The logged-in driver's session (uid, token, city, name, ...), the place last located, and the
 * running order's timers, kept in the app's preferences.
 */
public class UserCache {

    private static final UserCache INSTANCE = new UserCache();

    public static UserCache getInstance() {
        return INSTANCE;
    }

    private SharedPreferences sp() {
        return SPHelper.getInstance().preferences();
    }

    private String str(String key, String def) {
        return sp().getString(key, def);
    }

    private void put(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    private void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public boolean isLogin() {
        return getUid() > 0 && !TextUtils.isEmpty(getToken());
    }

    /** Ends the session: the driver's data goes, the device's settings (first run, log) stay. */
    public void clear() {
        boolean first = getFirst(), log = getLog();
        sp().edit().clear().apply();
        setFirst(first);
        setLog(log);
    }

    public int getUid() {
        return sp().getInt("uid", 0);
    }

    public void setUid(int uid) {
        putInt("uid", uid);
    }

    public String getToken() {
        return str("token", "");
    }

    public void setToken(String token) {
        put("token", token);
    }

    public String getCity() {
        return str("city", "");
    }

    public void setCity(String city) {
        put("city", city);
    }

    /** The city the phone is in now (from the location). */
    public String getCity1() {
        return str("city1", "");
    }

    public void setCity1(String city) {
        put("city1", city);
    }

    public String getName() {
        return str("name", "");
    }

    public void setName(String name) {
        put("name", name);
    }

    public String getHead() {
        return str("head", "");
    }

    public void setHead(String head) {
        put("head", head);
    }

    public String getPhone() {
        return str("phone", "");
    }

    public void setPhone(String phone) {
        put("phone", phone);
    }

    /** 1 on duty, 2 off; null before the first answer. */
    public Integer getWorkState() {
        return sp().contains("workState") ? sp().getInt("workState", 2) : null;
    }

    public void setWorkState(Integer state) {
        if (state == null) {
            sp().edit().remove("workState").apply();
        } else {
            putInt("workState", state);
        }
    }

    public double getLat() {
        return Double.longBitsToDouble(sp().getLong("lat", 0));
    }

    public void setLat(double lat) {
        sp().edit().putLong("lat", Double.doubleToLongBits(lat)).apply();
    }

    public double getLng() {
        return Double.longBitsToDouble(sp().getLong("lng", 0));
    }

    public void setLng(double lng) {
        sp().edit().putLong("lng", Double.doubleToLongBits(lng)).apply();
    }

    public String getAddress() {
        return str("address", "");
    }

    public void setAddress(String address) {
        put("address", address);
    }

    /** The name of the place last located. */
    public String getAddress1() {
        return str("address1", "");
    }

    public void setAddress1(String address) {
        put("address1", address);
    }

    /** The order being served, -1 when none. */
    public int getDangqianId() {
        return sp().getInt("dangqianId", -1);
    }

    public void setDangqianId(int id) {
        putInt("dangqianId", id);
    }

    /** The WebSocket port the backend gave this driver. */
    public String getDuankou() {
        return str("duankou", "");
    }

    public void setDuankou(String port) {
        put("duankou", port);
    }

    public boolean getFirst() {
        return sp().getBoolean("first", true);
    }

    public void setFirst(boolean first) {
        sp().edit().putBoolean("first", first).apply();
    }

    public boolean getLog() {
        return sp().getBoolean("log", false);
    }

    public void setLog(boolean log) {
        sp().edit().putBoolean("log", log).apply();
    }

    /** Seconds on duty. */
    public int getOnLineTime() {
        return sp().getInt("onLineTime", 0);
    }

    public void setOnLineTime(int seconds) {
        putInt("onLineTime", seconds);
    }

    /** A track upload still to do: "uid@start@end@orderId", or "". */
    public String getUp() {
        return str("up", "");
    }

    public void setUp(String up) {
        put("up", up);
    }

    /** Seconds waited, by "time" + order id; -1 when the order has none yet. */
    public Integer getDengTime(String key) {
        return sp().getInt(key, -1);
    }

    public void setDengTime(String key, int seconds) {
        putInt(key, seconds);
    }

    /** Whether the order (by "hc" + id) is waiting now. */
    public boolean getWait(String key) {
        return sp().getBoolean(key, false);
    }

    public void setWait(String key, boolean waiting) {
        sp().edit().putBoolean(key, waiting).apply();
    }

    /** Km driven outside the service area, by order id. */
    public String getWailicheng(String orderId) {
        return str("wailichengs" + orderId, "0");
    }

    public void setWailicheng(String orderId, String km) {
        put("wailichengs" + orderId, km);
    }

    /** Seconds driven, by order id. */
    public int getXingshiTime(String orderId) {
        return sp().getInt("xingshi" + orderId, 0);
    }

    public void setXingshiTime(String orderId, int seconds) {
        putInt("xingshi" + orderId, seconds);
    }
}
