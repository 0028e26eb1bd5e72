package com.baidu.platform.domain;

/**
 * Https 域名：与 Http 相同的地址，换成 https
 */
public class HttpsUrlProvider extends HttpUrlProvider {

    @Override
    protected String getScheme() {
        return "https://";
    }
}
