package com.baidu.mapapi.search.geocode;

/** Stand-in for the Baidu Map SDK's geocoding listener (not served here). */
public interface OnGetGeoCoderResultListener {
    void onGetGeoCodeResult(GeoCodeResult result);

    void onGetReverseGeoCodeResult(ReverseGeoCodeResult result);
}
