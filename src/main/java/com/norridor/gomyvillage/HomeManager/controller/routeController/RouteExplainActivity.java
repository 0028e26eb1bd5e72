/*
 * Plays audio commentary for the spots of one route. initView reads the ROUTEID extra, sets up the
 * list adapter and sends the route detail request. From the reply, the first route supplies the
 * title, and only its spots with a non-empty audio URL go into listProduct. Each row shows up to
 * three audio tags, a play or pause icon from the spot's playing flag, and the distance to the
 * next row. A tap toggles playback through one shared PlayAudio, which is stopped when the
 * activity is destroyed.
 */
package com.norridor.gomyvillage.HomeManager.controller.routeController;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.norridor.gomyvillage.BaseViewManager.BaseActivity;
import com.norridor.gomyvillage.CommonAdapter.BaseViewHolder;
import com.norridor.gomyvillage.CommonAdapter.CommonAdapter;
import com.norridor.gomyvillage.MainManager.controller.HuiApp;
import com.norridor.gomyvillage.R;
import com.norridor.gomyvillage.Utils.CommonCode;
import com.norridor.gomyvillage.Utils.CommonUrl;
import com.norridor.gomyvillage.Utils.PlayAudio;
import com.norridor.gomyvillage.Utils.ToastUtils;
import com.norridor.huibase.BaseAction.StatusMessage;
import com.norridor.huibase.BaseAsyncManager.AsyncResult;
import com.norridor.huibase.BaseAsyncManager.HttpException;
import com.norridor.huibase.BaseModel.HomeRouteModel;
import com.norridor.huibase.BaseModel.HomeRouteModel.DataDTO;
import com.norridor.huibase.Utils.JsonMananger;
import com.norridor.huibase.Utils.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 景点讲解
 */
@ContentView(R.layout.activity_route_explain)
public class RouteExplainActivity extends BaseActivity implements View.OnClickListener {

    @ViewInject(R.id.llTopD_left)
    private LinearLayout llTopD_left;
    @ViewInject(R.id.llEmpty_bg)
    private LinearLayout llEmpty_bg;
    @ViewInject(R.id.route_detail_jiangjie_title)
    private TextView route_detail_jiangjie_title;
    @ViewInject(R.id.rv_route_explain)
    private MyRecyclerView rv_route_explain;

    private CommonAdapter adapterExplain;
    /**
     * Holds only spots that have audio, in the order the reply gives them. Row positions index
     * this list, so clicks and next-spot distances both read from it.
     */
    private List<DataDTO.JingQuListDTO> listProduct = new ArrayList<>();

    private String routeId = "";
    /**
     * First route of the last successful detail reply; only its name is read here.
     */
    private DataDTO routeDetail;

    private Intent intent = null;

    @Override
    public void initView(String TAG) {
        super.initView("景点讲解");

        // The adapter is created before the request goes out, so updateListViews finds
        // adapterExplain set when a reply arrives.
        routeId = getIntent().getStringExtra("ROUTEID");

        initJingDianViews();
        initViewListener();
        requestAppHomeRouteDetailApi();
    }

