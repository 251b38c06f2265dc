package com.obrorex.kuaizi.response;

/** The driver's pictures on file: payout QR code and referral code (qingjia/getma). */
public class ImageBean {
    public String shoukuan;
    public String tuijian;
    public int status;

    public String getShoukuan() {
        return shoukuan;
    }

    public String getTuijian() {
        return tuijian;
    }

    public int getStatus() {
        return status;
    }
}
