/*
 * Shows one travel route with its spots. It loads the route by the ROUTEID extra, fills the
 * header, the spot list and the audio guide panel, draws driving legs and spot markers on a Baidu
 * map, and can start turn-by-turn navigation through every spot. initView wires the views and the
 * map and sends the detail request. Its success handler, requestAppHomeRoutData, stores
 * routeDetail and the spot lists, then refreshes the views, searches the legs, renders the marker
 * bitmaps and registers the navigation-ready receiver. Like and collect toggles post a request and
 * reload the details on success.
 */
package com.norridor.gomyvillage.HomeManager.controller.detailController;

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
import com.norridor.gomyvillage.HomeManager.controller.routeController.RouteEditActivity;
import com.norridor.gomyvillage.HomeManager.controller.routeController.RouteExplainActivity;
import com.norridor.gomyvillage.MainManager.controller.HuiApp;
import com.norridor.gomyvillage.MainManager.controller.MainActivity;
import com.norridor.gomyvillage.R;
import com.norridor.gomyvillage.Utils.CommonCode;
import com.norridor.gomyvillage.Utils.CommonUrl;
import com.norridor.gomyvillage.Utils.PlayAudio;
import com.norridor.gomyvillage.Utils.ToastUtils;
import com.norridor.huibase.BaseAction.RequestParamsModel;
import com.norridor.huibase.BaseAction.StatusMessage;
import com.norridor.huibase.BaseAsyncManager.AsyncResult;
import com.norridor.huibase.BaseAsyncManager.HttpException;
import com.norridor.huibase.BaseModel.HomeRouteModel;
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
 * The layout comes from the ContentView annotation, and xUtils injection binds each ViewInject
 * field to the view with that id.
 */
@ContentView(R.layout.activity_route_details)
public class RouteDetailsActivity extends BaseActivity implements View.OnClickListener, OnGetRoutePlanResultListener {

    @ViewInject(R.id.llTopD_left)
    private LinearLayout llTopD_left;

    @ViewInject(R.id.route_detail_map)
    private MapContainer route_detail_map;

    @ViewInject(R.id.route_detail_scrollview)
    private ScrollView route_detail_scrollview;

    @ViewInject(R.id.map_frag_detail)
    private TextureMapView mMapView;

    /**
     * Set in initBaiDuMapView. Route legs and markers are drawn onto it, and it is cleared before
     * each new set of legs.
     */
    private BaiduMap mBaidumap = null;
    /**
     * The route search; its replies come back to onGetDrivingRouteResult because this activity is
     * its listener.
     */
    private RoutePlanSearch mSearch = null;
    /**
     * One option object is shared by every leg search, and only its from and to nodes are
     * overwritten for each call.
     */
    private DrivingRoutePlanOption mDrivingRoutePlanOption;
    /**
     * Spot coordinates in server order, rebuilt on each detail load. Each pair of neighbouring
     * entries becomes one driving search.
     */
    private List<LatLng> routeList = new ArrayList<>();

    /**
     * Adapter built over listProduct, so that list is changed in place and followed by
     * notifyDataSetChanged, never replaced.
     */
    private CommonAdapter adapterJingDian;

    @ViewInject(R.id.llRouteD_jing_dian)
    private LinearLayout llRouteD_jing_dian;

    @ViewInject(R.id.rvRouteD_jing_dian)
    private MyRecyclerView rvRouteD_jing_dian;

    @ViewInject(R.id.tvRouteD_edit_route)
    private TextView tvRouteD_edit_route;

    @ViewInject(R.id.tvRouteD_set_out)
    private TextView tvRouteD_set_out;


    @ViewInject(R.id.route_detail_title)
    private TextView route_detail_title;

    @ViewInject(R.id.route_detail_start)
    private TextView route_detail_start;

    @ViewInject(R.id.route_detail_start_img)
    private ImageView route_detail_start_img;

    @ViewInject(R.id.route_detail_time)
    private TextView route_detail_time;

    @ViewInject(R.id.route_detail_summer)
    private TextView route_detail_summer;

    @ViewInject(R.id.route_detail_total_km)
    private TextView route_detail_total_km;

    @ViewInject(R.id.starRoute_details)
    private StarBar starRoute_details;

    @ViewInject(R.id.ivOrderD_zan)
    private ImageView ivOrderD_zan;

    @ViewInject(R.id.tvOrderD_zan)
    private TextView tvOrderD_zan;


    @ViewInject(R.id.route_jiangjie_lay)
    private LinearLayout route_jiangjie_lay;

    @ViewInject(R.id.route_jiangjie_img)
    private RoundRectImageView route_jiangjie_img;

    @ViewInject(R.id.route_jiangjie_title)
    private TextView route_jiangjie_title;

    @ViewInject(R.id.route_jiangjie_detail)
    private TextView route_jiangjie_detail;

