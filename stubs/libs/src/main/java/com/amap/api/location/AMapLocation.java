/* Stand-in for the AMap location SDK's fix: an android.location.Location from the GPS provider, with AMap's error code, type and trust level;
 * the address fields are those of the nearest place of the search stand-in's list (PoiItem). */
package com.amap.api.location;

import android.location.Location;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

public class AMapLocation extends Location {
    private static final int LOCATION_SUCCESS = 0;
    private static final int LOCATION_TYPE_GPS = 1;

    private int errorCode = LOCATION_SUCCESS;
    private int locationType = LOCATION_TYPE_GPS;

    private final PoiItem place;

    public AMapLocation(Location fix) {
        super(fix);
        place = PoiItem.nearest(new LatLonPoint(fix.getLatitude(), fix.getLongitude()));
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getLocationType() {
        return locationType;
    }

    /** 1 = very trustworthy ... 4 = not trustworthy, graded here by the fix's accuracy. */
    public int getTrustedLevel() {
        float accuracy = getAccuracy();
        return accuracy <= 50 ? 1 : accuracy <= 200 ? 2 : accuracy <= 1000 ? 3 : 4;
    }

    public String getAddress() {
        return place == null ? "" : place.getProvinceName() + place.getCityName() + place.getAdName() + place.getSnippet();
    }

    public String getProvince() {
        return place == null ? "" : place.getProvinceName();
    }

    public String getCity() {
        return place == null ? "" : place.getCityName();
    }

    public String getPoiName() {
        return place == null ? "" : place.getTitle();
    }

    /** Indoor floor; a GPS fix knows none. */
    public String getFloor() {
        return null;
    }

    public String toStr() {
        return "latitude=" + getLatitude() + "#longitude=" + getLongitude() + "#accuracy=" + getAccuracy()
                + "#speed=" + getSpeed() + "#bearing=" + getBearing() + "#time=" + getTime()
                + "#errorCode=" + errorCode + "#locationType=" + locationType + "#trustedLevel=" + getTrustedLevel();
    }
}
