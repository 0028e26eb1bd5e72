/*
 * Lets the user choose which stops of a saved trip are kept, draws the kept stops on a map, saves
 * the choice to the server and can pass the stops to navigation. initView fetches the trip detail.
 * Its stop list becomes listProduct, whose rows are the same objects as routeDetail's list. A stop
 * is kept when its isCheck and isDanCheck flags are both true, within the inclusive
 * startPosition..endPosition range. Every row toggle or start/end change rebuilds routeList and
 * redraws driving routes and numbered markers. Saving posts a snapshot of the kept stops in
 * jdSelect; previewing renders one marker bitmap per stop in order, then plans a navigation route
 * once the navigation SDK is ready.
 */
package com.norridor.gomyvillage.JourneyManager;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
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
import com.norridor.gomyvillage.CommonAdapter.OnMultiClickListener;
import com.norridor.gomyvillage.HomeManager.controller.detailController.FoodDetailsActivity;
import com.norridor.gomyvillage.HomeManager.controller.detailController.SpotDetailsActivity;
import com.norridor.gomyvillage.MainManager.controller.HuiApp;
import com.norridor.gomyvillage.R;
import com.norridor.gomyvillage.Utils.CommonCode;
import com.norridor.gomyvillage.Utils.CommonUrl;
import com.norridor.gomyvillage.Utils.ToastUtils;
import com.norridor.huibase.BaseAction.RequestParamsModel;
import com.norridor.huibase.BaseAction.StatusMessage;
import com.norridor.huibase.BaseAsyncManager.AsyncResult;
import com.norridor.huibase.BaseAsyncManager.HttpException;
import com.norridor.huibase.BaseModel.MyJourneyModel;
import com.norridor.huibase.Utils.ImageUtils.RoundRectImageView;
import com.norridor.huibase.Utils.JsonMananger;
import com.norridor.huibase.Utils.MyRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * Handles clicks on its own buttons and receives driving-route search results for the map; the
 * fields below are the state shared by the list, the map and the navigation steps.
 */
@ContentView(R.layout.activity_route_fix)
public class JourneyRouteEditActivity extends BaseActivity implements View.OnClickListener, OnGetRoutePlanResultListener {

    @ViewInject(R.id.llTopD_left) private LinearLayout llTopD_left;
    @ViewInject(R.id.rv_route_edit) private MyRecyclerView rv_route_edit;

    @ViewInject(R.id.map_frag_detail) private TextureMapView mMapView;
    @ViewInject(R.id.route_detail_scrollview) private ScrollView route_detail_scrollview;
    @ViewInject(R.id.route_detail_map) private MapContainer route_detail_map;

    @ViewInject(R.id.route_jingqu_num) private TextView route_jingqu_num;
    @ViewInject(R.id.route_jiangjie_num) private TextView route_jiangjie_num;
    @ViewInject(R.id.route_start_address) private TextView route_start_address;
    @ViewInject(R.id.route_end_address) private TextView route_end_address;
    @ViewInject(R.id.fix_my_route) private TextView fix_my_route;
    @ViewInject(R.id.tvRouteEdit_preview) private TextView tvRouteEdit_preview;

    private CommonAdapter commonAdapter;

    /**
     * Read from the ROUTEID extra and sent as the trip id in both the detail request and the save
     * request.
     */
    private String routeID = "";           //行程
    /**
     * Index of the first kept stop, compared with each stop's positionNum, which equals its index
     * in listProduct. With endPosition it forms an inclusive range; rows outside it are unchecked
     * when bound.
     */
    private int startPosition = 0;             //开始位置角标
    private int endPosition = 0;               //结束位置角标
    /**
     * Rows shown in the list; the same objects as routeDetail.getJingQuList(), so flags set here
     * are also seen by methods that walk routeDetail.
     */
    private List<MyJourneyModel.DataDTO.JingQuListDTO> listProduct = new ArrayList<>();
    private MyJourneyModel.DataDTO routeDetail;

    //行程修改，网络请求参数
    private String editRouteParams = "";
    /**
     * Snapshot of the kept stops (isCheck and isDanCheck both true) in list order, rebuilt before
     * each save or preview.
     */
    private List<MyJourneyModel.DataDTO.JingQuListDTO> jdSelect = new ArrayList<>();

    //百度地图
    private BaiduMap mBaidumap = null;
    private RoutePlanSearch mSearch = null;
    private DrivingRoutePlanOption mDrivingRoutePlanOption;
    /**
     * Coordinates that searchButtonProcess routes through in order, with one driving search per
     * adjacent pair.
     */
    private List<LatLng> routeList = new ArrayList<>();
    /**
     * Marker bitmaps from the preview chain; entry i belongs to jdSelect.get(i).
     */
    private List<Bitmap> mapBitMap = new ArrayList<>();
    /**
     * Indices 0..n-1 matching mapBitMap, passed with it to setDIYImageToMap.
     */
    private int[] mapBitInt = {};
    /**
     * Index in jdSelect of the next image the preview chain loads; when it reaches jdSelect.size()
     * the chain ends.
     */
    private int reloadPosition = 0;
    //创建一个View来显示Marker上的文字
    private View viewBitmap;
    /**
     * viewBitmapText and viewBitmapImage belong to one inflated marker view that is refilled and
     * captured once per stop, so its image loads must run one after another.
     */
    private TextView viewBitmapText;
    private ImageView viewBitmapImage;

    private Intent intent = null;
    private Dialog addressDialog;

