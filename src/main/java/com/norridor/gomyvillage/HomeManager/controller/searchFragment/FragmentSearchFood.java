/*
 * Shows a two-column grid of food places matching a search word, or the user's collected food
 * places when the word is empty. requestAppHomeFootApi fills the shared requestFoodMap and calls
 * request(). The base class then runs doInBackground with the chosen code, and onSuccess hands the
 * JSON to requestAppHomeFoodData, which refills listProduct and redraws the adapter. The adapter's
 * convert binds each cell from listProduct and works out its distance from the stored map
 * location. Requests are sent on every onResume and every onLoadData, using the keyword last
 * stored in keyWork.
 */
package com.norridor.gomyvillage.HomeManager.controller.searchFragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.norridor.gomyvillage.BaseViewManager.BaseListFragment;
import com.norridor.gomyvillage.CommonAdapter.BaseViewHolder;
import com.norridor.gomyvillage.CommonAdapter.CommonAdapter;
import com.norridor.gomyvillage.HomeManager.controller.detailController.FoodDetailsActivity;
import com.norridor.gomyvillage.LoginManager.controller.LoginActivity;
import com.norridor.gomyvillage.MainManager.model.HomeFoodModel;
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

public class FragmentSearchFood extends BaseListFragment {

    private CommonAdapter commonAdapter;
    private MyViewPagerForScrollView pager;
    /**
     * The adapter holds this list by reference, and each successful answer clears and refills it
     * in place, so notifyDataSetChanged alone shows the new items.
     */
    private List<HomeFoodModel.DataDTO> listProduct = new ArrayList<>();
    /**
     * Last search word; when empty, requests go to the user's collection instead of the keyword
     * search.
     */
    private String keyWork = "";
    /**
     * Filled by requestAppHomeFootApi and read later by doInBackground, so it must hold the right
     * keys before request() is called.
     */
    protected HashMap<String, String> requestFoodMap = new HashMap<>();

    public FragmentSearchFood() {
    }

    /**
     * The no-arg constructor leaves keyWork empty, so such an instance loads the collection.
     */
    public FragmentSearchFood(String searchWord) {
        this.keyWork = searchWord;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refetches on every resume with the stored keyword, so the grid follows changes in login
        // or stored location.
        requestAppHomeFootApi(keyWork);
    }

    @Override
    public void initData() throws NullPointerException {
        super.initData();
        // initListView uses recyclerView and mContext from the base class, so it runs after
        // super.initData().
        initListView();
    }

