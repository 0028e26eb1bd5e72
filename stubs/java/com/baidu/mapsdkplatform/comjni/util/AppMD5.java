package com.baidu.mapsdkplatform.comjni.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/** Stand-in for the Baidu Map SDK's AppMD5 (native in the SDK, not served here): URL encoding. */
public class AppMD5 {

    /** Encodes one query value as UTF-8 (a space becomes %20); null gives "". */
    public static String encodeUrlParamsValue(String value) {
        if (value == null) {
            return "";
        }
        try {
            return URLEncoder.encode(value, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
