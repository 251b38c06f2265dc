package com.obrorex.daijiaxs.hao.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.obrorex.daijiaxs.config.UserCache;

import java.util.Locale;

/**
 * Info window of a merchant on the nearby map. The marker's title holds
 * "name@@stars@@lng,lat"; the window shows the name, the stars and the distance from the driver.
 */
public class MapShangjiaAdapter implements AMap.InfoWindowAdapter {

    private final Context context;

    public MapShangjiaAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        String[] parts = (marker.getTitle() == null ? "" : marker.getTitle()).split("@@", -1);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        int pad = Math.round(8 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        layout.setBackground(MapInfoWinAdapter.windowBackground(context));

        TextView name = line(parts[0]);
        name.setTypeface(Typeface.DEFAULT_BOLD);
        layout.addView(name);
        if (parts.length > 1 && !parts[1].isEmpty()) {
            layout.addView(line("星级：" + parts[1]));
        }
        if (parts.length > 2) {
            String distance = distanceText(parts[2]);
            if (distance != null) {
                layout.addView(line("距您：" + distance + "公里"));
            }
        }
        return layout;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    private TextView line(String text) {
        TextView view = new TextView(context);
        view.setTextColor(Color.parseColor("#333333"));
        view.setTextSize(13);
        view.setText(text);
        return view;
    }

    /** Kilometres with two decimals from "lng,lat" to the driver's position, or null if unknown. */
    private String distanceText(String jingwei) {
        try {
            String[] lngLat = jingwei.split(",");
            UserCache cache = UserCache.getInstance();
            if (cache.getLng() == null || cache.getLat() == null) {
                return null;
            }
            double km = MapHelper.distance(Double.parseDouble(lngLat[0]), Double.parseDouble(lngLat[1]),
                    cache.getLng(), cache.getLat());
            return String.format(Locale.CHINA, "%.2f", km);
        } catch (Exception e) {
            return null;
        }
    }
}
