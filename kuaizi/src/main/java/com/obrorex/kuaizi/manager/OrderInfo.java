/*
 * A mutable record for one order, holding its id, a wait counter and flag, and a list of map
 * coordinates that callers append to.
 */
package com.obrorex.kuaizi.manager;

import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class OrderInfo {
    public Integer orderId;
    public int waitDuration = 0;
    public boolean isWaitting = false;
    public final List<LatLng> latLngList = new ArrayList<>();
    public OrderInfo(Integer orderId) {
        this.orderId = orderId;
    }
}
