/* Stand-in for the AMap track SDK's track of a terminal as a query returns it: its id, its length (m) over the
 * asked time span and the asked page of its points. */
package com.amap.api.track.query.entity;

import java.util.ArrayList;

public class Track {
    private final long trid;
    private final double distance;
    private final ArrayList<Point> points;

    public Track(long trid, double distance, ArrayList<Point> points) {
        this.trid = trid;
        this.distance = distance;
        this.points = points;
    }

    public long getTrid() {
        return trid;
    }

    public double getDistance() {
        return distance;
    }

    public ArrayList<Point> getPoints() {
        return points;
    }
}
