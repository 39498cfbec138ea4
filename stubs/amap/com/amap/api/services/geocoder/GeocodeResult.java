package com.amap.api.services.geocoder;

/**
 * A plain stand-in for the AMap search SDK written for this app: the result of a forward geocode
 * (the app asks for none).
 */
public class GeocodeResult {
}