    public void initListView() {

        commonAdapter = new CommonAdapter<HomeFoodModel.DataDTO>(mContext, R.layout.item_delicious_food, listProduct) {
            @Override
            public void convert(BaseViewHolder holder, final int position) {

                // In the two-span grid, even positions fall in the first column and odd ones in
                // the second; for example, position 0 hides llFood_left and position 1 shows it.
                // Both branches set the visibility because holders are recycled.
                if (position % 2 == 0) {
                    holder.setVisibility(R.id.llFood_left, View.GONE);
                } else {
                    holder.setVisibility(R.id.llFood_left, View.VISIBLE);
                }

                HomeFoodModel.DataDTO data = listProduct.get(position);
                holder.setImageUrl(R.id.ivFood_thumb, data.getF_MainImg());
                holder.setTitleText(R.id.tvFood_title, data.getF_FullName());
                holder.setTitleText(R.id.tvFood_content, data.getF_Brief());
                holder.setTitleText(R.id.tvFood_label, data.getF_Address());

                //计算两点的直线距离
                LatLng point1 = new LatLng(commonPreferences.getMapLatitude(), commonPreferences.getMapLongitude());
                // F_Lat and F_Lng must be numeric strings, because Double.parseDouble throws on
                // non-numeric text; an item without them shows no distance.
                if (TextUtils.isEmpty(data.getF_Lat()) || TextUtils.isEmpty(data.getF_Lng())) {
                    // Clearing the text is needed because a recycled holder would otherwise keep
                    // the previous item's distance.
                    holder.setTitleText(R.id.tvFood_distance, "");
                    return;
                }
                // DistanceUtil.getDistance returns metres as a double, and the int cast truncates,
                // so 1234.9 m becomes 1234 before updatePointDistance formats it.
                LatLng point2 = new LatLng(Double.parseDouble(data.getF_Lat()), Double.parseDouble(data.getF_Lng()));
                int mapDistance = (int) DistanceUtil.getDistance(point1, point2);
                holder.setTitleText(R.id.tvFood_distance, updatePointDistance(mapDistance));
            }
        };
        commonAdapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                // A tap without a stored user ID opens the login screen instead of the details
                // screen.
                if (TextUtils.isEmpty(commonPreferences.getUserId())) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, FoodDetailsActivity.class);
                    // The details screen gets the item's id under the key FOODID; position indexes
                    // listProduct, which is the adapter's own data.
                    intent.putExtra("FOODID", listProduct.get(position).getMeiShiId());
                    startActivity(intent);
                }
            }
        });

        // Two spans per row, scrolling vertically, which the even/odd column logic in convert
        // depends on.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);

        recyclerView.setAdapter(commonAdapter);
        commonAdapter.notifyDataSetChanged();
    }

    public void requestAppHomeFootApi(String searchWord) {
        this.keyWork = searchWord;

        // Clearing first keeps keys from the previous request, such as keyword, out of a
        // collection request.
        requestFoodMap.clear();
        // An empty keyword sends request REQUEST_MY_COLLECT_FOOD with only userID.
        if (TextUtils.isEmpty(searchWord)) {
            requestFoodMap.put("userID", commonPreferences.getUserId());
            request(CommonCode.REQUEST_MY_COLLECT_FOOD, true);
        } else {
            // With a keyword but no stored province, nothing is sent and the grid keeps its
            // current items.
            if (!TextUtils.isEmpty(commonPreferences.getMapProvinceName())) {
                requestFoodMap.put("F_Proname", commonPreferences.getMapProvinceName());
                requestFoodMap.put("F_Cityname", commonPreferences.getMapCityName());
                requestFoodMap.put("listtype", "1");
                requestFoodMap.put("userID", commonPreferences.getUserId());
                requestFoodMap.put("keyword", keyWork);
                // PageIndex is sent empty, so this search never uses pageNum.
                requestFoodMap.put("PageIndex", "");
                request(CommonCode.REQUEST_HOME_FOOT, true);
            }
        }
    }

    @Override
    public void doInBackground(int requestCode, AsyncResult asyncResult) throws HttpException {
        switch (requestCode) {
            case CommonCode.REQUEST_HOME_FOOT:
                // Sends the map built in requestAppHomeFootApi; any code other than the two listed
                // sends nothing.
                action.requestGetHttpData(asyncResult, requestFoodMap, CommonUrl.requestHomeFoodUrl);
                break;
            case CommonCode.REQUEST_MY_COLLECT_FOOD:
                action.requestGetHttpData(asyncResult, requestFoodMap, CommonUrl.requestMyFoodCollectUrl);
                break;
        }
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        switch (requestCode) {
            case CommonCode.REQUEST_HOME_FOOT:
            case CommonCode.REQUEST_MY_COLLECT_FOOD:
                // The search answer and the collection answer share one JSON shape and one parser.
                requestAppHomeFoodData(result.toString());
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

    public void requestAppHomeFoodData(String jsonData) {
        try {
            if (!TextUtils.isEmpty(jsonData)) {

                // A failed parse throws HttpException, which is caught below; an answer whose
                // state is not success leaves both the list and the loading status unchanged.
                HomeFoodModel model = JsonMananger.jsonToBean(jsonData, HomeFoodModel.class);
                if (model != null) {
                    if (model.getState().equals("success")) {

                        // Each answer replaces the whole list rather than appending to it.
                        listProduct.clear();
                        for (HomeFoodModel.DataDTO data : model.getData()) {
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
        requestAppHomeFootApi(keyWork);
    }
}
