/*
 * Shows one saved journey: a header with rating, play time and mileage, the list of its displayed
 * points, the driving route between them on a map and an audio card, with buttons to delete, edit
 * and start turn-by-turn navigation. Each onResume requests the detail for the ROUTEID extra, and
 * a successful parse fills routeDetail, listProduct and routeList. It then fills the header,
 * starts one driving search per neighbouring pair of points, renders one marker bitmap per point
 * in sequence and registers the navigation-ready receiver. listProduct is the list object the
 * adapter holds, so it is only cleared and refilled. Navigation first makes sure the navigation
 * SDK is initialised, parking the request in mClickAction until the ready broadcast arrives, then
 * plans from the stored location through every displayed point.
 */
package com.norridor.gomyvillage.JourneyManager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.baidu.mapapi.utils.DistanceUtil;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BaiduNaviManagerFactory;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.norridor.gomyvillage.BaiDuMapManager.Utils.BNDemoFactory;
import com.norridor.gomyvillage.BaiDuMapManager.Utils.BNDemoUtils;
import com.norridor.gomyvillage.BaiDuMapManager.Utils.BNInitHelper;
import com.norridor.gomyvillage.BaiDuMapManager.Utils.ControlBoardWindow;
import com.norridor.gomyvillage.BaiDuMapManager.Utils.DrivingRouteOverlay;
import com.norridor.gomyvillage.BaiDuMapManager.Utils.MapContainer;
import com.norridor.gomyvillage.BaseViewManager.BaseActivity;
import com.norridor.gomyvillage.CommonAdapter.BaseViewHolder;
import com.norridor.gomyvillage.CommonAdapter.CommonAdapter;
import com.norridor.gomyvillage.HomeManager.controller.detailController.FoodDetailsActivity;
import com.norridor.gomyvillage.HomeManager.controller.detailController.SpotDetailsActivity;
import com.norridor.gomyvillage.MainManager.controller.HuiApp;
import com.norridor.gomyvillage.R;
import com.norridor.gomyvillage.Utils.CommonCode;
import com.norridor.gomyvillage.Utils.CommonUrl;
import com.norridor.gomyvillage.Utils.PlayAudio;
import com.norridor.gomyvillage.Utils.ToastUtils;
import com.norridor.huibase.BaseAction.RequestParamsModel;
import com.norridor.huibase.BaseAction.StatusMessage;
import com.norridor.huibase.BaseAsyncManager.AsyncResult;
import com.norridor.huibase.BaseAsyncManager.HttpException;
import com.norridor.huibase.BaseModel.MyJourneyModel;
import com.norridor.huibase.Utils.ImageUtils.RoundRectImageView;
import com.norridor.huibase.Utils.JsonMananger;
import com.norridor.huibase.Utils.MyRecyclerView;
import com.norridor.huibase.Utils.StarBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 功能描述：行程详情
 */

@ContentView(R.layout.activity_route_journey_details)
public class JourneyRouteDetailsActivity extends BaseActivity implements View.OnClickListener, OnGetRoutePlanResultListener {

    /**
     * Each view field is filled by xUtils from the id in its annotation, and onClick tells the
     * clickable ones apart by those same ids.
     */
    @ViewInject(R.id.llTopD_left)
    private LinearLayout llTopD_left;
    @ViewInject(R.id.route_detail_title)
    private TextView route_detail_title;
    @ViewInject(R.id.starRoute_details)
    private StarBar starRoute_details;
    @ViewInject(R.id.tvOrderD_zan)
    private TextView tvOrderD_zan;
    @ViewInject(R.id.route_detail_summer)
    private TextView route_detail_summer;
    @ViewInject(R.id.route_detail_time)
    private TextView route_detail_time;
    @ViewInject(R.id.route_detail_total_km)
    private TextView route_detail_total_km;
    @ViewInject(R.id.route_detail_start)
    private TextView route_detail_start;
    @ViewInject(R.id.route_distance_km)
    private TextView route_distance_km;
    @ViewInject(R.id.route_detail_distance_tome)
    private TextView route_detail_distance_tome;
    @ViewInject(R.id.ivOrderD_zan)
    private ImageView ivOrderD_zan;
    @ViewInject(R.id.llRouteD_jing_dian)
    private LinearLayout llRouteD_jing_dian;
    @ViewInject(R.id.rvRouteD_jing_dian)
    private MyRecyclerView rvRouteD_jing_dian;
    /**
     * initView hands this container the page's scroll view, route_detail_scrollview.
     */
    @ViewInject(R.id.route_detail_map)
    private MapContainer route_detail_map;
    @ViewInject(R.id.route_detail_scrollview)
    private ScrollView route_detail_scrollview;
    /**
     * Its lifecycle is forwarded by hand from onPause, onResume and onDestroy.
     */
    @ViewInject(R.id.map_frag_detail)
    private TextureMapView mMapView;

