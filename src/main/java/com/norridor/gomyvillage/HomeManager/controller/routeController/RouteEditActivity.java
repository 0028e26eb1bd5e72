/*
 * Shows the points of one route, loaded from the server, as a list and as driving routes on a
 * Baidu map, and lets the user pick which points to keep. The detail response fills listProduct
 * and routeList, and listProduct holds the very objects of routeDetail's point list, so flags set
 * through either are seen by both. Every list tap or start/end dialog choice updates isCheck,
 * isDanCheck, startPosition and endPosition, then redraws the map through
 * fixNewLatLonPointToMapView and searchButtonProcess. The selection can be posted as a trip or
 * previewed: fixXingChengAddViewToMap renders one marker bitmap per point in sequence, then
 * drivingCarNavigationToEndPosition plans navigation, waiting for the navigation-ready broadcast
 * if needed.
 */
package com.norridor.gomyvillage.HomeManager.controller.routeController;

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
import com.norridor.huibase.BaseModel.HomeRouteModel;
import com.norridor.huibase.Utils.ImageUtils.RoundRectImageView;
import com.norridor.huibase.Utils.JsonMananger;
import com.norridor.huibase.Utils.MyRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_route_edit)
public class RouteEditActivity extends BaseActivity implements View.OnClickListener, OnGetRoutePlanResultListener {

    /**
     * Read from the "ROUTEID" extra in initView and sent as luxianId in the detail request and as
     * f_LuXianId when saving the trip.
     */
    private String routeId = "";

    /**
     * Position numbers of the first and last point of the selected range; every bind in the
     * adapter unchecks points outside [startPosition, endPosition].
     */
    private int startPosition = 0;
    private int endPosition = 0;

    private CommonAdapter commonAdapter;
    /**
     * First entry of the detail response's data; its point list and listProduct hold the same
     * objects.
     */
    private HomeRouteModel.DataDTO routeDetail;

    /**
     * Backing list of the adapter, filled once per detail response in server order, so an item's
     * list index equals the positionNum given to it.
     */
    private List<HomeRouteModel.DataDTO.JingQuListDTO> listProduct = new ArrayList<>();

    private String xingChengParams = "";
    /**
     * Selected points in list order, rebuilt by fixXingChengMap for saving and by
     * fixXingChengAddViewToMap for the preview, where it also drives the bitmap chain.
     */
    private List<HomeRouteModel.DataDTO.JingQuListDTO> jdSelect = new ArrayList<>();


    @ViewInject(R.id.llTopD_left)
    private LinearLayout llTopD_left;


    @ViewInject(R.id.rv_route_edit)
    private MyRecyclerView rv_route_edit;


    @ViewInject(R.id.route_detail_scrollview)
    private ScrollView route_detail_scrollview;

    @ViewInject(R.id.route_detail_map)
    private MapContainer route_detail_map;

    @ViewInject(R.id.map_frag_detail)
    private TextureMapView mMapView;


    @ViewInject(R.id.add_my_route)
    private TextView add_my_route;
    @ViewInject(R.id.tvRouteEdit_preview)
    private TextView tvRouteEdit_preview;



    /**
     * Set in initBaiDuMapView from mMapView; route overlays and markers are drawn on it.
     */
    private BaiduMap mBaidumap = null;

    private RoutePlanSearch mSearch = null;
    /**
     * One option object reused for every leg: searchButtonProcess overwrites its from and to
     * before each search.
     */
    private DrivingRoutePlanOption mDrivingRoutePlanOption;

    /**
     * Coordinates whose consecutive pairs become driving searches; filled by the detail response
     * and rebuilt from the selected points by fixNewLatLonPointToMapView.
     */
    private List<LatLng> routeList = new ArrayList<>();



    private Dialog addressDialog;

    @ViewInject(R.id.route_start_address)
    private TextView route_start_address;
    @ViewInject(R.id.route_end_address)
    private TextView route_end_address;
    @ViewInject(R.id.route_jingqu_num)
    private TextView route_jingqu_num;
    @ViewInject(R.id.route_jiangjie_num)
    private TextView route_jiangjie_num;


    /**
     * Passed to BNDemoUtils.gotoNavi when the plan reports code 8000; routePlanToNavi sets it to a
     * copy of its argument or to null.
     */
    private Bundle mBundle;
    /**
     * At most one action waiting for navigation to be ready; run and cleared by the receiver from
     * initBroadCastReceiver.
     */
    private Runnable mClickAction;
    private BNInitHelper bnInitHelper;
    private BroadcastReceiver mReceiver;

    /**
     * Marker bitmaps appended by viewSaveToImage; the chain renders points one at a time, so index
     * k holds the image of jdSelect index k.
     */
    private List<Bitmap> mapBitMap = new ArrayList<>();
    /**
     * Indexes matching mapBitMap, rebuilt by measureSize as 0 to n-1.
     */
    private int[] mapBitInt = {};
    /**
     * Index in jdSelect of the next point whose image the bitmap chain loads.
     */
    private int reloadPosition = 0;
    /**
     * One inflated marker view reused for every point of the chain: each point's image and text
     * are drawn into it and snapshotted before the next load overwrites them.
     */
    private View viewBitmapView;
    private TextView viewBitmapText;
    private ImageView viewBitmapImage;


