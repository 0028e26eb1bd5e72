/*
 * Shows the detail page for one scenic spot whose id arrives in the launching intent under
 * "SPOTID". initView wires the click listeners and starts the detail request, and request(code,
 * true) leads to doInBackground, which makes the HTTP call chosen by the code; the reply then
 * arrives at onSuccess or onFailure. A successful detail reply stores its first item in
 * routeDetail. Every later step reads that shared field: the labels, the map marker, the weather
 * lookup, the header media and driving navigation. Collect and like toggles post a JSON body held
 * in registerParams, and any reply that parses causes the whole detail to reload. Navigation waits
 * until the navigation SDK reports it is ready, runs a deferred action from a broadcast, and gets
 * route-planning progress through a main-thread Handler.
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

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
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
import com.norridor.gomyvillage.MainManager.model.HomeHotModel;
import com.norridor.gomyvillage.R;
import com.norridor.gomyvillage.Utils.CommonCode;
import com.norridor.gomyvillage.Utils.CommonUrl;
import com.norridor.gomyvillage.Utils.ImageBannerAdapter;
import com.norridor.gomyvillage.Utils.PlayAudio;
import com.norridor.gomyvillage.Utils.ToastUtils;
import com.norridor.huibase.BaseAction.RequestParamsModel;
import com.norridor.huibase.BaseAction.StatusMessage;
import com.norridor.huibase.BaseAsyncManager.AsyncResult;
import com.norridor.huibase.BaseAsyncManager.HttpException;
import com.norridor.huibase.Utils.JsonMananger;
import com.norridor.huibase.Utils.StarBar;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_spot_details)
public class SpotDetailsActivity extends BaseActivity implements View.OnClickListener {

    @ViewInject(R.id.llTopD_left)
    private LinearLayout llTopD_left;
    @ViewInject(R.id.player_list_video)
    private JZVideoPlayerStandard player_list_video;
    @ViewInject(R.id.banner_top_common)
    private Banner banner_home;
    @ViewInject(R.id.spot_top_header_img)
    private ImageView spot_top_header_img;
    @ViewInject(R.id.spot_detail_title)
    private TextView spot_detail_title;
    @ViewInject(R.id.starRoute_details)
    private StarBar starRoute_details;
    @ViewInject(R.id.tvOrderD_zan)
    private TextView tvOrderD_zan;
    @ViewInject(R.id.ivOrderD_zan)
    private ImageView ivOrderD_zan;
    @ViewInject(R.id.spot_detail_start)
    private TextView spot_detail_start;
    @ViewInject(R.id.spot_detail_distance_km)
    private TextView spot_detail_distance_km;
    @ViewInject(R.id.spot_detail_distance)
    private TextView spot_detail_distance;
    @ViewInject(R.id.sopt_detail_content)
    private TextView sopt_detail_content;
    @ViewInject(R.id.sopt_detail_open_time)
    private TextView sopt_detail_open_time;
    @ViewInject(R.id.sopt_detail_time)
    private TextView sopt_detail_time;
    @ViewInject(R.id.sopt_detail_menpiao)
    private TextView sopt_detail_menpiao;
    @ViewInject(R.id.sopt_detail_address)
    private TextView sopt_detail_address;
    @ViewInject(R.id.tvFoodD_distance_next)
    private TextView tvFoodD_distance_next;
    @ViewInject(R.id.spot_collect_lay)
    private LinearLayout spot_collect_lay;
    @ViewInject(R.id.spot_detail_collect_img)
    private ImageView spot_detail_collect_img;
    @ViewInject(R.id.spot_start_lay)
    private LinearLayout spot_start_lay;
    @ViewInject(R.id.spot_detail_start_img)
    private ImageView spot_detail_start_img;
    @ViewInject(R.id.tvSpotD_map)
    private TextView tvSpotD_map;
    @ViewInject(R.id.spot_detail_map)
    private MapView spot_detail_map;
    @ViewInject(R.id.weather_memon)
    private TextView weather_memon;
    @ViewInject(R.id.weather_temp)
    private TextView weather_temp;

    @ViewInject(R.id.spot_detail_map_scrollview)
    private ScrollView spot_detail_map_scrollview;
    @ViewInject(R.id.spot_detail_map_container)
    private MapContainer spot_detail_map_container;
    @ViewInject(R.id.tvSpotD_route)
    private TextView tvSpotD_route;

    @ViewInject(R.id.spot_detail_play_autio)
    private LinearLayout spot_detail_play_autio;
    @ViewInject(R.id.spot_detail_play_img)
    private ImageView spot_detail_play_img;
    @ViewInject(R.id.spot_recom_lay)
    private LinearLayout spot_recom_lay;

    /**
     * Created on the first play request. The map-preview click and onDestroy stop it when it
     * exists.
     */
    private PlayAudio playAudio;//语音播放对象
    /**
     * A new WeatherSearch and GeoCoder are created each time addCurrentWeatherMsg runs, which
     * happens on every successful detail load, including reloads after collect or like.
     */
    private WeatherSearch mWeatherSearch;
    private GeoCoder mGeoCoder;

    /**
     * Stays null until initBaiDuMapView runs after the first detail reply, which is why onDestroy
     * checks it before clearing.
     */
    private BaiduMap mBaidumap = null;
    /**
     * Holds the "SPOTID" intent extra. It is sent as jingquId in the detail request and as f_ProId
     * in the collect and like requests.
     */
    private String jingQuId = "";//产品id
    /**
     * JSON body built by the collect, like and cancel methods and read by doInBackground for the
     * POST codes. Only the most recently built body is held.
     */
    private String registerParams = "";

    /**
     * Null until a detail reply with state "success" and at least one item arrives. onClick
     * ignores every button except back while it is null, and most rendering methods dereference it
     * without checking.
     */
    private HomeHotModel.DataDTO routeDetail = null;
    private List<HomeBannerModel.DataDTO> listBanner = new ArrayList<>();
    /**
     * Reused only by the map-preview click; the recommend case declares its own local Intent.
     */
    private Intent intent = null;

    //导航
    private Bundle mBundle;
    /**
     * The navigation handler moves on into navigation only when this value is 2, and
     * drivingCarNavigationToEndPosition sets it to 2 just before planning.
     */
    private int mPageType = 2;
    /**
     * Created in initBaiDuMapView, so clickAction can only start SDK initialisation once the
     * detail has loaded. The onClick guard on routeDetail keeps that order.
     */
    private BNInitHelper bnInitHelper;
    /**
     * Action held back until the navigation SDK is ready. The broadcast receiver runs it once and
     * then clears it, and only the most recent pending action is kept.
     */
    private Runnable mClickAction;
    /**
     * Registered at most once by initBroadCastReceiver and unregistered in onDestroy.
     */
    private BroadcastReceiver mReceiver;

    @Override
    public void initView(String title) {
        // The incoming title is ignored and an empty one is passed to the base view setup.
        super.initView("");
        // If the extra is absent this is null, and that null is what the detail request sends as
        // jingquId.
        jingQuId = getIntent().getStringExtra("SPOTID");
        spot_detail_map_container.setScrollView(spot_detail_map_scrollview);
        initViewListener();
        // The request starts after the listeners are attached; clicks made before the reply
        // arrives fall through the routeDetail guard in onClick.
        requestAppHomeRouteDetailApi();
    }

    /**
     * Needs routeDetail and mBaidumap, because initWeatherMapView parses the spot coordinates and
     * moves the map; requestAppHomeRoutData calls it only after initBaiDuMapView for this reason.
     */
    public void addCurrentWeatherMsg() {
        mWeatherSearch = WeatherSearch.newInstance();
        mGeoCoder = GeoCoder.newInstance();
        initWeatherMapView();
    }

    /**
     * cityId is the adcode returned by reverse geocoding the map centre, passed as the
     * administrative district id.
     */
    private void searchWeatherMsg(String cityId) {
        WeatherSearchOption weatherSearchOption = new WeatherSearchOption();
        weatherSearchOption.weatherDataType(WeatherDataType.WEATHER_DATA_TYPE_ALL)
                .districtID(cityId)//城市中心点对应的行政区划ID
                .languageType(LanguageType.LanguageTypeChinese)//语言类型
                .serverType(WeatherServerType.WEATHER_SERVER_TYPE_DEFAULT);//服务类型
        // A new result listener is attached on every search and replaces the previous one on the
        // same WeatherSearch.
        mWeatherSearch.setWeatherSearchResultListener(new OnGetWeatherResultListener() {
            @Override
            public void onGetWeatherResultListener(final WeatherResult weatherResult) {
                // The result is posted to the UI thread before showWeatherMsg touches any
                // TextView.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showWeatherMsg(weatherResult);
                    }
                });
            }
        });
        mWeatherSearch.request(weatherSearchOption);
    }

    private void showWeatherMsg(WeatherResult weatherResult) {
        // Only the real-time part of the result is used. When it is missing, both weather labels
        // keep their previous text.
        WeatherSearchRealTime weatherMsg = weatherResult.getRealTimeWeather();
        if (null == weatherMsg) {
            return;
        }
        // Joins phenomenon, wind direction and wind power with single spaces, in that order.
        String msg = weatherMsg.getPhenomenon() + " " + weatherMsg.getWindDirection() + " " + weatherMsg.getWindPower();
        weather_memon.setText(msg);
        String szTemper = "当前温度：" + weatherMsg.getTemperature() + "℃";
        weather_temp.setText(szTemper);
    }

    private void initWeatherMapView() {
        // The latitude and longitude strings from the server are parsed here. A non-numeric value
        // throws NumberFormatException and stops the rest of the detail setup.
        MapStatusUpdate msUpdate = MapStatusUpdateFactory.newLatLng(new LatLng(Double.parseDouble(routeDetail.getF_Lat()), Double.parseDouble(routeDetail.getF_Lng())));
        mBaidumap.setMapStatus(msUpdate);
        // The weather text follows the map centre rather than the fixed spot. Each time a map
        // movement finishes, whether from this call, the animation in setPosition2Center or the
        // user panning, the centre is reverse geocoded and a new weather search is made.
        mBaidumap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            public void onMapStatusChangeStart(MapStatus status) {
            }

            /**
             * 手势操作地图，设置地图状态等操作导致地图状态开始改变。
             * @param status 地图状态改变开始时的地图状态
             * @param reason 地图状态改变的原因
             */
            public void onMapStatusChangeStart(MapStatus status, int reason) {

            }

            /**
             * 地图状态变化中
             * @param status 当前地图状态
             */
            public void onMapStatusChange(MapStatus status) {
            }

            /**
             * 地图状态改变结束
             * @param status 地图状态改变结束后的地图状态
             */
            public void onMapStatusChangeFinish(MapStatus status) {
                LatLng center = status.target;
                // Reverse geocodes the new centre with a 500 m radius; the reply arrives in the
                // listener registered just below.
                ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption()
                        .location(center).radius(500);
                mGeoCoder.reverseGeoCode(reverseGeoCodeOption);
            }

        });
        mGeoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                // The integer adcode becomes the district id string for the weather search. For
                // example, an adcode of 110101 is sent as "110101".
                int cityId = reverseGeoCodeResult.getAdcode();
                searchWeatherMsg(String.valueOf(cityId));
            }
        });
    }

    private void initBannerViews() {
        // The adapter takes listBanner itself, which initBannerViewData has just refilled.
        // Clicking a banner does nothing.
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
     * 播放语音介绍
     */
    public void playAudioJiangJie(String audioUrl) {
        // The player is created on first use and reused, so pausing and playing again work on the
        // same MediaPlayer.
        if (playAudio == null) {
            playAudio = new PlayAudio();
        }
        // Acts as a toggle. While audio plays, a tap pauses it and restores the play icon.
        // Otherwise playUrl is called again with the URL, and whether that resumes or restarts the
        // audio depends on PlayAudio.
        if (playAudio.mediaPlayer.isPlaying()) {
            spot_detail_play_img.setImageResource(R.mipmap.edit_choose_03);
            playAudio.pause();
        } else {
            ToastUtils.showAnimToast("开始讲解");
            spot_detail_play_img.setImageResource(R.mipmap.suspend);
            playAudio.playUrl(audioUrl);
        }
    }

    public void initBaiDuMapView() {
        // initBaiDuMapView runs on every successful detail load, so reloads after collect or like
        // also rebuild the marker and a new BNInitHelper.
        mBaidumap = spot_detail_map.getMap();
        //定制Marker图标
        View marker = LayoutInflater.from(this).inflate(R.layout.item_map_marker, null);
        // The marker layout is rendered into a bitmap by BitmapDescriptorFactory.fromView below,
        // so its name text has to be set before that call.
        TextView marker_name = marker.findViewById(R.id.marker_name);

        //Marker坐标点
        LatLng ll = new LatLng(Double.parseDouble(routeDetail.getF_Lat()), Double.parseDouble(routeDetail.getF_Lng()));
        //生成Marker图标
        marker_name.setText(routeDetail.getF_FullName());

        //给地图添加Marker；重新加载详情时先清除之前的Marker
        mBaidumap.clear();
        OverlayOptions markerOption = new MarkerOptions().position(ll).flat(true)
                .icon(BitmapDescriptorFactory.fromView(marker));
        mBaidumap.addOverlay(markerOption);

        // A BDLocation is built from the spot's own coordinates with a 10 m radius, so the
        // location indicator is drawn at the spot, not at the device position.
        BDLocation bdLocation = new BDLocation();
        bdLocation.setRadius(10);
        bdLocation.setLatitude(Double.parseDouble(routeDetail.getF_Lat()));
        bdLocation.setLongitude(Double.parseDouble(routeDetail.getF_Lng()));
        setPosition2Center(mBaidumap, bdLocation, true);

        //初始化导航
        bnInitHelper = new BNInitHelper(getApplicationContext());
        BaiduNaviManagerFactory.getCommonSettingManager().setViaPointCount(18);//设置最大途经点数
    }

    /**
     * 地图移动/缩放并显示定位图标
     */
    public void setPosition2Center(BaiduMap map, BDLocation location, Boolean isShowLoc) {
        // The accuracy and the direction of the indicator both take location.getRadius(); with the
        // 10 passed from initBaiDuMapView, both become 10.
        MyLocationData locData = new MyLocationData.Builder().accuracy(location.getRadius())
                .direction(location.getRadius())
                .latitude(location.getLatitude())
                .longitude(location.getLongitude()).build();
        map.setMyLocationData(locData);
        // When isShowLoc is false, only the indicator data changes and the camera stays where it
        // is. When true, the camera animates to the point at zoom 18.
        if (isShowLoc) {
            LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(ll).zoom(18.0f);
            map.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        }
    }

    private void initViewListener() {
        // Every view here must be injected and non-null, because setOnClickListener is called on
        // each one without a check.
        View[] views = {llTopD_left, spot_collect_lay, spot_start_lay, tvSpotD_map, tvSpotD_route, spot_detail_play_autio, spot_recom_lay};
        for (View view : views) {
            view.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        // Every listed view but the back button does nothing until routeDetail is loaded, and
        // every one does nothing whenever HuiApp.isCanClick() returns false.
        if (HuiApp.isCanClick() && (routeDetail != null || view.getId() == R.id.llTopD_left)) {
            switch (view.getId()) {
                case R.id.llTopD_left:
                    finish();
                    break;
                case R.id.spot_collect_lay://收藏
                    // A non-empty collectId means the spot is already collected, so the tap
                    // cancels it. The reply triggers a detail reload, which refreshes collectId
                    // and the star icon.
                    if (!TextUtils.isEmpty(routeDetail.getCollectId())) {
                        requestCancelCollectRoute();
                    } else {
                        requestCollectRoute();
                    }
                    break;
                case R.id.spot_start_lay://点赞
                    // The like toggle works the same way, keyed on thumbID; the reload after the
                    // reply updates both like icons and the like count.
                    if (!TextUtils.isEmpty(routeDetail.getThumbID())) {
                        requestCancelStartRoute();
                    } else {
                        requestStartRoute();
                    }
                    break;
                case R.id.tvSpotD_map://地图
                    // Audio narration is stopped before the preview screen opens, so it does not
                    // keep playing behind it.
                    if (playAudio != null) {
                        playAudio.stop();
                    }
                    intent = new Intent(SpotDetailsActivity.this, RoutPreviewActivity.class);
                    // The string coordinates are parsed to double extras "LAT" and "LON"; a
                    // non-numeric value throws here, before startActivity.
                    intent.putExtra("LAT", Double.parseDouble(routeDetail.getF_Lat()));
                    intent.putExtra("LON", Double.parseDouble(routeDetail.getF_Lng()));
                    intent.putExtra("TITLENAME", routeDetail.getF_FullName());
                    startActivity(intent);
                    break;
                case R.id.tvSpotD_route://导航
                    drivingCarNavigationToEndPosition();
                    break;
                case R.id.spot_detail_play_autio://语音播报
                    String audioUrl = routeDetail.getF_Audio();
                    if (!TextUtils.isEmpty(audioUrl)) {
                        playAudioJiangJie(audioUrl);
                    } else {
                        ToastUtils.showAnimToast("暂无景区讲解");
                    }
                    break;
                // The braces give this case its own scope, so the local intent hides the field.
                // The spot's full name is passed as the search word.
                case R.id.spot_recom_lay: {//推荐
                    Intent intent = new Intent(mContext, SearchNearyByResultActivity.class);
                    intent.putExtra("SearchWord", routeDetail.getF_FullName());
                    startActivity(intent);
                    break;
                }
            }
        }
    }

    /**
     * 设置页面数据
     */
    private void initRouteDetailView() {
        spot_detail_title.setText(routeDetail.getF_FullName());
        // The same F_Lever string is parsed as the star value here and shown as text just below; a
        // non-numeric value throws NumberFormatException.
        starRoute_details.setStarMark(Float.parseFloat(routeDetail.getF_Lever()));
        tvOrderD_zan.setText(routeDetail.getThumbNums() + "个赞");
        spot_detail_start.setText(routeDetail.getF_Lever());//评分

        //距我多少米
        LatLng myLatLng = new LatLng(commonPreferences.getMapLatitude(), commonPreferences.getMapLongitude());
        LatLng spotLatLng = new LatLng(Double.parseDouble(routeDetail.getF_Lat()), Double.parseDouble(routeDetail.getF_Lng()));
        // The distance is in metres, truncated to int. For example, 850 gives the label
        // "距我(m)" and 2350 gives "距我(Km)". The number itself is formatted by
        // updatePointDistanceNoStr from the same metre value.
        int distance = (int) DistanceUtil.getDistance(myLatLng, spotLatLng);
        if (distance < 1000) {
            spot_detail_distance_km.setText("距我(m)");
        } else {
            spot_detail_distance_km.setText("距我(Km)");
        }
        spot_detail_distance.setText(updatePointDistanceNoStr(distance));

        //设置简介
        sopt_detail_content.setText(routeDetail.getF_Brief());
        // The font is loaded from assets on every render, including reloads after collect or like.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/OpenSans-Light.ttf");
        sopt_detail_content.setTypeface(typeface);

        //开放时间
        String openTime = routeDetail.getF_OpenTime();
        sopt_detail_open_time.setText(openTime);
        //游览耗时
        sopt_detail_time.setText(changeHourToDay(routeDetail.getF_PlayTime()));
        //门票
        sopt_detail_menpiao.setText(routeDetail.getF_Ticket());
        //地址
        sopt_detail_address.setText(routeDetail.getF_Proname() + routeDetail.getF_Cityname() + routeDetail.getF_Areaname() + routeDetail.getF_Address());

        //距离下一点
        tvFoodD_distance_next.setText("景点" + updatePointDistance(distance));

        //设置 点赞 和 喜欢
        if (TextUtils.isEmpty(routeDetail.getCollectId())) {
            spot_detail_collect_img.setImageResource(R.mipmap.ic_shou_cang);
        } else {
            spot_detail_collect_img.setImageResource(R.mipmap.xingxingsele);
        }
        if (TextUtils.isEmpty(routeDetail.getThumbID())) {
            spot_detail_start_img.setImageResource(R.mipmap.ic_zan_01);
            ivOrderD_zan.setImageResource(R.mipmap.ic_zan_01);
        } else {
            spot_detail_start_img.setImageResource(R.mipmap.dianzansele);
            ivOrderD_zan.setImageResource(R.mipmap.dianzansele);
        }
    }

    /*============================================接口事件请求===========================================*/
    public void requestAppHomeRouteDetailApi() {
        // These go into the inherited requestMap, which doInBackground sends as GET parameters.
        // Each reload overwrites the same two keys, and the collect and like methods use a local
        // map of the same name, so they leave this map untouched.
        requestMap.put("userID", commonPreferences.getUserId());//用户id
        requestMap.put("jingquId", jingQuId);
        request(CommonCode.REQUEST_HOME_HOT_DETAIL, true);
    }

    /**
     * 收藏
     */
    public void requestCollectRoute() {
        // The dialog is dismissed later by requestRouteCollectOrStart on success or by onFailure.
        // The local requestMap is only serialised into registerParams, and the field is not used.
        dialog.show();
        HashMap<String, String> requestMap = new HashMap<>();
        requestMap.put("f_CustId", commonPreferences.getUserId());
        requestMap.put("f_ProId", jingQuId);
        requestMap.put("f_Type", "1");
        registerParams = RequestParamsModel.commonRequestParamsToJson(requestMap);
        request(CommonCode.REQUEST_HOME_ROUTE_COLLECT, true);
    }

    /**
     * 点赞
     */
    public void requestStartRoute() {
        // Builds the same three fields as collect. Only the request code differs, so
        // doInBackground posts it to the like URL instead.
        dialog.show();
        HashMap<String, String> requestMap = new HashMap<>();
        requestMap.put("f_CustId", commonPreferences.getUserId());
        requestMap.put("f_ProId", jingQuId);
        requestMap.put("f_Type", "1");
        registerParams = RequestParamsModel.commonRequestParamsToJson(requestMap);
        request(CommonCode.REQUEST_HOME_ROUTE_START, true);
    }

    /**
     * 取消收藏
     */
    public void requestCancelCollectRoute() {
        // Cancelling needs only the collectId from the currently loaded routeDetail. If the detail
        // has not reloaded since the last toggle, that id is the one from the previous load.
        dialog.show();
        HashMap<String, String> requestMap = new HashMap<>();
        requestMap.put("collectId", routeDetail.getCollectId());
        registerParams = RequestParamsModel.commonRequestParamsToJson(requestMap);
        request(CommonCode.REQUEST_HOME_ROUTE_CANCEL_COLLECT, true);
    }

    /**
     * 取消点赞
     */
    public void requestCancelStartRoute() {
        // Cancelling a like sends only the thumbID from the currently loaded routeDetail.
        dialog.show();
        HashMap<String, String> requestMap = new HashMap<>();
        requestMap.put("thumbId", routeDetail.getThumbID());
        registerParams = RequestParamsModel.commonRequestParamsToJson(requestMap);
        request(CommonCode.REQUEST_HOME_ROUTE_CANCEL_START, true);
    }


    /*============================================接口事件监听===========================================*/
    @Override
    public void doInBackground(int requestCode, AsyncResult asyncResult) throws HttpException {
        // Runs for the code given to request. The detail code sends a GET with requestMap, and the
        // four toggle codes POST the body in registerParams. Any other code makes no call.
        switch (requestCode) {
            case CommonCode.REQUEST_HOME_HOT_DETAIL://首页景区，美食 详情
                action.requestGetHttpData(asyncResult, requestMap, CommonUrl.requestHomeHotDetailUrl);
                break;
            case CommonCode.REQUEST_HOME_ROUTE_COLLECT://收藏
                action.requestPostHttpData(asyncResult, registerParams, CommonUrl.requestRouteCollectUrl);
                break;
            case CommonCode.REQUEST_HOME_ROUTE_CANCEL_COLLECT://取消收藏
                action.requestPostHttpData(asyncResult, registerParams, CommonUrl.requestRouteCancelCollectUrl);
                break;
            case CommonCode.REQUEST_HOME_ROUTE_START://点赞
                action.requestPostHttpData(asyncResult, registerParams, CommonUrl.requestRouteStartUrl);
                break;
            case CommonCode.REQUEST_HOME_ROUTE_CANCEL_START://取消点赞
                action.requestPostHttpData(asyncResult, registerParams, CommonUrl.requestRouteCancelStartUrl);
                break;
        }
    }

    @Override
    public void onSuccess(int requestCode, Object resultData) {
        // The four toggle codes share one handler, because each reply only needs a detail reload.
        switch (requestCode) {
            case CommonCode.REQUEST_HOME_HOT_DETAIL://首页景区，美食 详情
                requestAppHomeRoutData(resultData.toString());
                break;
            case CommonCode.REQUEST_HOME_ROUTE_COLLECT://收藏
            case CommonCode.REQUEST_HOME_ROUTE_CANCEL_COLLECT://取消收藏
            case CommonCode.REQUEST_HOME_ROUTE_START://点赞
            case CommonCode.REQUEST_HOME_ROUTE_CANCEL_START://取消点赞
                requestRouteCollectOrStart(resultData.toString());
                break;
        }
    }

    @Override
    public void onFailure(int requestCode, int state, Object result) {
        // Any failure, whatever the request code, dismisses the dialog and shows the network
        // error. routeDetail and the screen stay as they were.
        dialog.dismiss();
        ToastUtils.showAnimErrorToast(getResources().getString(R.string.network_error));
    }

    /**
     * 返回数据,收藏，取消收藏，点赞，取消点赞
     */
    public void requestRouteCollectOrStart(String resultData) {
        // The dialog is dismissed before parsing, so it closes even if parsing throws.
        dialog.dismiss();
        try {
            if (!TextUtils.isEmpty(resultData)) {
                StatusMessage message = JsonMananger.jsonToBean(resultData, StatusMessage.class);
                // The StatusMessage content is never checked: any reply that parses reloads the
                // detail, so the icons and counts always show the server's state rather than a
                // guessed one.
                if (message != null) {
                    requestAppHomeRouteDetailApi();
                }
            }

        } catch (HttpException e) {
            ToastUtils.showAnimErrorToast(getResources().getString(R.string.toast_request_unusual));
        }
    }

    /**
     * 返回数据,景点详情数据
     */
    public void requestAppHomeRoutData(String resultData) {
        try {
            if (!TextUtils.isEmpty(resultData)) {
                HomeHotModel homeModel = JsonMananger.jsonToBean(resultData, HomeHotModel.class);
                if (homeModel != null) {
                    // Only state "success" with a non-empty data list changes anything, and only
                    // the first item is used. Every other reply is ignored without a message.
                    if (homeModel.getState().equals("success")) {
                        if (homeModel.getData().size() > 0) {
                            routeDetail = homeModel.getData().get(0);
                            // The order matters. initRouteDetailView and initBaiDuMapView read
                            // routeDetail, and mBaidumap must be set before addCurrentWeatherMsg
                            // moves the map. The receiver has to be registered before the
                            // navigation SDK is initialised, so its ready broadcast is not missed.
                            initRouteDetailView();
                            initBaiDuMapView();
                            initBroadCastReceiver();
                            addCurrentWeatherMsg();
                            showViewTopBannerOrMapOrImg();
                        }
                    }
                }
            }

        } catch (HttpException e) {
            ToastUtils.showAnimErrorToast(getResources().getString(R.string.toast_request_unusual));
        }
    }

    //显示视频，或者显示banner轮播图
    public void showViewTopBannerOrMapOrImg() {
        // The header picks one source in priority order: a video URL first, then a non-empty
        // carousel list, then the main image. For example, with no video and three carousel
        // entries, only the banner is visible.
        if (TextUtils.isEmpty(routeDetail.getF_Video())) {
            if (routeDetail.getLunbolist().size() > 0) {
                player_list_video.setVisibility(View.GONE);
                spot_top_header_img.setVisibility(View.GONE);
                banner_home.setVisibility(View.VISIBLE);
                initBannerViewData(routeDetail);
            } else {
                player_list_video.setVisibility(View.GONE);
                spot_top_header_img.setVisibility(View.VISIBLE);
                banner_home.setVisibility(View.GONE);
                Glide.with(this)
                        .load(routeDetail.getF_MainImg())
                        .apply(CommonCode.options720)
                        .into(spot_top_header_img);
            }
        } else {
            player_list_video.setVisibility(View.VISIBLE);
            spot_top_header_img.setVisibility(View.GONE);
            banner_home.setVisibility(View.GONE);
            String videoUrl = routeDetail.getF_Video();
            // The player is configured with the URL, and a thumbnail from getNetVideoBitmap is
            // shown until playback starts.
            player_list_video.setUp(videoUrl, 0, "");
            Bitmap bitmap = getNetVideoBitmap(videoUrl);
            player_list_video.thumbImageView.setImageBitmap(bitmap);
        }
    }

    //顶部的banner
    public void initBannerViewData(HomeHotModel.DataDTO dataDTO) {
        // The list is cleared first so that a reload after collect or like does not add the same
        // images twice. Only each entry's file path is copied into the banner model.
        listBanner.clear();
        for (int i = 0; i < dataDTO.getLunbolist().size(); i++) {
            HomeHotModel.LunbolistDTO lunbo = dataDTO.getLunbolist().get(i);
            HomeBannerModel.DataDTO item = new HomeBannerModel.DataDTO();
            item.setF_ImgUrl(lunbo.getF_FilePath());
            listBanner.add(item);
        }
        initBannerViews();
    }

    @Override
    public void onBackPressed() {
        // When the video player handles the back press itself, the activity stays open; otherwise
        // the normal back handling runs.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        spot_detail_map.onPause();
        // Any playing video is released when the page is paused, so it does not continue in the
        // background.
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    protected void onResume() {
        super.onResume();
        spot_detail_map.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver is unregistered and nulled only if initBroadCastReceiver ran, which needs
        // at least one successful detail load.
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
            mReceiver = null;
        }
        if (playAudio != null) {
            playAudio.stop();
        }
        if (mBaidumap != null) {
            mBaidumap.clear();
        }
        if (spot_detail_map != null) {
            spot_detail_map.onDestroy();
        }
        JZVideoPlayer.releaseAllVideos();
    }

    /**
     * 算路结果处理
     */
    private Handler navigationHandler = new Handler(Looper.getMainLooper()) {
        public void handleMessage(Message msg) {
            dialog.dismiss();
            String text = "";
            switch (msg.what) {
                case 1002://算路成功
                    text = "算路成功";
                    Toast.makeText(SpotDetailsActivity.this, text, Toast.LENGTH_SHORT).show();
                    ControlBoardWindow.getInstance().showControl(text);
                    Bundle data = (Bundle) msg.obj;
                    if (data != null) {
                        data.getString("traffic_limit_info");
                    }
                    break;
                case 1000://算路开始
                    text = "算路开始";
                    Toast.makeText(SpotDetailsActivity.this, text, Toast.LENGTH_SHORT).show();
                    ControlBoardWindow.getInstance().showControl(text);
                    break;
                case 1003://算路失败
                    text = "算路失败";
                    ControlBoardWindow.getInstance().showControl(text);
                    Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT).show();
                    break;
                case 8000://算路成功准备进入导航
                    text = "算路成功准备进入导航";
                    Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT).show();
                    ControlBoardWindow.getInstance().showControl(text);

                    // Only page type 2 leads into navigation. mBundle is passed through, and it is
                    // null when routePlanToNavi received null.
                    switch (mPageType) {
                        case 2:
                            BNDemoUtils.gotoNavi(SpotDetailsActivity.this, mBundle);
                            break;
                    }
                    break;
            }
        }

    };

    /**
     * 驾车导航到景点
     */
    public void drivingCarNavigationToEndPosition() {
        // The dialog shown here is dismissed by the first message the navigation handler receives.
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
     * If the navigation SDK is not ready yet, the action is stored and initialisation starts. The
     * broadcast receiver runs the action later, and a second tap before that replaces the stored
     * one. bnInitHelper must already exist, which a loaded detail ensures.
     */
    private void clickAction(Runnable runnable) {
        if (!BaiduNaviManagerFactory.getBaiduNaviManager().isInited()) {
            mClickAction = runnable;
            bnInitHelper.init();
        } else {
            if (runnable != null) {
                runnable.run();
            }
        }
    }

    private void initBroadCastReceiver() {
        //只注册一次
        if (mReceiver != null) {
            return;
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.navi.ready");
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // On the "com.navi.ready" action, car info is initialised before the deferred
                // action runs, then the action is cleared so it runs only once.
                BNDemoFactory.getInstance().initCarInfo();
                if (mClickAction != null) {
                    mClickAction.run();
                    mClickAction = null;
                }
            }
        };
        registerReceiver(mReceiver, filter);
    }


    /**
     * 给定BNRoutePlanNode集合
     */
    private void routePlanToNavi(Bundle bundlePara) {
        // A copy of the bundle is kept for the handler's gotoNavi call. The only caller here
        // passes null, which leaves mBundle null.
        if (bundlePara != null) {
            mBundle = new Bundle(bundlePara);
        } else {
            mBundle = null;
        }
        List<BNRoutePlanNode> plans = new ArrayList<>();
        // The route has exactly two nodes: the start from the stored preference coordinates and
        // the end at the spot's parsed coordinates. No via points are added.
        BNRoutePlanNode startNode = new BNRoutePlanNode.Builder().longitude(commonPreferences.getMapLongitude()).latitude(commonPreferences.getMapLatitude()).build();//第一个是经度，第二个是纬度
        plans.add(startNode);
        double eLng = Double.parseDouble(routeDetail.getF_Lng());
        double eLat = Double.parseDouble(routeDetail.getF_Lat());
        BNRoutePlanNode endNode = new BNRoutePlanNode.Builder().longitude(eLng).latitude(eLat).build();
        plans.add(endNode);

        //算路
        if (BaiduNaviManagerFactory.getCruiserManager().isCruiserStarted()) {
            BaiduNaviManagerFactory.getCruiserManager().stopCruise();
        }
        // The original bundlePara is passed along with the nodes. Progress and results arrive as
        // messages on navigationHandler.
        BaiduNaviManagerFactory.getRoutePlanManager().routePlanToNavi(plans, 1, bundlePara, navigationHandler);
    }
}
