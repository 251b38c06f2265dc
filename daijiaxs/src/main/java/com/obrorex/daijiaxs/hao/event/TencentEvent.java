package com.obrorex.daijiaxs.hao.event;

/**
 * A report for a Tencent travel order: type is "发送点" (position and state) or "价格改动" (fare).
 * The fields are the parameters of the txapi requests (upweizhi, upmoney, updian); the ones a
 * report does not use are "".
 */
public class TencentEvent {
    public String type;
    public String lat;
    public String lng;
    public String address;
    public String orderid;
    public String status;
    public String speed;
    public String totalFee;
    public String distance;
    public String driveTime;
    public String points;

    public TencentEvent(String type, String lat, String lng, String address, String orderid, String status,
                        String speed, String totalFee, String distance, String driveTime, String points) {
        this.type = type;
        this.lat = lat;
        this.lng = lng;
        this.address = address;
        this.orderid = orderid;
        this.status = status;
        this.speed = speed;
        this.totalFee = totalFee;
        this.distance = distance;
        this.driveTime = driveTime;
        this.points = points;
    }
}