    private void initViewListener() {
        View[] noDoubleClickViews = {llTopD_left};
        for (View view : noDoubleClickViews) {
            view.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // A click is acted on only when HuiApp.isCanClick() allows it.
        if (HuiApp.isCanClick()) {
            if (v.getId() == R.id.llTopD_left) {
                finish();
            }
        }
    }

    private void initJingDianViews() {
        // The adapter keeps the listProduct reference, so refilling that list and notifying the
        // adapter updates the rows.
        adapterExplain = new CommonAdapter<DataDTO.JingQuListDTO>(mContext, R.layout.item_route_explain, listProduct) {
            @Override
            public void convert(BaseViewHolder viewHolder, final int position) {
                DataDTO.JingQuListDTO model = listProduct.get(position);

                viewHolder.setImageUrl(R.id.jiangjie_img, model.getF_MainImg());
                viewHolder.setTitleText(R.id.tvRouteD_star, model.getF_FullName());

                // Only lists of 0 to 3 tags are handled. Tag slots beyond the list size are
                // hidden, and the filled ones shown again on a reused row.
                if (model.getF_AudioTags().size() == 1) {
                    viewHolder.setVisibility(R.id.tvRouteD_number_two, View.GONE);
                    viewHolder.setVisibility(R.id.tvRouteD_number_three, View.GONE);
                    viewHolder.setTextVisibility(R.id.tvRouteD_number_one, model.getF_AudioTags().get(0), View.VISIBLE);
                } else if (model.getF_AudioTags().size() == 2) {
                    viewHolder.setTextVisibility(R.id.tvRouteD_number_two, model.getF_AudioTags().get(1), View.VISIBLE);
                    viewHolder.setVisibility(R.id.tvRouteD_number_three, View.GONE);
                    viewHolder.setTextVisibility(R.id.tvRouteD_number_one, model.getF_AudioTags().get(0), View.VISIBLE);
                } else if (model.getF_AudioTags().size() == 3) {
                    viewHolder.setTextVisibility(R.id.tvRouteD_number_two, model.getF_AudioTags().get(1), View.VISIBLE);
                    viewHolder.setTextVisibility(R.id.tvRouteD_number_three, model.getF_AudioTags().get(2), View.VISIBLE);
                    viewHolder.setTextVisibility(R.id.tvRouteD_number_one, model.getF_AudioTags().get(0), View.VISIBLE);
                } else if (model.getF_AudioTags().size() == 0) {
                    viewHolder.setVisibility(R.id.tvRouteD_number_two, View.GONE);
                    viewHolder.setVisibility(R.id.tvRouteD_number_three, View.GONE);
                    viewHolder.setVisibility(R.id.tvRouteD_number_one, View.GONE);
                }
                // The icon follows the playing flag set in playAudioJiangJie; after any tap at
                // most one spot has it set.
                if (model.isPlayIng()) {
                    viewHolder.setImageResource(R.id.jiangjie_play_stop_img, R.mipmap.zanting);
                } else {
                    viewHolder.setImageResource(R.id.jiangjie_play_stop_img, R.mipmap.ic_play_white);
                }

                // The distance shown is measured from this spot to the next spot.
                LatLng point = new LatLng(Double.parseDouble(model.getF_Lat()), Double.parseDouble(model.getF_Lng()));
                // With three rows, positions 0 and 1 show the distance to rows 1 and 2. Position 2
                // gets the last-spot message, since 2 + 1 equals 3. Spots without audio are not in
                // the list, so the next row can skip spots of the route.
                if ((position + 1) == listProduct.size()) {
                    viewHolder.setTitleText(R.id.tvRouteD_distance_next, "这是最后一个景点了哦");
                } else if ((position + 1) < listProduct.size()) {

                    DataDTO.JingQuListDTO nextModel = listProduct.get(position + 1);
                    LatLng nextPoint = new LatLng(Double.parseDouble(nextModel.getF_Lat()), Double.parseDouble(nextModel.getF_Lng()));
                    int distance = (int) (DistanceUtil.getDistance(point, nextPoint));
                    viewHolder.setTitleText(R.id.tvRouteD_distance_next, "距离下个景点" + updatePointDistance(distance));
                }
            }
        };

        adapterExplain.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                DataDTO.JingQuListDTO model = listProduct.get(position);
                // The tapped row's own model is passed, so its flag is the one set after the reset
                // loop.
                playAudioJiangJie(model);
            }
        });
        rv_route_explain.setLayoutManager(new LinearLayoutManager(mContext));
        rv_route_explain.setAdapter(adapterExplain);
    }

    private PlayAudio playAudio;

    /**
     * 播放音频讲解
     * @param model
     */
    public void playAudioJiangJie(DataDTO.JingQuListDTO model) {
        // All flags are cleared first, so only the tapped spot can end up marked as playing.
        for (DataDTO.JingQuListDTO spot : listProduct) {
            spot.setPlayIng(false);
        }

        // Created on the first tap and reused afterwards, which is why onDestroy checks it for
        // null.
        if (playAudio == null) playAudio = new PlayAudio();
        // While anything is playing, a tap on any row pauses it instead of switching, and every
        // row then shows the play icon.
        if (playAudio.mediaPlayer.isPlaying()) {
            playAudio.pause();
            model.setPlayIng(false);
        } else {
            // Plays the F_Audio URL of the tapped spot.
            playAudio.playUrl(model.getF_Audio());
            model.setPlayIng(true);
        }

        // A full refresh is needed because the flag of every row may have changed.
        adapterExplain.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (playAudio != null) playAudio.stop();
    }

    public void requestAppHomeRouteDetailApi() {
        // requestMap is not declared here and is not cleared; these two keys are overwritten on
        // each call, so a repeat call asks for the same route.
        requestMap.put("userID", commonPreferences.getUserId());
        requestMap.put("luxianId", routeId);
        request(CommonCode.REQUEST_HOME_ROUTE_DETAIL, true);
    }

    @Override
    public void doInBackground(int requestCode, AsyncResult result) throws HttpException {
        if (requestCode == CommonCode.REQUEST_HOME_ROUTE_DETAIL) {
            // Only the route detail code sends a request; other codes send nothing.
            action.requestGetHttpData(result, requestMap, CommonUrl.requestHomeRouteDetailUrl);
        }
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        if (requestCode == CommonCode.REQUEST_HOME_ROUTE_DETAIL) {
            requestAppHomeRoutData(result.toString());
        }
    }

    @Override
    public void onFailure(int requestCode, int state, Object result) {
        // Shown for every request code and failure state alike.
        ToastUtils.showAnimErrorToast(getResources().getString(R.string.network_error));
    }

    /**
     * 收藏或开始路线后刷新路线详情
     */
    public void requestRouteCollectOrStart(String result) {
        // Closes the dialog first, then reloads the route detail whenever the reply parses into a
        // StatusMessage, whatever its status.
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

    public void requestAppHomeRoutData(String result) {
        try {
            if (!TextUtils.isEmpty(result)) {
                HomeRouteModel model = JsonMananger.jsonToBean(result, HomeRouteModel.class);
                if (model != null) {
                    // Only a success state with at least one route changes the screen; otherwise
                    // the title, list and empty view stay as they were.
                    if (model.getState().equals("success")) {
                        if (model.getData().size() > 0) {

                            routeDetail = model.getData().get(0);
                            listProduct.clear();

                            // Spots without an audio URL are left out, so a route whose spots all
                            // lack audio shows the empty view.
                            for (DataDTO.JingQuListDTO bean : model.getData().get(0).getJingQuList()) {
                                if (!TextUtils.isEmpty(bean.getF_Audio())) {
                                    listProduct.add(bean);
                                }
                            }
                            route_detail_jiangjie_title.setText(routeDetail.getF_FullName());
                            updateListViews();
                        }
                    }
                }
            }
        } catch (HttpException e) {
            // Raised when the reply text cannot be turned into a HomeRouteModel; the list is left
            // unchanged.
            ToastUtils.showAnimErrorToast(getResources().getString(R.string.toast_request_unusual));
        }
    }

    /**
     * Shows the empty view for an empty list and the rows otherwise, then redraws every row.
     */
    private void updateListViews() {
        if (listProduct.size() > 0) {
            hideEmptyView();
        } else {
            showEmptyView();
        }
        adapterExplain.notifyDataSetChanged();
    }

    /**
     * The empty view and the list are switched together, so exactly one of them is visible after
     * either call.
     */
    public void hideEmptyView() {
        llEmpty_bg.setVisibility(View.GONE);
        rv_route_explain.setVisibility(View.VISIBLE);
    }

    public void showEmptyView() {
        llEmpty_bg.setVisibility(View.VISIBLE);
        rv_route_explain.setVisibility(View.GONE);
    }
}
