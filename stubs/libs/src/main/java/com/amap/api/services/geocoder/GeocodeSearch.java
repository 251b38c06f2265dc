/* Stand-in for the AMap search SDK's (reverse) geocoder. It answers from the places of PoiItem's data file: the
 * nearest one within 50 km gives province, city and district, one within the query's radius also its street;
 * where none is near, the formatted address ends with the coordinates. Results come on the main thread. */
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.Locale;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    private static final float AREA_RADIUS = 50000f;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        final RegeocodeResult result = new RegeocodeResult(regeocode(query));
        mainHandler.post(() -> {
            if (listener != null) {
                listener.onRegeocodeSearched(result, AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    private static RegeocodeAddress regeocode(RegeocodeQuery query) {
        PoiItem nearest = PoiItem.nearest(query.point);
        float best = nearest == null ? Float.MAX_VALUE : LatLonPoint.distance(query.point, nearest.getLatLonPoint());
        if (nearest == null || best > AREA_RADIUS) {
            return new RegeocodeAddress(coordinates(query.point), "", "", "");
        }
        String province = nearest.getProvinceName();
        String city = nearest.getCityName();
        String prefix = (city.equals(province) ? city : province + city) + nearest.getAdName();
        String street = best <= query.radius ? nearest.getSnippet() : coordinates(query.point);
        return new RegeocodeAddress(prefix + street, province, city, nearest.getAdName());
    }

    private static String coordinates(LatLonPoint p) {
        return String.format(Locale.US, "%.6f,%.6f", p.getLatitude(), p.getLongitude());
    }
}