    /**
     * routeId must be read before requestAppHomeRouteDetailApi, since the request map copies it;
     * the response handler then draws through mBaidumap and mSearch, which initBaiDuMapView
     * creates.
     */
    @Override
    public void initView(String title) {
        super.initView("");
        routeId = getIntent().getStringExtra("ROUTEID");

        route_detail_map.setScrollView(route_detail_scrollview);

        initExplainViews();
        initViewListener();

        requestAppHomeRouteDetailApi();

        initBaiDuMapView();
    }

    /**
     * Registers this activity as the search listener, so every drivingSearch issued by
     * searchButtonProcess ends in onGetDrivingRouteResult.
     */
    public void initBaiDuMapView() {
        mBaidumap = mMapView.getMap();
        mSearch = RoutePlanSearch.newInstance();
        mSearch.setOnGetRoutePlanResultListener(this);

        mDrivingRoutePlanOption = new DrivingRoutePlanOption();
        mDrivingRoutePlanOption.policy(DrivingRoutePlanOption.DrivingPolicy.ECAR_DIS_FIRST);
        mDrivingRoutePlanOption.trafficPolicy(DrivingRoutePlanOption.DrivingTrafficPolicy.ROUTE_PATH);

        // Used by clickAction to start navigation setup when the navigation manager is not yet
        // initialised.
        bnInitHelper = new BNInitHelper(getApplicationContext());
        // The same via-point count is set again in drivingCarNavigationToEndPosition before each
        // plan.
        BaiduNaviManagerFactory.getCommonSettingManager().setViaPointCount(18);
    }

    /**
     * Prepares a fresh preview run: clears bitmaps from any earlier run and resets the chain
     * index, so a second preview does not append to the first one's images.
     */
    public void measureSize() {
        View view = LayoutInflater.from(this).inflate(R.layout.item_route_marker_map, null);
        WindowManager windowManager = getWindowManager();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;

        List<Integer> integerList = new ArrayList<>();
        for (int i = 0; i < jdSelect.size(); i++) {
            integerList.add(i);
        }
        mapBitMap.clear();
        reloadPosition = 0;
        // With three selected points mapBitInt becomes {0, 1, 2}, one index per bitmap the chain
        // will produce.
        mapBitInt = integerList.stream().mapToInt(Integer::intValue).toArray();

        layoutView(view, width, height);
    }

    /**
     * Gives the off-screen marker view a real size: it is measured at exactly the screen width and
     * at most the screen height, then laid out at its measured size, so viewConversionBitmap later
     * reads non-zero width and height. Then it keeps the view's name and image children and starts
     * the chain at reloadPosition 0; jdSelect must not be empty, which fixXingChengAddViewToMap
     * ensures.
     */
    public void layoutView(View viewBitmap, int width, int height) {
        viewBitmap.layout(0, 0, width, height);
        int measuredWidth = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST);
        viewBitmap.measure(measuredWidth, measuredHeight);

        viewBitmap.layout(0, 0, viewBitmap.getMeasuredWidth(), viewBitmap.getMeasuredHeight());

