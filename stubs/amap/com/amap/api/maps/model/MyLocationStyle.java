package com.amap.api.maps.model;

/**
 * A plain stand-in for the AMap SDK written for this app: how my-location is followed.
 * LOCATION_TYPE_LOCATE centres the camera on the first fix only.
 */
public class MyLocationStyle {
    public static final int LOCATION_TYPE_LOCATE = 1;
    private long interval = 2000;
    private int type;

    public MyLocationStyle interval(long millis) {
        interval = millis;
        return this;
    }

    public MyLocationStyle myLocationType(int type) {
        this.type = type;
        return this;
    }

    public long getInterval() {
        return interval;
    }

    public int getMyLocationType() {
        return type;
    }
}
