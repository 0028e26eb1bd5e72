/*
 * Lists scenic spots in one column, either matching a search word or, when the word is empty, the
 * user's collected spots. requestAppHomeHotApi fills the shared requestHotMap and calls request().
 * doInBackground sends that map to the URL for the request code, and onSuccess passes the JSON to
 * requestAppHomeHotData, which refills listProduct and redraws. Each row's convert shows the
 * spot's details and its straight-line distance from the location stored in commonPreferences.
 * Requests are sent on each onResume and each onLoadData, using the keyword last stored in
 * keyWork.
 */
package com.norridor.gomyvillage.HomeManager.controller.searchFragment;

import android.content.Intent;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.norridor.gomyvillage.BaseViewManager.BaseListFragment;
import com.norridor.gomyvillage.CommonAdapter.BaseViewHolder;
import com.norridor.gomyvillage.CommonAdapter.CommonAdapter;
import com.norridor.gomyvillage.HomeManager.controller.detailController.SpotDetailsActivity;
import com.norridor.gomyvillage.LoginManager.controller.LoginActivity;
import com.norridor.gomyvillage.MainManager.model.HomeHotModel;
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

public class FragmentSearchSpot extends BaseListFragment {

    private CommonAdapter commonAdapter;
    private MyViewPagerForScrollView pager;
    /**
     * The adapter holds this list by reference, and each successful answer clears and refills it
     * in place.
     */
    private List<HomeHotModel.DataDTO> listProduct = new ArrayList<>();
    /**
     * Last search word; when empty, the collection request is sent instead.
     */
    private String keyWork = "";
    /**
     * Built by requestAppHomeHotApi and read by doInBackground, so it must be complete before
     * request() runs.
     */
    protected HashMap<String, String> requestHotMap = new HashMap<>();

    public FragmentSearchSpot() {
    }

    /**
     * The no-arg constructor leaves keyWork empty, so such an instance loads the collection.
     */
    public FragmentSearchSpot(String searchWord) {
        this.keyWork = searchWord;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refetches on each resume, so the list follows changes in login or stored location.
        requestAppHomeHotApi(keyWork);
    }

    @Override
    public void initData() throws NullPointerException {
        super.initData();
        // initListView uses recyclerView and mContext from the base class, so it runs after
        // super.initData().
        initListView();
    }

