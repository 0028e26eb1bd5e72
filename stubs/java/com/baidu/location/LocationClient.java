package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PlaceTable;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu Location SDK's LocationClient (the SDK and a location device are not
 * available here): each start() reports one network fix, on the main thread, to the listeners
 * registered then. The fix is at the place named by the system property "baidu.location"
 * ("latitude,longitude"; by default a place in 山东省泰安市); its address and POI come from the
 * nearest place of PlaceTable, when the option asks for them.
 */
public class LocationClient {

    public static final String PLACE_PROPERTY = "baidu.location";
    private static final String DEFAULT_PLACE = "36.1999,117.1293";

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> mListeners = new ArrayList<>();
    private LocationClientOption mOption = new LocationClientOption();
    private boolean mStarted;

    public LocationClient(Context context) {
    }

    public static void setAgreePrivacy(boolean agree) {
    }

    public void setLocOption(LocationClientOption option) {
        mOption = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        mListeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        mListeners.remove(listener);
    }

    public void start() {
        mStarted = true;
        final BDLocation location = locate();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mStarted) {
                    for (BDAbstractLocationListener listener : new ArrayList<>(mListeners)) {
                        listener.onReceiveLocation(location);
                    }
                }
            }
        });
    }

    public void stop() {
        mStarted = false;
    }

    private BDLocation locate() {
        String[] place = System.getProperty(PLACE_PROPERTY, DEFAULT_PLACE).split(",");
        BDLocation location = new BDLocation();
        location.setLatitude(Double.parseDouble(place[0].trim()));
        location.setLongitude(Double.parseDouble(place[1].trim()));
        location.setRadius(30);
        location.locType = BDLocation.TypeNetWorkLocation;
        PlaceTable.Place nearest = PlaceTable.nearest(
                new LatLng(location.getLatitude(), location.getLongitude()));
        if (mOption.isNeedAddress) {
            location.province = nearest.province;
            location.city = nearest.city;
            location.district = nearest.district;
        }
        if (mOption.isNeedLocationPoiList) {
            location.poiList.add(new Poi(nearest.address));
        }
        return location;
    }
}
