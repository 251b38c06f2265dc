/*
 * Holds km, zongkm and a list of track Points; the constructor takes them in the order km, list,
 * zongkm, not in field order.
 */
package com.obrorex.daijiaxs.daijia.event;

import com.amap.api.track.query.entity.Point;

import java.util.ArrayList;

public class WaiEvent {
    public String zongkm, km;
    public ArrayList<Point> mList;

    public WaiEvent(String km, ArrayList<Point> mList, String zongkm) {
        this.km = km;
        this.mList = mList;
        this.zongkm = zongkm;
    }
}
