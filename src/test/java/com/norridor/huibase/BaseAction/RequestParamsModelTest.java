/*
 * Checks the two request builders in RequestParamsModel: GET query strings and the trip JSON.
 */
package com.norridor.huibase.BaseAction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.norridor.huibase.BaseModel.HomeRouteModel;

import org.json.JSONObject;
import org.junit.Test;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RequestParamsModelTest {

    @Test
    public void getParamsEncodeValuesOnly() {
        HashMap<String, String> params = new HashMap<>();
        params.put("k", "x y");
        // A space in a value becomes "+".
        assertEquals("http://h/p?k=x+y", RequestParamsModel.attachHttpGetParams("http://h/p", params));
        // An empty map still leaves a trailing "?".
        assertEquals("http://h/p?", RequestParamsModel.attachHttpGetParams("http://h/p", new HashMap<>()));
    }

    @Test
    public void tripJsonKeepsOnlyStopsCheckedTwice() throws Exception {
        HomeRouteModel.DataDTO.JingQuListDTO both = new HomeRouteModel.DataDTO.JingQuListDTO();
        both.setJingQuId("A");
        both.setCheck(true);
        both.setDanCheck(true);
        HomeRouteModel.DataDTO.JingQuListDTO once = new HomeRouteModel.DataDTO.JingQuListDTO();
        once.setJingQuId("B");
        once.setCheck(true);
        List<HomeRouteModel.DataDTO.JingQuListDTO> stops = new ArrayList<>();
        stops.add(both);
        stops.add(once);
        HashMap<String, String> map = new HashMap<>();
        // The key must be present, even as an empty placeholder, for the stop list to be written
        // into the JSON.
        map.put("jingquList", "");
        map.put("f_UserId", "7");
        JSONObject json = new JSONObject(RequestParamsModel.xingChengRequestParamsToJson(map, stops));
        assertEquals("7", json.getString("f_UserId"));
        // Stop A has both checks set and stays; B has only setCheck and is dropped.
        assertEquals(1, json.getJSONArray("jingquList").length());
        assertEquals("A", json.getJSONArray("jingquList").getJSONObject(0).getString("f_JingQuId"));
        map.remove("jingquList");
        // Without the placeholder key no list is added, even though stops are passed.
        assertTrue(!new JSONObject(RequestParamsModel.xingChengRequestParamsToJson(map, stops)).has("jingquList"));
    }
}
