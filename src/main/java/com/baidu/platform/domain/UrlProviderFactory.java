/*
 * Chooses the HTTPS or HTTP provider from HttpClient.isHttpsEnable, read anew on every call,
 * returning a new instance each time.
 */
package com.baidu.platform.domain;

import com.baidu.mapapi.http.HttpClient;

public class UrlProviderFactory {
    public static UrlProvider getUrlProvider() {
        if (HttpClient.isHttpsEnable) {
            return new HttpsUrlProvider();
        } else {
            return new HttpUrlProvider();
        }
    }
}