    @ViewInject(R.id.jiangjie_play_lay)
    private FrameLayout jiangjie_play_lay;

    @ViewInject(R.id.jiangjie_play_stop_img)
    private ImageView jiangjie_play_stop_img;


    @ViewInject(R.id.route_distance_km)
    private TextView route_distance_km;

    @ViewInject(R.id.route_detail_distance_tome)
    private TextView route_detail_distance_tome;


    @ViewInject(R.id.route_detail_my_journey_lay)
    private LinearLayout route_detail_my_journey_lay;

    @ViewInject(R.id.ivRouteD_explain_more)
    private ImageView ivRouteD_explain_more;


    @ViewInject(R.id.route_detail_start_lay)
    private LinearLayout route_detail_start_lay;

    @ViewInject(R.id.route_detail_collect_lay)
    private LinearLayout route_detail_collect_lay;

    @ViewInject(R.id.route_detail_collect_img)
    private ImageView route_detail_collect_img;

    private BNInitHelper bnInitHelper;

    /**
     * Copy of the bundle given to routePlanToNavi, or null. navigationHandler passes it on when it
     * enters navigation.
     */
    private Bundle mBundle;

    /**
     * Action put off until the navigation engine reports ready. The receiver runs it once and then
     * clears it.
     */
    private Runnable mClickAction;

    /**
     * Receiver for the navigation-ready broadcast. It is unregistered before it is registered
     * again and in onDestroy.
     */
    private BroadcastReceiver mReceiver;

    /**
     * Created on the first guide playback, so stop calls check it for null.
     */
    private PlayAudio playAudio;

    /**
     * Null until the first detail load succeeds. onClick ignores every button except back while it
     * is null.
     */
    private HomeRouteModel.DataDTO routeDetail;

    /**
     * Spots shown in the list, each name prefixed with its 1-based position.
     */
    private List<HomeRouteModel.DataDTO.JingQuListDTO> listProduct = new ArrayList<>();

    private String routeId = "";

    /**
     * JSON body built by the toggle request methods and read by doInBackground. Each new toggle
     * overwrites it before its request is sent.
     */
    private String registerParams = "";

    /**
     * One marker bitmap per spot, appended in spot order by the image loading chain.
     */
    private List<Bitmap> mapBitMap = new ArrayList<>();

    /**
     * Indices 0 to n-1 that pair with mapBitMap when the images are handed to the navigation
     * settings.
     */
    private int[] mapBitInt = {};

    private Intent intent = null;

    /**
     * Index of the next spot whose marker is rendered. measureSize resets it to 0 and each image
     * callback advances it.
     */
    private int reloadPosition = 0;

    /**
     * The single inflated marker view, reused for every spot by drawing it to a bitmap before the
     * next spot fills it.
     */
    private View viewBitmapView;

    private TextView viewBitmapText;

    private ImageView viewBitmapImage;

    /**
     * navigationHandler only enters navigation when this is 2.
     */
    private int mPageType = 2;

    @Override
    public void initView(String titleType) {
        super.initView("");

        // getStringExtra returns null when the extra is missing, and that value is then sent as
        // luxianId.
        routeId = getIntent().getStringExtra("ROUTEID");

        route_detail_map.setScrollView(route_detail_scrollview);

        // The adapter must exist before the detail reply arrives, because the reply handler calls
        // notifyDataSetChanged on it.
        initJingDianViews();
        initViewListener();

        // The reply is handled in requestAppHomeRoutData. That handler also uses mBaidumap,
        // mSearch and bnInitHelper, which initBaiDuMapView sets up.
        requestAppHomeRouteDetailApi();

        initBaiDuMapView();
    }

