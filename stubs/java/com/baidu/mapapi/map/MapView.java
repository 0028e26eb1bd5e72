package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the Baidu Map SDK's MapView (the SDK and its map renderer are not served here): a
 * plain view, shown as a pale green area, that holds one BaiduMap model.
 */
public class MapView extends View {

    private BaiduMap mBaiduMap;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(0xFFDDEBD3);
    }

    public BaiduMap getMap() {
        if (mBaiduMap == null) {
            mBaiduMap = new BaiduMap();
        }
        return mBaiduMap;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