    //百度地图引导
    private BNInitHelper bnInitHelper;
    /**
     * Action held back until the navigation SDK finishes init; the broadcast receiver runs it and
     * then clears it.
     */
    private Runnable mClickAction;
    /**
     * Registered only after the trip detail loads; onDestroy unregisters it only if it was set.
     */
    private BroadcastReceiver mReceiver;
    /**
     * Copy of the bundle given to routePlanToNavi, later handed to gotoNavi.
     */
    private Bundle mBundle;

    /**
     * Navigation opens on a plan message only while this is 2; it is set to 2 before each plan.
     */
    private int mPageType = 2;

    @Override
    public void initView(String title) {
        // Order matters: the adapter and the map objects must exist before the detail request,
        // because its success path notifies the adapter and starts route searches.
        super.initView("");

        routeID = getIntent().getStringExtra("ROUTEID");

        route_detail_map.setScrollView(route_detail_scrollview);
        initExplainViews();
        initViewListener();      //点击事件
        initBaiDuMapView();      //百度地图设置
        requestAppHomeRouteDetailApi();
    }

    /**
     *  百度地图设置
     */
    public void initBaiDuMapView() {
        mBaidumap = mMapView.getMap();
        // All route search results come back through onGetDrivingRouteResult. One
        // DrivingRoutePlanOption is reused for every search, and only its from and to are changed
        // per call.
        mSearch = RoutePlanSearch.newInstance();
        mSearch.setOnGetRoutePlanResultListener(this);
        mDrivingRoutePlanOption = new DrivingRoutePlanOption();
        mDrivingRoutePlanOption.policy(DrivingRoutePlanOption.DrivingPolicy.ECAR_DIS_FIRST);
        mDrivingRoutePlanOption.trafficPolicy(DrivingRoutePlanOption.DrivingTrafficPolicy.ROUTE_PATH);

        // Used by clickAction when the navigation SDK has not been initialized yet.
        bnInitHelper = new BNInitHelper(getApplicationContext());
        BaiduNaviManagerFactory.getCommonSettingManager().setViaPointCount(18);
    }

    /**
     *  测量View
     */
    public void measureSize() {
        // Prepares the preview chain. It resets mapBitMap and reloadPosition, sets mapBitInt to
        // 0..n-1 for the n stops in jdSelect (n = 3 gives {0, 1, 2}) and sizes a fresh marker view
        // to the screen. jdSelect must be non-empty, because layoutView reads its first entry.
        View markerLayout = LayoutInflater.from(this).inflate(R.layout.item_route_marker_map, null);

        WindowManager wm = this.getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;

        List<Integer> markerPositionList = new ArrayList<>();
        for (int i = 0; i<jdSelect.size(); i++) {
            markerPositionList.add(i);
        }

        // Clearing here keeps bitmap i aligned with jdSelect index i when the preview is run
        // again.
        mapBitMap.clear();
        reloadPosition = 0;
        mapBitInt = markerPositionList.stream().mapToInt(Integer::intValue).toArray();

        layoutView(markerLayout,width,height);
    }

    /**
     * Measures at exactly the screen width and at most the screen height, then lays out at the
     * measured size, so getWidth and getHeight in viewConversionBitmap return the content size and
     * not zero.
     */
    public void layoutView(View view,int width,int height) {
        view.layout(0, 0, width, height);
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        // The child views are kept in fields so each load in the chain can refill this same view.
        viewBitmapText = view.findViewById(R.id.marker_name);
        viewBitmapImage = view.findViewById(R.id.marker_image);
        viewBitmap = view;

        // Starts the chain at index 0; each later step is started from the previous load's
        // callback.
        reloadViewToBitMap(jdSelect.get(reloadPosition));
    }