    /**
     * Fills the header from routeDetail after each successful load. The distance and guide panel
     * come from the first spot only.
     */
    private void initRouteDetailView() {

        route_detail_title.setText(routeDetail.getF_FullName());
        // The level string must parse as a float.
        starRoute_details.setStarMark(Float.parseFloat(routeDetail.getF_Lever()));
        tvOrderD_zan.setText(routeDetail.getThumbNums() + "个赞");

        route_detail_time.setText(changeHourToDay(routeDetail.getF_PlayTime()));

        route_detail_summer.setText(routeDetail.getF_BestTime());

        route_detail_total_km.setText(routeDetail.getF_SumMileage());

        route_detail_start.setText(routeDetail.getF_Lever());

        if (listProduct.size() > 0) {
            HomeRouteModel.DataDTO.JingQuListDTO model = listProduct.get(0);
            // Straight-line metres from the saved location to the first spot, truncated to an int.
            // For example, 850.7 becomes 850 and gets the unit "m", while 2300 gets "Km".
            int addressDistance = (int) DistanceUtil.getDistance(
                    new LatLng(commonPreferences.getMapLatitude(), commonPreferences.getMapLongitude()),
                    new LatLng(Double.parseDouble(model.getF_Lat()), Double.parseDouble(model.getF_Lng())));
            if (addressDistance < 1000) {
                route_distance_km.setText("m");
            } else {
                route_distance_km.setText("Km");
            }
            route_detail_distance_tome.setText(updatePointDistanceNoStr(addressDistance));

            Glide.with(this).load(model.getF_MainImg()).apply(CommonCode.options720).into(route_jiangjie_img);
            route_jiangjie_title.setText("领队讲解-" + routeDetail.getF_FullName());

            // Mileage, spot count and audio count come from the route's own fields, not from
            // counting listProduct.
            String jiangJieInfo = "总长" + routeDetail.getF_SumMileage() + "公里/" + routeDetail.getF_JingQuNum() + "个景点/" + routeDetail.getF_AudioNum() + "个领队讲解";
            route_jiangjie_detail.setText(jiangJieInfo);

        } else {

            // With no spots there is no distance to show, so it reads 0 and the guide panel is
            // hidden.
            route_detail_distance_tome.setText("0");
            route_jiangjie_lay.setVisibility(View.GONE);
        }

        // An empty collectId means not collected. onClick checks the same field to pick collect or
        // cancel.
        if (TextUtils.isEmpty(routeDetail.getCollectId())) {
            route_detail_collect_img.setImageResource(R.mipmap.ic_shou_cang);
        } else {
            route_detail_collect_img.setImageResource(R.mipmap.xingxingsele);
        }

        // The like state comes from whether thumbID is empty, and both like icons are updated
        // together.
        if (TextUtils.isEmpty(routeDetail.getThumbID())) {
            route_detail_start_img.setImageResource(R.mipmap.ic_zan_01);
            ivOrderD_zan.setImageResource(R.mipmap.ic_zan_01);
        } else {
            route_detail_start_img.setImageResource(R.mipmap.dianzansele);
            ivOrderD_zan.setImageResource(R.mipmap.dianzansele);
        }
    }

