package com.obrorex.daijiaxs.hao.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;

/** Info window of a track point: the marker's title, the lines the track screen wrote into it. */
public class MapInfoWinAdapter implements AMap.InfoWindowAdapter {

    private final Context context;

    public MapInfoWinAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        TextView text = new TextView(context);
        int pad = Math.round(8 * context.getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        text.setTextColor(Color.parseColor("#333333"));
        text.setTextSize(12);
        text.setText(marker.getTitle() == null ? "" : marker.getTitle());
        text.setBackground(windowBackground(context));
        return text;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    /** White with rounded corners and a grey edge. */
    static GradientDrawable windowBackground(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(6 * density);
        background.setStroke(Math.max(1, Math.round(density)), Color.parseColor("#CCCCCC"));
        return background;
    }
}
