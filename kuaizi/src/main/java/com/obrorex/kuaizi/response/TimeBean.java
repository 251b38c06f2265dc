package com.obrorex.kuaizi.response;

/** Going on duty (Login/siji_work): the seconds already on duty today. */
public class TimeBean {
    public int time;

    public int getTime() {
        return time;
    }
}
