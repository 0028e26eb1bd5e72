/*
 * Builds a location-share request. The constructor fills the inherited parameter builder with the
 * query type, coordinates, name and snippet, then clears the token and sign flags. The request
 * goes to the location-share domain.
 */
package com.baidu.platform.core.share;

import com.baidu.mapapi.model.CoordUtil;
import com.baidu.mapapi.search.share.LocationShareURLOption;
import com.baidu.platform.base.SearchRequest;
import com.baidu.platform.comapi.basestruct.Point;
import com.baidu.platform.domain.UrlProvider;

public class LocationShareRequest extends SearchRequest {

    public LocationShareRequest(LocationShareURLOption option) {

        locationShareBuildParam(option);
    }

    private void locationShareBuildParam(LocationShareURLOption option) {
        optionBuilder.addParams("qt", "cs");

        Point point = CoordUtil.ll2point(option.mLocation);
        // The option's location is first converted to a map point, whose x and y are joined with a
        // pipe for the geo parameter.
        String geoStr = point.x + "|" + point.y;
        optionBuilder.addParams("geo", geoStr);
        optionBuilder.addParams("t", option.mName);

        optionBuilder.addParams("cnt", option.mSnippet);

        setToken(false);
        setSign(false);
    }

    @Override
    public String getUrlDomain(UrlProvider urlProvider) {
        return urlProvider.getLocationShareDomain();
    }
}
