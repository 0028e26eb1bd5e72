/*
 * Shows a two-column grid of food places for one tab of a paging view, loaded from the home food
 * endpoint. Each onResume posts a delayed runnable. The runnable picks either the stored-location
 * query or the fixed default-region query, and both fill requestFoodMap, which doInBackground then
 * sends. onSuccess passes the response to requestAppHomeFoodData, which replaces listProduct and
 * refreshes the adapter and the empty view. An empty result for a non-default region triggers one
 * default-region request. A tap opens login, or opens the detail screen when a user id is stored
 * and a preference flag allows it.
 */
package com.norridor.gomyvillage.HomeManager.controller.homeFragment;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.norridor.gomyvillage.BaseViewManager.BaseListSubFragment;
import com.norridor.gomyvillage.CommonAdapter.BaseViewHolder;
import com.norridor.gomyvillage.CommonAdapter.CommonAdapter;
import com.norridor.gomyvillage.HomeManager.controller.detailController.FoodDetailsActivity;
import com.norridor.gomyvillage.LoginManager.controller.LoginActivity;
import com.norridor.gomyvillage.MainManager.controller.MainActivity;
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

public class FragmentFoodList extends BaseListSubFragment {

    /**
     * Set in initListView. updateListViews dereferences it, so initListView must have run before
     * any response is handled.
     */
    private CommonAdapter commonAdapter;
    /**
     * The adapter and the click handler both read this list by position, so it is cleared and
     * refilled in place rather than replaced.
     */
    private List<HomeFoodModel.DataDTO> listProduct = new ArrayList<>();
    /**
     * Index passed to pager.setObjectForPosition; it stays 0 when the no-argument constructor is
     * used.
     */
    private int type = 0;
    /**
     * Null after the no-argument constructor, in which case initData skips the pager registration.
     */
    private MyViewPagerForScrollView pager;

    public FragmentFoodList() {
    }

    public FragmentFoodList(int type, MyViewPagerForScrollView pager) {
        this.type = type;
        this.pager = pager;
    }

    @Override
    public void initData() throws NullPointerException {
        super.initData();
        // Registers this fragment's root view with the pager under index type before the list is
        // built.
        if (pager != null) pager.setObjectForPosition(getView(), type);
        initListView();
    }

