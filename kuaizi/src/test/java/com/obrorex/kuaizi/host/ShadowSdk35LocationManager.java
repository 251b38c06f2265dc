package com.obrorex.kuaizi.host;

import android.location.GpsStatus;
import android.location.LocationManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLocationManager;

/**
 * Robolectric host: on SDK 35 the platform refuses the GpsStatus listener that the order screen
 * registers (a device running the app's target SDK 29 accepts it); here it is accepted and gets no
 * satellite updates.
 */
@Implements(LocationManager.class)
public class ShadowSdk35LocationManager extends ShadowLocationManager {

    @Implementation
    protected boolean addGpsStatusListener(GpsStatus.Listener listener) {
        return true;
    }

    @Implementation
    protected void removeGpsStatusListener(GpsStatus.Listener listener) {
    }
}
