/*
 * Holds per-order state used by DengDaiJishiqi: the order id, the seconds counted while waiting,
 * the waiting flag and a LatLng list.
 */
package com.obrorex.daijiaxs.daijia.manager;

import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class OrderInfo {
    public Integer orderId;
    public int waitDuration = 0;
    public boolean isWaitting = false;
    public final List<LatLng> latLngList = new ArrayList<>();//轨迹点的集合

    public OrderInfo(Integer orderId) {
        this.orderId = orderId;
    }
}
