/*
 * Declares one method per map SDK search or route feature, each returning the domain string
 * requests for that feature use. UrlProviderFactory picks the implementation, HttpsUrlProvider or
 * HttpUrlProvider, so callers ask this interface for a domain and never choose the scheme
 * themselves. Adding a feature here means adding the method to both implementations.
 */
package com.baidu.platform.domain;

/**
 * 百度地图sdk各项功能对应的域名，默认为Http
 */
public interface UrlProvider {

    //公交线路检索
    String getBusLineDomain();

    //公交地铁的路线检索
    String getMassTransitRouteDomain();

    String getRouteShareDomain();

    String getPoiSearchDomain();

    String getPoiDetailSearchDomain();

    String getPoiDetailShareDomain();

    String getDriveRouteDomain();

    String getWalkRouteDomain();

    String getBikeRouteDomain();

    String getGeoCoderDomain();

    String getReverseGeoCoderDomain();

    String getWeatherSearchDomain();

    String getWeatherAbroadDomain();

    //城市检索
    String getDistrictSearchDomain();

    //按照市区检索POI
    String getDistrictFromPoiDomain();

    //室内poi检索
    String getIndoorPoiSearchDomain();

    //室内路线规划
    String getIndoorRouteDomain();

    //公交路线检索
    String getBusRouteDomain();

    //模糊搜索
    String getSuggestionSearchDomain();

    //位置分享
    String getLocationShareDomain();

    // 建筑物检索
    String getBuildingDomain();

    //推荐站点接口
    String getRecommendStopDomain();
}
