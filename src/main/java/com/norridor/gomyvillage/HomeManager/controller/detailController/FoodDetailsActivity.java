/*
 * Shows the detail page of one food item fetched by the id passed in the intent: its text, rating,
 * like and collect state, distance, a map marker, local weather, and a video, carousel or single
 * image at the top. Each request is keyed by a CommonCode constant. request hands the code to
 * doInBackground, which picks the URL and sends either requestMap or the JSON in registerParams,
 * and onSuccess routes the response by the same code. A successful detail load stores the first
 * data item in routeDetail and rebuilds every section from it, and each like or collect toggle
 * posts a change and then reloads the detail. Driving navigation waits for a com.navi.ready
 * broadcast when the navigation SDK is not yet initialised, and that broadcast runs the pending
 * route-planning action.
 */
package com.norridor.gomyvillage.HomeManager.controller.detailController;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.base.LanguageType;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.weather.OnGetWeatherResultListener;
import com.baidu.mapapi.search.weather.WeatherDataType;
import com.baidu.mapapi.search.weather.WeatherResult;
import com.baidu.mapapi.search.weather.WeatherSearch;
import com.baidu.mapapi.search.weather.WeatherSearchOption;
import com.baidu.mapapi.search.weather.WeatherSearchRealTime;
import com.baidu.mapapi.search.weather.WeatherServerType;
import com.baidu.mapapi.utils.DistanceUtil;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BaiduNaviManagerFactory;
import com.bumptech.glide.Glide;
import com.norridor.gomyvillage.BaiDuMapManager.Utils.BNDemoFactory;
import com.norridor.gomyvillage.BaiDuMapManager.Utils.BNDemoUtils;
import com.norridor.gomyvillage.BaiDuMapManager.Utils.BNInitHelper;
import com.norridor.gomyvillage.BaiDuMapManager.Utils.ControlBoardWindow;
import com.norridor.gomyvillage.BaiDuMapManager.Utils.MapContainer;
import com.norridor.gomyvillage.BaseViewManager.BaseActivity;
import com.norridor.gomyvillage.HomeManager.controller.routeController.RoutPreviewActivity;
import com.norridor.gomyvillage.HomeManager.controller.searchFragment.SearchNearyByResultActivity;
import com.norridor.gomyvillage.MainManager.controller.HuiApp;
import com.norridor.gomyvillage.MainManager.model.HomeBannerModel;
import com.norridor.gomyvillage.MainManager.model.HomeFoodModel;
import com.norridor.gomyvillage.R;
import com.norridor.gomyvillage.Utils.CommonCode;
import com.norridor.gomyvillage.Utils.CommonUrl;
import com.norridor.gomyvillage.Utils.ImageBannerAdapter;
import com.norridor.gomyvillage.Utils.ToastUtils;
import com.norridor.huibase.BaseAction.RequestParamsModel;
import com.norridor.huibase.BaseAction.StatusMessage;
import com.norridor.huibase.BaseAsyncManager.AsyncResult;
import com.norridor.huibase.BaseAsyncManager.HttpException;
import com.norridor.huibase.Utils.JsonMananger;
import com.norridor.huibase.Utils.StarBar;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_food_details)
public class FoodDetailsActivity extends BaseActivity implements View.OnClickListener {

    @ViewInject(R.id.llTopD_left)
    private LinearLayout llTopD_left;

    @ViewInject(R.id.food_detail_title)
    private TextView food_detail_title;
    @ViewInject(R.id.starRoute_details)
    private StarBar starRoute_details;
    @ViewInject(R.id.tvOrderD_zan)
    private TextView tvOrderD_zan;
    @ViewInject(R.id.ivOrderD_zan)
    private ImageView ivOrderD_zan;

    @ViewInject(R.id.tvFoodD_distance_next)
    private TextView tvFoodD_distance_next;

    @ViewInject(R.id.weather_memon)
    private TextView weather_memon;
    @ViewInject(R.id.weather_temp)
    private TextView weather_temp;

    @ViewInject(R.id.food_detail_start)
    private TextView food_detail_start;
    @ViewInject(R.id.food_detail_distance)
    private TextView food_detail_distance;
    @ViewInject(R.id.food_detail_distance_km)
    private TextView food_detail_distance_km;