    @ViewInject(R.id.route_jiangjie_lay)
    private LinearLayout route_jiangjie_lay;
    @ViewInject(R.id.route_jiangjie_img)
    private RoundRectImageView route_jiangjie_img;
    @ViewInject(R.id.jiangjie_play_stop_img)
    private ImageView jiangjie_play_stop_img;
    @ViewInject(R.id.jiangjie_play_lay)
    private FrameLayout jiangjie_play_lay;
    @ViewInject(R.id.route_jiangjie_title)
    private TextView route_jiangjie_title;
    @ViewInject(R.id.route_jiangjie_detail)
    private TextView route_jiangjie_detail;


    @ViewInject(R.id.route_detail_start_lay)
    private LinearLayout route_detail_start_lay;
    @ViewInject(R.id.route_detail_collect_lay)
    private LinearLayout route_detail_collect_lay;
    @ViewInject(R.id.route_journey_delete_lay)
    private LinearLayout route_journey_delete_lay;
    @ViewInject(R.id.route_detail_collect_img)
    private ImageView route_detail_collect_img;
    @ViewInject(R.id.route_detail_start_img)
    private ImageView route_detail_start_img;
    @ViewInject(R.id.ivRouteD_explain_more)
    private ImageView ivRouteD_explain_more;
    @ViewInject(R.id.tvRouteD_set_out)
    private TextView tvRouteD_set_out;
    @ViewInject(R.id.tvRouteD_edit_route)
    private TextView tvRouteD_edit_route;

    /**
     * Created on the first play and stopped in onDestroy.
     */
    private PlayAudio playAudio;
    // 地图
    private BaiduMap mBaidumap = null;
    // 搜索相关
    private RoutePlanSearch mSearch = null;
    /**
     * One option object serves every segment, because from and to are overwritten before each
     * drivingSearch call.
     */
    private DrivingRoutePlanOption mDrivingRoutePlanOption;
    /**
     * Coordinates of the displayed points in list order, and searchButtonProcess plans a driving
     * segment between each neighbouring pair.
     */
    private List<LatLng> routeList = new ArrayList<>();
    private CommonAdapter adapterJingDian;
    /**
     * adapterJingDian holds this same list instance, so it is cleared and refilled but never
     * replaced. It keeps only points with F_IsDisplay set, each name prefixed with its display
     * number.
     */
    private List<MyJourneyModel.DataDTO.JingQuListDTO> listProduct = new ArrayList<>();
    /**
     * First entry of the last successful detail response, and null until one arrives. The header,
     * the bitmap chain and navigation all read it.
     */
    private MyJourneyModel.DataDTO routeDetail;

    private String routeId = "";
    /**
     * JSON body for the delete request, built in deleteRouteJourneyApi and read in doInBackground.
     */
    private String registerParams = "";
    /**
     * Marker snapshots for the navigation map in listProduct order, appended by viewSaveToImage as
     * each image load finishes.
     */
    private List<Bitmap> mapBitMap = new ArrayList<>();
    /**
     * Index array passed with mapBitMap to the navigation settings, rebuilt by measureSize.
     */
    private int[] mapBitInt = {};
    /**
     * Index of the point whose bitmap loads next, reset to 0 by measureSize and advanced once per
     * finished load.
     */
    private int reloadPosition = 0;

    private Intent intent = null;

    private BroadcastReceiver mReceiver;
    /**
     * Action waiting for navigation SDK initialisation, run and then cleared by the ready
     * broadcast.
     */
    private Runnable mClickAction;
    /**
     * The handler opens guidance on message 8000 only while this is 2, and
     * drivingCarNavigationToEndPosition sets it to 2.
     */
    private int mPageType = 2;
    /**
     * Copy of the bundle given to routePlanToNavi, passed on to gotoNavi. It is null when no
     * bundle was given, as with the set-out button.
     */
    private Bundle mBundle;
    private IntentFilter filter;
    private BNInitHelper bnInitHelper;

    @Override
    public void initView(String titleValue) {
        super.initView("");

        // Journey id from the launching intent, used by every detail and delete request and passed
        // to the explain and edit screens.
        routeId = getIntent().getStringExtra("ROUTEID");

        route_detail_map.setScrollView(route_detail_scrollview);

        // The adapter is built here over the still empty listProduct, and data arrives later from
        // the request started in onResume.
        initJingDianViews();

        initViewListener();
        initBaiDuMapView();
    }

