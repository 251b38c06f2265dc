/* Stand-in for the AMap search SDK's place of interest; the places come from the small list pois.txt beside
 * this class (one a line: title|address|province|city|district|latitude|longitude). */
package com.amap.api.services.core;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PoiItem {
    private static List<PoiItem> all;

    private final String title;
    private final String snippet;
    private final String provinceName;
    private final String cityName;
    private final String adName;
    private final LatLonPoint latLonPoint;

    private PoiItem(String[] f) {
        title = f[0];
        snippet = f[1];
        provinceName = f[2];
        cityName = f[3];
        adName = f[4];
        latLonPoint = new LatLonPoint(Double.parseDouble(f[5]), Double.parseDouble(f[6]));
    }

    /** Every place of the data file. */
    public static synchronized List<PoiItem> all() {
        if (all == null) {
            List<PoiItem> items = new ArrayList<>();
            try (InputStream in = PoiItem.class.getResourceAsStream("pois.txt")) {
                if (in != null) {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
                    for (String line; (line = reader.readLine()) != null; ) {
                        String[] f = line.split("\\|");
                        if (f.length == 7 && !line.startsWith("#")) {
                            items.add(new PoiItem(f));
                        }
                    }
                }
            } catch (IOException | NumberFormatException e) {
                items.clear();
            }
            all = Collections.unmodifiableList(items);
        }
        return all;
    }

    /** The place of the list nearest to the point, or null when the list is empty. */
    public static PoiItem nearest(LatLonPoint point) {
        PoiItem nearest = null;
        for (PoiItem item : all()) {
            if (nearest == null || LatLonPoint.distance(point, item.latLonPoint) < LatLonPoint.distance(point, nearest.latLonPoint)) {
                nearest = item;
            }
        }
        return nearest;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getAdName() {
        return adName;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    @Override
    public String toString() {
        return title;
    }
}
