package com.baidu.mapapi.search.weather;

/** Stand-in for the Baidu Map SDK's weather listener (not served here). */
public interface OnGetWeatherResultListener {
    void onGetWeatherResultListener(WeatherResult result);
}