    public void initListView() {

        commonAdapter = new CommonAdapter<HomeHotModel.DataDTO>(mContext, R.layout.item_scenic_spot, listProduct) {
            @Override
            public void convert(BaseViewHolder holder, final int position) {
                HomeHotModel.DataDTO data = listProduct.get(position);
                holder.setImageUrl(R.id.ivScenic_image, data.getF_MainImg());
                holder.setTitleText(R.id.tvScenic_title, data.getF_FullName());
                // The opening time is shown after a fixed label prefix.
                holder.setTitleText(R.id.tvScenic_time, "营业时间:" + data.getF_OpenTime());
                // The location text is province, city, area and address joined with no separators.
                holder.setTitleText(R.id.tvScenic_content, data.getF_Proname() + data.getF_Cityname() + data.getF_Areaname() + data.getF_Address());

                //计算两点的直线距离
                LatLng point1 = new LatLng(commonPreferences.getMapLatitude(), commonPreferences.getMapLongitude());
                // F_Lat and F_Lng must be numeric strings, because Double.parseDouble throws on
                // non-numeric text; an item without them shows no distance.
                if (TextUtils.isEmpty(data.getF_Lat()) || TextUtils.isEmpty(data.getF_Lng())) {
                    // Clearing the text is needed because a recycled row would otherwise keep the
                    // previous spot's distance.
                    holder.setTitleText(R.id.ivScenic_distance, "");
                    return;
                }
                // Both coordinates are parsed only after the emptiness check above, and the user's
                // point comes from the stored map location.
                LatLng point2 = new LatLng(Double.parseDouble(data.getF_Lat()), Double.parseDouble(data.getF_Lng()));
                // DistanceUtil.getDistance returns metres as a double, and the int cast truncates,
                // so 987.6 m becomes 987 before updatePointDistance formats it.
                int mapDistance = (int) DistanceUtil.getDistance(point1, point2);
                holder.setTitleText(R.id.ivScenic_distance, updatePointDistance(mapDistance));
            }
        };
        commonAdapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                // A tap without a stored user ID opens login instead of the spot details.
                if (TextUtils.isEmpty(commonPreferences.getUserId())) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, SpotDetailsActivity.class);
                    // Passes the spot id under the key SPOTID; position indexes listProduct, which
                    // is the adapter's own data.
                    intent.putExtra("SPOTID", listProduct.get(position).getJingQuId());
                    startActivity(intent);
                }
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(commonAdapter);
        commonAdapter.notifyDataSetChanged();
    }

    public void requestAppHomeHotApi(String searchWord) {
        this.keyWork = searchWord;

        // Clearing first keeps keys from a keyword search out of a collection request.
        requestHotMap.clear();
        // An empty keyword sends request REQUEST_MY_COLLECT_SPOT with only userID.
        if (TextUtils.isEmpty(searchWord)) {
            requestHotMap.put("userID", commonPreferences.getUserId());
            request(CommonCode.REQUEST_MY_COLLECT_SPOT, true);
        } else {
            // With a keyword but no stored province, nothing is sent and the list keeps its
            // current items.
            if (!TextUtils.isEmpty(commonPreferences.getMapProvinceName())) {
                requestHotMap.put("F_Proname", commonPreferences.getMapProvinceName());
                requestHotMap.put("F_Cityname", commonPreferences.getMapCityName());
                requestHotMap.put("listtype", "1");
                requestHotMap.put("userID", commonPreferences.getUserId());
                requestHotMap.put("keyword", keyWork);
                // PageIndex is sent empty, so this search never uses pageNum.
                requestHotMap.put("PageIndex", "");
                request(CommonCode.REQUEST_HOME_HOT, true);
            }
        }
    }

    @Override
    public void doInBackground(int requestCode, AsyncResult asyncResult) throws HttpException {
        switch (requestCode) {
            case CommonCode.REQUEST_HOME_HOT:
                // Sends the map built in requestAppHomeHotApi; any code other than the two listed
                // sends nothing.
                action.requestGetHttpData(asyncResult, requestHotMap, CommonUrl.requestHomeHotUrl);
                break;
            case CommonCode.REQUEST_MY_COLLECT_SPOT:
                action.requestGetHttpData(asyncResult, requestHotMap, CommonUrl.requestMySpotCollectUrl);
                break;
        }
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        switch (requestCode) {
            case CommonCode.REQUEST_HOME_HOT:
            case CommonCode.REQUEST_MY_COLLECT_SPOT:
                // Search and collection answers share one JSON shape and one parser.
                requestAppHomeHotData(result.toString());
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(int requestCode, int state, Object result) {
        // A page that failed is asked for again by the next load-more.
        if (isLoadingMore) pageNum--;
        // Stops the loading indicator even though no data arrived.
        updateLoadingStatus();
        ToastUtils.showAnimErrorToast(getResources().getString(R.string.network_error));
    }

    public void requestAppHomeHotData(String jsonData) {
        try {
            if (!TextUtils.isEmpty(jsonData)) {
                // A failed parse throws HttpException, which is caught below; a state other than
                // success leaves the list and the loading status unchanged.
                HomeHotModel model = JsonMananger.jsonToBean(jsonData, HomeHotModel.class);
                if (model != null) {
                    if (model.getState().equals("success")) {
                        // Each answer replaces the whole list rather than appending to it.
                        listProduct.clear();
                        for (HomeHotModel.DataDTO data : model.getData()) {
                            listProduct.add(data);
                        }
                        updateListViews();
                        updateLoadingStatus();
                    }
                }
            }
        } catch (HttpException e) {
            ToastUtils.showAnimErrorToast(getResources().getString(R.string.toast_request_unusual));
        }
    }

    /**
     * Shows the empty view when listProduct has no items and hides it otherwise, then redraws
     * every row.
     */
    private void updateListViews() {
        if (listProduct.size() > 0) {
            hideEmptyView();
        } else {
            showEmptyView();
        }
        commonAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadData() {
        // A load-more or refresh from the base class repeats the same request, which replaces the
        // list again.
        requestAppHomeHotApi(keyWork);
    }
}
