/* Stand-in for AMap's heat-map tile source: it keeps the points and settings; no tiles are drawn. */
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class HeatmapTileProvider implements TileProvider {
    private final List<LatLng> data;
    private final int radius;
    private final double transparency;

    private HeatmapTileProvider(Builder builder) {
        data = new ArrayList<>(builder.data);
        radius = builder.radius;
        transparency = builder.transparency;
    }

    public static class Builder {
        private Collection<LatLng> data = new ArrayList<>();
        private int radius = 12;
        private double transparency = 0.6;

        public Builder data(Collection<LatLng> data) {
            this.data = data;
            return this;
        }

        public Builder radius(int radius) {
            this.radius = radius;
            return this;
        }

        public Builder transparency(double transparency) {
            this.transparency = transparency;
            return this;
        }

        public HeatmapTileProvider build() {
            return new HeatmapTileProvider(this);
        }
    }
}
