package com.baidu.mapapi.search.weather;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PlaceTable;
import com.baidu.mapapi.search.core.SearchResult;

/**
 * Stand-in for the Baidu Map SDK's WeatherSearch (the SDK's weather server is not reachable here):
 * answers, on the main thread, with the weather PlaceTable holds for the district ID.
 */
public class WeatherSearch {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnGetWeatherResultListener mListener;

    private WeatherSearch() {
    }

    public static WeatherSearch newInstance() {
        return new WeatherSearch();
    }

    public void setWeatherSearchResultListener(OnGetWeatherResultListener listener) {
        mListener = listener;
    }

    public boolean request(WeatherSearchOption option) {
        final WeatherResult result = new WeatherResult();
        PlaceTable.Place place = PlaceTable.byDistrictId(option.districtID);
        if (place == null) {
            result.error = SearchResult.ERRORNO.INVALID_DISTRICT_ID;
        } else {
            result.error = SearchResult.ERRORNO.NO_ERROR;
            result.realTime = new WeatherSearchRealTime(place.phenomenon, place.windDirection,
                    place.windPower, place.temperature);
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onGetWeatherResultListener(result);
                }
            }
        });
        return true;
    }
}
