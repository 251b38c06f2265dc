/* Stand-in for the AMap camera change: it turns the map's current camera into the new one. */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public abstract class CameraUpdate {
    CameraUpdate() {
    }

    /** The camera after this update, from the current one and the map's size in pixels (0 if not laid out). */
    abstract CameraPosition apply(CameraPosition current, int width, int height);
}
