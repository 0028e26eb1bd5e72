package com.baidu.mapapi.search.weather;

/** Stand-in for the Baidu Map SDK's WeatherDataType (not served here). */
public enum WeatherDataType {
    WEATHER_DATA_TYPE_ALL
}
