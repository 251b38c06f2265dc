/*
 * Holds a km string and an ArrayList of track query Point objects; the constructor stores the list
 * reference as given.
 */
package com.obrorex.daijiaxs.daijia.event;

import com.amap.api.track.query.entity.Point;

import java.util.ArrayList;

public class FWWaiEvent {
    public String km;
    public ArrayList<Point> mList;

    public FWWaiEvent(String km, ArrayList<Point> mList) {
        this.km = km;
        this.mList = mList;
    }
}
