/*
 * Same shape as WaiEvent: km, a Point list and zongkm, with the constructor taking km, then the
 * list, then zongkm.
 */
package com.obrorex.daijiaxs.daijia.event;

import com.amap.api.track.query.entity.Point;

import java.util.ArrayList;

public class XSWaiEvent {
    public String zongkm, km;
    public ArrayList<Point> mList;

    public XSWaiEvent(String km, ArrayList<Point> mList, String zongkm) {
        this.km = km;
        this.mList = mList;
        this.zongkm = zongkm;
    }
}
