/*
 * Builds a POI-detail share request whose only parameter is a detail-page address built from the
 * option's uid and HttpClient phone info, with the token and sign flags cleared.
 */
package com.baidu.platform.core.share;

import com.baidu.mapapi.http.HttpClient;
import com.baidu.mapapi.search.share.PoiDetailShareURLOption;
import com.baidu.platform.base.SearchRequest;
import com.baidu.platform.domain.UrlProvider;

public class PoiDetailShareRequest extends SearchRequest {

    public PoiDetailShareRequest(PoiDetailShareURLOption option) {
        poiDetailShareBuildParam(option);
    }

    private void poiDetailShareBuildParam(PoiDetailShareURLOption option) {
        String business = "https://wapmap.baidu.com/s?tn=Detail&pid=" + option.mUid + "&smsf=3";
        business += HttpClient.getPhoneInfo();

        // The whole address, including its own query string, travels as a single url parameter
        // value.
        optionBuilder.addParams("url", business);

        setToken(false);
        setSign(false);
    }

    @Override
    public String getUrlDomain(UrlProvider urlProvider) {
        return urlProvider.getPoiDetailShareDomain();
    }
}
