/*
 * Read-only model of the nested address list; GetJsonDataUtil fills it with Gson, so there are no
 * setters.
 */
package com.norridor.huibase.BaseModel;

import java.util.List;

/**
 * One province of the province → city → district list, as JSON:
 * {"name":"北京市","city":[{"name":"北京市","area":["东城区","西城区"]}]}
 */
public class AddressJsonBean {

    private String name;
    private List<CityBean> city;

    public String getName() {
        return name;
    }

    public List<CityBean> getCity() {
        return city;
    }

    public static class CityBean {

        private String name;
        /**
         * District names of the city as plain strings; null when the key is missing from the JSON.
         */
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