    @ViewInject(R.id.food_detail_content)
    private TextView food_detail_content;
    @ViewInject(R.id.food_detail_address)
    private TextView food_detail_address;

    @ViewInject(R.id.food_detail_collect_img)
    private ImageView food_detail_collect_img;
    @ViewInject(R.id.food_detail_start_img)
    private ImageView food_detail_start_img;

    @ViewInject(R.id.food_collect_lay)
    private LinearLayout food_collect_lay;
    @ViewInject(R.id.food_start_lay)
    private LinearLayout food_start_lay;

    @ViewInject(R.id.tvFoodD_map)
    private TextView tvFoodD_map;
    @ViewInject(R.id.food_detail_map)
    private MapView food_detail_map;
    @ViewInject(R.id.tvFoodD_route)
    private TextView tvFoodD_route;
    @ViewInject(R.id.food_recom_lay)
    private LinearLayout food_recom_lay;

    /**
     * Shown only when the item has a video; showViewTopBannerOrMapOrImg switches it together with
     * the header image and the banner.
     */
    @ViewInject(R.id.player_list_video)
    private JCVideoPlayerStandard player_list_video;

    @ViewInject(R.id.food_detail_map_container)
    private MapContainer food_detail_map_container;
    @ViewInject(R.id.food_detail_map_scrollview)
    private ScrollView food_detail_map_scrollview;

    @ViewInject(R.id.food_top_header_img)
    private ImageView food_top_header_img;
    @ViewInject(R.id.banner_top_common)
    private Banner banner_home;

    /**
     * Assigned in initBaiDuMapView on each detail load. It is null before the first load, which
     * onDestroy checks.
     */
    private BaiduMap mBaidumap = null;

    /**
     * Replaced by the FOODID extra, which is null when the intent lacks it. It is sent as meishiId
     * in the detail request and as f_ProId when liking or collecting.
     */
    private String foodId = "";
    /**
     * JSON body of the latest like, collect or cancel request. Each of those four methods
     * overwrites it, and doInBackground reads it for the matching POST code.
     */
    private String registerParams = "";
    /**
     * First item of the latest successful detail response. It is null until then, which is why
     * onClick ignores most clicks before the load.
     */
    private HomeFoodModel.DataDTO routeDetail;
    /**
     * Backs the banner adapter. initBannerViewData clears and refills it so that reloads do not
     * repeat images.
     */
    private List<HomeBannerModel.DataDTO> listBanner = new ArrayList<>();

    /**
     * Setup hook: reads the id, wires the listeners, then starts the detail request. Every other
     * section waits for that response, so nothing here touches routeDetail.
     */
    @Override
    public void initView(String title) {
        super.initView("");

        foodId = getIntent().getStringExtra("FOODID");

        food_detail_map_container.setScrollView(food_detail_map_scrollview);
        initViewListener();

        requestAppHomeRouteDetailApi();
    }

    /**
     * Called after initBaiDuMapView on each detail load, because initWeatherMapView needs both
     * mBaidumap and routeDetail. Each call replaces both search objects with new instances.
     */
    public void addCurrentWeatherMsg() {
        mWeatherSearch = WeatherSearch.newInstance();
        mGeoCoder = GeoCoder.newInstance();

        initWeatherMapView();
    }

    private WeatherSearch mWeatherSearch;

