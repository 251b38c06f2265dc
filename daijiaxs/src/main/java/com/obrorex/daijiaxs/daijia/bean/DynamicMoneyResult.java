/*
 * Carries a fare breakdown as seven double fields, with plain getters and setters and no logic.
 * Its fields match FinishServiceResult one for one, but the two types are unrelated, so a value of
 * one cannot be assigned to the other.
 */
package com.obrorex.daijiaxs.daijia.bean;

public class DynamicMoneyResult {
    /**
     * qibu : 10
     * qibugongli : 3
     * licheng :
     * dengdai : 0
     * fancheng : 0
     * jiabei : 0
     * zong : 0
     */

    private double qibu;
    private double qibugongli;
    private double licheng;
    private double dengdai;
    private double fancheng;
    private double jiabei;
    /**
     * Nothing here derives zong from the other six fields or checks it against them; it holds
     * whatever value is set.
     */
    private double zong;

    public double getQibu() {
        return qibu;
    }

    public void setQibu(double qibu) {
        this.qibu = qibu;
    }

    public double getQibugongli() {
        return qibugongli;
    }

    public void setQibugongli(double qibugongli) {
        this.qibugongli = qibugongli;
    }

    public double getLicheng() {
        return licheng;
    }

    public void setLicheng(double licheng) {
        this.licheng = licheng;
    }

    public double getDengdai() {
        return dengdai;
    }

    public void setDengdai(double dengdai) {
        this.dengdai = dengdai;
    }

    public double getFancheng() {
        return fancheng;
    }

    public void setFancheng(double fancheng) {
        this.fancheng = fancheng;
    }

    public double getJiabei() {
        return jiabei;
    }

    public void setJiabei(double jiabei) {
        this.jiabei = jiabei;
    }

    public double getZong() {
        return zong;
    }

    public void setZong(double zong) {
        this.zong = zong;
    }
}
