/*
 * Base for parsers that turn a server's JSON reply into a SearchResult. Subclasses supply
 * parseSearchResult and notifySearchResult, and the search type set through the setter sits in a
 * protected field they can read. parseServerForwardError is the shared first check: it reads a
 * numeric status code from the reply and folds each nonzero code into a SearchResult error value.
 * It returns true when it has recorded an error, so a caller can stop parsing and report that
 * error.
 */
package com.baidu.platform.base;

import com.baidu.mapapi.search.core.SearchResult;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class SearchParser {
    /**
     * Stays null until setSearchType is called.
     */
    protected SearchType searchType;

    public void setSearchType(SearchType searchType) {
        this.searchType = searchType;
    }

    public SearchType getSearchType() {
        return this.searchType;
    }

    public abstract void notifySearchResult(SearchResult searchResult, Object obj);

    /**
     * Returns false only when the status code reads 0. Every other path, including empty input and
     * malformed JSON, writes status.error and returns true. isForwardGeoCode picks which key holds
     * the code.
     */
    protected boolean parseServerForwardError(String json, SearchResult status, boolean isForwardGeoCode) {
        try {
            // A null or empty reply counts as a server failure, not as "no results".
            if (json == null || json.length() <= 0) {
                status.error = SearchResult.ERRORNO.SEARCH_SERVER_INTERNAL_ERROR;
                return true;
            }
            JSONObject mainObject = new JSONObject(json);
            int statusCode;
            if (isForwardGeoCode) {
                // optInt yields 0 when the key is missing, so a reply with no status field passes
                // as success.
                statusCode = mainObject.optInt("status");
            } else {
                statusCode = mainObject.optInt("status_sp");
            }
            if (statusCode == 0) {
                return false;
            }
            // Several codes share one error. For example, 2 and 45 both become
            // NO_ADVANCED_PERMISSION.
            if (statusCode == C_ERROR_TYPE.FORWARD_NO_ADVANCED_PERMISSION_FOR_LOCATION
                    || statusCode == C_ERROR_TYPE.FORWARD_SERVICE_FORBIDDEN) {
                status.error = SearchResult.ERRORNO.NO_ADVANCED_PERMISSION;
                return true;
            } else if (statusCode == C_ERROR_TYPE.FORWARD_AK_ERROR || statusCode == C_ERROR_TYPE.FORWARD_MCODE_ERROR) {
                status.error = SearchResult.ERRORNO.KEY_ERROR;
                return true;
            } else if (statusCode == C_ERROR_TYPE.FORWARD_MISS_NECESSARY_PARAM
                    || statusCode == C_ERROR_TYPE.FORWARD_PARAM_FORMAT_ERROR) {
                status.error = SearchResult.ERRORNO.PARAMER_ERROR;
                return true;
            } else if (statusCode == C_ERROR_TYPE.FORWARD_INVALID_DISTRICT_ID) {
                status.error = SearchResult.ERRORNO.INVALID_DISTRICT_ID;
                return true;
            } else if (statusCode == C_ERROR_TYPE.FORWARD_NO_DATA_FOR_LOCATION
                    || statusCode == C_ERROR_TYPE.FORWARD_INVALID_LATLNG) {
                status.error = SearchResult.ERRORNO.NO_DATA_FOR_LATLNG;
                return true;
            } else {
                // Token and signature codes 104 through 108 map to PERMISSION_UNFINISHED. Any
                // other nonzero code, such as 999, falls through to RESULT_NOT_FOUND.
                switch (statusCode) {
                    case C_ERROR_TYPE.FORWARD_TOKEN_NULL:
                    case C_ERROR_TYPE.FORWARD_TOKEN_ERROR:
                    case C_ERROR_TYPE.FORWARD_TOKEN_EXPIRE:
                    case C_ERROR_TYPE.FORWARD_SIGN_NULL:
                    case C_ERROR_TYPE.FORWARD_SIGN_ERROR:
                        status.error = SearchResult.ERRORNO.PERMISSION_UNFINISHED;
                        return true;
                    default:
                        status.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
                        return true;
                }
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
            // JSON that cannot be parsed is reported the same way as an unknown code, not as an
            // internal error.
            status.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
            return true;
        }
    }

    public abstract SearchResult parseSearchResult(String json);

    protected static class StatusType {
        public static final int SEARCH_OPTION_ERROR = 2;
        public static final int SEARCH_SERVER_INTERNAL_ERROR = 1;
        public static final int SEARCH_SUCCESS = 0;
    }

    /**
     * Private, so these server codes are matched only inside parseServerForwardError.
     */
    private static class C_ERROR_TYPE {
        static final int FORWARD_AK_ERROR = 200;
        static final int FORWARD_INVALID_DISTRICT_ID = 40;
        static final int FORWARD_INVALID_LATLNG = 41;
        static final int FORWARD_MCODE_ERROR = 230;
        static final int FORWARD_MISS_NECESSARY_PARAM = 10;
        static final int FORWARD_NO_ADVANCED_PERMISSION_FOR_LOCATION = 2;
        static final int FORWARD_NO_DATA_FOR_LOCATION = 44;
        static final int FORWARD_PARAM_FORMAT_ERROR = 11;
        static final int FORWARD_SERVICE_FORBIDDEN = 45;
        static final int FORWARD_SIGN_ERROR = 108;
        static final int FORWARD_SIGN_NULL = 107;
        static final int FORWARD_TOKEN_ERROR = 105;
        static final int FORWARD_TOKEN_EXPIRE = 106;
        static final int FORWARD_TOKEN_NULL = 104;
    }
}
