package com.baidu.location;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Baidu Location SDK's BDLocation (not served here): one location fix. */
public class BDLocation {
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    private double latitude;
    private double longitude;
    private float radius;
    int locType;
    String province;
    String city;
    String district;
    final List<Poi> poiList = new ArrayList<>();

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

    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public int getLocType() {
        return locType;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    /** Never null; empty when the option did not ask for POIs. */
    public List<Poi> getPoiList() {
        return poiList;
    }

    /** Metres per second; a network fix has none. */
    public float getSpeed() {
        return 0;
    }
}
