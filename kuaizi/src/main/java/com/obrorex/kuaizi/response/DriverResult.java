package com.obrorex.kuaizi.response;

/** A driver nearby (map/fujin_list). */
public class DriverResult {
    public String uid;
    public String name;
    public String account;
    public String head;
    public String lat;
    public String lng;
    public String jvni;
    public String state;
    public int xianshi;
    public boolean zhui;

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getAccount() {
        return account;
    }

    public String getHead() {
        return head;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getJvni() {
        return jvni;
    }

    public String getState() {
        return state;
    }

    public int getXianshi() {
        return xianshi;
    }

    public boolean isZhui() {
        return zhui;
    }

    public void setZhui(boolean zhui) {
        this.zhui = zhui;
    }
}