    /**
     * Gets the map from the view and creates the route search with this activity as its listener.
     * It prepares the driving option with ECAR_DIS_FIRST and ROUTE_PATH, and creates the
     * navigation init helper that clickAction uses.
     */
    public void initBaiDuMapView() {
        mBaidumap = mMapView.getMap();

        // 设置路线规划监听
        mSearch = RoutePlanSearch.newInstance();
        mSearch.setOnGetRoutePlanResultListener(this);
        mDrivingRoutePlanOption = new DrivingRoutePlanOption();
        mDrivingRoutePlanOption.policy(DrivingRoutePlanOption.DrivingPolicy.ECAR_DIS_FIRST);
        mDrivingRoutePlanOption.trafficPolicy(DrivingRoutePlanOption.DrivingTrafficPolicy.ROUTE_PATH);

        // 获取导航控制类
        bnInitHelper = new BNInitHelper(getApplicationContext());
        // routePlanToNavi sets the via-point count of 18 again before each plan.
        BaiduNaviManagerFactory.getCommonSettingManager().setViaPointCount(18);
    }

    /**
     * Starts the marker bitmap chain: it inflates one marker layout, resets mapBitMap and
     * reloadPosition, builds the index array, then lets layoutView size the view and load the
     * first point. Each successful detail load calls it, so bitmaps from an earlier load are
     * dropped.
     */
    public void measureSize() {
        View viewBitmap = LayoutInflater.from(this).inflate(R.layout.item_route_marker_map, null);
        WindowManager windowManager = this.getWindowManager();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        // The screen width and height bound the inflated marker view when it is measured.
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        List<Integer> mapInt = new ArrayList<>();
        for (int i = 0; i < listProduct.size(); i++) {
            mapInt.add(i);
        }
        // Clearing here keeps mapBitMap in step with the new listProduct, since later bitmaps are
        // only ever appended.
        mapBitMap.clear();
        reloadPosition = 0;
        // The index array runs 0..n-1 over the displayed points, one per bitmap; with 4 points it
        // is {0, 1, 2, 3}.
        mapBitInt = mapInt.stream().mapToInt(Integer::intValue).toArray();
        // With no displayed point there is no marker to build, and layoutView would read index 0.
        if (listProduct.isEmpty()) {
            return;
        }
        layoutView(viewBitmap, width, height);
    }

    ImageView viewBitmapImage;
    TextView viewBitmapText;
    View viewBitmapView;

    /**
     * Measures the marker view at exactly the screen width and at most the screen height, then
     * lays it out at its measured size. viewConversionBitmap reads getWidth and getHeight, and
     * Bitmap.createBitmap throws on a zero size, so this must happen before any snapshot. The
     * child views are cached in fields because the chain reuses this one view for every point.
     */
    public void layoutView(final View viewBitmap, int width, int height) {
        viewBitmap.layout(0, 0, width, height);
        viewBitmap.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
        viewBitmap.layout(0, 0, viewBitmap.getMeasuredWidth(), viewBitmap.getMeasuredHeight());

        viewBitmapText = viewBitmap.findViewById(R.id.marker_name);
        viewBitmapImage = viewBitmap.findViewById(R.id.marker_image);
        viewBitmapView = viewBitmap;

        // Starts the chain at reloadPosition, which measureSize has just set to 0.
        reloadViewToBitMap(listProduct.get(reloadPosition));
    }

