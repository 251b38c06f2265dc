package com.obrorex.kuaizi.response;

/** Another driver's details (map/siji_xiang). */
public class DriverInfoResult {
    public String account;
    public String finish;
    public String head;
    public String jvni;
    public String name;
    public String nianxian;
    public int state;

    public String getAccount() {
        return account;
    }

    public String getFinish() {
        return finish;
    }

    public String getHead() {
        return head;
    }

    public String getJvni() {
        return jvni;
    }

    public String getName() {
        return name;
    }

    public String getNianxian() {
        return nianxian;
    }

    public int getState() {
        return state;
    }
}
