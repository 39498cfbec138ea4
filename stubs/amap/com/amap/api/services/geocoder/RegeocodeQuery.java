package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

/**
 * A plain stand-in for the AMap search SDK written for this app: a reverse-geocode request.
 */
public class RegeocodeQuery {
    private final LatLonPoint point;

    /**
     * Drops radius and latLonType, unlike AMap.
     */
    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
    }

    public LatLonPoint getPoint() {
        return point;
    }
}
