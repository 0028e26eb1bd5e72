/*
 * Turns a driving route into one polyline. setData flattens the way points of every step in order,
 * addToMap draws them, and zoomToSpan centres and zooms the map on their bounding box. Call
 * setData first, because with no points the other two do nothing.
 */
package com.norridor.gomyvillage.BaiDuMapManager.Utils;

import android.content.Context;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingStep;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 驾车路线覆盖物：把一条路线的各段连成折线画到地图上，并把地图缩放到这条路线
 */
public class DrivingRouteOverlay implements BaiduMap.OnMarkerClickListener {

    // 赤道周长（米），用来由路线跨度估算缩放级别
    private static final double EQUATOR_LENGTH = 40075016.0;

    private final BaiduMap mBaiduMap;
    private final List<LatLng> mPoints = new ArrayList<>();

    public DrivingRouteOverlay(BaiduMap baiduMap, Context context) {
        mBaiduMap = baiduMap;
    }

    public void setData(DrivingRouteLine line) {
        // Cleared first so that a second route replaces the old points instead of joining them.
        mPoints.clear();
        for (DrivingStep step : line.getAllStep()) {
            mPoints.addAll(step.getWayPoints());
        }
    }

    public void addToMap() {
        // A polyline needs at least two points, so a route with fewer draws nothing.
        if (mPoints.size() >= 2) {
            mBaiduMap.addOverlay(new PolylineOptions().points(mPoints));
        }
    }

    /**
     * 地图中心移到路线范围的中心，跨度越大缩放级别越小
     */
    public void zoomToSpan() {
        if (mPoints.isEmpty()) {
            return;
        }
        // Starts at the opposite extremes so that the first point sets all four bounds.
        double minLat = 90, maxLat = -90, minLng = 180, maxLng = -180;
        for (LatLng point : mPoints) {
            minLat = Math.min(minLat, point.latitude);
            maxLat = Math.max(maxLat, point.latitude);
            minLng = Math.min(minLng, point.longitude);
            maxLng = Math.max(maxLng, point.longitude);
        }
        double span = DistanceUtil.getDistance(new LatLng(minLat, minLng), new LatLng(maxLat, maxLng));
        // Zoom is log2 of four equator lengths over the diagonal span; for example, 1000 m gives
        // log2(160300064 / 1000) ≈ 17.3. The 1 m floor avoids dividing by zero when all points
        // coincide, which gives about 27.3, clamped to 21.
        float zoom = (float) Math.log(EQUATOR_LENGTH * 4 / Math.max(span, 1)) / (float) Math.log(2);
        MapStatus status = new MapStatus.Builder()
                .target(new LatLng((minLat + maxLat) / 2, (minLng + maxLng) / 2))
                .zoom(Math.max(3f, Math.min(21f, zoom)))
                .build();
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(status));
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }
}
