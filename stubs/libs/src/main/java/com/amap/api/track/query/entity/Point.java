/* Stand-in for the AMap track SDK's track point: position, speed (m/s), bearing, accuracy (m), altitude, time (ms)
 * and the custom attributes given by the app's OnCustomAttributeListener. */
package com.amap.api.track.query.entity;

import java.util.HashMap;
import java.util.Map;

public class Point {
    private double lat;
    private double lng;
    private float speed;
    private double direction;
    private double accuracy;
    private double height;
    private long time;
    private Map<String, String> props = new HashMap<>();

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public double getDirection() {
        return direction;
    }

    public void setDirection(double direction) {
        this.direction = direction;
    }

    public double getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(double accuracy) {
        this.accuracy = accuracy;
    }

    public double getHeight() {
        return height;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public Map<String, String> getProps() {
        return props;
    }

    public void setProps(Map<String, String> props) {
        this.props = props;
    }
}
