/*
 * Robolectric tests that build the two share requests from their options, then compare the query
 * string from optionBuilder and the domain from getUrlDomain with expected text. Expected values
 * are computed with the same helpers, CoordUtil.ll2point and HttpClient.getPhoneInfo, so they do
 * not depend on fixed projected coordinates or on device data.
 */
package com.baidu.platform.base;

import static org.junit.Assert.assertEquals;

import com.baidu.mapapi.http.HttpClient;
import com.baidu.mapapi.model.CoordUtil;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.share.LocationShareURLOption;
import com.baidu.mapapi.search.share.PoiDetailShareURLOption;
import com.baidu.platform.comapi.basestruct.Point;
import com.baidu.platform.core.share.LocationShareRequest;
import com.baidu.platform.core.share.PoiDetailShareRequest;
import com.baidu.platform.domain.HttpsUrlProvider;
import com.baidu.platform.domain.UrlProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLEncoder;

/** The share requests' query parameters, in the order they are added, and their domains. */
@RunWith(RobolectricTestRunner.class)
public class ShareRequestTest {

    /**
     * The HTTPS provider ties the expected domains to the https scheme.
     */
    private final UrlProvider provider = new HttpsUrlProvider();

    @Test
    public void locationShareSendsProjectedPointNameAndSnippet() {
        LatLng location = new LatLng(36.2, 117.13);
        SearchRequest request = new LocationShareRequest(new LocationShareURLOption()
                .location(location).name("泰山 南天门").snippet("a&b"));

        // The point is projected here instead of hard-coded, so the test checks how it is
        // formatted, not the projection itself.
        Point point = CoordUtil.ll2point(location);
        // The coordinates are joined by an encoded vertical bar, %7C, and the name and snippet are
        // percent-encoded as UTF-8; the space becomes %20 and the ampersand %26, so the snippet
        // cannot split into another parameter.
        assertEquals("qt=cs&geo=" + point.x + "%7C" + point.y
                        + "&t=%E6%B3%B0%E5%B1%B1%20%E5%8D%97%E5%A4%A9%E9%97%A8&cnt=a%26b",
                request.optionBuilder.buildString());
        assertEquals("https://api.map.baidu.com/share/location", request.getUrlDomain(provider));
    }

    @Test
    public void poiDetailShareSendsDetailLinkWithPhoneInfoAsOneParameter() throws Exception {
        SearchRequest request = new PoiDetailShareRequest(new PoiDetailShareURLOption().poiUid("abc123"));

        // The phone info is appended directly after smsf=3, inside the link.
        String link = "https://wapmap.baidu.com/s?tn=Detail&pid=abc123&smsf=3" + HttpClient.getPhoneInfo();
        // The whole link, with its own & separators, is URL-encoded into the single url parameter,
        // so its inner parameters are not read as the request's own.
        assertEquals("url=" + URLEncoder.encode(link, "UTF-8"), request.optionBuilder.buildString());
        assertEquals("https://api.map.baidu.com/share/poidetail", request.getUrlDomain(provider));
    }
}
