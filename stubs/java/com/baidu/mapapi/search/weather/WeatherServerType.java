package com.baidu.mapapi.search.weather;

/** Stand-in for the Baidu Map SDK's WeatherServerType (not served here). */
public enum WeatherServerType {
    WEATHER_SERVER_TYPE_DEFAULT
}
