/*
 * Thin wrapper over one LocationClient. The constructor sets the options, a listener must be
 * registered before start to receive the result, and stop ends the updates.
 */
package com.norridor.gomyvillage.LocationServiceManager;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 百度定位：BackGroundMapService 每次定时都新建一个，start 后回调一次定位结果
 */
public class LocService {

    private LocationClient client;

    public LocService(Context context) {
        // Uses the application context so that the client does not hold the caller's activity.
        client = new LocationClient(context.getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        // 监听里要存省、市、区和第一个 POI 的名字
        option.setIsNeedAddress(true);
        // Asks for the nearby POI list that the listener reads the first name from.
        option.setIsNeedLocationPoiList(true);
        client.setLocOption(option);
    }

    public void registerListener(BDAbstractLocationListener listener) {
        client.registerLocationListener(listener);
    }

    public void unregisterListener(BDAbstractLocationListener listener) {
        client.unRegisterLocationListener(listener);
    }

    public void start() {
        client.start();
    }

    public void stop() {
        client.stop();
    }
}
