package com.obrorex.daijiaxs.hao.event;

import com.amap.api.track.query.entity.Point;

import java.util.ArrayList;

/**
 * Carries the filtered track points of a finished order, with that order's id, for upload.
 */
public class upGjEvent {
    public ArrayList<Point> mList;
    public String oid;

    public upGjEvent(ArrayList<Point> mList, String oid) {
        this.mList = mList;
        this.oid = oid;
    }
}
