/* Stand-in for the AMap geofence SDK's client: keeps the polygon fences the app adds, follows the device's GPS
 * positions through Android's LocationManager while it has fences, and on each change of inside/outside tells
 * the app by the broadcast action given to createPendingIntent (extras keyed by GeoFence.BUNDLE_KEY_*). */
package com.amap.api.fence;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.amap.api.location.DPoint;

import java.util.ArrayList;
import java.util.List;

public class GeoFenceClient {
    public static final int GEOFENCE_IN = 1;
    public static final int GEOFENCE_OUT = 2;

    private static int nextFenceId = 1;

    private final Context context;
    private final LocationManager locationManager;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<GeoFence> fences = new ArrayList<>();
    private int activateAction = GEOFENCE_IN;
    private GeoFenceListener listener;
    private String action;
    private boolean following;

    private final LocationListener gpsListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            check(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public GeoFenceClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** A mask of GEOFENCE_IN and GEOFENCE_OUT: the transitions that are broadcast. */
    public void setActivateAction(int action) {
        this.activateAction = action;
    }

    public void setGeoFenceListener(GeoFenceListener listener) {
        this.listener = listener;
    }

    public PendingIntent createPendingIntent(String action) {
        this.action = action;
        Intent intent = new Intent(action).setPackage(context.getPackageName());
        return PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /** Adds a polygon fence (three points at least); the result goes to the listener on the main thread. */
    public void addGeoFence(List<DPoint> points, String customId) {
        final List<GeoFence> added = new ArrayList<>();
        final int code;
        if (points == null || points.size() < 3) {
            code = GeoFence.ERROR_CODE_INVALID_PARAMETER;
        } else {
            GeoFence fence = new GeoFence(String.valueOf(nextFenceId++), customId, new ArrayList<>(points));
            fences.add(fence);
            added.add(fence);
            code = GeoFence.ADDGEOFENCE_SUCCESS;
            follow();
        }
        mainHandler.post(() -> {
            if (listener != null) {
                listener.onGeoFenceCreateFinished(added, code, customId);
            }
        });
    }

    /** The fences held, as a live list. */
    public List<GeoFence> getAllGeoFence() {
        return fences;
    }

    /** Removes every fence and stops following positions. */
    public void removeGeoFence() {
        fences.clear();
        locationManager.removeUpdates(gpsListener);
        following = false;
    }

    /** Removes one fence; following stops with the last. */
    public boolean removeGeoFence(GeoFence fence) {
        boolean removed = fences.remove(fence);
        if (fences.isEmpty()) {
            removeGeoFence();
        }
        return removed;
    }

    @SuppressLint("MissingPermission")
    private void follow() {
        if (following) {
            return;
        }
        try {
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000L, 0f, gpsListener,
                    Looper.getMainLooper());
            following = true;
            Location last = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (last != null) {
                mainHandler.post(() -> check(last));
            }
        } catch (SecurityException | IllegalArgumentException e) {
            Log.w("GeoFenceClient", "location updates refused: " + e.getMessage());
        }
    }

    private void check(Location location) {
        for (GeoFence fence : new ArrayList<>(fences)) {
            int status = fence.contains(location.getLatitude(), location.getLongitude())
                    ? GeoFence.STATUS_IN : GeoFence.STATUS_OUT;
            if (status == fence.status) {
                continue;
            }
            fence.status = status;
            int mask = status == GeoFence.STATUS_IN ? GEOFENCE_IN : GEOFENCE_OUT;
            if (action != null && (activateAction & mask) != 0) {
                Bundle extras = new Bundle();
                extras.putInt(GeoFence.BUNDLE_KEY_FENCESTATUS, status);
                extras.putString(GeoFence.BUNDLE_KEY_FENCEID, fence.getFenceId());
                extras.putString(GeoFence.BUNDLE_KEY_CUSTOMID, fence.getCustomId());
                extras.putParcelable(GeoFence.BUNDLE_KEY_FENCE, fence);
                context.sendBroadcast(new Intent(action).setPackage(context.getPackageName()).putExtras(extras));
            }
        }
    }
}
