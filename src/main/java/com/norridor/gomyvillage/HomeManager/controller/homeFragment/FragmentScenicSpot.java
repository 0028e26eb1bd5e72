/*
 * Lists scenic spots from the home hot endpoint (listtype 3), each with image, name, opening
 * hours, address and distance from the stored map location. Loading starts two seconds after each
 * resume, through a posted runnable. The runnable sends the stored province, city and coordinates,
 * or a fixed default region when the stored longitude is 0. Both request builders fill the shared
 * requestHotMap that doInBackground sends, and the reply refills listProduct. A tap opens spot
 * details only for a logged-in user and only when the first-login flag is set.
 */
package com.norridor.gomyvillage.HomeManager.controller.homeFragment;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.norridor.gomyvillage.BaseViewManager.BaseListSubFragment;
import com.norridor.gomyvillage.CommonAdapter.BaseViewHolder;
import com.norridor.gomyvillage.CommonAdapter.CommonAdapter;
import com.norridor.gomyvillage.HomeManager.controller.detailController.SpotDetailsActivity;
import com.norridor.gomyvillage.LoginManager.controller.LoginActivity;
import com.norridor.gomyvillage.MainManager.controller.MainActivity;
import com.norridor.gomyvillage.MainManager.model.HomeHotModel;
import com.norridor.gomyvillage.MainManager.model.HomeHotModel.DataDTO;
import com.norridor.gomyvillage.R;
import com.norridor.gomyvillage.Utils.CommonCode;
import com.norridor.gomyvillage.Utils.CommonUrl;
import com.norridor.gomyvillage.Utils.ToastUtils;
import com.norridor.huibase.BaseAsyncManager.AsyncResult;
import com.norridor.huibase.BaseAsyncManager.HttpException;
import com.norridor.huibase.Utils.JsonMananger;
import com.norridor.huibase.Utils.ViewPagerUtils.MyViewPagerForScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 景点
 */
public class FragmentScenicSpot extends BaseListSubFragment {

    private CommonAdapter commonAdapter;
    private List<DataDTO> listProduct = new ArrayList<>();
    /**
     * Index under which this fragment registers its view with pager; with the no-argument
     * constructor it stays 0 and pager stays null.
     */
    private int type = 0;
    private MyViewPagerForScrollView pager;

    public FragmentScenicSpot() {
    }

    public FragmentScenicSpot(int type, MyViewPagerForScrollView pager) {
        this.type = type;
        this.pager = pager;
    }

    @Override
    public void initData() throws NullPointerException {
        super.initData();
        // Skipped when the fragment was built with the no-argument constructor, since pager is
        // then null.
        if (pager != null) pager.setObjectForPosition(getView(), type);

        initListView();
    }

    public void initListView() {
        // The adapter keeps the listProduct reference, so clearing and refilling that list and
        // then calling notifyDataSetChanged updates the rows without a new adapter.
        commonAdapter = new CommonAdapter<DataDTO>(mContext, R.layout.item_scenic_spot, listProduct) {
            @Override
            public void convert(BaseViewHolder viewHolder, int position) {
                DataDTO model = listProduct.get(position);

                viewHolder.setImageUrl(R.id.ivScenic_image, model.getF_MainImg());
                viewHolder.setTitleText(R.id.tvScenic_title, model.getF_FullName());
                viewHolder.setTypeFaceText(R.id.tvScenic_time, "营业时间:" + model.getF_OpenTime());
                viewHolder.setTypeFaceText(R.id.tvScenic_content, model.getF_Proname() + model.getF_Cityname() + model.getF_Areaname() + model.getF_Address());
                // Distance in metres from the stored map location to the spot, truncated to int
                // (e.g. 1234.9 becomes 1234). parseDouble throws if the spot's lat or lng is not
                // numeric; a spot without them shows no distance.
                if (TextUtils.isEmpty(model.getF_Lat()) || TextUtils.isEmpty(model.getF_Lng())) {
                    viewHolder.setTypeFaceText(R.id.ivScenic_distance, "");
                    return;
                }
                int distance = (int) (DistanceUtil.getDistance(new LatLng(commonPreferences.getMapLatitude(), commonPreferences.getMapLongitude()),
                        new LatLng(Double.parseDouble(model.getF_Lat()), Double.parseDouble(model.getF_Lng()))));
                viewHolder.setTypeFaceText(R.id.ivScenic_distance, updatePointDistance(distance));
            }
        };
        commonAdapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                // An empty stored user id counts as not logged in, and the tap only opens the
                // login screen.
                if (TextUtils.isEmpty(commonPreferences.getUserId())) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                } else {
                    //位置服务开启提示
                    ((MainActivity) getActivity()).judgementShowWaringAlertLocation();
                    // The detail screen opens only when getFistLoginTag() is true; otherwise the
                    // tap ends after the location prompt. The cast above needs the host activity
                    // to be a MainActivity.
                    if (commonPreferences.getFistLoginTag()) {
                        Intent intent = new Intent(mContext, SpotDetailsActivity.class);
                        intent.putExtra("SPOTID", listProduct.get(position).getJingQuId());
                        startActivity(intent);
                    }
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(commonAdapter);
        // At setup listProduct is usually still empty; rows appear once a reply calls
        // updateListViews.
        commonAdapter.notifyDataSetChanged();
    }