    private void initViewListener() {

        // All eight views share onClick, which tells them apart by id.
        View[] viewArr = new View[]{llTopD_left, ivRouteD_explain_more, tvRouteD_edit_route, tvRouteD_set_out
                , route_detail_start_lay, route_detail_collect_lay, route_detail_my_journey_lay, jiangjie_play_lay};

        for (View view : viewArr) {
            view.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        if (!HuiApp.isCanClick()) {
            return;
        }

        // Every button except back does nothing until the route details have loaded.
        if (routeDetail == null && view.getId() != R.id.llTopD_left) {
            return;
        }

        switch (view.getId()) {
            case R.id.llTopD_left:

                finish();
                break;
            case R.id.ivRouteD_explain_more:

                // Playback is stopped before leaving so the guide does not keep playing behind the
                // next screen.
                if (playAudio != null) {
                    playAudio.stop();
                }

                intent = new Intent(mContext, RouteExplainActivity.class);
                intent.putExtra("ROUTEID", routeId);
                startActivity(intent);
                break;
            case R.id.tvRouteD_edit_route:

                if (playAudio != null) {
                    playAudio.stop();
                }

                intent = new Intent(mContext, RouteEditActivity.class);
                intent.putExtra("ROUTEID", routeId);
                startActivity(intent);
                break;
            case R.id.tvRouteD_set_out:

                drivingCarNavigationToEndPosition();
                break;
            case R.id.route_detail_start_lay:

                // A non-empty thumbID means the route is already liked, so that id is sent to
                // cancel the like.
                if (!TextUtils.isEmpty(routeDetail.getThumbID())) {
                    requestCancelStartRoute();
                } else {
                    requestStartRoute();
                }

                break;
            case R.id.route_detail_collect_lay:

                if (!TextUtils.isEmpty(routeDetail.getCollectId())) {
                    requestCancelCollectRoute();
                } else {
                    requestCollectRoute();
                }

                break;
            case R.id.route_detail_my_journey_lay:
                // This local intent hides the field of the same name. MainActivity is opened with
                // FLAG 1 and this screen closes.
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("FLAG", 1);
                startActivity(intent);
                finish();
                break;
            case R.id.jiangjie_play_lay:

                // Only the first spot's audio is played. With no spots nothing happens, and an
                // empty URL gives a toast instead.
                if (routeDetail.getJingQuList().size() > 0) {
                    String audioUrl = routeDetail.getJingQuList().get(0).getF_Audio();
                    if (TextUtils.isEmpty(audioUrl)) {
                        ToastUtils.showAnimToast("暂无景区讲解");
                    } else {
                        playAudioJiangJie(audioUrl);
                    }
                }
                break;
        }
    }

    /**
     * Toggles the guide: while playing it pauses and shows the play icon; otherwise it shows the
     * pause icon and calls playUrl with the URL.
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

    public void initBaiDuMapView() {

        mBaidumap = mMapView.getMap();
        mSearch = RoutePlanSearch.newInstance();
        mSearch.setOnGetRoutePlanResultListener(this);

        mDrivingRoutePlanOption = new DrivingRoutePlanOption();
        // Driving searches use the ECAR_DIS_FIRST policy and ROUTE_PATH traffic policy for every
        // leg.
        mDrivingRoutePlanOption.policy(DrivingRoutePlanOption.DrivingPolicy.ECAR_DIS_FIRST);
        mDrivingRoutePlanOption.trafficPolicy(DrivingRoutePlanOption.DrivingTrafficPolicy.ROUTE_PATH);

        // The helper is only created here. Its init runs later from clickAction when navigation is
        // first requested.
        bnInitHelper = new BNInitHelper(getApplicationContext());
    }

    /**
     * Prepares the navigation marker images. It builds the index array, resets the chain state,
     * and starts rendering from the first spot. For 3 spots mapBitInt becomes {0, 1, 2}. With no
     * spots both arrays end up empty and no rendering starts.
     */
    public void measureSize() {

        View viewBitmap = LayoutInflater.from(RouteDetailsActivity.this).inflate(R.layout.item_route_marker_map, null);

        WindowManager windowManager = getWindowManager();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;

        List<Integer> bitList = new ArrayList<>();
        for (int i = 0; i < routeDetail.getJingQuList().size(); i++) {
            bitList.add(i);
        }
        // The indices are built before the empty check, so an empty route still leaves mapBitInt
        // in step with the cleared mapBitMap.
        mapBitInt = bitList.stream().mapToInt(Integer::intValue).toArray();

        // 重新加载详情时从第一个景点重新生成标记图片
        reloadPosition = 0;
        mapBitMap.clear();
        if (routeDetail.getJingQuList().isEmpty()) {
            return;
        }

        layoutView(viewBitmap, width, height);
    }

    /**
     * Measures the marker view at the exact screen width with height at most the screen height,
     * then lays it out at its measured size. That gives viewConversionBitmap a real width and
     * height. It keeps the view and its children for reuse, then renders the spot at
     * reloadPosition.
     */
    public void layoutView(final View viewBitmap, int width, int height) {
        int measuredWidth = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST);

        viewBitmap.layout(0, 0, width, height);
        viewBitmap.measure(measuredWidth, measuredHeight);
        viewBitmap.layout(0, 0, viewBitmap.getMeasuredWidth(), viewBitmap.getMeasuredHeight());

        viewBitmapText = viewBitmap.findViewById(R.id.marker_name);
        viewBitmapImage = viewBitmap.findViewById(R.id.marker_image);
        viewBitmapView = viewBitmap;

        HomeRouteModel.DataDTO.JingQuListDTO model = routeDetail.getJingQuList().get(reloadPosition);
        reloadViewToBitMap(model);

    }

