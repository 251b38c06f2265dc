/* Stand-in for the AMap location SDK's listener interface, which the apps implement. */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