    /**
     * cityId is the district adcode from a reverse geocode. The listener is set before request so
     * the reply has a handler. The reply is posted to the UI thread because showWeatherMsg writes
     * to TextViews.
     */
    private void searchWeatherMsg(String cityId) {
        WeatherSearchOption weatherSearchOption = new WeatherSearchOption();
        weatherSearchOption.weatherDataType(WeatherDataType.WEATHER_DATA_TYPE_ALL)
                .districtID(cityId)
                .languageType(LanguageType.LanguageTypeChinese)
                .serverType(WeatherServerType.WEATHER_SERVER_TYPE_DEFAULT);
        mWeatherSearch.setWeatherSearchResultListener(new OnGetWeatherResultListener() {
            @Override
            public void onGetWeatherResultListener(final WeatherResult weatherResult) {
                FoodDetailsActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showWeatherMsg(weatherResult);
                    }
                });
            }
        });
        mWeatherSearch.request(weatherSearchOption);
    }

    /**
     * Fills the two weather views from the real-time part of the result. When the result has no
     * real-time data, the views keep their previous text. Example: a temperature of 23 gives
     * 当前温度：23℃.
     */
    private void showWeatherMsg(WeatherResult weatherResult) {
        WeatherSearchRealTime realtime = weatherResult.getRealTimeWeather();
        if (realtime == null) {
            return;
        }
        // Phenomenon, wind direction and wind power are joined by single spaces.
        String weatherInfo = realtime.getPhenomenon() + " " + realtime.getWindDirection() + " " +
                realtime.getWindPower();
        weather_memon.setText(weatherInfo);
        String temperature = "当前温度：" + realtime.getTemperature() + "℃";
        weather_temp.setText(temperature);
    }

    private GeoCoder mGeoCoder;

    /**
     * Centres the map on the item, then chains three async steps. When a map move finishes, its
     * centre is reverse geocoded; the geocode reply supplies an adcode; searchWeatherMsg then
     * fetches the weather for that district. Later map moves, such as the user panning, repeat the
     * chain for the new centre.
     */
    private void initWeatherMapView() {
        MapStatusUpdate statusUpdate = MapStatusUpdateFactory.newLatLng(new LatLng(Double.parseDouble(routeDetail.getF_Lat()),
                Double.parseDouble(routeDetail.getF_Lng())));
        mBaidumap.setMapStatus(statusUpdate);
        mBaidumap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                LatLng latLng = mapStatus.target;
                // Looks up the area around the new centre within a radius of 500.
                ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption().location(latLng).radius(500);
                mGeoCoder.reverseGeoCode(reverseGeoCodeOption);
            }
        });
        mGeoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                // The adcode serves as the district id, so the weather follows whatever area sits
                // at the map centre.
                int adCode = reverseGeoCodeResult.getAdcode();
                searchWeatherMsg(String.valueOf(adCode));
            }
        });
    }

    /**
     * Builds a new adapter over listBanner on each call, hides the indicator and ties the banner
     * to this activity's lifecycle. Clicking a slide does nothing.
     */
    private void initBannerViews() {
        banner_home.setAdapter(new ImageBannerAdapter(mContext, listBanner))
                .removeIndicator()
                .addBannerLifecycleObserver(this)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {
                    }
                });
        banner_home.setBannerGalleryEffect(0, 0);
    }

    /**
     * Must run after routeDetail is set, because it parses F_Lat and F_Lng and Double.parseDouble
     * throws on a null or non-numeric string. It draws one marker labelled with the item name and
     * centres and zooms on it. It also creates bnInitHelper, which clickAction needs before
     * navigation can start.
     */
    public void initBaiDuMapView() {
        mBaidumap = food_detail_map.getMap();
        // The marker icon is a bitmap rendered from this inflated layout, so the label text must
        // be set before fromView is called.
        View view = LayoutInflater.from(this).inflate(R.layout.item_map_marker, null);
        TextView markerName = view.findViewById(R.id.marker_name);

        LatLng point = new LatLng(Double.parseDouble(routeDetail.getF_Lat()),
                Double.parseDouble(routeDetail.getF_Lng()));
        markerName.setText(routeDetail.getF_FullName());
        // A reload after a like or collect adds the marker again, so the earlier one is removed.
        mBaidumap.clear();
        MarkerOptions markerOption = new MarkerOptions()
                .position(point)
                .flat(true)
                .icon(BitmapDescriptorFactory.fromView(view));
        mBaidumap.addOverlay(markerOption);

        // The location is built from the item's coordinates with radius 10, so the map's location
        // layer points at the item rather than at the device.
        BDLocation bdLocation = new BDLocation();
        bdLocation.setRadius(10);
        bdLocation.setLatitude(Double.parseDouble(routeDetail.getF_Lat()));
        bdLocation.setLongitude(Double.parseDouble(routeDetail.getF_Lng()));
        setPosition2Center(mBaidumap, bdLocation, true);

        bnInitHelper = new BNInitHelper(getApplicationContext());
        BaiduNaviManagerFactory.getCommonSettingManager().setViaPointCount(18);
    }

    /**
     * Sets the map's location data from location and, when isShowLoc is true, animates the camera
     * to it at zoom 18. Accuracy and direction both take the location's radius, which is 10 for
     * each when called from initBaiDuMapView. isShowLoc is a boxed Boolean, so passing null throws
     * when it is unboxed.
     */
    public void setPosition2Center(BaiduMap baiduMap, BDLocation location,
                                   Boolean isShowLoc) {
        MyLocationData.Builder builder = new MyLocationData.Builder();
        builder.accuracy(location.getRadius());
        builder.direction(location.getRadius());
        builder.latitude(location.getLatitude());
        builder.longitude(location.getLongitude());
        MyLocationData myLocationData = builder.build();
        baiduMap.setMyLocationData(myLocationData);
        if (isShowLoc) {
            LatLng target = new LatLng(location.getLatitude(), location.getLongitude());
            MapStatus.Builder statusBuilder = new MapStatus.Builder();
            statusBuilder.target(target).zoom(18.0f);
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(statusBuilder.build()));
        }
    }

    private Intent intent = null;

    /**
     * All six views share this activity as listener, and onClick tells them apart by view id.
     */
    private void initViewListener() {
        llTopD_left.setOnClickListener(this);
        food_collect_lay.setOnClickListener(this);
        food_start_lay.setOnClickListener(this);
        tvFoodD_route.setOnClickListener(this);
        tvFoodD_map.setOnClickListener(this);
        food_recom_lay.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Until the detail request succeeds, routeDetail is null and every click but the back
        // button in the header is ignored. HuiApp.isCanClick() additionally gates all clicks.
        if (HuiApp.isCanClick() && (routeDetail != null || v.getId() == R.id.llTopD_left)) {
            switch (v.getId()) {
                case R.id.llTopD_left:
                    finish();
                    break;

                case R.id.food_collect_lay:
                    // A non-empty collectId means the item is collected, so the click cancels by
                    // that id; otherwise it collects. The icon changes only after the reload that
                    // follows a successful response.
                    if (!TextUtils.isEmpty(routeDetail.getCollectId())) {
                        requestCancelCollectRoute();
                    } else {
                        requestCollectRoute();
                    }
                    break;
                case R.id.food_start_lay:
                    // The same toggle for likes, keyed on thumbID.
                    if (!TextUtils.isEmpty(routeDetail.getThumbID())) {
                        requestCancelStartRoute();
                    } else {
                        requestStartRoute();
                    }
                    break;

                // Reachable only after a detail load, which has already registered the navi-ready
                // receiver and created bnInitHelper.
                case R.id.tvFoodD_route:
                    drivingCarNavigationToEndPosition();
                    break;

                // Passes the item's coordinates as doubles, plus its name, to the route preview
                // screen.
                case R.id.tvFoodD_map:
                    intent = new Intent(this, RoutPreviewActivity.class);
                    intent.putExtra("LAT", Double.parseDouble(routeDetail.getF_Lat()));
                    intent.putExtra("LON", Double.parseDouble(routeDetail.getF_Lng()));
                    intent.putExtra("TITLENAME", routeDetail.getF_FullName());
                    startActivity(intent);
                    break;

                // Opens the nearby search with the item's full name as the search word.
                case R.id.food_recom_lay:
                    Intent searchIntent = new Intent(mContext, SearchNearyByResultActivity.class);
                    searchIntent.putExtra("SearchWord", routeDetail.getF_FullName());
                    startActivity(searchIntent);
                    break;
            }
        }
    }

    /**
     * When the video player consumes the back press, for example by leaving full screen, the
     * activity stays open.
     */
    @Override
    public void onBackPressed() {
        if (JCVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Pauses the map view with the activity and releases any playing video so that it stops while
     * the page is hidden.
     */
    @Override
    protected void onPause() {
        super.onPause();
        food_detail_map.onPause();
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    protected void onResume() {
        super.onResume();
        food_detail_map.onResume();
    }

    /**
     * Clears the overlays before destroying the map view, then unregisters the navigation receiver
     * and releases videos.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mBaidumap != null) {
            mBaidumap.clear();
        }
        if (food_detail_map != null) {
            food_detail_map.onDestroy();
        }
        // The receiver is registered once the detail has loaded, so it may be null here.
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
            mReceiver = null;
        }
        JCVideoPlayer.releaseAllVideos();
    }

    /**
     * Fills the text and icons from routeDetail. F_Lever must parse as a float for the star bar.
     * The distance is measured from the location saved in preferences to the item.
     */
    private void initRouteDetailView() {
        food_detail_title.setText(routeDetail.getF_FullName());
        starRoute_details.setStarMark(Float.parseFloat(routeDetail.getF_Lever()));
        tvOrderD_zan.setText(routeDetail.getThumbNums() + "个赞");
        food_detail_start.setText(routeDetail.getF_Lever());
        String nextDistance = "";

        // DistanceUtil returns metres, and the int cast truncates, so 999.7 becomes 999.
        int distance = (int) DistanceUtil.getDistance(
                new LatLng(commonPreferences.getMapLatitude(), commonPreferences.getMapLongitude()),
                new LatLng(Double.parseDouble(routeDetail.getF_Lat()),
                        Double.parseDouble(routeDetail.getF_Lng())));
        // The unit label switches at 1000: a distance of 850 shows 距我(m) and 2300 shows 距我(Km).
        // The number itself comes from updatePointDistanceNoStr.
        if (distance < 1000) {
            food_detail_distance_km.setText("距我(m)");
        } else {
            food_detail_distance_km.setText("距我(Km)");
        }
        food_detail_distance.setText(updatePointDistanceNoStr(distance));
        // A second formatting of the same distance feeds the 景点 label below.
        nextDistance = updatePointDistance(distance);


        food_detail_content.setText(routeDetail.getF_Brief());
        Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/OpenSans-Light.ttf");
        food_detail_content.setTypeface(typeFace);
        // Province, city, area and street address are joined with no separator.
        food_detail_address.setText(routeDetail.getF_Proname() + routeDetail.getF_Cityname()
                + routeDetail.getF_Areaname() + routeDetail.getF_Address());
        tvFoodD_distance_next.setText("景点" + nextDistance);
        // An empty collectId means the item is not collected.
        if (TextUtils.isEmpty(routeDetail.getCollectId())) {
            food_detail_collect_img.setImageResource(R.mipmap.ic_shou_cang);
        } else {
            food_detail_collect_img.setImageResource(R.mipmap.xingxingsele);
        }

        // An empty thumbID means the item is not liked.
        if (TextUtils.isEmpty(routeDetail.getThumbID())) {
            food_detail_start_img.setImageResource(R.mipmap.ic_zan_01);
            ivOrderD_zan.setImageResource(R.mipmap.ic_zan_01);
        } else {
            food_detail_start_img.setImageResource(R.mipmap.dianzansele);
            ivOrderD_zan.setImageResource(R.mipmap.dianzansele);
        }
    }


    /**
     * 美食详情
     */
    public void requestAppHomeRouteDetailApi() {
        // Uses the shared requestMap as GET parameters, with the user id taken from preferences.
        requestMap.put("userID", commonPreferences.getUserId());
        requestMap.put("meishiId", foodId);
        request(CommonCode.REQUEST_HOME_FOOT_DETAIL, true);
    }

    /**
     * 美食收藏
     */
    public void requestCollectRoute() {
        // The dialog stays up until requestRouteCollectOrStart or onFailure dismisses it. Collect
        // and like both send f_Type 3.
        dialog.show();
        HashMap<String, String> map = new HashMap<>();
        map.put("f_CustId", commonPreferences.getUserId());
        map.put("f_ProId", foodId);
        map.put("f_Type", "3");
        registerParams = RequestParamsModel.commonRequestParamsToJson(map);
        // REQUEST_HOME_ROUTE_COLLECT must match the case in doInBackground and onSuccess. The same
        // pairing holds for the detail, like, cancel-like and cancel-collect codes.
        request(CommonCode.REQUEST_HOME_ROUTE_COLLECT, true);
    }

    /**
     * 美食点赞
     */
    public void requestStartRoute() {
        dialog.show();
        HashMap<String, String> map = new HashMap<>();
        map.put("f_CustId", commonPreferences.getUserId());
        map.put("f_ProId", foodId);
        map.put("f_Type", "3");
        registerParams = RequestParamsModel.commonRequestParamsToJson(map);
        request(CommonCode.REQUEST_HOME_ROUTE_START, true);
    }

    /**
     * 美食取消收藏
     */
    public void requestCancelCollectRoute() {
        // Cancelling sends only the collectId taken from the latest detail load.
        dialog.show();
        HashMap<String, String> map = new HashMap<>();
        map.put("collectId", routeDetail.getCollectId());
        registerParams = RequestParamsModel.commonRequestParamsToJson(map);
        request(CommonCode.REQUEST_HOME_ROUTE_CANCEL_COLLECT, true);
    }

    /**
     * 美食取消点赞
     */
    public void requestCancelStartRoute() {
        // The same as cancel collect, keyed on thumbId.
        dialog.show();
        HashMap<String, String> map = new HashMap<>();
        map.put("thumbId", routeDetail.getThumbID());
        registerParams = RequestParamsModel.commonRequestParamsToJson(map);
        request(CommonCode.REQUEST_HOME_ROUTE_CANCEL_START, true);
    }

    /**
     * Picks the endpoint for each code. The detail request is a GET with requestMap; the other
     * four are POSTs that all send registerParams. A code not listed here sends nothing.
     */
    @Override
    public void doInBackground(int code, AsyncResult asyncResult) throws HttpException {
        switch (code) {
            case CommonCode.REQUEST_HOME_FOOT_DETAIL:
                action.requestGetHttpData(asyncResult, requestMap, CommonUrl.requestHomeFoodDetailUrl);
                break;
            case CommonCode.REQUEST_HOME_ROUTE_COLLECT:
                action.requestPostHttpData(asyncResult, registerParams, CommonUrl.requestRouteCollectUrl);
                break;
            case CommonCode.REQUEST_HOME_ROUTE_START:
                action.requestPostHttpData(asyncResult, registerParams, CommonUrl.requestRouteStartUrl);
                break;
            case CommonCode.REQUEST_HOME_ROUTE_CANCEL_COLLECT:
                action.requestPostHttpData(asyncResult, registerParams, CommonUrl.requestRouteCancelCollectUrl);
                break;
            case CommonCode.REQUEST_HOME_ROUTE_CANCEL_START:
                action.requestPostHttpData(asyncResult, registerParams, CommonUrl.requestRouteCancelStartUrl);
                break;
        }
    }

    /**
     * A detail response rebuilds the page, and all four toggle responses share one handler that
     * reloads the detail.
     */
    @Override
    public void onSuccess(int taskCode, Object result) {
        switch (taskCode) {
            case CommonCode.REQUEST_HOME_FOOT_DETAIL:
                requestAppHomeRoutData(result.toString());
                break;
            case CommonCode.REQUEST_HOME_ROUTE_COLLECT:
                requestRouteCollectOrStart(result.toString());
                break;
            case CommonCode.REQUEST_HOME_ROUTE_START:
                requestRouteCollectOrStart(result.toString());
                break;
            case CommonCode.REQUEST_HOME_ROUTE_CANCEL_COLLECT:
                requestRouteCollectOrStart(result.toString());
                break;
            case CommonCode.REQUEST_HOME_ROUTE_CANCEL_START:
                requestRouteCollectOrStart(result.toString());
                break;
        }
    }

    /**
     * Every failed request, whatever its code, dismisses the dialog and shows the network-error
     * toast.
     */
    @Override
    public void onFailure(int taskCode, int state, Object result) {
        dialog.dismiss();
        ToastUtils.showAnimErrorToast(getResources().getString(R.string.network_error));
    }

    /**
     * Any parsable, non-null status message triggers a reload, whatever its content, and the
     * refreshed routeDetail then drives the icon and count changes. An empty result only closes
     * the dialog; a parse error shows the unusual-request toast.
     */
    public void requestRouteCollectOrStart(String result) {
        dialog.dismiss();
        try {
            if (!TextUtils.isEmpty(result)) {
                StatusMessage message = JsonMananger.jsonToBean(result, StatusMessage.class);
                if (message != null) {
                    requestAppHomeRouteDetailApi();
                }
            }
        } catch (HttpException e) {
            ToastUtils.showAnimErrorToast(getResources().getString(R.string.toast_request_unusual));
        }
    }

    /**
     * Parses the detail response and keeps only its first item. Any state other than success, or
     * an empty item list, leaves the page as it is with no message.
     */
    public void requestAppHomeRoutData(String result) {
        try {
            if (!TextUtils.isEmpty(result)) {
                HomeFoodModel foodModel = JsonMananger.jsonToBean(result, HomeFoodModel.class);
                if (foodModel != null) {
                    if (foodModel.getState().equals("success") && foodModel.getData().size() > 0) {
                        routeDetail = foodModel.getData().get(0);

                        // Runs on every successful detail load, including the reload after a
                        // collect or like toggle. Because of this, the views, map and weather
                        // objects are set up again each time; the receiver is registered once.
                        initRouteDetailView();
                        // Order matters here: routeDetail is set first, and initBaiDuMapView must
                        // come before addCurrentWeatherMsg because the weather setup uses
                        // mBaidumap.
                        initBaiDuMapView();
                        initBroadCastReceiver();
                        addCurrentWeatherMsg();
                        showViewTopBannerOrMapOrImg();
                    }
                }
            }
        } catch (HttpException e) {
            ToastUtils.showAnimErrorToast(getResources().getString(R.string.toast_request_unusual));
        }
    }

    /**
     * Exactly one header is visible. A non-empty F_Video wins; otherwise a non-empty carousel list
     * shows the banner; otherwise the main image loads through Glide.
     */
    public void showViewTopBannerOrMapOrImg() {
        if (TextUtils.isEmpty(routeDetail.getF_Video())) {
            if (routeDetail.getLunbolist().size() > 0) {
                player_list_video.setVisibility(View.GONE);
                food_top_header_img.setVisibility(View.GONE);
                banner_home.setVisibility(View.VISIBLE);

                initBannerViewData(routeDetail);
            } else {
                player_list_video.setVisibility(View.GONE);
                food_top_header_img.setVisibility(View.VISIBLE);
                banner_home.setVisibility(View.GONE);

                Glide.with(FoodDetailsActivity.this).load(routeDetail.getF_MainImg())
                        .apply(CommonCode.options720).into(food_top_header_img);
            }
        } else {
            player_list_video.setVisibility(View.VISIBLE);
            food_top_header_img.setVisibility(View.GONE);
            banner_home.setVisibility(View.GONE);

            String videoUrl = routeDetail.getF_Video().replace("https", "http");
            player_list_video.setUp(videoUrl, 1, "");
            Bitmap netVideoBitmap = getNetVideoBitmap(videoUrl);
            player_list_video.thumbImageView.setImageBitmap(netVideoBitmap);
        }
    }

    /**
     * Copies each carousel file path into a new banner model that has only its image URL set, so
     * three carousel entries give three slides. It then rebuilds the banner.
     */
    public void initBannerViewData(HomeFoodModel.DataDTO routeDetail) {
        listBanner.clear();
        for (int i = 0; i < routeDetail.getLunbolist().size(); i++) {
            HomeFoodModel.LunbolistDTO listDTO = routeDetail.getLunbolist().get(i);
            HomeBannerModel.DataDTO data = new HomeBannerModel.DataDTO();
            data.setF_ImgUrl(listDTO.getF_FilePath());
            listBanner.add(data);
        }
        initBannerViews();
    }

    /**
     * 开车导航
     */
    private BNInitHelper bnInitHelper;
    /**
     * Registered by initBroadCastReceiver on the first detail load and unregistered in onDestroy.
     */
    private BroadcastReceiver mReceiver;
    /**
     * Action waiting for the navigation SDK to finish initialising. The receiver runs it and then
     * clears it.
     */
    private Runnable mClickAction;
    /**
     * Copy of the bundle given to routePlanToNavi, passed to gotoNavi when message 8000 arrives.
     */
    private Bundle mBundle;
    /**
     * Only 2 is ever assigned in this class, and 2 is the value the handler checks before entering
     * navigation.
     */
    private int mPageType = 2;

    /**
     * The dialog opened here is dismissed by navigationHandler on its first status message.
     */
    public void drivingCarNavigationToEndPosition() {
        dialog.show();
        clickAction(new Runnable() {
            @Override
            public void run() {
                mPageType = 2;
                routePlanToNavi(null);
            }
        });
    }

    /**
     * When the navigation SDK is not initialised, the action is parked in mClickAction and
     * initialisation starts; the com.navi.ready receiver runs it later. A second click before then
     * replaces the parked action. Otherwise the action runs right away.
     */
    private void clickAction(Runnable action) {
        if (!BaiduNaviManagerFactory.getBaiduNaviManager().isInited()) {
            mClickAction = action;
            bnInitHelper.init();
        } else {
            if (action != null) {
                action.run();
            }
        }
    }

    private void initBroadCastReceiver() {
        // Registered only once, although every detail reload calls this.
        if (mReceiver != null) {
            return;
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.navi.ready");
        // On each com.navi.ready broadcast, the car info is set up and the parked action, if there
        // is one, runs once.
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                BNDemoFactory.getInstance().initCarInfo();
                if (mClickAction != null) {
                    mClickAction.run();
                    mClickAction = null;
                }
            }
        };
        registerReceiver(mReceiver, intentFilter);
    }


    /**
     * Plans a route from the location saved in preferences to the item. A non-null bundle is
     * copied into mBundle. A null bundle, as passed by drivingCarNavigationToEndPosition, clears
     * mBundle.
     */
    private void routePlanToNavi(Bundle bundle) {
        if (bundle != null) {
            mBundle = new Bundle(bundle);
        } else {
            mBundle = null;
        }
        List<BNRoutePlanNode> list = new ArrayList<BNRoutePlanNode>();

        // The start point is the stored preference location, not a fresh position fix.
        BNRoutePlanNode sNode = new BNRoutePlanNode.Builder()
                .longitude(commonPreferences.getMapLongitude())
                .latitude(commonPreferences.getMapLatitude()).build();
        list.add(sNode);

        double dLon = Double.parseDouble(routeDetail.getF_Lng());
        double dLat = Double.parseDouble(routeDetail.getF_Lat());

        BNRoutePlanNode eNode = new BNRoutePlanNode.Builder().longitude(dLon).latitude(dLat).build();
        list.add(eNode);

        // A running cruiser is stopped before the new route plan starts.
        if (BaiduNaviManagerFactory.getCruiserManager().isCruiserStarted()) {
            BaiduNaviManagerFactory.getCruiserManager().stopCruise();
        }
        // Status messages for this plan arrive on navigationHandler on the main thread.
        BaiduNaviManagerFactory.getRoutePlanManager().routePlanToNavi(list, 1, bundle, navigationHandler);
    }

    // Route planning status callbacks
    private Handler navigationHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Any status message closes the loading dialog, including the start message 1000.
            dialog.dismiss();
            switch (msg.what) {
                // 1002 shows the success toast and reads the traffic-limit info from the optional
                // bundle in msg.obj.
                case 1002:
                    Toast.makeText(FoodDetailsActivity.this, "算路成功", Toast.LENGTH_SHORT).show();
                    ControlBoardWindow.getInstance().showControl("算路成功");
                    Bundle trafficLimitBundle = (Bundle) msg.obj;
                    if (trafficLimitBundle != null) {
                        trafficLimitBundle.getString("traffic_limit_info");
                    }
                    break;
                case 1003:
                    ControlBoardWindow.getInstance().showControl("算路失败");
                    Toast.makeText(getApplicationContext(), "算路失败",
                            Toast.LENGTH_SHORT).show();
                    break;
                case 1000:
                    Toast.makeText(FoodDetailsActivity.this, "算路开始", Toast.LENGTH_SHORT).show();
                    ControlBoardWindow.getInstance().showControl("算路开始");
                    break;
                // 8000 is the only message that opens the navigation screen, and only when
                // mPageType is 2.
                case 8000:
                    Toast.makeText(getApplicationContext(), "算路成功准备进入导航",
                            Toast.LENGTH_SHORT).show();
                    ControlBoardWindow.getInstance().showControl("算路成功准备进入导航");
                    if (mPageType == 2) {
                        BNDemoUtils.gotoNavi(FoodDetailsActivity.this, mBundle);
                    }
                    break;
            }
        }
    };
}
