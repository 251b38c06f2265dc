/*
 * Wraps one AMapLocation reference, which the constructor stores without copying.
 */
package com.obrorex.daijiaxs.daijia.event;

import com.amap.api.location.AMapLocation;

public class LocationEvent {
    public AMapLocation location;

    public LocationEvent(AMapLocation location) {
        this.location=location;
    }
}
