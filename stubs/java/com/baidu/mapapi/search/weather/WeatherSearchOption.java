package com.baidu.mapapi.search.weather;

import com.baidu.mapapi.search.base.LanguageType;

/**
 * Stand-in for the Baidu Map SDK's WeatherSearchOption (not served here). The stand-in has one
 * data type, language and server, so only the district ID is kept.
 */
public class WeatherSearchOption {
    String districtID;

    public WeatherSearchOption districtID(String districtID) {
        this.districtID = districtID;
        return this;
    }

    public WeatherSearchOption weatherDataType(WeatherDataType type) {
        return this;
    }

    public WeatherSearchOption languageType(LanguageType type) {
        return this;
    }

    public WeatherSearchOption serverType(WeatherServerType type) {
        return this;
    }
}
