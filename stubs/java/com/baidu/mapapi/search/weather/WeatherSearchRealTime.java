package com.baidu.mapapi.search.weather;

/** Stand-in for the Baidu Map SDK's real-time weather (not served here). */
public class WeatherSearchRealTime {
    private final String phenomenon;
    private final String windDirection;
    private final String windPower;
    private final int temperature;

    WeatherSearchRealTime(String phenomenon, String windDirection, String windPower, int temperature) {
        this.phenomenon = phenomenon;
        this.windDirection = windDirection;
        this.windPower = windPower;
        this.temperature = temperature;
    }

    public String getPhenomenon() {
        return phenomenon;
    }

    public String getWindDirection() {
        return windDirection;
    }

    public String getWindPower() {
        return windPower;
    }

    public int getTemperature() {
        return temperature;
    }
}
