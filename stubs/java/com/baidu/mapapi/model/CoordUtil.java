package com.baidu.mapapi.model;

import com.baidu.platform.comapi.basestruct.Point;

/**
 * Stand-in for the Baidu Map SDK's CoordUtil (the SDK is not served here). ll2point is a spherical
 * Mercator projection (R = 6 378 137 m) truncated to int; the real SDK gives Baidu-Mercator
 * numbers, which differ.
 */
public class CoordUtil {

    private static final double R = 6378137.0;

    public static Point ll2point(LatLng latLng) {
        double x = R * Math.toRadians(latLng.longitude);
        double y = R * Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latLng.latitude) / 2));
        return new Point((int) x, (int) y);
    }
}