    /**
     * Shared by both request builders and doInBackground: whichever builder ran last decides the
     * query sent and the city that requestAppHomeHotData checks.
     */
    protected HashMap<String, String> requestHotMap = new HashMap<>();

    public void requestAppHomeHotApi() {
        requestHotMap.clear();

        requestHotMap.put("F_Proname", commonPreferences.getMapProvinceName());
        requestHotMap.put("F_Cityname", commonPreferences.getMapCityName());

        requestHotMap.put("listtype", "3");
        requestHotMap.put("userID", commonPreferences.getUserId());
        requestHotMap.put("keyword", "");
        requestHotMap.put("PageIndex", "");
        // The stored doubles become strings by concatenation, e.g. 117.18 gives "117.18".
        requestHotMap.put("lng", commonPreferences.getMapLongitude() + "");
        requestHotMap.put("lat", commonPreferences.getMapLatitude() + "");

        // REQUEST_HOME_HOT must match the code checked in doInBackground and onSuccess.
        request(CommonCode.REQUEST_HOME_HOT, true);
    }

    /**
     * Same query as requestAppHomeHotApi but with a fixed province, city and coordinates. Its city
     * value is what requestAppHomeHotData compares against, so a fallback reply never asks for the
     * fallback again.
     */
    public void requestAppHomeHotDefaultApi() {
        requestHotMap.clear();

        requestHotMap.put("F_Proname", "山东省");
        requestHotMap.put("F_Cityname", "泰安市");

        requestHotMap.put("listtype", "3");
        requestHotMap.put("userID", commonPreferences.getUserId());
        requestHotMap.put("keyword", "");
        requestHotMap.put("PageIndex", "");
        requestHotMap.put("lng", "117.179523");
        requestHotMap.put("lat", "36.225718");

        request(CommonCode.REQUEST_HOME_HOT, true);
    }

    @Override
    public void doInBackground(int requestCode, AsyncResult result) throws HttpException {
        if (requestCode == CommonCode.REQUEST_HOME_HOT) {
            // Sends whatever requestHotMap holds when this runs; other request codes send nothing.
            action.requestGetHttpData(result, requestHotMap, CommonUrl.requestHomeHotUrl);
        }
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        if (requestCode == CommonCode.REQUEST_HOME_HOT) {
            requestAppHomeHotData(result.toString());
        }
    }

    @Override
    public void onFailure(int requestCode, int state, Object result) {
        // Shown for every request code and failure state alike.
        ToastUtils.showAnimErrorToast(getResources().getString(R.string.network_error));
    }

    public void requestAppHomeHotData(String result) {
        try {
            if (!TextUtils.isEmpty(result)) {

                HomeHotModel model = JsonMananger.jsonToBean(result, HomeHotModel.class);
                if (model != null) {
                    // Only a "success" state replaces the list; any other state leaves the old
                    // rows and empty view as they were.
                    if (model.getState().equals("success")) {

                        listProduct.clear();
                        for (DataDTO bean : model.getData()) {
                            listProduct.add(bean);
                        }
                        // An empty result for another region triggers the fallback request. The
                        // empty view is still shown until that reply refills the list; an empty
                        // fallback reply stays empty.
                        if (listProduct.size() == 0 && !"泰安市".equals(requestHotMap.get("F_Cityname"))) {
                            requestAppHomeHotDefaultApi();
                        }
                        updateListViews();

                    }
                }
            }
        } catch (HttpException e) {
            // Raised when the reply text cannot be turned into a HomeHotModel; the list is left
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
        commonAdapter.notifyDataSetChanged();
    }

    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // A stored longitude of exactly 0 is taken as no location yet, so the default region
            // is asked for instead.
            if (commonPreferences.getMapLongitude() != 0) {
                handler.removeCallbacks(runnable);
                requestAppHomeHotApi();
            } else {
                handler.removeCallbacks(runnable);
                requestAppHomeHotDefaultApi();
            }
        }
    };

    public void onLoadData() {
        // Each call posts a new two-second delay; onPause removes it, so leaving the screen before
        // it fires cancels the load.
        handler.postDelayed(runnable, 2000);
    }

    @Override
    public void onResume() {
        super.onResume();
        onLoadData();
    }

    @Override
    public void onPause() {
        super.onPause();
        // A load still waiting here is posted again by onResume.
        handler.removeCallbacks(runnable);
    }
}
