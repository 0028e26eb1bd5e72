/*
 * Two share-search kinds: point-of-interest detail and location.
 */
package com.baidu.platform.base;

/**
 * 检索类型
 */
public enum SearchType {
    POI_DETAIL_SHARE,
    LOCATION_SEARCH_SHARE
}
