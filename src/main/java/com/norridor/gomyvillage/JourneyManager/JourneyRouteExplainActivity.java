/*
 * Shows the spots of one journey that have an explanation audio, using the journey id passed as
 * "ROUTEID". initView builds the list and then requests the journey detail. The base class flow of
 * doInBackground and onSuccess hands the reply to requestAppHomeRoutData. That method keeps the
 * first journey, drops spots without audio and refreshes the list. Each row shows the spot's
 * image, name, up to three audio tags and its distance to the next listed spot. Tapping a row goes
 * through one shared PlayAudio that pauses or starts playback, and onDestroy stops it.
 */
package com.norridor.gomyvillage.JourneyManager;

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
import com.norridor.huibase.BaseModel.MyJourneyModel;
import com.norridor.huibase.Utils.JsonMananger;
import com.norridor.huibase.Utils.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_route_explain)
public class JourneyRouteExplainActivity extends BaseActivity implements View.OnClickListener {
    @ViewInject(R.id.llTopD_left)
    private LinearLayout llTopD_left;
    @ViewInject(R.id.llEmpty_bg)
    private LinearLayout llEmpty_bg;
    @ViewInject(R.id.rv_route_explain)
    private MyRecyclerView rv_route_explain;
    @ViewInject(R.id.route_detail_jiangjie_title)
    private TextView route_detail_jiangjie_title;

    private CommonAdapter adapterExplain;
    private List<MyJourneyModel.DataDTO.JingQuListDTO> listProduct = new ArrayList<>();
    /**
     * Filled from the intent in initView and sent as xingchengID in the detail request.
     */
    private String routeId = "";
    /**
     * The first journey in the detail reply; its full name becomes the list title.
     */
    private MyJourneyModel.DataDTO routeDetail;
    private Intent intent = null;

    @Override
    public void initView(String title) {

        super.initView("景点讲解");
        routeId = getIntent().getStringExtra("ROUTEID");//传入的routeid

        initJingDianViews();
        initViewListener();
        requestAppHomeRouteDetailApi();
    }

