/*
 * Shows a single-column list of routes for one tab of a paging view, loaded from the home route
 * endpoint. Each onResume posts a delayed runnable that sends either the stored-location query or
 * the fixed default-region query. Both queries go through requestRouteMap, which doInBackground
 * passes to the GET call. requestAppHomeRoutData replaces listProduct with each successful
 * response, and falls back once to the default region when another region returns nothing. Each
 * row formats its play time with changeHourToDay, and a tap leads to login or to the route detail
 * screen.
 */
package com.norridor.gomyvillage.HomeManager.controller.homeFragment;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norridor.gomyvillage.BaseViewManager.BaseListSubFragment;
import com.norridor.gomyvillage.CommonAdapter.BaseViewHolder;
import com.norridor.gomyvillage.CommonAdapter.CommonAdapter;
import com.norridor.gomyvillage.HomeManager.controller.detailController.RouteDetailsActivity;
import com.norridor.gomyvillage.LoginManager.controller.LoginActivity;
import com.norridor.gomyvillage.MainManager.controller.MainActivity;
import com.norridor.gomyvillage.R;
import com.norridor.gomyvillage.Utils.CommonCode;
import com.norridor.gomyvillage.Utils.CommonUrl;
import com.norridor.gomyvillage.Utils.ToastUtils;
import com.norridor.huibase.BaseAsyncManager.AsyncResult;
import com.norridor.huibase.BaseAsyncManager.HttpException;
import com.norridor.huibase.BaseModel.HomeRouteModel;
import com.norridor.huibase.Utils.JsonMananger;
import com.norridor.huibase.Utils.ViewPagerUtils.MyViewPagerForScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FragmentRouteList extends BaseListSubFragment {

    /**
     * Set in initListView and dereferenced by updateListViews, so initListView must run before any
     * response is handled.
     */
    private CommonAdapter commonAdapter;
    /**
     * Read by position in both convert and the click handler; it is cleared and refilled in place
     * so the adapter keeps the same list.
     */
    private List<HomeRouteModel.DataDTO> listProduct = new ArrayList<>();
    /**
     * Index passed to pager.setObjectForPosition; it stays 0 when the no-argument constructor is
     * used.
     */
    private int type = 0;
    /**
     * Null after the no-argument constructor, in which case initData skips the pager registration.
     */
    private MyViewPagerForScrollView pager;

    public FragmentRouteList() {
    }

    public FragmentRouteList(int type, MyViewPagerForScrollView pager) {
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
        commonAdapter = new CommonAdapter<HomeRouteModel.DataDTO>(mContext, R.layout.item_route_list, listProduct) {
            @Override
            public void convert(BaseViewHolder holder, int position) {
                HomeRouteModel.DataDTO model = listProduct.get(position);
                holder.setImageUrl(R.id.route_img, model.getF_MainImg());
                holder.setTitleText(R.id.route_name, model.getF_FullName());
                // Joins changeHourToDay's result, the mileage value and the sight count with
                // slashes and fixed labels. For example, play time "30", mileage "85" and count
                // "4" give "2天6小时/总长85公里/4个景点". The conversion runs on every bind, so a
                // non-numeric play time throws here.
                holder.setTitleText(R.id.route_content, changeHourToDay(model.getF_PlayTime()) + "/" + "总长" + model.getF_SumMileage() + "公里" + "/" + model.getF_JingQuNum() + "个景点");
            }
        };

        commonAdapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                // With no stored user id, a tap only opens login.
                if (TextUtils.isEmpty(commonPreferences.getUserId())) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                } else {
                    ((MainActivity)getActivity()).judgementShowWaringAlertLocation();
                    // The cast above requires the host activity to be MainActivity. The detail
                    // screen then opens only while getFistLoginTag() is true, and it receives the
                    // item's getF_LuXianId() as ROUTEID.
                    if (commonPreferences.getFistLoginTag())
                    {
                        Intent intent = new Intent(mContext, RouteDetailsActivity.class);
                        intent.putExtra("ROUTEID", listProduct.get(position).getF_LuXianId());
                        startActivity(intent);
                    }
                }
            }
        });
        // Uses one column, with LinearLayoutManager's default vertical orientation.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(commonAdapter);
        commonAdapter.notifyDataSetChanged();
    }

    /**
     * Counts a day as 12 hours. "30" gives hours 30, day 2 and h 6, so the result is "2天6小时"; "24"
     * gives "2天"; "12.5" drops the fraction and gives "1天". Below 12 the double is printed as is,
     * so "5" gives "5.0小时". Non-numeric text throws NumberFormatException, and null throws
     * NullPointerException.
     */
    @Override
    public String changeHourToDay(String strTime) {
        double hour = Double.parseDouble(strTime);
        StringBuilder sTime;
        if (hour >= 12 ){
            int hours = (int)hour;
            int day = hours/12;
            int h = hours % 12;
            if (h == 0){
                sTime = new StringBuilder(day + "天");
            }else{
                sTime = new StringBuilder(day + "天" + h + "小时");
            }
        }else{
            sTime = new StringBuilder(hour + "小时");
        }
        return sTime.toString();
    }

    /**
     * doInBackground sends whatever this map holds, so each request method clears and refills it
     * right before calling request(CommonCode.REQUEST_HOME_ROUTE).
     */
    protected HashMap<String, String> requestRouteMap = new HashMap<>();
    /**
     * Builds the query from the stored province, city and coordinates, with each double turned
     * into text by concatenation. listtype is fixed at "3", and tagId, keyword and PageIndex are
     * sent empty.
     */
    public void requestAppHomeRouteApi() {
        requestRouteMap.clear();
        requestRouteMap.put("F_Proname", commonPreferences.getMapProvinceName());
        requestRouteMap.put("F_Cityname", commonPreferences.getMapCityName());
        requestRouteMap.put("listtype", "3");
        requestRouteMap.put("userID", commonPreferences.getUserId());
        requestRouteMap.put("tagId", "");
        requestRouteMap.put("keyword", "");
        requestRouteMap.put("PageIndex", "");
        requestRouteMap.put("lng", commonPreferences.getMapLongitude() + "");
        requestRouteMap.put("lat", commonPreferences.getMapLatitude() + "");
        request(CommonCode.REQUEST_HOME_ROUTE, true);
    }

    /**
     * Sends the same query with a fixed province, city and coordinates. requestAppHomeRoutData
     * checks this F_Cityname value to stop a repeated fallback.
     */
    public void requestAppHomeRouteDefaultApi() {
        requestRouteMap.clear();
        requestRouteMap.put("F_Proname", "山东省");
        requestRouteMap.put("F_Cityname", "泰安市");
        requestRouteMap.put("listtype", "3");
        requestRouteMap.put("userID", commonPreferences.getUserId());
        requestRouteMap.put("tagId", "");
        requestRouteMap.put("keyword", "");
        requestRouteMap.put("PageIndex", "");
        requestRouteMap.put("lng", "117.179523");
        requestRouteMap.put("lat", "36.225718");
        request(CommonCode.REQUEST_HOME_ROUTE, true);
    }

    @Override
    public void doInBackground(int what, AsyncResult asyncResult) throws HttpException {
        // Request code REQUEST_HOME_ROUTE ties this fragment's route query to its onSuccess branch.
        if (what == CommonCode.REQUEST_HOME_ROUTE) {
            action.requestGetHttpData(asyncResult, requestRouteMap, CommonUrl.requestHomeRouteyUrl);
        }
    }

    @Override
    public void onSuccess(int what, Object result) {
        if (what == CommonCode.REQUEST_HOME_ROUTE) {
            requestAppHomeRoutData(result.toString());
        }
    }

    @Override
    public void onFailure(int what, int state, Object result) {
        // Shows the same toast for any request code or state, and leaves the list as it was.
        ToastUtils.showAnimErrorToast(getResources().getString(R.string.network_error));
    }

    /**
     * An empty string, a null parse result or a non-"success" state changes nothing. Only an
     * HttpException from parsing is caught, and it is reported by toast.
     */
    public void requestAppHomeRoutData(String result) {
        try {
            if (!TextUtils.isEmpty(result)) {
                HomeRouteModel model = JsonMananger.jsonToBean(result, HomeRouteModel.class);
                if (model != null) {
                    if (model.getState().equals("success")) {
                        // Each successful response replaces the whole list rather than being
                        // appended to it.
                        listProduct.clear();
                        for (HomeRouteModel.DataDTO dataDTO : model.getData()){
                            listProduct.add(dataDTO);
                        }
                        // An empty result for another region starts the default-region request. The
                        // empty view shows now and stays until that response refills the list; an
                        // empty default-region result stays empty.
                        if (listProduct.size() == 0 && !"泰安市".equals(requestRouteMap.get("F_Cityname"))) {
                            requestAppHomeRouteDefaultApi();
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
     * Shows or hides the empty view by list size, then redraws every row.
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
            // A longitude of exactly 0.0 means no stored location, so the default region is
            // requested.
            if (commonPreferences.getMapLongitude() != 0.0) {
                // Removes any other queued copies, so repeated onLoadData calls before it fires
                // lead to a single request.
                handler.removeCallbacks(runnable);
                requestAppHomeRouteApi();
            }else{
                handler.removeCallbacks(runnable);
                requestAppHomeRouteDefaultApi();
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
