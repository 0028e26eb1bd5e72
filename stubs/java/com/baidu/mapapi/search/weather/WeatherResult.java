package com.baidu.mapapi.search.weather;

import com.baidu.mapapi.search.core.SearchResult;

/** Stand-in for the Baidu Map SDK's WeatherResult (not served here). */
public class WeatherResult extends SearchResult {
    WeatherSearchRealTime realTime;

    /** Null when the district is unknown. */
    public WeatherSearchRealTime getRealTimeWeather() {
        return realTime;
    }
}
