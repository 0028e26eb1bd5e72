package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

/** Stand-in for the Baidu Map SDK's ReverseGeoCodeResult (not served here). */
public class ReverseGeoCodeResult extends SearchResult {
    int adcode;
    String address;

    /** The district's administrative code, 0 when nothing was found. */
    public int getAdcode() {
        return adcode;
    }

    public String getAddress() {
        return address;
    }
}
