package com.obrorex.daijiaxs.daijia.bean;

/**
 * A driver near the map centre, as map/fujin_list returns it. state is "1" idle, "2" dispatched,
 * "3" accepted, "4" in service, "5" waiting, anything else off duty; xianshi 1 means shown on the
 * map. lat and lng are decimal text.
 */
public class DriverResult {

    private String uid;
    private String name;
    private String nicheng;
    private String lat;
    private String lng;
    private String state;
    private int xianshi;

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getNicheng() {
        return nicheng;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getState() {
        return state;
    }

    public int getXianshi() {
        return xianshi;
    }
}
