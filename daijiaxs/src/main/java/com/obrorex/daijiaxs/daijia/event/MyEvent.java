/*
 * Bundles a list of AMap LatLng points, latLngsmanyou, with an int num; the constructor keeps the
 * list reference it is given.
 */
package com.obrorex.daijiaxs.daijia.event;

import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;

public class MyEvent {
    public int num = 0;
    public ArrayList<LatLng> latLngsmanyou;
    public MyEvent(ArrayList<LatLng> latLngsmanyou,int num) {
        this.latLngsmanyou = latLngsmanyou;
        this.num = num;
    }
}
