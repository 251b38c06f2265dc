/*
 * Holds five plain fields, two int codes and three strings, with setters and getters and no logic.
 */
package com.obrorex.daijiaxs.daijia.bean;

public class ImageBean {

    /**
     * closed : 0
     * shoukuan :
     * status : 0
     */

    private String         tuijian;
    private int            closed;
    private String         shoukuan;
    private int            status;
    private String         token;

    public void setTuijian(String tuijian) {
        this.tuijian = tuijian;
    }

    public void setClosed(int closed) {
        this.closed = closed;
    }

    public void setShoukuan(String shoukuan) {
        this.shoukuan = shoukuan;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getTuijian() {
        return tuijian;
    }

    public int getClosed() {
        return closed;
    }

    public String getShoukuan() {
        return shoukuan;
    }

    public int getStatus() {
        return status;
    }

    public String getToken() {
        return token;
    }

}
