package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

/** Stand-in for the Baidu Map SDK's GeoCodeResult (not served here). */
public class GeoCodeResult extends SearchResult {
}
