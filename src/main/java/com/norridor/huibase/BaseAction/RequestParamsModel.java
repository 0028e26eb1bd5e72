/*
 * Turns String parameter maps into JSON request bodies and URL query strings for the presenter's
 * calls. Three methods build JSON object text. Two of them replace the "jingquList" entry with an
 * array of ids taken from the checked items of a list. attachHttpGetParams appends a URL-encoded
 * query string to a URL. The JSON builders return an empty string if anything inside them throws.
 */
package com.norridor.huibase.BaseAction;

import com.norridor.huibase.BaseModel.HomeRouteModel;
import com.norridor.huibase.BaseModel.MyJourneyModel;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RequestParamsModel {

    /**
     * Every entry becomes a string-valued member, so {a=1} gives {"a":"1"} and an empty map gives
     * "{}". Key order follows the HashMap and is not fixed. A null map throws inside the try and
     * yields "".
     */
    public static String commonRequestParamsToJson(HashMap<String, String> commonMap) {
        String commonParams = "";
        try {
            JSONObject jsonObj = new JSONObject();
            for (String key : commonMap.keySet()) {
                jsonObj.put(key, commonMap.get(key));
            }
            commonParams = jsonObj.toString();
        } catch (Exception ex) {
        }
        return commonParams;
    }

    public static String xingChengRequestParamsToJson(HashMap<String, String> commonMap,
                                                      List<HomeRouteModel.DataDTO.JingQuListDTO> jingQuList) {
        String selectString = "";
        try {
            JSONArray arr = new JSONArray();
            for (HomeRouteModel.DataDTO.JingQuListDTO jingQu : jingQuList) {
                // Only items with both flags set are sent, each as {"f_JingQuId": id}. If none
                // qualify, the array is empty.
                if (jingQu.isCheck() && jingQu.isDanCheck()) {
                    JSONObject selectItem = new JSONObject();
                    selectItem.put("f_JingQuId", jingQu.getJingQuId());
                    arr.put(selectItem);
                }
            }
            JSONObject jsonObj = new JSONObject();
            for (String key : commonMap.keySet()) {
                // The map's own value for jingquList is discarded. The array is included only if
                // that key is present in the map; otherwise it is built but never added.
                if (key.equals("jingquList")) {
                    jsonObj.put(key, arr);
                } else {
                    jsonObj.put(key, commonMap.get(key));
                }
            }
            selectString = jsonObj.toString();
        } catch (Exception ex) {
        }
        return selectString;
    }

    /**
     * Same procedure as xingChengRequestParamsToJson, applied to MyJourneyModel items.
     */
    public static String fixXingChengRequestParamsToJson(HashMap<String, String> commonMap,
                                                         List<MyJourneyModel.DataDTO.JingQuListDTO> jingQuList) {
        String selectString = "";
        try {
            JSONArray arr = new JSONArray();
            for (MyJourneyModel.DataDTO.JingQuListDTO jingQu : jingQuList) {
                if (jingQu.isCheck() && jingQu.isDanCheck()) {
                    JSONObject selectItem = new JSONObject();
                    selectItem.put("f_JingQuId", jingQu.getJingQuId());
                    arr.put(selectItem);
                }
            }
            JSONObject jsonObj = new JSONObject();
            for (String key : commonMap.keySet()) {
                if (key.equals("jingquList")) {
                    jsonObj.put(key, arr);
                } else {
                    jsonObj.put(key, commonMap.get(key));
                }
            }
            selectString = jsonObj.toString();
        } catch (Exception ex) {
        }
        return selectString;
    }

    /**
     * Produces "?k1=v1&k2=v2" appended to url, URL-encoding values but not keys. For example,
     * {name="a b"} gives url + "?name=a+b". An empty map still appends a lone "?".
     */
    public static String attachHttpGetParams(String url, HashMap<String, String> params) {
        Iterator<String> keys = params.keySet().iterator();
        Iterator<String> values = params.values().iterator();
        StringBuffer sb = new StringBuffer();
        sb.append("?");
        for (int i = 0; i < params.size(); i++) {
            String value = "";

            try {
                // A value that cannot be encoded, including a null one, is logged and sent as an
                // empty string, so the key still appears as "key=".
                value = URLEncoder.encode(values.next(), "utf-8");
            } catch (Exception e) {
                e.printStackTrace();
            }

            // keys and values walk the same unchanged HashMap in step, so each next() pair belongs
            // to the same entry.
            sb.append(keys.next() + "=" + value);
            // The separator is added between entries only, never after the last one.
            if (i != params.size() - 1) {
                sb.append("&");
            }
        }
        return url + sb.toString();
    }

}
