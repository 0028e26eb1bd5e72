/*
 * Unit tests for SearchParser.parseServerForwardError, run on an anonymous subclass whose abstract
 * methods do nothing. Each case passes a JSON reply and a fresh or preset SearchResult, then
 * checks the boolean result and what was written to the error field. The cases cover the status_sp
 * codes, the switch to the status key for forward geocoding, success replies, and empty or
 * non-JSON text.
 */
package com.baidu.platform.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.core.SearchResult.ERRORNO;

import org.junit.Test;

/** SearchParser.parseServerForwardError: the server's status codes and the replies it cannot read. */
public class SearchParserTest {

    /**
     * The two abstract methods are stubbed because only the inherited parseServerForwardError is
     * under test.
     */
    private final SearchParser parser = new SearchParser() {
        @Override
        public void notifySearchResult(SearchResult searchResult, Object obj) {
        }

        @Override
        public SearchResult parseSearchResult(String json) {
            return null;
        }
    };

    private ERRORNO parse(String json, boolean isForwardGeoCode) {
        SearchResult status = new SearchResult();
        // The JSON is the assertion message, so a failing case names the reply that was not
        // treated as an error.
        assertTrue(json, parser.parseServerForwardError(json, status, isForwardGeoCode));
        return status.error;
    }

    @Test
    public void statusCodesMapToErrors() {
        // Each pair holds a status_sp value and the error it must map to; several codes share one
        // error, such as 41 and 44.
        Object[][] cases = {
                {2, ERRORNO.NO_ADVANCED_PERMISSION}, {45, ERRORNO.NO_ADVANCED_PERMISSION},
                {200, ERRORNO.KEY_ERROR}, {230, ERRORNO.KEY_ERROR},
                {10, ERRORNO.PARAMER_ERROR}, {11, ERRORNO.PARAMER_ERROR},
                {40, ERRORNO.INVALID_DISTRICT_ID},
                {41, ERRORNO.NO_DATA_FOR_LATLNG}, {44, ERRORNO.NO_DATA_FOR_LATLNG},
                {104, ERRORNO.PERMISSION_UNFINISHED}, {108, ERRORNO.PERMISSION_UNFINISHED},
                {103, ERRORNO.RESULT_NOT_FOUND}, {109, ERRORNO.RESULT_NOT_FOUND},
        };
        for (Object[] c : cases) {
            // The code is put into a minimal object such as {"status_sp":40}; with the flag false,
            // status_sp is the key that is read.
            assertEquals("status_sp " + c[0], c[1], parse("{\"status_sp\":" + c[0] + "}", false));
        }
    }

    @Test
    public void forwardGeoCodeReadsStatusInsteadOfStatusSp() {
        // With the flag true, status 200 decides the result and status_sp 0 is ignored.
        assertEquals(ERRORNO.KEY_ERROR, parse("{\"status\":200,\"status_sp\":0}", true));

        SearchResult status = new SearchResult();
        // The same reply with the flag false reads status_sp 0, which is no error, so nothing is
        // written and error stays null.
        assertFalse(parser.parseServerForwardError("{\"status\":200,\"status_sp\":0}", status, false));
        assertNull(status.error);
    }

    @Test
    public void successLeavesErrorUntouched() {
        SearchResult status = new SearchResult();
        // A preset value shows that a success reply leaves the field as it was instead of clearing
        // it.
        status.error = ERRORNO.NO_ERROR;
        assertFalse(parser.parseServerForwardError("{\"status_sp\":0,\"result\":[]}", status, false));
        // An empty object also counts as success with the flag true.
        assertFalse(parser.parseServerForwardError("{}", status, true));
        assertEquals(ERRORNO.NO_ERROR, status.error);
    }

    @Test
    public void emptyAndMalformedReplies() {
        // Null and empty replies map to an internal server error, whichever flag is passed.
        assertEquals(ERRORNO.SEARCH_SERVER_INTERNAL_ERROR, parse(null, false));
        assertEquals(ERRORNO.SEARCH_SERVER_INTERNAL_ERROR, parse("", true));
        // Text that is not complete JSON, such as an HTML error page or a cut-off object, maps to
        // RESULT_NOT_FOUND instead.
        assertEquals(ERRORNO.RESULT_NOT_FOUND, parse("<html>502 Bad Gateway</html>", false));
        assertEquals(ERRORNO.RESULT_NOT_FOUND, parse("{\"status_sp\":", false));
    }
}