    /**
     * Renders spots one after another. Each image callback fills the shared view, draws it to a
     * bitmap, then requests the next spot, so bitmaps land in mapBitMap in spot order. For 3
     * spots: spot 0 is ready, reloadPosition becomes 1 and bitmap 0 is added; after the third,
     * reloadPosition is 3, which equals the size, and the chain stops. The isDestroyed check ends
     * the chain once the activity is gone.
     */
    public void reloadViewToBitMap(HomeRouteModel.DataDTO.JingQuListDTO model) {

        if (!isDestroyed()) {
            Glide.with(this).asBitmap().load(model.getF_MainImg()).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                    // Advanced first, so the size check below looks at the following spot.
                    reloadPosition = reloadPosition + 1;

                    viewBitmapImage.setImageBitmap(resource);
                    viewBitmapText.setText(model.getF_FullName());
                    // The snapshot has to happen now, before the next spot's image and name
                    // overwrite the shared view.
                    viewSaveToImage(viewBitmapView);

                    if (reloadPosition < routeDetail.getJingQuList().size()) {
                        HomeRouteModel.DataDTO.JingQuListDTO nextModel = routeDetail.getJingQuList().get(reloadPosition);
                        reloadViewToBitMap(nextModel);
                    }
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    // A spot whose image fails to load gets its marker without the image, so the
                    // chain goes on to the following spots.
                    onResourceReady(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888), null);
                }
            });
        }
    }

    /**
     * Appends a bitmap of the view to mapBitMap. The bitmap itself comes from
     * viewConversionBitmap, which draws onto its own canvas.
     */
    private void viewSaveToImage(View view) {
        //设置是否可以进行绘图缓存
        view.setDrawingCacheEnabled(true);
        //设置绘图缓存的质量，它接受一个参数，参数值为HIGH、LOW、AUTO
        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        //设置当为绘图缓存的背景色
        view.setDrawingCacheBackgroundColor(Color.WHITE);
        Bitmap saveBitmap = viewConversionBitmap(view);

        mapBitMap.add(saveBitmap);

        //释放资源
        view.destroyDrawingCache();
    }

    /**
     * Create Bitmap by View.
     */
    public Bitmap viewConversionBitmap(View v) {
        // Width and height come from the layout done in layoutView. createBitmap needs both to be
        // above zero.
        int w = v.getWidth();
        int h = v.getHeight();
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        v.layout(0, 0, w, h);
        v.draw(c);
        return bmp;
    }

    /**
     * Adds one map marker per spot once its image has loaded, so markers appear in load-completion
     * order. Each spot inflates its own view because its callback fills that view later, on its
     * own.
     */
    public void addRouteMarkerToMapView() {

        for (HomeRouteModel.DataDTO.JingQuListDTO model : listProduct) {

            View viewMarker = LayoutInflater.from(this).inflate(R.layout.item_route_marker, null);

            RoundRectImageView imageView = viewMarker.findViewById(R.id.marker_image);
            TextView textView = viewMarker.findViewById(R.id.marker_name);

            if (!isDestroyed()) {
                Glide.with(this).asBitmap().load(model.getF_MainImg()).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                        // Spot coordinates arrive as strings and must parse as doubles.
                        LatLng latLng = new LatLng(Double.parseDouble(model.getF_Lat()), Double.parseDouble(model.getF_Lng()));

                        imageView.setImageBitmap(resource);

                        textView.setText(model.getF_FullName());

                        OverlayOptions option = new MarkerOptions()
                                .position(latLng)
                                .icon(BitmapDescriptorFactory.fromView(viewMarker));

                        mBaidumap.addOverlay(option);
                    }
                });
            }
        }

    }

    /**
     * Clears the map, then starts one driving search per pair of neighbouring spots. For spots A,
     * B, C, D the legs are A to B, B to C and C to D. Fewer than two spots gives no search. Each
     * reply draws its own leg in onGetDrivingRouteResult.
     */
    public void searchButtonProcess() {

        mBaidumap.clear();

        // 依次对相邻两个景点发起驾车路线搜索
        int i = 0;
        while (i < routeList.size()) {
            LatLng startPosition = routeList.get(i);
            i = i + 1;
            if (i < routeList.size()) {
                LatLng endPosition = routeList.get(i);
                PlanNode start = PlanNode.withLocation(startPosition);
                PlanNode end = PlanNode.withLocation(endPosition);
                // The shared option gets new endpoints before each search is sent.
                mSearch.drivingSearch(mDrivingRoutePlanOption.from(start).to(end));
            }
        }

        // Markers are added 2000 ms later on this thread's looper, whether or not the leg searches
        // have replied yet.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                addRouteMarkerToMapView();
            }
        }, 2000);

    }

    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {
    }

    /**
     * Handles one leg reply. An ambiguous address or a null or not-found result shows a toast. A
     * successful reply with at least one line draws the first line and zooms to it. Any other
     * error code does nothing. Every leg resets the marker click listener and the zoom, so the
     * last reply decides the view.
     */
    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {
        if (drivingRouteResult != null && drivingRouteResult.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
            Toast.makeText(RouteDetailsActivity.this, "起终点或途经点地址有岐义", Toast.LENGTH_SHORT).show();
        } else {
            if (drivingRouteResult == null || drivingRouteResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                Toast.makeText(RouteDetailsActivity.this, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
            } else if (drivingRouteResult.error == SearchResult.ERRORNO.NO_ERROR) {

                if (drivingRouteResult.getRouteLines().size() > 0) {
                    DrivingRouteOverlay overlay = new DrivingRouteOverlay(mBaidumap, RouteDetailsActivity.this);
                    mBaidumap.setOnMarkerClickListener(overlay);
                    overlay.setData(drivingRouteResult.getRouteLines().get(0));
                    overlay.addToMap();
                    overlay.zoomToSpan();
                }
            }
        }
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

    /**
     * The map view needs the activity's pause and resume forwarded to it.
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
     * Releases in turn the audio, the route search, the map overlays, the map view and the
     * navigation-ready receiver.
     */
    @Override
    protected void onDestroy() {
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
     * Builds the spot list adapter. Each row shows its number, level, distance from the saved
     * location and distance to the next spot. Tapping a row opens spot or food details.
     */
    private void initJingDianViews() {
        llRouteD_jing_dian.setVisibility(View.VISIBLE);

        adapterJingDian = new CommonAdapter<HomeRouteModel.DataDTO.JingQuListDTO>(mContext, R.layout.item_route_details, listProduct) {
            @Override
            public void convert(BaseViewHolder holder, int position) {
                HomeRouteModel.DataDTO.JingQuListDTO model = listProduct.get(position);

                holder.setImageUrl(R.id.ivRouteD_jing_dian, model.getF_MainImg());

                holder.setTitleText(R.id.tvRouteD_name, model.getF_FullName());

                // Rows are numbered from 1, and this number also indexes the next spot in
                // listProduct.
                int number = position + 1;
                holder.setTitleText(R.id.tvRouteD_number, "NO." + number);

                holder.setTitleText(R.id.tvRouteD_star, model.getF_Lever());

                LatLng startPosition = new LatLng(commonPreferences.getMapLatitude(), commonPreferences.getMapLongitude());
                LatLng endPosition = new LatLng(Double.parseDouble(model.getF_Lat()), Double.parseDouble(model.getF_Lng()));
                int myDistance = (int) DistanceUtil.getDistance(startPosition, endPosition);
                holder.setTitleText(R.id.tvRouteD_distance_me, updatePointDistance(myDistance));

                // With 3 spots, position 2 gives number 3, which is the last row and shows the
                // last-spot text. Position 0 gives number 1 and measures to listProduct.get(1).
                if (number == listProduct.size()) {
                    holder.setTitleText(R.id.tvRouteD_distance_next, "这是最后一个景点了哦");
                } else if (number < listProduct.size()) {
                    HomeRouteModel.DataDTO.JingQuListDTO modelNext = listProduct.get(number);
                    LatLng end = new LatLng(Double.parseDouble(modelNext.getF_Lat()), Double.parseDouble(modelNext.getF_Lng()));
                    int distance = (int) DistanceUtil.getDistance(endPosition, end);
                    holder.setTitleText(R.id.tvRouteD_distance_next, "距离下个景点" + updatePointDistance(distance));
                }
            }
        };

        adapterJingDian.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                HomeRouteModel.DataDTO.JingQuListDTO model = listProduct.get(position);

                // A type of "1" opens spot details with SPOTID; any other value opens food details
                // with FOODID.
                if (model.getJingdianType().equals("1")) {
                    Intent intent = new Intent(mContext, SpotDetailsActivity.class);
                    intent.putExtra("SPOTID", model.getJingQuId());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, FoodDetailsActivity.class);
                    intent.putExtra("FOODID", model.getJingQuId());
                    startActivity(intent);
                }
            }
        });

        rvRouteD_jing_dian.setLayoutManager(new LinearLayoutManager(mContext));
        rvRouteD_jing_dian.setAdapter(adapterJingDian);
        adapterJingDian.notifyDataSetChanged();
    }

    /**
     * Puts the user and route ids into the inherited requestMap, which doInBackground sends as a
     * GET. put replaces the old values, so a reload sends the same keys again.
     */
    public void requestAppHomeRouteDetailApi() {

        requestMap.put("userID", commonPreferences.getUserId());
        requestMap.put("luxianId", routeId);

        request(CommonCode.REQUEST_HOME_ROUTE_DETAIL, true);
    }

    /**
     * registerParams has to be built before request, because doInBackground reads it when sending
     * the POST.
     */
    public void requestCollectRoute() {

        dialog.show();
        final HashMap<String, String> map = new HashMap<>();
        map.put("f_CustId", commonPreferences.getUserId());
        map.put("f_ProId", routeId);
        // Collect and like both send f_Type "2" with the route as f_ProId.
        map.put("f_Type", "2");
        registerParams = RequestParamsModel.commonRequestParamsToJson(map);

        request(CommonCode.REQUEST_HOME_ROUTE_COLLECT, true);
    }

    public void requestStartRoute() {

        dialog.show();
        final HashMap<String, String> map = new HashMap<>();
        map.put("f_CustId", commonPreferences.getUserId());
        map.put("f_ProId", routeId);
        map.put("f_Type", "2");
        registerParams = RequestParamsModel.commonRequestParamsToJson(map);

        request(CommonCode.REQUEST_HOME_ROUTE_START, true);
    }

    /**
     * The cancel uses the collect id from the last loaded details.
     */
    public void requestCancelCollectRoute() {

        dialog.show();
        final HashMap<String, String> map = new HashMap<>();
        map.put("collectId", routeDetail.getCollectId());
        registerParams = RequestParamsModel.commonRequestParamsToJson(map);

        request(CommonCode.REQUEST_HOME_ROUTE_CANCEL_COLLECT, true);
    }

    /**
     * The cancel uses the like id from the last loaded details.
     */
    public void requestCancelStartRoute() {

        dialog.show();
        final HashMap<String, String> map = new HashMap<>();
        map.put("thumbId", routeDetail.getThumbID());
        registerParams = RequestParamsModel.commonRequestParamsToJson(map);

        request(CommonCode.REQUEST_HOME_ROUTE_CANCEL_START, true);
    }

    /**
     * Chooses the endpoint from the request code. The four toggles POST registerParams, and the
     * detail load GETs requestMap. Any other code sends nothing.
     */
    @Override
    public void doInBackground(int requestCode, AsyncResult result) throws HttpException {

        switch (requestCode) {
            case CommonCode.REQUEST_HOME_ROUTE_START:

                action.requestPostHttpData(result, registerParams, CommonUrl.requestRouteStartUrl);
                break;
            case CommonCode.REQUEST_HOME_ROUTE_CANCEL_START:

                action.requestPostHttpData(result, registerParams, CommonUrl.requestRouteCancelStartUrl);
                break;
            case CommonCode.REQUEST_HOME_ROUTE_COLLECT:

                action.requestPostHttpData(result, registerParams, CommonUrl.requestRouteCollectUrl);
                break;
            case CommonCode.REQUEST_HOME_ROUTE_CANCEL_COLLECT:

                action.requestPostHttpData(result, registerParams, CommonUrl.requestRouteCancelCollectUrl);
                break;
            case CommonCode.REQUEST_HOME_ROUTE_DETAIL:

                action.requestGetHttpData(result, requestMap, CommonUrl.requestHomeRouteDetailUrl);
                break;
        }
    }

    /**
     * All four toggles share one handler that reloads the details, so the icons and counts always
     * come from the server.
     */
    @Override
    public void onSuccess(int requestCode, Object result) {

        switch (requestCode) {
            case CommonCode.REQUEST_HOME_ROUTE_START:
            case CommonCode.REQUEST_HOME_ROUTE_CANCEL_START:
            case CommonCode.REQUEST_HOME_ROUTE_COLLECT:
            case CommonCode.REQUEST_HOME_ROUTE_CANCEL_COLLECT:

                requestRouteCollectOrStart(result.toString());
                break;
            case CommonCode.REQUEST_HOME_ROUTE_DETAIL:

                requestAppHomeRoutData(result.toString());
                break;
        }
    }

    /**
     * Handled the same way for every request code: the dialog closes and a network error toast
     * shows.
     */
    @Override
    public void onFailure(int requestCode, int state, Object result) {
        dialog.dismiss();
        ToastUtils.showAnimErrorToast(getResources().getString(R.string.network_error));
    }

    /**
     * Closes the dialog, then reloads the details whenever the reply parses to a non-null status
     * object. The status value itself is not checked.
     */
    public void requestRouteCollectOrStart(String result) {

        dialog.dismiss();
        try {
            if (!TextUtils.isEmpty(result)) {
                StatusMessage model = JsonMananger.jsonToBean(result, StatusMessage.class);
                if (model != null) {
                    requestAppHomeRouteDetailApi();
                }
            }
        } catch (HttpException e) {
            ToastUtils.showAnimErrorToast(getResources().getString(R.string.toast_request_unusual));
        }
    }

    /**
     * Takes effect only when the state is "success" and there is at least one data entry; only the
     * first entry is used. Both lists are cleared first so a reload does not add to them. Then the
     * adapter, header, map legs, marker bitmaps and receiver are refreshed in that order.
     */
    public void requestAppHomeRoutData(String result) {

        try {
            if (!TextUtils.isEmpty(result)) {
                HomeRouteModel routeModel = JsonMananger.jsonToBean(result, HomeRouteModel.class);
                if (routeModel != null && routeModel.getState().equals("success") && routeModel.getData().size() > 0) {

                    routeDetail = routeModel.getData().get(0);

                    listProduct.clear();
                    routeList.clear();
                    for (HomeRouteModel.DataDTO.JingQuListDTO model : routeModel.getData().get(0).getJingQuList()) {
                        // Spot coordinates must parse as doubles, or the rest of this load is
                        // skipped.
                        LatLng latLng = new LatLng(Double.parseDouble(model.getF_Lat()), Double.parseDouble(model.getF_Lng()));
                        routeList.add(latLng);
                    }

                    for (int i = 0; i < routeModel.getData().get(0).getJingQuList().size(); i++) {
                        HomeRouteModel.DataDTO.JingQuListDTO model = routeModel.getData().get(0).getJingQuList().get(i);
                        int number = i + 1;
                        // Adds the position to the name, so "Lake" at index 0 becomes "1 Lake".
                        model.setF_FullName(number + " " + model.getF_FullName());
                        listProduct.add(model);
                    }

                    adapterJingDian.notifyDataSetChanged();
                    initRouteDetailView();
                    searchButtonProcess();
                    measureSize();
                    // Called on every successful load, which is why initBroadCastReceiver
                    // unregisters the previous receiver first.
                    initBroadCastReceiver();
                }
            }
        } catch (HttpException e) {
            ToastUtils.showAnimErrorToast(getResources().getString(R.string.toast_request_unusual));
        }
    }

    /**
     * 1. 初始化导航引擎
     * 2. 添加当前位置和终点位置
     */
    public void drivingCarNavigationToEndPosition() {
        // The dialog opened here closes in navigationHandler on any planning message.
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
     * If the navigation engine is not ready, the action is kept and engine setup begins. The
     * receiver runs it later, and only the latest action is kept. Otherwise it runs at once.
     */
    private void clickAction(Runnable runnable) {
        if (!BaiduNaviManagerFactory.getBaiduNaviManager().isInited()) {

            mClickAction = runnable;
            bnInitHelper.init();
            return;
        }

        if (runnable != null) {
            runnable.run();
        }
    }

    private void initBroadCastReceiver() {
        // 重新加载详情时先注销之前注册的广播
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
        }

        IntentFilter filter = new IntentFilter();
        // The action name matches the broadcast that signals the navigation engine is ready.
        filter.addAction("com.navi.ready");

        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                // Car info is set up before the pending action runs, on every ready broadcast.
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
     * 以当前位置为起点，依次途经路线中的各个景点发起算路导航
     *
     * @param bundle 可以为null
     */
    private void routePlanToNavi(final Bundle bundle) {

        // All rendered marker images go to the navigation settings with their indices, so spots
        // whose images are still loading are left out.
        BaiduNaviManagerFactory.getCommonSettingManager().setViaPointCount(18);
        BaiduNaviManagerFactory.getCommonSettingManager().setDIYImageToMap(mapBitMap, mapBitInt);

        // Runs only when a bitmap exists for the last spot. For 4 spots that needs
        // mapBitMap.size() above 3, and then mapBitMap.get(3) is also set with code 2.
        if (mapBitMap.size() > routeDetail.getJingQuList().size() - 1) {
            BaiduNaviManagerFactory.getCommonSettingManager().setDIYImageToMap(mapBitMap.get(routeDetail.getJingQuList().size() - 1), 2);
        }

        if (null != bundle) {
            mBundle = new Bundle(bundle);
        } else {
            mBundle = null;
        }

        // The saved current location comes first, then every spot in server order; 3 spots give 4
        // nodes.
        List<BNRoutePlanNode> list = new ArrayList<>();

        BNRoutePlanNode sNode = new BNRoutePlanNode.Builder()
                .longitude(commonPreferences.getMapLongitude())
                .latitude(commonPreferences.getMapLatitude())
                .build();
        list.add(sNode);

        for (int i = 0; i < routeDetail.getJingQuList().size(); i++) {
            HomeRouteModel.DataDTO.JingQuListDTO model = routeDetail.getJingQuList().get(i);
            double longitude = Double.parseDouble(model.getF_Lng());
            double latitude = Double.parseDouble(model.getF_Lat());

            BNRoutePlanNode spotNode = new BNRoutePlanNode.Builder()
                    .longitude(longitude)
                    .latitude(latitude)
                    .build();
            list.add(spotNode);
        }

        // Any running cruise is stopped before the route is planned.
        if (BaiduNaviManagerFactory.getCruiserManager().isCruiserStarted()) {
            BaiduNaviManagerFactory.getCruiserManager().stopCruise();
        }

        // 发起算路操作
        BaiduNaviManagerFactory.getRoutePlanManager().routePlanToNavi(
                list,
                1,
                bundle,
                navigationHandler);

    }

    /**
     * 算路的回调句柄，在这里获取算路的结果
     */
    private Handler navigationHandler = new Handler(Looper.getMainLooper()) {
        // Runs on the main looper, so it can update views and show toasts. It closes the dialog
        // for every message. 1003 reports failure, 1000 start and 1002 success. 8000 enters
        // navigation with mBundle, but only when mPageType is 2.
        @Override
        public void handleMessage(Message msg) {
            dialog.dismiss();
            switch (msg.what) {
                case 1003: {
                    ControlBoardWindow.getInstance().showControl("算路失败");
                    Toast.makeText(getApplicationContext(), "算路失败", Toast.LENGTH_SHORT).show();
                }
                break;
                case 1000: {
                    Toast.makeText(RouteDetailsActivity.this, "算路开始", Toast.LENGTH_SHORT).show();
                    ControlBoardWindow.getInstance().showControl("算路开始");
                }
                break;
                case 1002: {
                    Toast.makeText(RouteDetailsActivity.this, "算路成功", Toast.LENGTH_SHORT).show();
                    ControlBoardWindow.getInstance().showControl("算路成功");
                    Bundle bundle = (Bundle) msg.obj;
                    if (bundle != null) {
                        bundle.getString("traffic_limit_info");
                    }
                }
                break;
                case 8000: {
                    Toast.makeText(getApplicationContext(), "算路成功准备进入导航",
                            Toast.LENGTH_SHORT).show();
                    ControlBoardWindow.getInstance().showControl("算路成功准备进入导航");
                    if (mPageType == 2) {
                        BNDemoUtils.gotoNavi(RouteDetailsActivity.this,
                                mBundle);
                    }
                }
                break;
                default:
                    break;
            }

        }
    };
}
