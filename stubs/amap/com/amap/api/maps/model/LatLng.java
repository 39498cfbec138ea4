package com.amap.api.maps.model;

/**
 * A plain stand-in for the AMap SDK written for this app: a point (degrees).
 */
public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
