package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Part of the Baidu SDK stand-ins (the SDK's servers are not reachable here): the small table of
 * places, places.tsv beside this class on the class path (stubs/resources), from which reverse
 * geocoding, weather and the location fix answer. Columns: adcode, province, city, district,
 * latitude, longitude, address, weather, wind direction, wind power, temperature.
 */
public final class PlaceTable {

    private static List<Place> places;

    /** The place whose centre is nearest; never null. */
    public static Place nearest(LatLng location) {
        Place best = null;
        double bestDistance = Double.MAX_VALUE;
        for (Place place : places()) {
            double distance = DistanceUtil.getDistance(location, place.location);
            if (distance < bestDistance) {
                best = place;
                bestDistance = distance;
            }
        }
        return best;
    }

    /** Null when no place has this district ID (adcode). */
    public static Place byDistrictId(String districtId) {
        for (Place place : places()) {
            if (String.valueOf(place.adcode).equals(districtId)) {
                return place;
            }
        }
        return null;
    }

    private static synchronized List<Place> places() {
        if (places == null) {
            List<Place> list = new ArrayList<>();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                    PlaceTable.class.getResourceAsStream("places.tsv"), StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    if (!line.isEmpty() && !line.startsWith("#")) {
                        list.add(new Place(line.split("\t")));
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            places = list;
        }
        return places;
    }

    public static final class Place {
        public final int adcode;
        public final String province;
        public final String city;
        public final String district;
        public final LatLng location;
        public final String address;
        public final String phenomenon;
        public final String windDirection;
        public final String windPower;
        public final int temperature;

        Place(String[] columns) {
            adcode = Integer.parseInt(columns[0]);
            province = columns[1];
            city = columns[2];
            district = columns[3];
            location = new LatLng(Double.parseDouble(columns[4]), Double.parseDouble(columns[5]));
            address = columns[6];
            phenomenon = columns[7];
            windDirection = columns[8];
            windPower = columns[9];
            temperature = Integer.parseInt(columns[10]);
        }
    }
}
