package com.obrorex.daijiaxs.hao.lx;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;

import java.util.List;

/** The driving route overlay of the order offer and grab screens; draws as DrivingRouteOverlay. */
public class DrivingRouteOverlay2 extends DrivingRouteOverlay {

    public DrivingRouteOverlay2(Context context, AMap amap, DrivePath path, LatLonPoint start,
                                LatLonPoint end, List<LatLonPoint> throughPointList) {
        super(context, amap, path, start, end, throughPointList);
    }
}
