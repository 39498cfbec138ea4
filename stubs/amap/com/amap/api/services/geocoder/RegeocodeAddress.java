package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * A plain stand-in for the AMap search SDK written for this app: an address made from the
 * coordinates alone (there is no map data here). For 30.2741, 120.1551: district "北纬30.27 东经120.16",
 * province and city "", township "地图选点", adCode "30.27_120.16", formatAddress
 * "北纬30.27410 东经120.15510", and one POI titled "地图选点(30.27410, 120.15510)" with an empty snippet.
 */
public class RegeocodeAddress {
    private final String district;
    private final String adCode;
    private final String formatAddress;
    private final List<PoiItem> pois;

    RegeocodeAddress(LatLonPoint point) {
        double lat = point.getLatitude();
        double lon = point.getLongitude();
        district = label(lat, lon, 2);
        adCode = String.format(Locale.US, "%.2f_%.2f", lat, lon);
        formatAddress = label(lat, lon, 5);
        pois = Collections.singletonList(new PoiItem(
                String.format(Locale.US, "地图选点(%.5f, %.5f)", lat, lon), ""));
    }

    private static String label(double lat, double lon, int digits) {
        String f = "%." + digits + "f";
        return (lat >= 0 ? "北纬" : "南纬") + String.format(Locale.US, f, Math.abs(lat))
                + (lon >= 0 ? " 东经" : " 西经") + String.format(Locale.US, f, Math.abs(lon));
    }

    public List<PoiItem> getPois() {
        return pois;
    }

    public String getProvince() {
        return "";
    }

    public String getCity() {
        return "";
    }

    public String getDistrict() {
        return district;
    }

    public String getTownship() {
        return "地图选点";
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    public String getAdCode() {
        return adCode;
    }
}
