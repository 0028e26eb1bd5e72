/*
 * Builds every search address from a scheme, a fixed host and a path. Each getter passes its own
 * path to url. getScheme is the one point a subclass overrides, as HttpsUrlProvider does to switch
 * every address to https at once.
 */
package com.baidu.platform.domain;

/**
 * Http 域名：各项检索的地址都以 getScheme() 开头
 */
public class HttpUrlProvider implements UrlProvider {

    /**
     * Shared by all addresses, so changing it moves every search to another host.
     */
    private static final String HOST = "api.map.baidu.com";

    /**
     * Read on each url call rather than stored, so an override takes effect for every getter.
     */
    protected String getScheme() {
        return "http://";
    }

    private String url(String path) {
        return getScheme() + HOST + "/" + path;
    }

    @Override
    public String getBusLineDomain() {
        return url("busline");
    }

    @Override
    public String getMassTransitRouteDomain() {
        return url("direction/masstransit");
    }

    @Override
    public String getRouteShareDomain() {
        return url("share/route");
    }

    @Override
    public String getPoiSearchDomain() {
        return url("place/search");
    }

    @Override
    public String getPoiDetailSearchDomain() {
        return url("place/detail");
    }

    @Override
    public String getPoiDetailShareDomain() {
        return url("share/poidetail");
    }

    @Override
    public String getDriveRouteDomain() {
        // Paths may hold their own slashes, as here, for nested endpoints.
        return url("direction/driving");
    }

    @Override
    public String getWalkRouteDomain() {
        return url("direction/walking");
    }

    @Override
    public String getBikeRouteDomain() {
        return url("direction/riding");
    }

    @Override
    public String getGeoCoderDomain() {
        return url("geocoder");
    }

    @Override
    public String getReverseGeoCoderDomain() {
        return url("reverse_geocoder");
    }

    @Override
    public String getWeatherSearchDomain() {
        return url("weather");
    }

    @Override
    public String getWeatherAbroadDomain() {
        return url("weather_abroad");
    }

    @Override
    public String getDistrictSearchDomain() {
        return url("district");
    }

    @Override
    public String getDistrictFromPoiDomain() {
        return url("district/poi");
    }

    @Override
    public String getIndoorPoiSearchDomain() {
        return url("indoor/place");
    }

    @Override
    public String getIndoorRouteDomain() {
        return url("indoor/direction");
    }

    @Override
    public String getBusRouteDomain() {
        return url("direction/transit");
    }

    @Override
    public String getSuggestionSearchDomain() {
        return url("place/suggestion");
    }

    @Override
    public String getLocationShareDomain() {
        return url("share/location");
    }

    @Override
    public String getBuildingDomain() {
        return url("building");
    }

    @Override
    public String getRecommendStopDomain() {
        return url("recommend_stop");
    }
}
