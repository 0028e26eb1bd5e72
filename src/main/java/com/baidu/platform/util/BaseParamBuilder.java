/*
 * Collects request parameters in a map and joins them into a query string, passing each value
 * through AppMD5.encodeUrlParamsValue; keys are written as given.
 */
package com.baidu.platform.util;

import com.baidu.mapsdkplatform.comjni.util.AppMD5;

import java.util.LinkedHashMap;
import java.util.Map;

public class BaseParamBuilder implements ParamBuilder<BaseParamBuilder> {

    protected Map<String, String> params;

    @Override
    public BaseParamBuilder params(Map<String, String> params) {
        // Keeps the caller's map itself rather than a copy, so later addParams calls write into
        // that map.
        this.params = params;
        return this;
    }

    @Override
    public BaseParamBuilder addParams(String key, String val) {
        if (params == null) {
            // LinkedHashMap keeps insertion order, so the query string lists parameters in the
            // order they were added.
            params = new LinkedHashMap<>();
        }
        params.put(key, val);
        return this;
    }

    @Override
    public String buildString() {
        int i = 0;
        // Stays null when no parameters were set or the map is empty, so callers must handle null.
        String result = null;
        if (this.params != null && !this.params.isEmpty()) {
            result = new String();
            for (String key : this.params.keySet()) {
                String value = AppMD5.encodeUrlParamsValue(this.params.get(key));
                // Only the first pair goes without a separator; with a=1 then b=2 the result is
                // a=1&b=2, each value as encoded above.
                if (i == 0) {
                    result = result + key + "=" + value;
                } else {
                    result = result + "&" + key + "=" + value;
                }
                i++;
            }
        }
        return result;
    }
}