    private void initViewListener() {
        // Only the back button is wired to onClick.
        View[] views = new View[]{llTopD_left};

        for (View view : views) {
            view.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Returns early when HuiApp.isCanClick() is false, so that click is dropped.
        if (!HuiApp.isCanClick()) return;

        switch (v.getId()) {
            // 返回
            case R.id.llTopD_left:
                finish();
                break;
        }
    }

    //初始化景点讲解列表
    private void initJingDianViews() {
        adapterExplain = new CommonAdapter<MyJourneyModel.DataDTO.JingQuListDTO>(mContext, R.layout.item_route_explain, listProduct) {
            @Override
            public void convert(BaseViewHolder holder, final int position) {

                MyJourneyModel.DataDTO.JingQuListDTO model = listProduct.get(position);
                holder.setImageUrl(R.id.jiangjie_img, model.getF_MainImg());
                holder.setTitleText(R.id.tvRouteD_star, model.getF_FullName());

                // Up to three audio tags fill the three text views in order and show them, and the
                // slots without a tag are hidden; more than three tags match no branch.
                if (model.getF_AudioTags().size() == 1) {
                    holder.setVisibility(R.id.tvRouteD_number_two, View.GONE);
                    holder.setVisibility(R.id.tvRouteD_number_three, View.GONE);
                    holder.setTextVisibility(R.id.tvRouteD_number_one, model.getF_AudioTags().get(0), View.VISIBLE);
                } else if (model.getF_AudioTags().size() == 2) {
                    holder.setTextVisibility(R.id.tvRouteD_number_two, model.getF_AudioTags().get(1), View.VISIBLE);
                    holder.setVisibility(R.id.tvRouteD_number_three, View.GONE);
                    holder.setTextVisibility(R.id.tvRouteD_number_one, model.getF_AudioTags().get(0), View.VISIBLE);
                } else if (model.getF_AudioTags().size() == 3) {
                    holder.setTextVisibility(R.id.tvRouteD_number_two, model.getF_AudioTags().get(1), View.VISIBLE);
                    holder.setTextVisibility(R.id.tvRouteD_number_three, model.getF_AudioTags().get(2), View.VISIBLE);
                    holder.setTextVisibility(R.id.tvRouteD_number_one, model.getF_AudioTags().get(0), View.VISIBLE);
                } else if (model.getF_AudioTags().size() == 0) {
                    holder.setVisibility(R.id.tvRouteD_number_two, View.GONE);
                    holder.setVisibility(R.id.tvRouteD_number_three, View.GONE);
                    holder.setVisibility(R.id.tvRouteD_number_one, View.GONE);
                }
                // The start point is this row's spot, so the shown distance runs from it to the next
                // spot.
                LatLng pointA = new LatLng(Double.parseDouble(model.getF_Lat()), Double.parseDouble(model.getF_Lng()));
                //离下个景点的距离
                if (position + 1 == listProduct.size()) {
                    holder.setTitleText(R.id.tvRouteD_distance_next, "这是最后一个景点了哦");
                } else if (position + 1 < listProduct.size()) {
                    MyJourneyModel.DataDTO.JingQuListDTO nextPoint = listProduct.get(position + 1);
                    double nextLatitude = Double.parseDouble(nextPoint.getF_Lat());
                    double nextLongitude = Double.parseDouble(nextPoint.getF_Lng());
                    LatLng pointB = new LatLng(nextLatitude, nextLongitude);
                    // The Baidu distance between the two points is cut to an int before
                    // updatePointDistance formats it.
                    int distance = (int) DistanceUtil.getDistance(pointA, pointB);
                    holder.setTitleText(R.id.tvRouteD_distance_next, "距离下个景点" + updatePointDistance(distance));
                }
            }
        };
        adapterExplain.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder, int position) {
                // The row's model is passed on, but the pause or play choice depends only on the
                // player's state.
                MyJourneyModel.DataDTO.JingQuListDTO model = listProduct.get(position);
                playAudioJiangJie(model);
            }
        });
        rv_route_explain.setLayoutManager(new LinearLayoutManager(mContext));
        rv_route_explain.setAdapter(adapterExplain);
    }

    /**
     * 播放音频
     */
    private PlayAudio playAudio;

    public void playAudioJiangJie(MyJourneyModel.DataDTO.JingQuListDTO model) {

        // Every row's playing flag is cleared first, so at most the tapped row is marked as
        // playing afterwards.
        for (MyJourneyModel.DataDTO.JingQuListDTO product : listProduct) {
            product.setPlayIng(false);
        }
        // One player is created on the first tap and reused, so a new URL replaces the old one
        // instead of playing on top of it.
        if (playAudio == null) playAudio = new PlayAudio();

        // A tap while audio plays only pauses it, even on another row; the next tap then starts
        // the tapped row's F_Audio.
        if (playAudio.mediaPlayer.isPlaying()) {
            playAudio.pause();
            model.setPlayIng(false);
        } else {
            playAudio.playUrl(model.getF_Audio());
            model.setPlayIng(true);
        }
        // The whole list is redrawn because the playing flags may have changed on any row.
        adapterExplain.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player exists only after a tap, hence the null check; stopping it here keeps audio
        // from outliving the screen.
        if (playAudio != null) {
            playAudio.stop();
        }
    }

    /**
     * ***********************************   行程详情 *********************************************
     **/
    public void requestAppHomeRouteDetailApi() {
        // requestMap belongs to the base class; only the journey id is put into it before the
        // request.
        requestMap.put("xingchengID", routeId);
        request(CommonCode.MY_XINGCHNEG_DETAIL, true);
    }

    @Override
    public void doInBackground(int requestCode, AsyncResult asyncResult) throws HttpException {
        switch (requestCode) {
            case CommonCode.MY_XINGCHNEG_DETAIL:
                // The same requestMap filled above is sent as a GET to the journey detail URL.
                action.requestGetHttpData(asyncResult, requestMap, CommonUrl.requestMyXingChengDetailUrl);
                break;
        }
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        switch (requestCode) {
            case CommonCode.MY_XINGCHNEG_DETAIL:
                requestAppHomeRoutData(result.toString());
                break;
        }
    }

    @Override
    public void onFailure(int requestCode, int state, Object result) {
        // A failed request only shows a toast; the list keeps its earlier content.
        ToastUtils.showAnimErrorToast(getResources().getString(R.string.network_error));
    }

    public void requestRouteCollectOrStart(String dataJson) {
        dialog.dismiss();
        try {
            if (!TextUtils.isEmpty(dataJson)) {
                StatusMessage model = JsonMananger.jsonToBean(dataJson, StatusMessage.class);
                if (model != null) {
                    requestAppHomeRouteDetailApi();
                }
            }
        } catch (HttpException e) {
            ToastUtils.showAnimErrorToast(getResources().getString(R.string.toast_request_unusual));
        }
    }

    public void requestAppHomeRoutData(String dataJson) {
        try {
            if (!TextUtils.isEmpty(dataJson)) {
                MyJourneyModel model = JsonMananger.jsonToBean(dataJson, MyJourneyModel.class);
                // The list is rebuilt only for a "success" reply with at least one journey; any
                // other reply leaves it unchanged.
                if (model != null && model.getState().equals("success") && model.getData().size() > 0) {
                    routeDetail = model.getData().get(0);
                    // Clearing first makes a repeated detail request replace the rows instead of
                    // adding duplicates.
                    listProduct.clear();
                    for (MyJourneyModel.DataDTO.JingQuListDTO proModel : model.getData().get(0).getJingQuList()) {
                        // Spots with an empty F_Audio are dropped. For example, 5 spots with 2
                        // empty audios give 3 rows, and the distances are measured between those
                        // 3.
                        if (!TextUtils.isEmpty(proModel.getF_Audio())) {
                            listProduct.add(proModel);
                        }
                    }
                    route_detail_jiangjie_title.setText(routeDetail.getF_FullName());
                    updateListViews();
                }
            }
        } catch (HttpException e) {
            ToastUtils.showAnimErrorToast(getResources().getString(R.string.toast_request_unusual));
        }
    }

    private void updateListViews() {
        // An empty filtered list shows the empty view in place of the list.
        if (listProduct.size() > 0) {
            hideEmptyView();
        } else {
            showEmptyView();
        }
        adapterExplain.notifyDataSetChanged();
    }

    public void hideEmptyView() {
        llEmpty_bg.setVisibility(View.GONE);
        rv_route_explain.setVisibility(View.VISIBLE);
    }

    public void showEmptyView() {
        llEmpty_bg.setVisibility(View.VISIBLE);
        rv_route_explain.setVisibility(View.GONE);
    }
}
