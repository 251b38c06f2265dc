/* Stand-in for the AMap track SDK's history of a terminal: the number of its points and their length (m) over the
 * asked time span, and the asked page of those points. */
package com.amap.api.track.query.entity;

import java.util.ArrayList;

public class HistoryTrack {
    private final int count;
    private final double distance;
    private final ArrayList<Point> points;

    public HistoryTrack(int count, double distance, ArrayList<Point> points) {
        this.count = count;
        this.distance = distance;
        this.points = points;
    }

    public int getCount() {
        return count;
    }

    public double getDistance() {
        return distance;
    }

    public ArrayList<Point> getPoints() {
        return points;
    }
}
