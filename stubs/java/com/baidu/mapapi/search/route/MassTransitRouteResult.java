package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

/** Stand-in for the Baidu Map SDK's MassTransitRouteResult (not served here; no such search is made). */
public class MassTransitRouteResult extends SearchResult {
}
