/*
 * Carries the fare breakdown for a finished service as seven double fields with plain getters and
 * setters, mirroring DynamicMoneyResult.
 */
package com.obrorex.daijiaxs.daijia.bean;

public class FinishServiceResult {
    /**
     * qibu : 0.00
     * qibugongli : 0.00
     * licheng : 198.75
     * dengdai : 0.00
     * fancheng : 50
     * jiabei : 200
     * zong : 448.75
     */

    private double qibu;
    private double qibugongli;
    private double licheng;
    private double dengdai;
    private double fancheng;
    private double jiabei;
    /**
     * In the sample above, zong is 448.75, which equals 198.75 + 50 + 200 with the other parts at
     * zero. The class never sums the fields, so that match depends entirely on the value passed to
     * setZong.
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
