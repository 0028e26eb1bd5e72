package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.Collections;
import java.util.List;

/** Stand-in for the Baidu Map SDK's DrivingRouteResult (not served here). */
public class DrivingRouteResult extends SearchResult {
    List<DrivingRouteLine> routeLines = Collections.emptyList();

    public List<DrivingRouteLine> getRouteLines() {
        return routeLines;
    }
}
