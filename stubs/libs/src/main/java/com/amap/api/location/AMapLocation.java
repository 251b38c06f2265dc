/* Stand-in for the AMap location SDK's fix: an android.location.Location from the GPS provider, with AMap's error code, type and trust level; address fields stay empty. */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private static final int LOCATION_SUCCESS = 0;
    private static final int LOCATION_TYPE_GPS = 1;

    private int errorCode = LOCATION_SUCCESS;
    private int locationType = LOCATION_TYPE_GPS;

    public AMapLocation(Location fix) {
        super(fix);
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
        return "";
    }

    public String getProvince() {
        return "";
    }

    public String getCity() {
        return "";
    }

    public String getPoiName() {
        return "";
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
