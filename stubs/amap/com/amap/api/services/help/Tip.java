package com.amap.api.services.help;

import com.amap.api.services.core.LatLonPoint;

/**
 * A plain stand-in for the AMap search SDK written for this app: one input tip.
 */
public class Tip {
    private final String name;
    private final String district;
    private final String address;
    private final LatLonPoint point;

    Tip(String name, String district, String address, LatLonPoint point) {
        this.name = name;
        this.district = district;
        this.address = address;
        this.point = point;
    }

    public String getName() {
        return name;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }

    /** Null for a tip that names a whole area. */
    public LatLonPoint getPoint() {
        return point;
    }
}