        viewBitmapText = viewBitmap.findViewById(R.id.marker_name);
        viewBitmapImage = viewBitmap.findViewById(R.id.marker_image);
        viewBitmapView = viewBitmap;
        reloadViewToBitMap(jdSelect.get(reloadPosition));
    }

    // Renders each selected point's marker view into a bitmap one after another, then starts navigation
    public void reloadViewToBitMap(HomeRouteModel.DataDTO.JingQuListDTO gridPoint) {
        // If the activity is already destroyed no load is started, so the chain ends here without
        // starting navigation.
        if (!isDestroyed()) {
            Glide.with(this)
                    .asBitmap()
                    .load(gridPoint.getF_MainImg())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                            // Advanced before the check below: with three points the callback for
                            // index 0 sets it to 1 and loads index 1, and the one for index 2 sets
                            // it to 3, which is not below 3, so navigation starts.
                            reloadPosition++;
                            // The view must hold this point's image and name when viewSaveToImage
                            // snapshots it, before the next load reuses the same view.
                            viewBitmapImage.setImageBitmap(resource);
                            viewBitmapText.setText(gridPoint.getMapViewMarkName());

                            viewSaveToImage(viewBitmapView);
                            // Only the callback for the last point starts navigation.
                            if (reloadPosition < jdSelect.size()) {
                                reloadViewToBitMap(jdSelect.get(reloadPosition));
                            } else {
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
     * Snapshots the view with a white drawing-cache background and appends the bitmap to
     * mapBitMap, keeping its order equal to jdSelect's.
     */
    private void viewSaveToImage(View view) {
        view.setDrawingCacheEnabled(true);
        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        view.setDrawingCacheBackgroundColor(Color.WHITE);

        Bitmap bitmap = viewConversionBitmap(view);
        mapBitMap.add(bitmap);

        view.destroyDrawingCache();
    }

    /**
     * Draws the view into a new ARGB_8888 bitmap of its current size; Bitmap.createBitmap throws
     * for a zero width or height, so the view must already be laid out, as layoutView does.
     */
    public Bitmap viewConversionBitmap(View v) {
        int w = v.getWidth();
        int h = v.getHeight();
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        v.layout(0, 0, w, h);
        v.draw(c);
        return bmp;
    }

    /**
     * Adds a marker with the plain full name for each point selected by both flags. Each point
     * inflates its own view because the image loads finish independently and must not overwrite
     * each other's image or text.
     */
    public void addUnnumberedRouteMarkerToMapView() {
        for (HomeRouteModel.DataDTO.JingQuListDTO gridPoint : listProduct) {
            if (gridPoint.isCheck() && gridPoint.isDanCheck()) {
                View markerView = LayoutInflater.from(this).inflate(R.layout.item_route_marker, null);
                RoundRectImageView imageView = markerView.findViewById(R.id.marker_image);
                TextView textView = markerView.findViewById(R.id.marker_name);

                if (!isDestroyed()) {
                    Glide.with(this)
                            .asBitmap()
                            .load(gridPoint.getF_MainImg())
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    // Coordinates are strings; Double.parseDouble throws on a null
                                    // or non-numeric value.
                                    LatLng latLng = new LatLng(Double.parseDouble(gridPoint.getF_Lat()), Double.parseDouble(gridPoint.getF_Lng()));
                                    imageView.setImageBitmap(resource);
                                    textView.setText(gridPoint.getF_FullName());
                                    mBaidumap.addOverlay(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromView(markerView)));
                                }
                            });
                }

            }

        }
    }

    /**
     * Like the unnumbered variant but labels each marker with its number among selected points:
     * with points 0, 2 and 3 selected the labels are "1 name", "2 name" and "3 name".
     */
    public void addRouteMarkerToMapView() {
        int markIndex = 0;
        for (int i = 0; i < listProduct.size(); i++) {
            HomeRouteModel.DataDTO.JingQuListDTO gridPoint = listProduct.get(i);

            if (gridPoint.isCheck() && gridPoint.isDanCheck()) {
                View markerView = LayoutInflater.from(this).inflate(R.layout.item_route_marker, null);
                RoundRectImageView imageView = markerView.findViewById(R.id.marker_image);
                TextView textView = markerView.findViewById(R.id.marker_name);

                if (!isDestroyed()) {
                    // The number is copied into a final local because the anonymous Glide target
                    // can only capture effectively final variables.
                    markIndex++;
                    int finalMarkPosition = markIndex;
                    Glide.with(this)
                            .asBitmap()
                            .load(gridPoint.getF_MainImg())
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    LatLng latLng = new LatLng(Double.parseDouble(gridPoint.getF_Lat()), Double.parseDouble(gridPoint.getF_Lng()));
                                    imageView.setImageBitmap(resource);
                                    textView.setText(finalMarkPosition + " " + gridPoint.getF_FullName());
                                    mBaidumap.addOverlay(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromView(markerView)));
                                }
                            });
                }

            }

        }
    }

    // Searches a driving route between each pair of consecutive points
    public void searchButtonProcess() {
        // Removes earlier overlays and markers so the new selection is drawn alone.
        mBaidumap.clear();
        int i = 0;
        // With points A, B and C this issues A to B and B to C, each answered separately in
        // onGetDrivingRouteResult; one point or none issues no search.
        while (i < routeList.size()) {
            LatLng startLatLng = routeList.get(i);
            i++;
            if (i < routeList.size()) {
                LatLng endLatLng = routeList.get(i);

                PlanNode stNode = PlanNode.withLocation(startLatLng);
                PlanNode enNode = PlanNode.withLocation(endLatLng);
                mSearch.drivingSearch(mDrivingRoutePlanOption.from(stNode).to(enNode));
            }
        }

        // Markers are added after a fixed one-second delay, not when the searches answer; the
        // Handler posts on the calling thread's looper.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                addRouteMarkerToMapView();
            }
        }, 1000);
    }

    /**
     * Only driving searches are issued, so this and the other non-driving callbacks have nothing
     * to handle.
     */
    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {

    }

    @Override
    public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

    }

    @Override
    public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {

    }

    /**
     * Called once per leg searched; an ambiguous address or a null or not-found result shows a
     * toast, other error codes are ignored, and only the first route line of a successful result
     * is drawn.
     */
    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult result) {

        if (result != null && result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
            Toast.makeText(this, "起终点或途经点地址有岐义", Toast.LENGTH_SHORT).show();
            return;
        }
        if (result == null || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            Toast.makeText(this, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
            return;
        }
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            if (result.getRouteLines().size() > 0) {
                DrivingRouteOverlay overlay = new DrivingRouteOverlay(mBaidumap, this);
                // Each leg makes its own overlay and sets it as the marker-click listener, so the
                // listener ends up being the overlay of the last leg to answer.
                mBaidumap.setOnMarkerClickListener(overlay);
                overlay.setData(result.getRouteLines().get(0));
                overlay.addToMap();
                overlay.zoomToSpan();
            }

        }
    }


    /**
     * The map view's lifecycle calls are forwarded so it follows the activity's pause and resume.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    /**
     * The receiver is registered only after a successful detail response, so the null check covers
     * a load that failed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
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
     * The three header and footer controls all share onClick as their listener.
     */
    private void initViewListener() {
        for (View view : new View[]{
                llTopD_left,
                add_my_route,
                tvRouteEdit_preview,

        }) {
            view.setOnClickListener(this);
        }
    }

    /**
     * Clicks are ignored whenever HuiApp.isCanClick returns false.
     */
    @Override
    public void onClick(View view) {
        if (HuiApp.isCanClick()) {
            int viewID = view.getId();
            if (viewID == R.id.llTopD_left) {
                finish();
            } else if (viewID == R.id.add_my_route) {
                fixXingChengMap();
            } else if (viewID == R.id.tvRouteEdit_preview) {
                fixXingChengAddViewToMap();
            }
        }
    }


    private void initExplainViews() {

        // Binds one point per row and, on each bind, rewrites the point's isCheck and start flag
        // from startPosition and endPosition, so model state changes whenever the list redraws.
        commonAdapter = new CommonAdapter<HomeRouteModel.DataDTO.JingQuListDTO>(mContext, R.layout.item_route_edit, listProduct) {
            @Override
            public void convert(final BaseViewHolder viewHolder, int position) {

                HomeRouteModel.DataDTO.JingQuListDTO jingQuListDTO = listProduct.get(position);

                // Connector images: the first row hides ivRouteEdit_01, the last hides
                // ivRouteEdit_02; a single-row list takes the first branch.
                if (position == 0) {
                    viewHolder.setVisibility(R.id.ivRouteEdit_01, View.INVISIBLE);
                    viewHolder.setVisibility(R.id.ivRouteEdit_02, View.VISIBLE);
                } else if (position == listProduct.size() - 1) {
                    viewHolder.setVisibility(R.id.ivRouteEdit_01, View.VISIBLE);
                    viewHolder.setVisibility(R.id.ivRouteEdit_02, View.INVISIBLE);
                } else {
                    viewHolder.setVisibility(R.id.ivRouteEdit_01, View.VISIBLE);
                    viewHolder.setVisibility(R.id.ivRouteEdit_02, View.VISIBLE);
                }

                viewHolder.setImageUrl(R.id.ivRouteEdit_thumb, jingQuListDTO.getF_MainImg());
                viewHolder.setTitleText(R.id.tvRouteEdit_name, jingQuListDTO.getF_FullName());

                // The distance to this point is measured from the stored map location and the
                // distance to the next from this point, truncated to whole metres (1234.9 becomes
                // 1234).
                LatLng myLatLng = new LatLng(commonPreferences.getMapLatitude(), commonPreferences.getMapLongitude());
                LatLng pointLatLng = new LatLng(Double.parseDouble(jingQuListDTO.getF_Lat()), Double.parseDouble(jingQuListDTO.getF_Lng()));
                double myDistance = DistanceUtil.getDistance(myLatLng, pointLatLng);
                viewHolder.setTypeFaceText(R.id.tvRouteEdit_distance, updatePointDistance((int) myDistance));

                int nextPosition = position + 1;
                if (nextPosition == listProduct.size()) {
                    viewHolder.setTypeFaceText(R.id.tvRouteEdit_distance, "这是最后一个景点了哦");
                } else if (nextPosition < listProduct.size()) {
                    HomeRouteModel.DataDTO.JingQuListDTO nextModel = listProduct.get(nextPosition);
                    LatLng nextLatLng = new LatLng(Double.parseDouble(nextModel.getF_Lat()), Double.parseDouble(nextModel.getF_Lng()));
                    double nextDistance = DistanceUtil.getDistance(pointLatLng, nextLatLng);
                    viewHolder.setTypeFaceText(R.id.tvRouteEdit_distance, "距离下个景点" + updatePointDistance((int) nextDistance));
                }


                // With startPosition 2 and endPosition 5, rows 0, 1 and 6 onward are unchecked and
                // rows 2 to 5 checked; the row's position stands for its positionNum because both
                // follow list order.
                if (position < startPosition) {
                    jingQuListDTO.setCheck(false);
                } else if (position > endPosition) {
                    jingQuListDTO.setCheck(false);
                } else {
                    jingQuListDTO.setCheck(true);
                }

                // The bind writes only "0" for the start and "1" for every other row, never "2",
                // unlike the loader.
                if (position == startPosition) {
                    jingQuListDTO.setIsStartOrEndOrOther("0");
                } else {
                    jingQuListDTO.setIsStartOrEndOrOther("1");
                }


                // Selected start shows edit_choose_03, any other selected point edit_choose_02, an
                // unselected one edit_choose_01.
                if (jingQuListDTO.isCheck() && jingQuListDTO.isDanCheck()) {

                    if (jingQuListDTO.getIsStartOrEndOrOther().equals("0")) {
                        viewHolder.setImageResource(R.id.ivRouteEdit_choose, R.mipmap.edit_choose_03);
                    } else {
                        viewHolder.setImageResource(R.id.ivRouteEdit_choose, R.mipmap.edit_choose_02);
                    }

                } else {
                    viewHolder.setImageResource(R.id.ivRouteEdit_choose, R.mipmap.edit_choose_01);
                }

                viewHolder.setOnClickListener(R.id.route_chose_lay, new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {

                        if (jingQuListDTO.isDanCheck()) {
                            jingQuListDTO.setDanCheck(false);
                        } else {
                            jingQuListDTO.setDanCheck(true);
                        }
                        // The next bind sets isCheck from the range rebuilt below, which holds
                        // every selected point, but the map below reads the flag before that.
                        jingQuListDTO.setCheck(jingQuListDTO.isDanCheck());

                        // A newly selected point past the end becomes the new end; otherwise the
                        // end is found again from the flags. With range 2 to 5, selecting point 7
                        // sets endPosition to 7, then editRouteStartAddressName rescans both ends.
                        if (jingQuListDTO.getPositionNum() > endPosition) {
                            endPosition = jingQuListDTO.getPositionNum();
                            route_end_address.setText(jingQuListDTO.getF_FullName());
                        } else {
                            editRouteEndAddressName();
                        }

                        if (jingQuListDTO.getPositionNum() < startPosition) {
                            startPosition = jingQuListDTO.getPositionNum();
                            route_start_address.setText(jingQuListDTO.getF_FullName());
                        } else {
                            editRouteStartAddressName();
                        }

                        // The map is redrawn from the flags set above, before the rebind that
                        // follows resets isCheck from the new range.
                        fixNewLatLonPointToMapView();

                        notifyDataSetChanged();

                    }
                });

                // Opens the bottom dialog that makes this point the start or end of the range.
                viewHolder.setOnClickListener(R.id.ivRouteEdit_navigation, new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        showFixAddressDialog(jingQuListDTO);

                    }
                });

            }
        };

        // Type "1" opens SpotDetailsActivity with SPOTID, any other type FoodDetailsActivity with
        // FOODID; a null type would throw in equals.
        commonAdapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder, int position) {
                HomeRouteModel.DataDTO.JingQuListDTO currentModel = listProduct.get(position);
                if (currentModel.getJingdianType().equals("1")) {
                    Intent intent = new Intent(mContext, SpotDetailsActivity.class);
                    intent.putExtra("SPOTID", currentModel.getJingQuId());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, FoodDetailsActivity.class);
                    intent.putExtra("FOODID", currentModel.getJingQuId());
                    startActivity(intent);
                }
            }
        });

        rv_route_edit.setLayoutManager(new LinearLayoutManager(mContext));
        rv_route_edit.setAdapter(commonAdapter);
        commonAdapter.notifyDataSetChanged();

    }

    /**
     * Sets startPosition to the first point whose isDanCheck is set, then walks all points so
     * endPosition ends on the last such point, counting selected points and those with non-empty
     * audio. With points 1, 3 and 4 selected and audio only on 3, start is 1, end 4 and the labels
     * read "3个景点" and "1个导游讲解点". With no point selected, both positions and both labels keep their
     * previous values.
     */
    public void editRouteStartAddressName() {
        for (HomeRouteModel.DataDTO.JingQuListDTO gridPoint : listProduct) {
            if (gridPoint.isDanCheck()) {
                startPosition = gridPoint.getPositionNum();
                route_start_address.setText(gridPoint.getF_FullName());
                break;
            }
        }
        int selectJingQuNum = 0;
        int selectJiangJieNum = 0;
        for (HomeRouteModel.DataDTO.JingQuListDTO gridPoint : listProduct) {
            if (gridPoint.isDanCheck()) {
                endPosition = gridPoint.getPositionNum();
                route_end_address.setText(gridPoint.getF_FullName());

                selectJingQuNum++;
                route_jingqu_num.setText(selectJingQuNum + "个景点");
                if (!TextUtils.isEmpty(gridPoint.getF_Audio())) {
                    selectJiangJieNum++;
                    route_jiangjie_num.setText(selectJiangJieNum + "个导游讲解点");
                }
            }
        }
    }

    /**
     * No break, so the last point with isDanCheck set wins as the end.
     */
    public void editRouteEndAddressName() {
        for (HomeRouteModel.DataDTO.JingQuListDTO gridPoint : listProduct) {
            if (gridPoint.isDanCheck()) {
                endPosition = gridPoint.getPositionNum();
                route_end_address.setText(gridPoint.getF_FullName());
            }
        }
    }

    /**
     * Bottom sheet with three buttons: photo_cancel only dismisses, photo_camera makes the given
     * point the start, photo_gallery makes it the end.
     */
    private void showFixAddressDialog(HomeRouteModel.DataDTO.JingQuListDTO currentModel) {
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_chose_start_end, null);
        addressDialog = new Dialog(mContext, R.style.BottomDialog);
        addressDialog.setContentView(dialogView);
        // The params exist once setContentView has attached the view; widening them to the screen
        // width makes the sheet span the screen.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) dialogView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        dialogView.setLayoutParams(layoutParams);

        addressDialog.setCanceledOnTouchOutside(true);
        addressDialog.getWindow().setGravity(Gravity.BOTTOM);
        addressDialog.getWindow().setWindowAnimations(R.style.BottomAnimation);
        addressDialog.show();

        dialogView.findViewById(R.id.photo_cancel).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                addressDialog.dismiss();
            }
        });
        dialogView.findViewById(R.id.photo_camera).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                addressDialog.dismiss();

                startPosition = currentModel.getPositionNum();

                // Every point inside [startPosition, endPosition] gets both flags set and every
                // other point loses both, so single deselections inside the range are undone; a
                // start past the end leaves nothing selected.
                for (int i = 0; i < listProduct.size(); i++) {
                    HomeRouteModel.DataDTO.JingQuListDTO gridPoint = listProduct.get(i);
                    if (i <= endPosition && i >= startPosition) {
                        gridPoint.setCheck(true);
                        gridPoint.setDanCheck(true);
                    } else {
                        gridPoint.setCheck(false);
                        gridPoint.setDanCheck(false);
                    }
                }

                fixNewLatLonPointToMapView();

                route_start_address.setText(currentModel.getF_FullName());


                commonAdapter.notifyDataSetChanged();
            }
        });
        dialogView.findViewById(R.id.photo_gallery).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                addressDialog.dismiss();

                endPosition = currentModel.getPositionNum();

                // With range 1 to 4, picking point 6 as end selects 1 to 6.
                for (int i = 0; i < listProduct.size(); i++) {
                    HomeRouteModel.DataDTO.JingQuListDTO gridPoint = listProduct.get(i);
                    if (i <= endPosition && i >= startPosition) {
                        gridPoint.setCheck(true);
                        gridPoint.setDanCheck(true);
                    } else {
                        gridPoint.setCheck(false);
                        gridPoint.setDanCheck(false);
                    }
                }

                fixNewLatLonPointToMapView();

                route_end_address.setText(currentModel.getF_FullName());

                commonAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Reads routeDetail's point list, which holds the same objects as listProduct, so it sees the
     * flags just changed.
     */
    public void fixNewLatLonPointToMapView() {
        routeList.clear();
        for (int i = 0; i < routeDetail.getJingQuList().size(); i++) {
            HomeRouteModel.DataDTO.JingQuListDTO gridPoint = routeDetail.getJingQuList().get(i);
            if (gridPoint.isCheck() && gridPoint.isDanCheck()) {
                LatLng latLng = new LatLng(Double.parseDouble(gridPoint.getF_Lat()), Double.parseDouble(gridPoint.getF_Lng()));
                routeList.add(latLng);
            }
        }

        searchButtonProcess();
    }

    /**
     * Only points with both flags set are saved, in list order.
     */
    public void fixXingChengMap() {

        jdSelect.clear();
        for (HomeRouteModel.DataDTO.JingQuListDTO gridPoint : listProduct) {
            if (gridPoint.isCheck() && gridPoint.isDanCheck()) {
                jdSelect.add(gridPoint);
            }
        }

        requestAddXingChengApi();
    }

    /**
     * Numbers the selected points into their map names without a space, so the second one becomes
     * "2" followed by its full name, then starts the bitmap chain through measureSize.
     */
    public void fixXingChengAddViewToMap() {

        ToastUtils.showAnimToast("途经点添加中");

        jdSelect.clear();
        int markIndex = 0;
        for (int i = 0; i < listProduct.size(); i++) {
            HomeRouteModel.DataDTO.JingQuListDTO gridPoint = listProduct.get(i);
            if (gridPoint.isCheck() && gridPoint.isDanCheck()) {
                markIndex++;
                gridPoint.setMapViewMarkName(markIndex + gridPoint.getF_FullName());
                jdSelect.add(gridPoint);
            }
        }

        // With no point selected there is nothing to preview.
        if (jdSelect.isEmpty()) {
            ToastUtils.showAnimToast("请至少选择一个景点");
            return;
        }

        measureSize();
    }

    /**
     * The progress dialog is shown here and dismissed in requestAppHomeRoutData or onFailure;
     * requestMap is a shared field, so the request must be built right before request.
     */
    public void requestAppHomeRouteDetailApi() {
        dialog.show();
        requestMap = new HashMap<>();
        requestMap.put("userID", commonPreferences.getUserId());
        requestMap.put("luxianId", routeId);
        // The code passed here picks the branch in doInBackground and onSuccess:
        // REQUEST_HOME_ROUTE_DETAIL loads the route detail, REQUEST_ADD_MYXINGCHENG saves the trip.
        request(CommonCode.REQUEST_HOME_ROUTE_DETAIL, true);
    }

    /**
     * The point list is not put in the map; jdSelect is passed alongside it and the empty
     * jingquList entry goes with the other fields.
     */
    public void requestAddXingChengApi() {
        dialog.show();
        requestMap = new HashMap<>();
        requestMap.put("f_CustId", commonPreferences.getUserId());
        requestMap.put("f_LuXianId", routeId);
        requestMap.put("jingquList", "");

        // Kept in a field because doInBackground reads it for REQUEST_ADD_MYXINGCHENG. jdSelect is
        // passed alongside the map.
        xingChengParams = RequestParamsModel.xingChengRequestParamsToJson(requestMap, jdSelect);
        request(CommonCode.REQUEST_ADD_MYXINGCHENG, true);
    }

    /**
     * Detail is fetched with GET using requestMap, the trip posted as the JSON string; any other
     * code does nothing.
     */
    @Override
    public void doInBackground(int code, AsyncResult asyncResult) throws HttpException {
        switch (code) {
            case CommonCode.REQUEST_HOME_ROUTE_DETAIL:
                action.requestGetHttpData(asyncResult, requestMap, CommonUrl.requestHomeRouteDetailUrl);
                break;
            case CommonCode.REQUEST_ADD_MYXINGCHENG:
                action.requestPostHttpData(asyncResult, xingChengParams, CommonUrl.addMyXingChengUrl);
                break;
        }
    }

    /**
     * The result is passed on as its string form, so a null result would throw.
     */
    @Override
    public void onSuccess(int code, Object result) {
        switch (code) {
            case CommonCode.REQUEST_HOME_ROUTE_DETAIL:
                requestAppHomeRoutData(result.toString());
                break;
            case CommonCode.REQUEST_ADD_MYXINGCHENG:
                requestRouteAddMyData(result.toString());
                break;
        }
    }

    /**
     * Both requests share this handler: the dialog closes and a network error toast shows.
     */
    @Override
    public void onFailure(int code, int state, Object result) {
        dialog.dismiss();
        ToastUtils.showAnimErrorToast(getResources().getString(R.string.network_error));
    }

    /**
     * Only a "success" state with a non-empty data list changes anything, and only its first entry
     * is used. Each point gets its names copied, its coordinates added to routeList, a role of "0"
     * for first, "2" for last and "1" otherwise, its index as positionNum and both flags set.
     */
    public void requestAppHomeRoutData(String result) {
        dialog.dismiss();
        try {
            if (!TextUtils.isEmpty(result)) {
                HomeRouteModel model = JsonMananger.jsonToBean(result, HomeRouteModel.class);
                if (model != null) {

                    if (model.getState().equals("success")) {

                        if (model.getData().size() > 0) {

                            routeDetail = model.getData().get(0);

                            listProduct.clear();
                            routeList.clear();

                            for (int i = 0; i < routeDetail.getJingQuList().size(); i++) {
                                HomeRouteModel.DataDTO.JingQuListDTO gridPoint = routeDetail.getJingQuList().get(i);
                                gridPoint.setCurrentFullName(gridPoint.getF_FullName());
                                gridPoint.setMapViewMarkName(gridPoint.getF_FullName());

                                LatLng latLng = new LatLng(Double.parseDouble(gridPoint.getF_Lat()), Double.parseDouble(gridPoint.getF_Lng()));
                                routeList.add(latLng);

                                // Four points get "0", "1", "1" and "2".
                                if (i == 0) {
                                    gridPoint.setIsStartOrEndOrOther("0");
                                } else if (i == routeDetail.getJingQuList().size() - 1) {
                                    gridPoint.setIsStartOrEndOrOther("2");
                                } else {
                                    gridPoint.setIsStartOrEndOrOther("1");
                                }

                                gridPoint.setPositionNum(i);

                                gridPoint.setCheck(true);
                                gridPoint.setDanCheck(true);

                                listProduct.add(gridPoint);
                            }

                            startPosition = 0;
                            // editRouteStartAddressName right after recomputes endPosition from
                            // the flags; with every point selected that is the last list index.
                            endPosition = Integer.parseInt(routeDetail.getF_JingQuNum()) - 1;

                            editRouteStartAddressName();
                            editRouteEndAddressName();

                            commonAdapter.notifyDataSetChanged();

                            // Draws the full route once the list, flags and routeList are in
                            // place.
                            searchButtonProcess();


                            // Registered only after a successful load, which is also when
                            // onDestroy unregisters it.
                            initBroadCastReceiver();

                        }

                    }
                }
            }
        } catch (HttpException e) {
            ToastUtils.showAnimErrorToast(getResources().getString(R.string.toast_request_unusual));
        }
    }

    /**
     * Shows the server's message whatever state it reports.
     */
    public void requestRouteAddMyData(final String result) {
        dialog.dismiss();
        try {
            if (!TextUtils.isEmpty(result)) {
                StatusMessage message = JsonMananger.jsonToBean(result, StatusMessage.class);

                ToastUtils.showAnimToast(message.getMessage());
            }
        } catch (HttpException e) {
            ToastUtils.showAnimErrorToast(getResources().getString(R.string.toast_request_unusual));
        }
    }



    /**
     * Runs only after every marker bitmap exists. Sets the navigation options and plans from the
     * stored location through the selected points; the progress dialog stays until
     * navigationHandler receives its first message.
     */
    public void drivingCarNavigationToEndPosition() {

        dialog.show();
        clickAction(new Runnable() {
            public void run() {
                BNDemoFactory.getInstance().initCarInfo();

                BaiduNaviManagerFactory.getCommonSettingManager().setViaPointCount(18);
                BaiduNaviManagerFactory.getCommonSettingManager().setDIYImageToMap(mapBitMap, mapBitInt);
                // True when there is a bitmap for the last selected point: with three points and
                // three bitmaps, index 2 is also passed on its own with 2.
                if (mapBitMap.size() > jdSelect.size() - 1) {
                    Bitmap bitmap = mapBitMap.get(jdSelect.size() - 1);
                    BaiduNaviManagerFactory.getCommonSettingManager().setDIYImageToMap(bitmap, 2);
                }

                // Set to 2 so that code 8000 in navigationHandler goes on to open navigation.
                mPageType = 2;
                routePlanToNavi(null);
            }
        });

    }

    // Runs the action now if navigation is ready, otherwise keeps it until the ready broadcast arrives
    private void clickAction(Runnable event) {
        // A later call made before the ready broadcast replaces the pending action, so only the
        // latest one runs.
        if (!BaiduNaviManagerFactory.getBaiduNaviManager().isInited()) {
            mClickAction = event;
            bnInitHelper.init();
        } else {
            if (event != null) {
                event.run();
            }
        }
    }

    /**
     * Listens for "com.navi.ready"; the pending action runs on the first such broadcast and is
     * cleared, so later broadcasts do not repeat it.
     */
    private void initBroadCastReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.navi.ready");
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (mClickAction != null) {
                    mClickAction.run();
                    mClickAction = null;
                }
            }
        };
        registerReceiver(mReceiver, intentFilter);
    }

    /**
     * Only 2 is ever set in the code shown; navigationHandler opens navigation for code 8000 only
     * when it is 2.
     */
    private int mPageType = 2;

    /**
     * Runs on the main looper and closes the progress dialog on every message. Codes 1000, 1002,
     * 1003 and 8000 each show their own toast and control-board text; only 8000 goes on to
     * navigation.
     */
    private Handler navigationHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            dialog.dismiss();

            switch (msg.what) {
                case 1000: {
                    // 开始算路
                    Toast.makeText(RouteEditActivity.this, "算路开始", Toast.LENGTH_SHORT).show();
                    ControlBoardWindow.getInstance().showControl("算路开始");
                    break;
                }
                case 1002: {
                    Toast.makeText(RouteEditActivity.this, "算路成功", Toast.LENGTH_SHORT).show();
                    ControlBoardWindow.getInstance().showControl("算路成功");
                    Bundle bundle = (Bundle) msg.obj;
                    if (bundle != null) {
                        // 拿到限行信息
                        bundle.getString("traffic_limit_info");
                    }
                    break;
                }
                case 1003: {
                    ControlBoardWindow.getInstance().showControl("算路失败");
                    Toast.makeText(getApplicationContext(), "算路失败", Toast.LENGTH_SHORT).show();
                    break;
                }
                case 8000: {
                    Toast.makeText(getApplicationContext(), "算路成功准备进入导航", Toast.LENGTH_SHORT).show();
                    ControlBoardWindow.getInstance().showControl("算路成功准备进入导航");
                    if (mPageType == 2) {
                        BNDemoUtils.gotoNavi(RouteEditActivity.this, mBundle);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * The first node is the stored map location, then every point with both flags set in list
     * order: with two points selected the plan has three nodes. A running cruise is stopped first,
     * then the plan reports to navigationHandler.
     */
    private void routePlanToNavi(Bundle bd) {
        if (bd != null) {
            mBundle = new Bundle(bd);
        } else {
            mBundle = null;
        }
        List<BNRoutePlanNode> routePlanNodes = new ArrayList<>();
        BNRoutePlanNode node = new BNRoutePlanNode.Builder()
                .longitude(commonPreferences.getMapLongitude())
                .latitude(commonPreferences.getMapLatitude())
                .build();
        routePlanNodes.add(node);
        for (int i = 0; i < routeDetail.getJingQuList().size(); i++) {
            HomeRouteModel.DataDTO.JingQuListDTO gridPoint = routeDetail.getJingQuList().get(i);

            if (gridPoint.isDanCheck() && gridPoint.isCheck()) {

                double longitude = Double.parseDouble(gridPoint.getF_Lng());
                double latitude = Double.parseDouble(gridPoint.getF_Lat());

                BNRoutePlanNode routePlanNode = new BNRoutePlanNode.Builder()
                        .longitude(longitude)
                        .latitude(latitude)
                        .build();
                routePlanNodes.add(routePlanNode);
            }
        }
        if (BaiduNaviManagerFactory.getCruiserManager().isCruiserStarted()) {
            BaiduNaviManagerFactory.getCruiserManager().stopCruise();
        }
        BaiduNaviManagerFactory.getRoutePlanManager().routePlanToNavi(
                routePlanNodes,
                1,
                bd,
                navigationHandler);
    }

    /**
     * Biking and indoor results are never requested here, so these callbacks stay empty.
     */
    @Override
    public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

    }

    @Override
    public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

    }

}
