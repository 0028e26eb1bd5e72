/*
 * Shows a map with two labelled markers: the place passed in through the LAT, LON and TITLENAME
 * extras, and the current position read from stored preferences. The map centres on the passed
 * place at zoom 18. The map view's pause, resume and destroy calls follow the activity's own.
 */
package com.norridor.gomyvillage.HomeManager.controller.routeController;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.norridor.gomyvillage.R;
import com.norridor.huibase.Utils.CommonPreferences;

/**
 * 路线OverviewActivity
 */
public class RoutPreviewActivity extends Activity {

    private MapView common_map_view;
    private LinearLayout llTopD_left_pre;
    private BaiduMap mBaidumap = null;

    /**
     * Coordinates of the place to preview; getDoubleExtra falls back to 0 when an extra is
     * missing, which puts the marker at latitude 0, longitude 0.
     */
    private Double latValue = 0.00, lngValue = 0.00;
    private String titleName = "";

    private CommonPreferences commonPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rout_preview);

        commonPreferences = new CommonPreferences(this);
        common_map_view = findViewById(R.id.common_map_view);
        llTopD_left_pre = findViewById(R.id.llTopD_left_pre);

        latValue = getIntent().getDoubleExtra("LAT", 0);
        lngValue = getIntent().getDoubleExtra("LON", 0);
        titleName = getIntent().getStringExtra("TITLENAME");

        llTopD_left_pre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initBaiDuMapView();
    }

    @Override
    protected void onPause() {
        super.onPause();
        common_map_view.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        common_map_view.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        common_map_view.onDestroy();
    }

    /**
     * 添加地图覆盖物
     */
    public void initBaiDuMapView() {
        mBaidumap = common_map_view.getMap();
        // One inflated marker view is reused for both markers. fromView renders it into a bitmap
        // when called, so relabelling it later for the current position leaves this marker's title
        // unchanged.
        View view = LayoutInflater.from(this).inflate(R.layout.item_map_marker, null);
        TextView marker_name = view.findViewById(R.id.marker_name);

        LatLng point = new LatLng(latValue, lngValue);
        marker_name.setText(titleName);

        MarkerOptions markerOption = new MarkerOptions().position(point)
                .flat(true)
                .icon(BitmapDescriptorFactory.fromView(view));
        mBaidumap.addOverlay(markerOption);

        // Built by hand only to carry the target point and a radius of 10 into setPosition2Center.
        BDLocation bDLocation = new BDLocation();
        bDLocation.setRadius(10);
        bDLocation.setLatitude(latValue);
        bDLocation.setLongitude(lngValue);

        setPosition2Center(mBaidumap, bDLocation, true);

        showCurrentPosition(view, marker_name);
    }

    /**
     * 定位当前位置
     */
    public void showCurrentPosition(View view, TextView marker_name) {
        // The position comes from preferences, not from a live fix, so it is whatever location was
        // last stored.
        LatLng point = new LatLng(commonPreferences.getMapLatitude(), commonPreferences.getMapLongitude());
        marker_name.setText("当前位置");

        MarkerOptions markerOption = new MarkerOptions().position(point)
                .flat(true)
                .icon(BitmapDescriptorFactory.fromView(view));
        mBaidumap.addOverlay(markerOption);
    }

    /**
     * 设置定位数据，并按需将地图中心移到该位置
     */
    public void setPosition2Center(BaiduMap baiduMap, BDLocation bdLocation, Boolean showLoc) {

        // The bdLocation radius feeds both accuracy and direction, e.g. 10 for each with the call
        // from initBaiDuMapView.
        MyLocationData locData = new MyLocationData.Builder()

                .accuracy(bdLocation.getRadius())

                .direction(bdLocation.getRadius()).latitude(bdLocation.getLatitude())

                .longitude(bdLocation.getLongitude()).build();

        baiduMap.setMyLocationData(locData);
        // When showLoc is true, the camera animates to the point at zoom 18; when it is false,
        // only the location data is set.
        if (showLoc) {
            LatLng ll = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(ll).zoom(18.0f);
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        }
    }

}
