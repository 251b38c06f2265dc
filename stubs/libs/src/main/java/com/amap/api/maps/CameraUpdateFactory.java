/* Stand-in for the AMap camera-change factory. */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    static final float MIN_ZOOM = 3f;
    static final float MAX_ZOOM = 20f;
    private static final int TILE_SIZE = 256;

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(final CameraPosition position) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int width, int height) {
                return position;
            }
        };
    }

    public static CameraUpdate changeLatLng(final LatLng target) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int width, int height) {
                return new CameraPosition(target, current.zoom, current.tilt, current.bearing);
            }
        };
    }

    public static CameraUpdate newLatLngZoom(final LatLng target, final float zoom) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int width, int height) {
                return new CameraPosition(target, clampZoom(zoom), current.tilt, current.bearing);
            }
        };
    }

    public static CameraUpdate zoomTo(final float zoom) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int width, int height) {
                return new CameraPosition(current.target, clampZoom(zoom), current.tilt, current.bearing);
            }
        };
    }

    /**
     * Centres the bounds and takes the largest zoom at which they fit in the map less the padding
     * (Web Mercator, 256-pixel tiles; a map not laid out yet counts as one tile).
     */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int width, int height) {
                double south = Math.min(bounds.southwest.latitude, bounds.northeast.latitude);
                double north = Math.max(bounds.southwest.latitude, bounds.northeast.latitude);
                double west = Math.min(bounds.southwest.longitude, bounds.northeast.longitude);
                double east = Math.max(bounds.southwest.longitude, bounds.northeast.longitude);
                LatLng centre = new LatLng((south + north) / 2, (west + east) / 2);
                double w = Math.max(width - 2 * padding, TILE_SIZE);
                double h = Math.max(height - 2 * padding, TILE_SIZE);
                double xSpan = (east - west) / 360;
                double ySpan = (mercatorY(north) - mercatorY(south)) / (2 * Math.PI);
                double zoomX = xSpan > 0 ? log2(w / (TILE_SIZE * xSpan)) : MAX_ZOOM;
                double zoomY = ySpan > 0 ? log2(h / (TILE_SIZE * ySpan)) : MAX_ZOOM;
                return new CameraPosition(centre, clampZoom((float) Math.min(zoomX, zoomY)),
                        current.tilt, current.bearing);
            }
        };
    }

    private static double mercatorY(double latitude) {
        double phi = Math.toRadians(Math.max(-85, Math.min(85, latitude)));
        return Math.log(Math.tan(Math.PI / 4 + phi / 2));
    }

    private static double log2(double v) {
        return Math.log(v) / Math.log(2);
    }

    static float clampZoom(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }
}
