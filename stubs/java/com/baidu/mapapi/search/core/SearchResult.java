package com.baidu.mapapi.search.core;

/** Stand-in for the Baidu Map SDK's SearchResult (not served here): the base of search results. */
public class SearchResult {

    /** Null until a search or a parser sets it. */
    public ERRORNO error;

    public enum ERRORNO {
        NO_ERROR,
        RESULT_NOT_FOUND,
        AMBIGUOUS_ROURE_ADDR,
        KEY_ERROR,
        PERMISSION_UNFINISHED,
        SEARCH_SERVER_INTERNAL_ERROR,
        PARAMER_ERROR,
        NO_ADVANCED_PERMISSION,
        INVALID_DISTRICT_ID,
        NO_DATA_FOR_LATLNG
    }
}
