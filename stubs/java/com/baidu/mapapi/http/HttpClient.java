package com.baidu.mapapi.http;

import android.os.Build;

/**
 * Stand-in for the Baidu Map SDK's HttpClient (the SDK is not served here): the https switch and
 * the phone information that share links carry.
 */
public class HttpClient {

    /** Read on every call of UrlProviderFactory.getUrlProvider(). */
    public static boolean isHttpsEnable = true;

    /** Phone information as extra query parameters, appended to a link as it is. */
    public static String getPhoneInfo() {
        return "&os=android" + Build.VERSION.SDK_INT + "&mb=" + Build.MODEL;
    }
}
