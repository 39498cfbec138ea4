package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

/**
 * A plain stand-in for the AMap SDK written for this app: a camera move (a new target and/or
 * zoom; null or NaN keep the current one).
 */
public class CameraUpdate {
    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
