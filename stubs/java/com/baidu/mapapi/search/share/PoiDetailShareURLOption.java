package com.baidu.mapapi.search.share;

/** Stand-in for the Baidu Map SDK's PoiDetailShareURLOption (not served here). */
public class PoiDetailShareURLOption {
    public String mUid;

    public PoiDetailShareURLOption poiUid(String uid) {
        mUid = uid;
        return this;
    }
}