    public void initListView()  {
        commonAdapter = new CommonAdapter<HomeFoodModel.DataDTO>(mContext, R.layout.item_delicious_food, listProduct) {
            @Override
            public void convert(BaseViewHolder holder, int position) {
                // Each item spans one of the two grid columns, so even positions (0, 2, 4) fall in
                // the first column and hide llFood_left, while odd positions show it.
                if (position % 2 == 0){
                    holder.setVisibility(R.id.llFood_left,View.GONE);
                }else{
                    holder.setVisibility(R.id.llFood_left,View.VISIBLE);
                }
                HomeFoodModel.DataDTO model = listProduct.get(position);
                holder.setImageUrl(R.id.ivFood_thumb, model.getF_MainImg());
                holder.setTitleText(R.id.tvFood_title, model.getF_FullName());
                holder.setTypeFaceText(R.id.tvFood_content, model.getF_Brief());
                holder.setTypeFaceText(R.id.tvFood_label, model.getF_Address());
                // point1 is the stored map location; point2 below comes from the item itself.
                LatLng point1 = new LatLng(commonPreferences.getMapLatitude(), commonPreferences.getMapLongitude());
                // F_Lat and F_Lng must be numeric strings, because Double.parseDouble throws on
                // anything else; an item without them shows no distance.
                if (TextUtils.isEmpty(model.getF_Lat()) || TextUtils.isEmpty(model.getF_Lng())) {
                    // Set to empty rather than left alone, because holders are recycled and would
                    // otherwise keep an earlier item's distance.
                    holder.setTypeFaceText(R.id.tvFood_distance, "");
                    return;
                }
                LatLng point2 = new LatLng(Double.parseDouble(model.getF_Lat()), Double.parseDouble(model.getF_Lng()));
                // The cast truncates the distance, so 1234.9 becomes 1234, before
                // updatePointDistance formats it.
                int distance = (int)DistanceUtil.getDistance(point1, point2);
                holder.setTypeFaceText(R.id.tvFood_distance, updatePointDistance(distance));
            }
        };

        commonAdapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                // With no stored user id, a tap only opens login and never opens the detail
                // screen.
                if (TextUtils.isEmpty(commonPreferences.getUserId())) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                } else {
                    ((MainActivity)getActivity()).judgementShowWaringAlertLocation();
                    // The cast above requires the host activity to be MainActivity. The detail
                    // screen then opens only while getFistLoginTag() is true, and it receives the
                    // tapped item's getMeiShiId() as FOODID.
                    if (commonPreferences.getFistLoginTag())
                    {
                        Intent intent = new Intent(mContext, FoodDetailsActivity.class);
                        intent.putExtra("FOODID", listProduct.get(position).getMeiShiId());
                        startActivity(intent);
                    }
                }
            }
        });

        // Two columns with vertical scrolling; this column count is what the even/odd check in
        // convert relies on.
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(commonAdapter);
        // Shows anything already held in listProduct, for example when the view is rebuilt after
        // data has arrived.
        commonAdapter.notifyDataSetChanged();
    }

    /**
     * doInBackground sends whatever this map holds, so each request method clears and refills it
     * right before calling request(CommonCode.REQUEST_HOME_FOOT).
     */
    protected HashMap<String, String> requestFoodMap = new HashMap<>();
    /**
     * Builds the query from the stored province, city and coordinates. Each double becomes text by
     * concatenation, so 36.2 is sent as "36.2". listtype is fixed at "3", and keyword and
     * PageIndex are sent empty.
     */
    public void requestAppHomeFootApi() {
        requestFoodMap.clear();
        requestFoodMap.put("F_Proname", commonPreferences.getMapProvinceName());
        requestFoodMap.put("F_Cityname", commonPreferences.getMapCityName());
        requestFoodMap.put("listtype", "3");
        requestFoodMap.put("userID", commonPreferences.getUserId());
        requestFoodMap.put("keyword", "");
        requestFoodMap.put("PageIndex", "");
        requestFoodMap.put("lng", commonPreferences.getMapLongitude() + "");
        requestFoodMap.put("lat", commonPreferences.getMapLatitude() + "");
        request(CommonCode.REQUEST_HOME_FOOT, true);
    }
    /**
     * Sends the same query with a fixed province, city and coordinates. Its F_Cityname value is
     * the one requestAppHomeFoodData checks, so an empty default-region result does not request
     * again.
     */
    public void requestAppHomeFootDefaultApi() {
        requestFoodMap.clear();
        requestFoodMap.put("F_Proname", "山东省");
        requestFoodMap.put("F_Cityname", "泰安市");
        requestFoodMap.put("listtype", "3");
        requestFoodMap.put("userID", commonPreferences.getUserId());
        requestFoodMap.put("keyword", "");
        requestFoodMap.put("PageIndex", "");
        requestFoodMap.put("lng", "117.179523");
        requestFoodMap.put("lat", "36.225718");
        request(CommonCode.REQUEST_HOME_FOOT, true);
    }

    @Override
    public void doInBackground(int what, AsyncResult asyncResult) throws HttpException {
        // Request code REQUEST_HOME_FOOT ties this fragment's food query to its onSuccess branch.
        if (what == CommonCode.REQUEST_HOME_FOOT) {
            action.requestGetHttpData(asyncResult, requestFoodMap, CommonUrl.requestHomeFoodUrl);
        }
    }

    @Override
    public void onSuccess(int what, Object result) {
        if (what == CommonCode.REQUEST_HOME_FOOT) {
            requestAppHomeFoodData(result.toString());
        }
    }

    @Override
    public void onFailure(int what, int state, Object result) {
        // Shows the same toast for every request code and state, and leaves listProduct and the
        // views unchanged.
        ToastUtils.showAnimErrorToast(getResources().getString(R.string.network_error));
    }

    /**
     * An empty string, a null parse result or a state other than "success" leaves the list and
     * views as they were. Only an HttpException from parsing is caught, and it is reported by
     * toast.
     */
    public void requestAppHomeFoodData(String result) {
        try {
            if (!TextUtils.isEmpty(result)) {
                HomeFoodModel model = JsonMananger.jsonToBean(result, HomeFoodModel.class);
                if (model != null) {
                    if (model.getState().equals("success")) {
                        // Each successful response replaces the whole list rather than being
                        // appended to it.
                        listProduct.clear();
                        for (HomeFoodModel.DataDTO dataDTO : model.getData()){
                            listProduct.add(dataDTO);
                        }
                        // An empty result for another region starts the default-region request. The
                        // empty view shows now and stays until that response refills the list; an
                        // empty default-region result stays empty.
                        if (listProduct.size() == 0 && !"泰安市".equals(requestFoodMap.get("F_Cityname"))) {
                            requestAppHomeFootDefaultApi();
                        }
                        updateListViews();
                    }
                }
            }
        } catch (HttpException e) {
            ToastUtils.showAnimErrorToast(getResources().getString(R.string.toast_request_unusual));
        }
    }

    /**
     * Shows or hides the empty view by list size, then redraws every item.
     */
    private void updateListViews()  {
        if (listProduct.size() > 0) {
            hideEmptyView();
        } else {
            showEmptyView();
        }
        commonAdapter.notifyDataSetChanged();
    }

    /**
     * Created with no arguments, so it posts to the Looper of the thread that constructs the
     * fragment.
     */
    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // A longitude of exactly 0.0 is treated as no stored location, and the default region
            // is requested instead.
            if (commonPreferences.getMapLongitude() != 0.0) {
                // Removes any other queued copies, so several posts from repeated onLoadData calls
                // lead to a single request.
                handler.removeCallbacks(runnable);
                requestAppHomeFootApi();
            }else{
                handler.removeCallbacks(runnable);
                requestAppHomeFootDefaultApi();
            }
        }
    };

    public void onLoadData() {
        // Fires 2000 ms after each call unless onPause cancels it first.
        handler.postDelayed(runnable, 2000);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume schedules a fresh load, which replaces the current list on success.
        onLoadData();
    }

    @Override
    public void onPause() {
        super.onPause();
        // A load still waiting here is posted again by onResume.
        handler.removeCallbacks(runnable);
    }
}
