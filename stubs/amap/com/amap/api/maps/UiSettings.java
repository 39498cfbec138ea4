package com.amap.api.maps;

/**
 * A plain stand-in for the AMap SDK written for this app: the placeholder map draws no controls,
 * so these settings are accepted and change nothing.
 */
public class UiSettings {
    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }
}
