package com.lanvalor.wuche_shipper.home.common_sit;

import java.io.Serializable;

/**
 * 地图选点结果：地点名、经纬度、区域编码与名称
 */
public class MapInfoBean implements Serializable {

    private String site;
    private double latitude;
    private double longitude;
    private String cityCode;
    private String cityName;

    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