    /**
     * Loads one point's image, writes the image and name into the shared marker view, snapshots
     * it, then starts the next load. Loads are chained rather than run together because they all
     * draw into the same view. Example: with F_JingQuNum "3", loads run for indexes 0, 1 and 2,
     * and after the third one reloadPosition is 3 and the chain stops with three bitmaps.
     */
    public void reloadViewToBitMap(MyJourneyModel.DataDTO.JingQuListDTO gridPoint) {
        // Glide.with throws for a destroyed activity, so this check ends the chain once the screen
        // is gone.
        if (!isDestroyed()) {
            // onResourceReady runs when a load succeeds; a failed image goes on through
            // onLoadFailed, so later points still get their bitmaps.
            Glide.with(this).asBitmap().load(gridPoint.getF_MainImg()).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                    // Advanced before the snapshot, so the comparison below asks whether another
                    // point is left.
                    reloadPosition++;
                    viewBitmapImage.setImageBitmap(bitmap);
                    viewBitmapText.setText(gridPoint.getF_FullName());
                    // The snapshot must be taken before the next load overwrites the shared image
                    // and text.
                    viewSaveToImage(viewBitmapView);
                    // The end comes from the server's point count in F_JingQuNum, not from
                    // listProduct.size().
                    if (reloadPosition < Integer.parseInt(routeDetail.getF_JingQuNum())) {
                        reloadViewToBitMap(listProduct.get(reloadPosition));
                    }
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    // The point gets its marker without the image.
                    onResourceReady(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888), null);
                }
            });
        }
    }

    // 标记坐标图片转换为bitmap
    private void viewSaveToImage(View view) {
        // The drawing-cache settings are applied here and the cache is destroyed afterwards, while
        // viewConversionBitmap draws the bitmap itself. Each call appends exactly one bitmap to
        // mapBitMap.
        view.setDrawingCacheEnabled(true);
        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        view.setDrawingCacheBackgroundColor(0xffffffff);
        //获取到bitmap对象并保存下来
        Bitmap bitmap = viewConversionBitmap(view);
        mapBitMap.add(bitmap);
        view.destroyDrawingCache();
    }

    /**
     * view转Bitmap
     */
    public Bitmap viewConversionBitmap(View v) {
        int w = v.getWidth();
        int h = v.getHeight();
        // ARGB_8888 keeps the transparent area around the marker. The view is laid out again at
        // its own size and drawn onto the canvas.
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        v.layout(0, 0, w, h);
        v.draw(c);
        return bmp;
    }

    /**
     * Adds one map marker per displayed point. Unlike the bitmap chain, each point inflates its
     * own marker view, so loads run side by side and markers appear in whatever order the images
     * finish. There is no onLoadFailed override here, so a point whose image fails to load gets no
     * marker.
     */
    public void addRouteMarkerToMapView() {
        for (MyJourneyModel.DataDTO.JingQuListDTO gridPoint : listProduct) {
            View markerView = LayoutInflater.from(this).inflate(R.layout.item_route_marker, null);
            RoundRectImageView imageView = markerView.findViewById(R.id.marker_image);
            TextView textView = markerView.findViewById(R.id.marker_name);
            if (!isDestroyed()) {
                Glide.with(this).asBitmap().load(gridPoint.getF_MainImg()).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        LatLng latLng = new LatLng(Double.parseDouble(gridPoint.getF_Lat()), Double.parseDouble(gridPoint.getF_Lng()));
                        imageView.setImageBitmap(bitmap);
                        textView.setText(gridPoint.getF_FullName());
                        // fromView snapshots the view at this moment, after its image and text
                        // have been set.
                        mBaidumap.addOverlay(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromView(markerView)));
                    }
                });
            }
        }
    }

    //=================================================获取城市 路线==========================================================================
    public void searchButtonProcess() {
        // Clearing first removes the markers and route overlays of a previous load before the new
        // segments are drawn.
        mBaidumap.clear();
        // Issues one driving search per neighbouring pair. With points A, B and C it searches A to
        // B and then B to C, so n points give n-1 searches and one or zero points give none. Each
        // result is drawn separately in onGetDrivingRouteResult.
        for (int i = 0; i < routeList.size(); i++) {
            LatLng locationFrom;
            LatLng locationTo;
            locationFrom = routeList.get(i);
            if (i + 1 < routeList.size()) {
                locationTo = routeList.get(i + 1);
            } else {
                break;
            }
            PlanNode from = PlanNode.withLocation(locationFrom);
            PlanNode to = PlanNode.withLocation(locationTo);
            mSearch.drivingSearch(mDrivingRoutePlanOption.from(from).to(to));
        }
        // Markers are added two seconds later, after the clear above. Route results that arrive
        // after that are drawn without clearing, so they add to the map.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                addRouteMarkerToMapView();
            }
        }, 2000);
    }

    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult result) {
        if (result != null && result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
            Toast.makeText(this, "起终点或途经点地址有岐义", Toast.LENGTH_SHORT).show();
        } else if (result == null || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            Toast.makeText(this, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
        } else if (result.error == SearchResult.ERRORNO.NO_ERROR && result.getRouteLines().size() > 0) {
            final DrivingRouteOverlay overlay = new DrivingRouteOverlay(mBaidumap, this);
            mBaidumap.setOnMarkerClickListener(overlay);
            final DrivingRouteLine drivingRouteLine = result.getRouteLines().get(0);
            overlay.setData(drivingRouteLine);
            overlay.addToMap();
            overlay.zoomToSpan();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
        // The detail is reloaded on every resume, so returning from the edit or explain screen
        // fetches fresh data, and each success reruns the whole setup chain.
        requestAppHomeRouteDetailApi();
    }

    @Override
    protected void onDestroy() {
        // Releases the audio, the route search, the map overlays, the map view and the ready
        // receiver. The null checks matter because playAudio exists only after a play and
        // mReceiver only after a successful load.
        super.onDestroy();
        if (playAudio != null) {
            playAudio.stop();
        }
        if (mSearch != null) {
            mSearch.destroy();
        }
        if (mBaidumap != null) {
            mBaidumap.clear();
        }
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
        }
    }

    /**
     * Only driving searches are issued, so this callback and the other non-driving result
     * callbacks stay empty.
     */
    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult result) {

    }

    @Override
    public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

    }

    @Override
    public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {

    }

    @Override
    public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

    }

    @Override
    public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

    }

    //=================================================初始化点击事件==========================================================================

    private void initRouteDetailView() {
        // Fills the header from routeDetail. When at least one point is displayed it also shows
        // the distance from the stored location to the first point and fills the audio card. With
        // no points the distance reads 0 and the audio card is hidden.
        route_detail_title.setText(routeDetail.getF_FullName());
        // F_Lever is parsed as a float for the star bar and is also shown as text below.
        starRoute_details.setStarMark(Float.parseFloat(routeDetail.getF_Lever()));
        tvOrderD_zan.setText("个赞");
        // - 时间格式转化
        route_detail_time.setText(changeHourToDay(routeDetail.getF_PlayTime()));
        route_detail_summer.setText(routeDetail.getF_BestTime());
        route_detail_total_km.setText(routeDetail.getF_SumMileage());
        route_detail_start.setText(routeDetail.getF_Lever());

        if (listProduct.size() > 0) {
            MyJourneyModel.DataDTO.JingQuListDTO gridPoint = listProduct.get(0);
            LatLng meLatLng = new LatLng(commonPreferences.getMapLatitude(), commonPreferences.getMapLongitude());
            LatLng latLng = new LatLng(Double.parseDouble(gridPoint.getF_Lat()), Double.parseDouble(gridPoint.getF_Lng()));
            // Distance in metres between the stored location and the first point, cut to an int.
            // For example 850.7 becomes 850, which picks the unit m, while 1200 picks Km. The
            // number text itself comes from updatePointDistanceNoStr.
            int distanceToMe = (int) DistanceUtil.getDistance(meLatLng, latLng);
            //获取两点间的距离
            if (distanceToMe < 1000) {
                route_distance_km.setText("m");
            } else {
                route_distance_km.setText("Km");
            }
            route_detail_distance_tome.setText(updatePointDistanceNoStr(distanceToMe));

            // The audio card shows the first point's image, and its audio is the one
            // jiangjie_play_lay plays.
            Glide.with(this).load(gridPoint.getF_MainImg()).apply(CommonCode.options720).into(route_jiangjie_img);
            route_jiangjie_title.setText("领队讲解-" + routeDetail.getF_FullName());
            // Summary built from three server fields: mileage, point count and audio count.
            String jianJie = "总长" + routeDetail.getF_SumMileage() + "公里"
                    + "/" + routeDetail.getF_JingQuNum() + "个景点"
                    + "/" + routeDetail.getF_AudioNum() + "个领队讲解";
            route_jiangjie_detail.setText(jianJie);
        } else {
            route_detail_distance_tome.setText("0");
            route_jiangjie_lay.setVisibility(View.GONE);
        }
    }

    /**
     * Routes all eight clickable views to onClick, which tells them apart by id.
     */
    private void initViewListener() {
        View[] views = {
                llTopD_left, ivRouteD_explain_more,
                tvRouteD_edit_route, tvRouteD_set_out,
                route_detail_start_lay, route_detail_collect_lay,
                route_journey_delete_lay, jiangjie_play_lay
        };
        for (View view : views) {
            view.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        // A tap is handled only when HuiApp.isCanClick() returns true, and is dropped otherwise.
        if (HuiApp.isCanClick()) {
            switch (view.getId()) {
                case R.id.ivRouteD_explain_more:
                    intent = new Intent(mContext, JourneyRouteExplainActivity.class);
                    intent.putExtra("ROUTEID", routeId);
                    startActivity(intent);
                    break;
                case R.id.jiangjie_play_lay:
                    //  播放第一个景点的讲解音频
                    if (listProduct.size() > 0) {
                        String audio = listProduct.get(0).getF_Audio();
                        // Empty or null audio gives a toast instead of playback, and with no
                        // points the tap does nothing.
                        if (TextUtils.isEmpty(audio)) {
                            ToastUtils.showAnimToast("暂无景区讲解");
                        } else {
                            playAudioJiangJie(audio);
                        }
                    }
                    break;
                case R.id.llTopD_left:
                    finish();
                    break;
                case R.id.route_journey_delete_lay:
                    // Sends the delete request, and the screen closes only when the server answers
                    // success.
                    deleteRouteJourneyApi();
                    break;

            case R.id.tvRouteD_edit_route:
                intent = new Intent(mContext, JourneyRouteEditActivity.class);
                intent.putExtra("ROUTEID", routeId);
                startActivity(intent);
                break;
            //  自驾导航
            case R.id.tvRouteD_set_out:
                drivingCarNavigationToEndPosition();
                break;
            default:
                break;
            }
        }
    }

    /**
     * Toggles the audio. While it is playing, it pauses and shows the play icon. Otherwise it
     * shows the pause icon and calls playUrl with the given address. The player is created on
     * first use and reused for later taps.
     */
    public void playAudioJiangJie(String audioUrl) {
        if (playAudio == null) {
            playAudio = new PlayAudio();
        }
        if (playAudio.mediaPlayer.isPlaying()) {
            jiangjie_play_stop_img.setImageResource(R.mipmap.ic_play_white);
            playAudio.pause();
        } else {
            ToastUtils.showAnimToast("开始讲解");
            jiangjie_play_stop_img.setImageResource(R.mipmap.zanting);
            playAudio.playUrl(audioUrl);
        }
    }

    /**
     * Builds the list adapter over listProduct. Each row shows the image, name, position number,
     * rating and distance from the stored location, plus either the distance to the next point or
     * a last-point note. Tapping a row opens SpotDetailsActivity when JingdianType is "1" and
     * FoodDetailsActivity otherwise, passing JingQuId.
     */
    private void initJingDianViews() {
        llRouteD_jing_dian.setVisibility(View.VISIBLE);
        adapterJingDian = new CommonAdapter<MyJourneyModel.DataDTO.JingQuListDTO>(mContext, R.layout.item_route_details, listProduct) {
            @Override
            public void convert(BaseViewHolder holder, final int position) {
                MyJourneyModel.DataDTO.JingQuListDTO gridPoint = listProduct.get(position);
                holder.setImageUrl(R.id.ivRouteD_jing_dian, gridPoint.getF_MainImg());
                holder.setTitleText(R.id.tvRouteD_name, gridPoint.getF_FullName());
                // Numbers start at 1, so position 0 shows NO.1.
                holder.setTitleText(R.id.tvRouteD_number, "NO." + (position + 1));
                holder.setTitleText(R.id.tvRouteD_star, gridPoint.getF_Lever());
                LatLng meLatLng = new LatLng(commonPreferences.getMapLatitude(), commonPreferences.getMapLongitude());
                LatLng latLng = new LatLng(Double.parseDouble(gridPoint.getF_Lat()), Double.parseDouble(gridPoint.getF_Lng()));
                int distanceToMe = (int) DistanceUtil.getDistance(meLatLng, latLng);
                //获取两点间的距离
                holder.setTitleText(R.id.tvRouteD_distance_me, updatePointDistance(distanceToMe));
                // With 3 points, position 2 is the last and gets the note, while positions 0 and 1
                // measure to positions 1 and 2.
                if (position + 1 == listProduct.size()) {
                    holder.setTitleText(R.id.tvRouteD_distance_next, "这是最后一个景点了哦");
                } else if (position + 1 < listProduct.size()) {
                    MyJourneyModel.DataDTO.JingQuListDTO nextPoint = listProduct.get(position + 1);
                    LatLng nextLatLng = new LatLng(Double.parseDouble(nextPoint.getF_Lat()), Double.parseDouble(nextPoint.getF_Lng()));
                    // The next-point distance is measured from this point.
                    int distanceToNext = (int) DistanceUtil.getDistance(latLng, nextLatLng);
                    holder.setTitleText(R.id.tvRouteD_distance_next, "距离下个景点" + updatePointDistance(distanceToNext));
                }
            }
        };
        adapterJingDian.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                MyJourneyModel.DataDTO.JingQuListDTO gridPoint = listProduct.get(position);
                if (gridPoint.getJingdianType().equals("1")) {
                    Intent intent = new Intent(mContext, SpotDetailsActivity.class);
                    intent.putExtra("SPOTID", gridPoint.getJingQuId());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, FoodDetailsActivity.class);
                    intent.putExtra("FOODID", gridPoint.getJingQuId());
                    startActivity(intent);
                }
            }
        });
        rvRouteD_jing_dian.setLayoutManager(new LinearLayoutManager(mContext));
        rvRouteD_jing_dian.setAdapter(adapterJingDian);
        adapterJingDian.notifyDataSetChanged();
    }


    //=================================================请求数据==========================================================================

    public void requestAppHomeRouteDetailApi() {
        // requestMap is the inherited map that doInBackground reads for the GET, and it is
        // replaced on each call.
        requestMap = new HashMap<>();
        requestMap.put("xingchengID", routeId);
        // MY_XINGCHNEG_DETAIL links this call to its branches in doInBackground and onSuccess;
        // DELETE_MY_XINGCHNEG does the same for delete.
        request(CommonCode.MY_XINGCHNEG_DETAIL, true);
    }

    public void deleteRouteJourneyApi() {
        // The progress dialog is dismissed later by requestRouteCollectOrStart or by onFailure.
        dialog.show();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("f_XingChengId", routeId);
        // registerParams must be set before request, since doInBackground reads it for DELETE_MY_XINGCHNEG.
        registerParams = RequestParamsModel.commonRequestParamsToJson(hashMap);
        request(CommonCode.DELETE_MY_XINGCHNEG, true);
    }

    @Override
    public void doInBackground(int code, AsyncResult asyAction) throws HttpException {
        // Runs the request chosen by the code: the detail as a GET with requestMap, the delete as
        // a POST with the JSON in registerParams. Any other code does nothing.
        switch (code) {
            case CommonCode.MY_XINGCHNEG_DETAIL:
                action.requestGetHttpData(asyAction, requestMap, CommonUrl.requestMyXingChengDetailUrl);
                break;
            case CommonCode.DELETE_MY_XINGCHNEG:
                action.requestPostHttpData(asyAction, registerParams, CommonUrl.deleteMyXingChengUrl);
                break;
        }
    }

    @Override
    public void onSuccess(int what, Object result) {
        // Passes the raw response text to the parser for its request, and the delete result goes
        // to requestRouteCollectOrStart.
        switch (what) {
            case CommonCode.MY_XINGCHNEG_DETAIL:
                requestAppHomeRoutData(result.toString());
                break;
            case CommonCode.DELETE_MY_XINGCHNEG:
                requestRouteCollectOrStart(result.toString());
                break;
        }
    }

    @Override
    public void onFailure(int what, int status, Object result) {
        // Both requests get the same handling: the dialog is dismissed and the network error toast
        // is shown.
        dialog.dismiss();
        ToastUtils.showAnimErrorToast(getResources().getString(R.string.network_error));
    }

    //=================================================返回数据处理==========================================================================
    public void requestRouteCollectOrStart(String result) {
        // The dialog is dismissed first so it closes whatever the parse outcome. An empty
        // response, or one that parses to null, leaves the screen as it is.
        dialog.dismiss();
        try {
            if (!TextUtils.isEmpty(result)) {
                StatusMessage data = JsonMananger.jsonToBean(result, StatusMessage.class);
                // A success closes the screen; a failure shows the server's message.
                if (data != null) {
                    if ("success".equals(data.getState())) {
                        //  此时删除成功 返回上一个页面
                        finish();
                    } else {
                        ToastUtils.showAnimToast(data.getMessage());
                    }
                }
            }
        } catch (HttpException e) {
            // Parse failures from JsonMananger arrive as HttpException and get a generic toast.
            ToastUtils.showAnimErrorToast(getResources().getString(R.string.toast_request_unusual));
        }
    }

    /**
     * Parses the detail response and, only for state success with at least one entry, rebuilds all
     * screen state from the first entry. Any other outcome leaves the previous state untouched.
     */
    public void requestAppHomeRoutData(String result) {
        try {
            if (!TextUtils.isEmpty(result)) {
                MyJourneyModel myJourneyModel = JsonMananger.jsonToBean(result, MyJourneyModel.class);
                if (myJourneyModel != null) {
                    if (myJourneyModel.getState().equals("success")) {
                        //  行程详情
                        if (myJourneyModel.getData().size() > 0) {
                            routeDetail = myJourneyModel.getData().get(0);
                            listProduct.clear();
                            routeList.clear();
                            //  仅显示可以显示的景点
                            for (MyJourneyModel.DataDTO.JingQuListDTO gridPoint : myJourneyModel.getData().get(0).getJingQuList()) {
                                if (gridPoint.isF_IsDisplay()) {
                                    LatLng latLng = new LatLng(Double.parseDouble(gridPoint.getF_Lat()), Double.parseDouble(gridPoint.getF_Lng()));
                                    routeList.add(latLng);
                                }
                            }
                            int displayNumber = 0;
                            for (int i = 0; i < myJourneyModel.getData().get(0).getJingQuList().size(); i++) {
                                MyJourneyModel.DataDTO.JingQuListDTO dataDTO = myJourneyModel.getData().get(0).getJingQuList().get(i);
                                if (dataDTO.isF_IsDisplay()) {
                                    displayNumber++;
                                    // Numbering counts only displayed points: with A shown, B
                                    // hidden and C shown, the names become "1 A" and "2 C". The
                                    // response is parsed fresh each time, so names are never
                                    // prefixed twice.
                                    dataDTO.setF_FullName(displayNumber + " " + dataDTO.getF_FullName());
                                    listProduct.add(dataDTO);
                                }
                            }
                            // The order below matters. The header and the bitmap chain read
                            // routeDetail and listProduct, the search reads routeList, and the
                            // receiver is registered last, replacing any earlier one.
                            adapterJingDian.notifyDataSetChanged();
                            initRouteDetailView();
                            searchButtonProcess();
                            measureSize();
                            initBroadCastReceiver();
                        }
                    }
                }
            }
        } catch (HttpException e) {
            ToastUtils.showAnimErrorToast(getResources().getString(R.string.toast_request_unusual));
        }
    }

    //=================================================百度导航服务==========================================================================
    // 车辆导航 到终点位置
    public void drivingCarNavigationToEndPosition() {
        // navigationHandler dismisses this dialog on its first message. The plan then runs at once
        // or after navigation init.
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
     * If navigation is not yet initialised, the action is stored in mClickAction and init starts.
     * The receiver from initBroadCastReceiver runs the action when the ready broadcast comes, and
     * only the latest stored action is kept. Otherwise the action runs at once.
     */
    private void clickAction(Runnable action) {
        if (!BaiduNaviManagerFactory.getBaiduNaviManager().isInited()) {
            mClickAction = action;
            bnInitHelper.init();
        } else if (action != null) {
            action.run();
        }
    }

    private void initBroadCastReceiver() {
        // Each successful detail load calls this, so the previous receiver is unregistered before
        // a new one is registered, keeping at most one.
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
        }
        filter = new IntentFilter();
        //  各个活动类中的广播接收器注册的过滤条件要与sendBroadCast()发出广播时一致
        filter.addAction("com.navi.ready");
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                //  导航初始化完成后执行挂起的操作
                BNDemoFactory.getInstance().initCarInfo();
                // The pending action runs once and is cleared, so a later ready broadcast only
                // repeats initCarInfo.
                if (mClickAction != null) {
                    mClickAction.run();
                    mClickAction = null;
                }
            }
        };
        registerReceiver(mReceiver, filter);

    }

    /**
     * Builds the navigation request. It sets the via-point count and the custom marker images,
     * then a node list that starts at the stored location and follows with every displayed point
     * in list order. With three displayed points the list has four nodes, and the result messages
     * go to navigationHandler.
     */
    private void routePlanToNavi(Bundle bundle) {
        BaiduNaviManagerFactory.getCommonSettingManager().setViaPointCount(18);

        // The bitmaps are the ones built so far, and the index array covers every displayed
        // point.
        BaiduNaviManagerFactory.getCommonSettingManager().setDIYImageToMap(mapBitMap, mapBitInt);
        // The extra call runs only once the chain has built at least F_JingQuNum bitmaps. With
        // "3", mapBitMap needs 3 entries, and the one at index 2, the last point's, is passed.
        if (mapBitMap.size()>Integer.parseInt(routeDetail.getF_JingQuNum())-1){
            BaiduNaviManagerFactory.getCommonSettingManager().setDIYImageToMap(mapBitMap.get(Integer.parseInt(routeDetail.getF_JingQuNum())-1),2);
        }
        if (bundle != null) {
            mBundle = new Bundle(bundle);
        } else {
            mBundle = null;
        }
        // 途径点
        List<BNRoutePlanNode> wayPointNodes = new ArrayList<>();

        BNRoutePlanNode sNode = new BNRoutePlanNode.Builder()
                .longitude(commonPreferences.getMapLongitude())
                .latitude(commonPreferences.getMapLatitude())
                .build();
        wayPointNodes.add(sNode);
        // Reads routeDetail's full list with the F_IsDisplay filter, the same one that built
        // listProduct.
        for (int i = 0; i < routeDetail.getJingQuList().size(); i++) {
            MyJourneyModel.DataDTO.JingQuListDTO gridPoint = routeDetail.getJingQuList().get(i);
            if (gridPoint.isF_IsDisplay()) {
                double lng = Double.parseDouble(gridPoint.getF_Lng());
                double lat = Double.parseDouble(gridPoint.getF_Lat());
                BNRoutePlanNode eNode = new BNRoutePlanNode.Builder()
                        .longitude(lng)
                        .latitude(lat)
                        .build();
                wayPointNodes.add(eNode);
            }
        }

        if (BaiduNaviManagerFactory.getCruiserManager().isCruiserStarted()) {
            BaiduNaviManagerFactory.getCruiserManager().stopCruise();
        }

        BaiduNaviManagerFactory.getRoutePlanManager().routePlanToNavi(
                wayPointNodes,
                1,
                bundle,
                navigationHandler);
    }

    /**
     * Runs on the main looper, so toasts and dialog calls happen on the UI thread. Every message
     * dismisses the dialog, and each handled code shows a toast and control-board text. Only 8000
     * with mPageType 2 opens guidance with mBundle.
     */
    private Handler navigationHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            dialog.dismiss();
            switch (msg.what) {
                case 1000:
                    Toast.makeText(JourneyRouteDetailsActivity.this, "算路开始", Toast.LENGTH_SHORT).show();
                    ControlBoardWindow.getInstance().showControl("算路开始");
                    break;
                case 1002:
                    Toast.makeText(JourneyRouteDetailsActivity.this, "算路成功", Toast.LENGTH_SHORT).show();
                    ControlBoardWindow.getInstance().showControl("算路成功");
                    Bundle bundle = (Bundle) msg.obj;
                    if (bundle != null) {
                        bundle.getString("traffic_limit_info");
                    }
                    break;
                case 1003:
                    ControlBoardWindow.getInstance().showControl("算路失败");
                    Toast.makeText(getApplicationContext(), "算路失败", Toast.LENGTH_SHORT).show();
                    break;
                case 8000:
                    Toast.makeText(getApplicationContext(), "算路成功准备进入导航", Toast.LENGTH_SHORT).show();
                    ControlBoardWindow.getInstance().showControl("算路成功准备进入导航");
                    if (mPageType == 2) {
                        BNDemoUtils.gotoNavi(JourneyRouteDetailsActivity.this, mBundle);
                    }
                    break;
                default:
                    break;
            }

        }
    };
}
