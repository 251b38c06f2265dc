package com.obrorex.kuaizi.event;

import com.amap.api.location.AMapLocation;

/** A new position of the phone (null when locating failed). */
public class LocationEvent {
    public AMapLocation location;

    public LocationEvent(AMapLocation location) {
        this.location = location;
    }
}