    /**
     *  View - Bitmap  加载图片上View
     */
    public void reloadViewToBitMap(MyJourneyModel.DataDTO.JingQuListDTO gridPoint) {
        // Loads one stop's image, fills the shared marker view, captures it and only then starts
        // the next load, so bitmap i always matches stop i. Once the activity is destroyed no
        // further load starts, and the chain ends without navigation.
        if (!isDestroyed()) {
            Glide.with(this).asBitmap()
                    .load(gridPoint.getF_MainImg())
                    .into(new SimpleTarget<Bitmap>(){
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // Incremented before the capture, so it equals jdSelect.size() once
                            // all n bitmaps exist. Example: with n = 2, after the second image
                            // reloadPosition is 2 and navigation starts.
                            reloadPosition++;
                            viewBitmapImage.setImageBitmap(resource);
                            viewBitmapText.setText(gridPoint.getMapViewMarkName());

                            // The capture runs after both the image and the text are set, so the
                            // bitmap shows this stop's content.
                            viewSaveToImage(viewBitmap);

                            if (reloadPosition<jdSelect.size()) {
                                reloadViewToBitMap(jdSelect.get(reloadPosition));
                            }else {
                                drivingCarNavigationToEndPosition();
                            }
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            // A point whose image fails to load gets its marker without the
                            // image, so the chain still goes on and starts navigation.
                            onResourceReady(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888), null);
                        }
                    });
            }
    }

    /**
     *  View - Bitmap
     */
    private void viewSaveToImage(View view) {
        // The captured bitmap is appended to mapBitMap, so its index equals the number of earlier
        // captures in this chain.
        view.setDrawingCacheEnabled(true);
        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // Set the background color to fill in the transparent parts of the image.
        view.setDrawingCacheBackgroundColor(Color.WHITE);

        Bitmap bitmap = viewConversionBitmap(view);

        mapBitMap.add(bitmap);

        view.destroyDrawingCache();
    }

    /**
     *  View - Bitmap
     */
    public Bitmap viewConversionBitmap(View v) {
        // Bitmap.createBitmap throws for a zero width or height, so the view must already be laid
        // out, as layoutView does.
        int w = v.getWidth();
        int h = v.getHeight();

        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

        Canvas c = new Canvas(bmp);
        // Lays out again at the same size and draws into the canvas that backs bmp.
        v.layout(0, 0, w, h);
        v.draw(c);

        return bmp;
    }

    /**
     *  将自定义View 添加在地图上，名称不带编号
     */
    public void addUnnumberedRouteMarkerToMapView() {
        // Adds one marker per kept stop, labelled with its full name only. Each stop gets its own
        // inflated layout, so the loads may run in parallel, and each marker appears only when its
        // image finishes loading.
        for (MyJourneyModel.DataDTO.JingQuListDTO gridPoint : listProduct) {
            if (gridPoint.isCheck()) {
            if (gridPoint.isDanCheck()) {
                View markerLayout = LayoutInflater.from(this).inflate(R.layout.item_route_marker, null);
                RoundRectImageView imageView = markerLayout.findViewById(R.id.marker_image);
                TextView textView = markerLayout.findViewById(R.id.marker_name);

                if (!isDestroyed()) {
                    Glide.with(this).asBitmap()
                            .load(gridPoint.getF_MainImg())
                            .into(new SimpleTarget<Bitmap>(){
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    // Double.parseDouble throws NumberFormatException if the
                                    // stored latitude or longitude is not numeric.
                                    LatLng point = new LatLng(Double.parseDouble(gridPoint.getF_Lat()), Double.parseDouble(gridPoint.getF_Lng()));
                                    imageView.setImageBitmap(resource);
                                    textView.setText(gridPoint.getF_FullName());
                                    OverlayOptions overlayOptions = new MarkerOptions().position(point).icon(BitmapDescriptorFactory.fromView(markerLayout));
                                    mBaidumap.addOverlay(overlayOptions);
                                }
                            });
                }
                }
            }
        }
    }

    /**
     *  将自定义View 添加在地图上
     */
    public void addRouteMarkerToMapView() {
        // Numbers the kept stops 1..k in list order. The number is fixed in finalMarkPosition
        // before the asynchronous load starts, so labels follow list order even when images load
        // out of order. Example: kept rows 0, 2 and 5 get labels "1 ", "2 " and "3 " followed by
        // their names.
        int markPosition = 0;
        for (int i = 0; i<listProduct.size(); i++) {
            MyJourneyModel.DataDTO.JingQuListDTO gridPoint = listProduct.get(i);
            if (gridPoint.isCheck()) {
                if (gridPoint.isDanCheck()) {
                    View markerLayout = LayoutInflater.from(this).inflate(R.layout.item_route_marker, null);
                    RoundRectImageView imageView = markerLayout.findViewById(R.id.marker_image);
                    TextView textView = markerLayout.findViewById(R.id.marker_name);
                    if (!isDestroyed()) {
                        // Counted only when a load is actually started.
                        markPosition++;
                        int finalMarkPosition = markPosition;
                        Glide.with(this).asBitmap()
                                .load(gridPoint.getF_MainImg())
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                        LatLng point = new LatLng(Double.parseDouble(gridPoint.getF_Lat()), Double.parseDouble(gridPoint.getF_Lng()));
                                        imageView.setImageBitmap(resource);
                                        textView.setText((finalMarkPosition + " ") + gridPoint.getF_FullName());                   //添加编号
                                        OverlayOptions overlayOptions = new MarkerOptions().position(point).icon(BitmapDescriptorFactory.fromView(markerLayout));
                                        mBaidumap.addOverlay(overlayOptions);
                                    }
                                });
                    }
                }
            }
        }
    }

    /**
     * 发起路线规划搜索示例
     */
    public void searchButtonProcess() {
        // Clears all overlays, then issues one driving search per adjacent pair in routeList, so n
        // points give n-1 searches; with 4 points it searches 0→1, 1→2 and 2→3. With 0 or 1 point
        // no search runs, but the markers are still added.
        mBaidumap.clear();
        int i = 0;
        while (i<routeList.size()) {
            LatLng startLatLan = routeList.get(i);
            i++;
            if (i<routeList.size()) {
                LatLng endLatLan = routeList.get(i);
                PlanNode stNode = PlanNode.withLocation(startLatLan);
                PlanNode enNode = PlanNode.withLocation(endLatLan);
                mSearch.drivingSearch(mDrivingRoutePlanOption
                        .from(stNode)
                        .to(enNode));
            }
        }
        // Markers are added after a fixed 2000 ms delay and not when the searches return; route
        // results that arrive later still add their overlays.
        new Handler().postDelayed(new Runnable(){
            public void run() {
                addRouteMarkerToMapView();
            }
        }, 2000);
    }

    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult result) {
        // Each pair search is handled separately. This ambiguity check does its own null test
        // because it runs before the null check below. Errors other than these three cases end
        // with no message.
        if (result != null && result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
            Toast.makeText(JourneyRouteEditActivity.this, "起终点或途经点地址有岐义", Toast.LENGTH_SHORT).show();
            return;
        }
        if (result == null || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            Toast.makeText(JourneyRouteEditActivity.this, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
            return;
        }
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            if (result.getRouteLines().size() > 0) {
                // Each successful pair adds its own overlay from its first route line and zooms to
                // it, so the last result to arrive sets the visible span. Each new overlay also
                // replaces the marker click listener.
                DrivingRouteOverlay overlay = new DrivingRouteOverlay(mBaidumap, this);
                //设置点击事件监听
                mBaidumap.setOnMarkerClickListener(overlay);
                overlay.setData(result.getRouteLines().get(0));
                overlay.addToMap();
                overlay.zoomToSpan();
            }
            return;
        }
    }
    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult result) {}
    @Override
    public void onGetTransitRouteResult(TransitRouteResult result) {}
    @Override
    public void onGetMassTransitRouteResult(MassTransitRouteResult result) {}
    @Override
    public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {}
    @Override
    public void onGetBikingRouteResult(BikingRouteResult result) {}

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时必须调用mMapView. onPause ()
        mMapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时必须调用mMapView. onResume ()
        mMapView.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the search, clears overlays and destroys the map view. The receiver is
        // unregistered only when the detail load registered it.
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
     *  点击事件
     */
    private void initViewListener() {
        // All three views share the onClick method below.
        View[] views = { llTopD_left, fix_my_route, tvRouteEdit_preview };
        for (View view : views) {
            view.setOnClickListener(this);
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // Clicks take effect only when HuiApp.isCanClick() returns true.
        if (HuiApp.isCanClick()) {
            switch (view.getId()) {
                case R.id.llTopD_left:                  //返回
                    finish();
                    break;
                case R.id.fix_my_route:                 //编辑路线
                    fixXingChengMap();
                    break;
                case R.id.tvRouteEdit_preview:          //路线预览
                    fixXingChengAddViewToMap();
                    break;
            }
        }
    }


    /**
     *  数据库加载路线title 文案提示
     */
    private void initExplainViews() {
        // The adapter binds listProduct directly, so rows update by refilling that list and
        // calling notifyDataSetChanged. Binding also writes flags into each stop (isCheck,
        // isStartOrEndOrOther), so that state is recomputed on every rebind.
        commonAdapter = new CommonAdapter<MyJourneyModel.DataDTO.JingQuListDTO>(mContext, R.layout.item_route_edit, listProduct) {

            @Override
            public void convert(BaseViewHolder holder, final int position) {
                MyJourneyModel.DataDTO.JingQuListDTO jingQuListDTO = listProduct.get(position);

                // The first row hides the upper connector and the last row hides the lower one; a
                // list with a single row takes the first branch.
                if (position == 0) {
                    holder.setVisibility(R.id.ivRouteEdit_01, View.INVISIBLE);
                    holder.setVisibility(R.id.ivRouteEdit_02,View.VISIBLE);
                }else {
                    if (position == (listProduct.size() - 1)) {
                        holder.setVisibility(R.id.ivRouteEdit_01, View.VISIBLE);
                        holder.setVisibility(R.id.ivRouteEdit_02,View.INVISIBLE);
                    }else {
                        holder.setVisibility(R.id.ivRouteEdit_01, View.VISIBLE);
                        holder.setVisibility(R.id.ivRouteEdit_02,View.VISIBLE);
                    }
                }
                holder.setImageUrl(R.id.ivRouteEdit_thumb,jingQuListDTO.getF_MainImg());
                holder.setTitleText(R.id.tvRouteEdit_name, jingQuListDTO.getF_FullName());

                // The distance from the saved map location is written first, but one of the two
                // branches below always writes the same view again, because index is at most
                // listProduct.size().
                LatLng meLatLng = new LatLng(commonPreferences.getMapLatitude(), commonPreferences.getMapLongitude());
                int distanceToMe = (int) DistanceUtil.getDistance(meLatLng,new LatLng(Double.parseDouble(jingQuListDTO.getF_Lat()),Double.parseDouble(jingQuListDTO.getF_Lng())));
                holder.setTypeFaceText(R.id.tvRouteEdit_distance, updatePointDistance(distanceToMe) );

                int index = position + 1;
                // Example: with 3 rows, row 2 has index 3 and gets the closing message, while rows
                // 0 and 1 show the distance to rows 1 and 2.
                if (index == listProduct.size()) {
                    holder.setTypeFaceText(R.id.tvRouteEdit_distance, "这是最后一个景点了哦");
                }else if (index < listProduct.size()) {         //表示不是最后一个景点
                    MyJourneyModel.DataDTO.JingQuListDTO nextPoint = listProduct.get(index);
                    LatLng nextLatLng = new LatLng(Double.parseDouble(nextPoint.getF_Lat()), Double.parseDouble(nextPoint.getF_Lng()));
                    // Measured from this point to the next point.
                    int distanceToNext = (int) DistanceUtil.getDistance(new LatLng(Double.parseDouble(jingQuListDTO.getF_Lat()), Double.parseDouble(jingQuListDTO.getF_Lng())), nextLatLng);
                    holder.setTypeFaceText(R.id.tvRouteEdit_distance, "距离下个景点" + updatePointDistance(distanceToNext));
                }

                // Rows outside the inclusive startPosition..endPosition range are unchecked;
                // inside it, isCheck follows F_IsDisplay. Example: with range 1..3 and row 2
                // hidden, rows 1 and 3 stay checked.
                if (position < startPosition) {
                    jingQuListDTO.setCheck(false);
                }else if (position > endPosition) {
                    jingQuListDTO.setCheck(false);
                }else {
                    if (jingQuListDTO.isF_IsDisplay()) {                      //项目地图点是否显示
                        jingQuListDTO.setCheck(true);
                    }else {
                        jingQuListDTO.setCheck(false);
                    }
                }
                //判断是否为起点或者后面的途经点
                if (position == startPosition) {
                    // Only the start row is marked "0". Every other row, the last one included,
                    // becomes "1" on bind, which replaces the "2" set at load.
                    jingQuListDTO.setIsStartOrEndOrOther("0");
                }else {
                    jingQuListDTO.setIsStartOrEndOrOther("1");
                }

                // The start row, when kept, shows edit_choose_03, other kept rows show
                // edit_choose_02, and every other row shows edit_choose_01.
                if (jingQuListDTO.isCheck()) {
                    if (jingQuListDTO.isDanCheck()) {
                        if (jingQuListDTO.getIsStartOrEndOrOther().equals("0")) {
                            holder.setImageResource(R.id.ivRouteEdit_choose, R.mipmap.edit_choose_03);
                        }else {
                            holder.setImageResource(R.id.ivRouteEdit_choose, R.mipmap.edit_choose_02);
                        }
                    }else {
                        holder.setImageResource(R.id.ivRouteEdit_choose, R.mipmap.edit_choose_01);
                    }
                }else {
                    holder.setImageResource(R.id.ivRouteEdit_choose, R.mipmap.edit_choose_01);
                }

                holder.setOnClickListener(R.id.route_chose_lay, new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        // danCheck and F_IsDisplay each flip on every tap, so a stop whose two
                        // flags matched keeps them matching.
                        if (jingQuListDTO.isDanCheck()) {
                            jingQuListDTO.setDanCheck(false);
                        }else {
                            jingQuListDTO.setDanCheck(true);
                        }

                        if (jingQuListDTO.isF_IsDisplay()) {
                            jingQuListDTO.setF_IsDisplay(false);
                        }else {
                            jingQuListDTO.setF_IsDisplay(true);
                        }
                        // The map below reads isCheck before that bind. A point shown again lies
                        // inside the range rebuilt below, so it takes F_IsDisplay here already.
                        jingQuListDTO.setCheck(jingQuListDTO.isF_IsDisplay());

                        // Tapping a row past the end moves endPosition to that row; otherwise the
                        // end is recomputed as the last danCheck row. Example: with range 0..3,
                        // tapping row 5 sets endPosition to 5.
                        if (jingQuListDTO.getPositionNum() > endPosition) {             //超出距终点范围
                            endPosition = jingQuListDTO.getPositionNum();
                            route_end_address.setText(jingQuListDTO.getF_FullName());
                        }else {
                            editRouteEndAddressName();                                  //没超出距终点范围
                        }
                        // The start follows the same pattern. editRouteStartAddressName also
                        // recomputes the end and the count labels.
                        if (jingQuListDTO.getPositionNum() < startPosition) {
                            startPosition = jingQuListDTO.getPositionNum();
                            route_start_address.setText(jingQuListDTO.getF_FullName());
                        }else {
                            editRouteStartAddressName();
                        }
                        // The map is redrawn before notifyDataSetChanged, so it uses the flags as
                        // this handler left them, not the ones a rebind would assign.
                        fixNewLatLonPointToMapView();
                        notifyDataSetChanged();
                    }
                });
                //修改起点和结尾
                holder.setOnClickListener(R.id.ivRouteEdit_navigation, new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        showFixAddressDialog(jingQuListDTO);
                    }
                });
            }
        };
        // Tapping a row opens the spot detail when getJingdianType() is "1" and the food detail
        // otherwise, passing getJingQuId().
        commonAdapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                MyJourneyModel.DataDTO.JingQuListDTO model = listProduct.get(position);
                if (model.getJingdianType().equals("1")) {
                    Intent intent = new Intent(mContext, SpotDetailsActivity.class);
                    intent.putExtra("SPOTID", model.getJingQuId());
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(mContext, FoodDetailsActivity.class);
                    intent.putExtra("FOODID", model.getJingQuId());
                    startActivity(intent);
                }
            }
        });
        rv_route_edit.setLayoutManager(new LinearLayoutManager(mContext));
        rv_route_edit.setAdapter(commonAdapter);
        commonAdapter.notifyDataSetChanged();
    }

    /**
     *  编辑起点
     */
    public void editRouteStartAddressName() {
        // startPosition becomes the first danCheck row and endPosition the last. Labels are
        // written inside the loops, so with no danCheck rows the positions and labels keep their
        // old values, and the audio label changes only if a kept row has audio. Example: danCheck
        // on rows 1, 2 and 4 with audio only on 2 gives start 1, end 4, three spots and one audio
        // point.
        for (MyJourneyModel.DataDTO.JingQuListDTO model : listProduct) {
            if (model.isDanCheck()) {
                startPosition = model.getPositionNum();
                route_start_address.setText(model.getF_FullName());
                break;
            }
        }
        int spotCount = 0;
        int audioCount = 0;
        for (MyJourneyModel.DataDTO.JingQuListDTO model : listProduct) {
            if (model.isDanCheck()) {
                endPosition = model.getPositionNum();
                route_end_address.setText(model.getF_FullName());
                spotCount++;
                route_jingqu_num.setText(spotCount + "个景点");

                if (!TextUtils.isEmpty(model.getF_Audio())) {
                    audioCount++;
                    route_jiangjie_num.setText(audioCount + "个导游讲解点");
                }
            }
        }
    }

    /**
     *  编辑终点
     */
    public void editRouteEndAddressName() {
        // The loop does not break, so endPosition ends at the last danCheck row; with no danCheck
        // row it stays unchanged.
        for (MyJourneyModel.DataDTO.JingQuListDTO model : listProduct) {
            if (model.isDanCheck()) {
                endPosition = model.getPositionNum();
                route_end_address.setText(model.getF_FullName());
            }
        }
    }

    /**
     *  修改起点终点弹窗
     */
    private void showFixAddressDialog(MyJourneyModel.DataDTO.JingQuListDTO currentModel) {

        // Bottom dialog stretched to the screen width; its three buttons cancel, set this stop as
        // the start, or set it as the end.
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_chose_start_end, null);
        addressDialog = new Dialog(mContext, R.style.BottomDialog);
        addressDialog.setContentView(dialogView);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) dialogView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        dialogView.setLayoutParams(layoutParams);
        addressDialog.setCanceledOnTouchOutside(true);
        addressDialog.getWindow().setGravity(Gravity.BOTTOM);
        addressDialog.getWindow().setWindowAnimations(R.style.BottomAnimation);
        addressDialog.show();

        // 取消按钮
        dialogView.findViewById(R.id.photo_cancel).setOnClickListener(new OnMultiClickListener() {
            public void onMultiClick(View view) {
                addressDialog.dismiss();
            }
        });
        //设为起点，使用startPosition记录
        dialogView.findViewById(R.id.photo_camera).setOnClickListener(new OnMultiClickListener() {
            public void onMultiClick(View view) {
                addressDialog.dismiss();
                // Setting the start replaces all manual toggles: every row in the new inclusive
                // range is kept and shown, and all other rows are cleared. Example: with end 5 and
                // the start set to 2, rows 2..5 are kept. If the new start lies after endPosition,
                // no row is in range and every row is cleared.
                startPosition = currentModel.getPositionNum();
                for (int i = 0; i < listProduct.size(); i++) {
                    MyJourneyModel.DataDTO.JingQuListDTO model = listProduct.get(i);
                    // Compares the list index i with the positions, which works because
                    // positionNum equals that index.
                    if (i<=endPosition && i>=startPosition) {
                        model.setCheck(true);
                        model.setDanCheck(true);
                        model.setF_IsDisplay(true);
                    }else {
                        model.setCheck(false);
                        model.setDanCheck(false);
                        model.setF_IsDisplay(false);
                    }
                }
                fixNewLatLonPointToMapView();
                route_start_address.setText(currentModel.getF_FullName());
                commonAdapter.notifyDataSetChanged();
            }
        });

        //设为终点，使用endPosition记录
        dialogView.findViewById(R.id.photo_gallery).setOnClickListener(new OnMultiClickListener() {
            public void onMultiClick(View view) {
                addressDialog.dismiss();
                // Same reset using the new end; the start stays where it was.
                endPosition = currentModel.getPositionNum();
                for (int i = 0; i < listProduct.size(); i++) {
                    MyJourneyModel.DataDTO.JingQuListDTO model = listProduct.get(i);
                    if (i<=endPosition && i>=startPosition) {
                        model.setCheck(true);
                        model.setDanCheck(true);
                        model.setF_IsDisplay(true);
                    }else {
                        model.setCheck(false);
                        model.setDanCheck(false);
                        model.setF_IsDisplay(false);
                    }
                }
                fixNewLatLonPointToMapView();
                route_end_address.setText(currentModel.getF_FullName());
                commonAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     *  修改地图上的点
     */
    public void fixNewLatLonPointToMapView() {

        // Walks routeDetail's list, which holds the same objects as listProduct, and collects the
        // kept stops in order. routeDetail is set only after the detail loads, so this needs that
        // load to have succeeded.
        routeList.clear();
        for (int i = 0; i<routeDetail.getJingQuList().size(); i++) {
            MyJourneyModel.DataDTO.JingQuListDTO gridPoint = routeDetail.getJingQuList().get(i);
            if (gridPoint.isCheck()) {
                if (gridPoint.isDanCheck()) {
                    LatLng ll = new LatLng(Double.parseDouble(gridPoint.getF_Lat()), Double.parseDouble(gridPoint.getF_Lng()));
                    routeList.add(ll);
                }
            }
        }
        searchButtonProcess();
    }

    /**
     *  添加修改的行程
     */
    public void fixXingChengMap() {
        // Takes a snapshot of the kept stops for the save request; marker names are not renumbered
        // here.
        jdSelect.clear();
        for (MyJourneyModel.DataDTO.JingQuListDTO model : listProduct) {
            if (model.isCheck()) {
                if (model.isDanCheck()) {
                    jdSelect.add(model);
                }
            }
        }
        requestAddXingChengApi();
    }

    /**
     *  添加View 到地图上
     */
    public void fixXingChengAddViewToMap() {
        // Prefixes each kept stop's marker name with its 1-based order and no separator, so the
        // second kept stop gets "2" followed by its full name. The name is rebuilt from the full
        // name on each preview, so prefixes do not pile up.
        ToastUtils.showAnimToast("途经点添加中");
        jdSelect.clear();
        int markNumber = 0;
        for (int j = 0; j<listProduct.size(); j++) {
            MyJourneyModel.DataDTO.JingQuListDTO model = listProduct.get(j);
            if (model.isCheck()) {
                if (model.isDanCheck()) {
                    markNumber++;
                    model.setMapViewMarkName(markNumber + model.getF_FullName());
                    jdSelect.add(model);
                }
            }
        }
        // With no point kept there is nothing to preview.
        if (jdSelect.isEmpty()) {
            ToastUtils.showAnimToast("请至少保留一个景点");
            return;
        }
        // Starts the bitmap chain, which ends by planning navigation.
        measureSize();
    }

    /**
     * 地图轨迹
     */
    public void requestAppHomeRouteDetailApi() {
        // The code passed to request selects the GET branch in doInBackground and the detail
        // branch in onSuccess; the dialog opened here is closed by onFailure or by the detail
        // handler.
        dialog.show();
        requestMap = new HashMap<>();
        requestMap.put("xingchengID", routeID);
        request(CommonCode.MY_XINGCHNEG_DETAIL, true);
    }

    /**
     * 修改我的行程
     */
    public void requestAddXingChengApi() {
        dialog.show();
        requestMap = new HashMap<>();
        requestMap.put("f_XingChengId", routeID);
        requestMap.put("jingquList", "");
        // editRouteParams holds the POST body for request FIX_MY_XINGCHNEG. The map's empty "jingquList"
        // entry is passed along with jdSelect to build it.
        editRouteParams = RequestParamsModel.fixXingChengRequestParamsToJson(requestMap,jdSelect);
        // Called only after editRouteParams is set, because the POST branch of doInBackground
        // reads that field.
        request(CommonCode.FIX_MY_XINGCHNEG, true);
    }

    @Override
    public void doInBackground(int requestCode, AsyncResult asyncResult) throws HttpException {
        // The detail is fetched by GET with requestMap; the edit is sent by POST with the prebuilt
        // editRouteParams body.
        switch (requestCode) {
            case CommonCode.MY_XINGCHNEG_DETAIL:
                action.requestGetHttpData(asyncResult,requestMap, CommonUrl.requestMyXingChengDetailUrl);
                break;
            case CommonCode.FIX_MY_XINGCHNEG:
                action.requestPostHttpData(asyncResult,editRouteParams,CommonUrl.fixMyXingChengUrl);
                break;
        }
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        // The result is passed on as a string, and each handler closes the loading dialog.
        switch (requestCode) {
            case CommonCode.MY_XINGCHNEG_DETAIL:          //地图轨迹
                requestAppHomeRoutData(result.toString());
                break;
            case CommonCode.FIX_MY_XINGCHNEG:
                requestRouteAddMyData(result.toString());
                break;
        }
    }

    @Override
    public void onFailure(int requestCode, int state, Object result) {
        // Shared by both requests: closes the dialog and shows the network error text, leaving the
        // current list and map unchanged.
        dialog.dismiss();
        ToastUtils.showAnimErrorToast(getResources().getString(R.string.network_error));
    }

    /**
     *  行程详情数据
     */
    public void requestAppHomeRoutData(String resultInfo) {
        // Only a response with state "success" and at least one data entry is used, and only its
        // first entry; anything else just closes the dialog.
        dialog.dismiss();
        try {
            if (!TextUtils.isEmpty(resultInfo)) {
                MyJourneyModel result = JsonMananger.jsonToBean(resultInfo, MyJourneyModel.class);
                if (result != null) {
                    if (result.getState().equals("success") && result.getData().size()>0) {

                        routeDetail = result.getData().get(0);

                        listProduct.clear();
                        routeList.clear();

                        // Displayed stops go into routeList and start out kept (isCheck and
                        // isDanCheck true); hidden stops start out not kept. positionNum is set to
                        // the loop index, which every range check relies on.
                        for (int i = 0; i<routeDetail.getJingQuList().size(); i++) {
                            MyJourneyModel.DataDTO.JingQuListDTO gridPoint = routeDetail.getJingQuList().get(i);
                            gridPoint.setMapViewMarkName(gridPoint.getF_FullName());

                            if (gridPoint.isF_IsDisplay()) {
                                LatLng ll = new LatLng(Double.parseDouble(gridPoint.getF_Lat()), Double.parseDouble(gridPoint.getF_Lng()));
                                routeList.add(ll);
                            }
                            // A single-stop list is tagged "0", because i == 0 is tested first.
                            if (i == 0) { //表示第一个点
                                gridPoint.setIsStartOrEndOrOther("0");
                            }else if (i == (routeDetail.getJingQuList().size() - 1)) {
                                gridPoint.setIsStartOrEndOrOther("2");
                            }else {
                                gridPoint.setIsStartOrEndOrOther("1");
                            }

                            gridPoint.setPositionNum(i);

                            if (gridPoint.isF_IsDisplay()) {
                                gridPoint.setCheck(true);
                                gridPoint.setDanCheck(true);
                            }else {
                                gridPoint.setCheck(false);
                                gridPoint.setDanCheck(false);
                            }
                            listProduct.add(gridPoint);
                        }

                        // The defaults span the whole list, then the two calls narrow them to the
                        // first and last kept stops. Example: with 5 stops and rows 1..3
                        // displayed, the start is 1 and the end is 3. With no stop displayed the
                        // defaults stay.
                        startPosition = 0;
                        endPosition = routeDetail.getJingQuList().size() - 1;
                        editRouteStartAddressName();                           //编辑起点
                        editRouteEndAddressName();                             //编辑终点

                        //添加数据--集合
                        commonAdapter.notifyDataSetChanged();
                        // Draws the routes and markers for the stops displayed at load.
                        searchButtonProcess();

                        // The receiver that runs a pending navigation action exists only from this
                        // point on.
                        initBroadCastReceiver();
                    }
                }
            }
        } catch (HttpException e) {
            ToastUtils.showAnimErrorToast(getResources().getString(R.string.toast_request_unusual));
        }
    }

    /**
     * 设置回调监听 //添加行程
     */
    public void requestRouteAddMyData(String resultInfo) {
        // Shows the server's message whatever it says; the list and map are not changed.
        dialog.dismiss();
        try {
            if (!TextUtils.isEmpty(resultInfo)) {
                StatusMessage routeMessage = JsonMananger.jsonToBean(resultInfo, StatusMessage.class);
                ToastUtils.showAnimToast(routeMessage.getMessage());
            }
        } catch (HttpException e) {
            ToastUtils.showAnimErrorToast(getResources().getString(R.string.toast_request_unusual));
        }
    }


    /**
     *  百度地图引导
     */
    public void drivingCarNavigationToEndPosition() {
        // Runs once the preview chain has a bitmap for each stop. The runnable runs at once if the
        // navigation SDK is ready, or else when its ready broadcast arrives.
        dialog.show();
        clickAction(new Runnable() {

            @Override
            public void run() {
                BNDemoFactory.getInstance().initCarInfo();
                BaiduNaviManagerFactory.getCommonSettingManager().setViaPointCount(18);
                BaiduNaviManagerFactory.getCommonSettingManager().setDIYImageToMap(mapBitMap,mapBitInt);
                // True when mapBitMap has at least jdSelect.size() entries; the last stop's bitmap
                // is then set again with type 2. Example: 4 stops need 4 bitmaps, and index 3 is
                // used.
                if (mapBitMap.size()>(jdSelect.size() - 1)) {
                    BaiduNaviManagerFactory.getCommonSettingManager().setDIYImageToMap(mapBitMap.get((jdSelect.size() - 1)),2);    //终点
                }

                // Set before planning so the handler opens navigation when code 8000 arrives.
                mPageType = 2;
                routePlanToNavi(null);
            }
        });
    }

    //路线规划结果回调
    private Handler navigationHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message m) {
            // Every message closes the loading dialog, including codes not handled below. The
            // handler is bound to the main looper, so its toasts and the navigation start run on
            // the UI thread.
            dialog.dismiss();
            switch (m.what) {
                case 1002:
                    Toast.makeText(JourneyRouteEditActivity.this, "算路成功", Toast.LENGTH_SHORT).show();
                    ControlBoardWindow.getInstance().showControl("算路成功");
                    Bundle infoBundle = (Bundle) m.obj;
                    if (infoBundle != null) {
                        infoBundle.getString("traffic_limit_info");
                    }
                    break;
                case 8000:
                    Toast.makeText(getApplicationContext(), "算路成功准备进入导航", Toast.LENGTH_SHORT).show();
                    ControlBoardWindow.getInstance().showControl("算路成功准备进入导航");
                    // Navigation opens only while mPageType is 2, and it receives mBundle, which
                    // is null when routePlanToNavi was given null.
                    if(mPageType == 2) {
                        BNDemoUtils.gotoNavi(JourneyRouteEditActivity.this, mBundle);
                    }
                    break;
                case 1000:
                    Toast.makeText(JourneyRouteEditActivity.this, "算路开始", Toast.LENGTH_SHORT).show();
                    ControlBoardWindow.getInstance().showControl("算路开始");
                    break;
                case 1003:
                    ControlBoardWindow.getInstance().showControl("算路失败");
                    Toast.makeText(getApplicationContext(),"算路失败",Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    private void clickAction(Runnable runnable) {
        // When the SDK is not yet initialized, only the latest runnable is kept and init is
        // requested, and the receiver runs it on the ready broadcast; otherwise the runnable runs
        // at once.
        if(!BaiduNaviManagerFactory.getBaiduNaviManager().isInited()){
            mClickAction = runnable;
            bnInitHelper.init();
        } else {
            if(runnable != null) {
                runnable.run();
            }
        }
    }

    private void initBroadCastReceiver() {
        // Listens for "com.navi.ready" and runs the pending action once, then clears it so a
        // repeated broadcast does nothing.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.navi.ready");
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if(mClickAction != null) {
                    mClickAction.run();
                    mClickAction = null;
                }
            }
        };
        registerReceiver(mReceiver, intentFilter);
    }

    private void routePlanToNavi(Bundle bundle) {
        // The bundle is copied into a new Bundle, so later changes to the caller's bundle do not
        // reach gotoNavi.
        if(bundle != null) {
            mBundle = new Bundle(bundle);
        } else {
            mBundle = null;
        }
        //开始导航
        List<BNRoutePlanNode> list = new ArrayList<>();
        //起点位置（地图中心点）
        BNRoutePlanNode nodeStart = new BNRoutePlanNode.Builder()
                .longitude(commonPreferences.getMapLongitude())
                .latitude(commonPreferences.getMapLatitude())
                .build();
        // The node list starts at the saved map location, followed by the kept stops in list
        // order; 3 kept stops give 4 nodes.
        list.add(nodeStart);
        //途经点
        for (int i = 0; i<routeDetail.getJingQuList().size(); i++) {
            MyJourneyModel.DataDTO.JingQuListDTO gridPoint = routeDetail.getJingQuList().get(i);
            if (gridPoint.isCheck()) {
                if (gridPoint.isDanCheck()) {
                    // Each node gets its longitude from F_Lng and its latitude from F_Lat.
                    double endLongitude =  Double.parseDouble(gridPoint.getF_Lng());
                    double endLatitude = Double.parseDouble(gridPoint.getF_Lat());
                    BNRoutePlanNode nodeNext = new BNRoutePlanNode.Builder()
                            .longitude(endLongitude)
                            .latitude(endLatitude)
                            .build();
                    list.add(nodeNext);
                }
            }
        }

        // A running cruise is stopped before route planning starts.
        if(BaiduNaviManagerFactory.getCruiserManager().isCruiserStarted()){
            BaiduNaviManagerFactory.getCruiserManager().stopCruise();
        }
        // Plan results arrive as messages on navigationHandler.
        BaiduNaviManagerFactory.getRoutePlanManager().routePlanToNavi(
                list,
                1,
                bundle,
                navigationHandler);
    }
}
