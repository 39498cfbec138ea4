package com.amap.api.maps.model;

/**
 * A plain stand-in for the AMap SDK written for this app: where the map camera looks.
 */
public class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
