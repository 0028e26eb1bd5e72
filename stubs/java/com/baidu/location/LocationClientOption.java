package com.baidu.location;

/** Stand-in for the Baidu Location SDK's LocationClientOption (not served here). */
public class LocationClientOption {
    boolean isNeedAddress;
    boolean isNeedLocationPoiList;

    /** Province, city and district in the fix. */
    public void setIsNeedAddress(boolean isNeed) {
        isNeedAddress = isNeed;
    }

    /** The POIs near the fix. */
    public void setIsNeedLocationPoiList(boolean isNeed) {
        isNeedLocationPoiList = isNeed;
    }
}
