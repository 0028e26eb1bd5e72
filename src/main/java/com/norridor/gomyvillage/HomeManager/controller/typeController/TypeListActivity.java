/*
 * Shows a paged list of routes for one type tag, taken with its display name from the starting
 * intent. The base class runs the request: each request method fills requestRouteMap and calls
 * request(), doInBackground sends that map as a GET, and onSuccess passes the reply text to
 * requestAppHomeRoutData. That method replaces the list on page 1 and appends on later pages. When
 * the list is still empty it asks once more with a fixed province and city. Tapping a row opens
 * the login screen when no user id is stored, and otherwise opens the route's details.
 */
package com.norridor.gomyvillage.HomeManager.controller.typeController;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norridor.gomyvillage.BaseViewManager.BaseListRefreshActivity;
import com.norridor.gomyvillage.CommonAdapter.BaseViewHolder;
import com.norridor.gomyvillage.CommonAdapter.CommonAdapter;
import com.norridor.gomyvillage.HomeManager.controller.detailController.RouteDetailsActivity;
import com.norridor.gomyvillage.LoginManager.controller.LoginActivity;
import com.norridor.gomyvillage.R;
import com.norridor.gomyvillage.Utils.CommonCode;
import com.norridor.gomyvillage.Utils.CommonUrl;
import com.norridor.gomyvillage.Utils.ToastUtils;
import com.norridor.huibase.BaseAsyncManager.AsyncResult;
import com.norridor.huibase.BaseAsyncManager.HttpException;
import com.norridor.huibase.BaseModel.HomeRouteModel;
import com.norridor.huibase.Utils.JsonMananger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ContentView;

@ContentView(R.layout.activity_type_list)
public class TypeListActivity extends BaseListRefreshActivity {

    private CommonAdapter commonAdapter;
    private List<HomeRouteModel.DataDTO> listType = new ArrayList<>();
    /**
     * Replaced in initView by the "TypeId" extra and sent as tagId in both request variants.
     */
    private String typeId = "";

    @Override
    public void initView(String title) {

        // The type name from the intent becomes the screen title, so it must be read before
        // super.initView.
        String typeStr = getIntent().getStringExtra("TypeName");
        typeId = getIntent().getStringExtra("TypeId");
        super.initView(typeStr);

        initListView();
        // The first page is loaded as soon as the list is ready, so the adapter already exists
        // when the reply arrives.
        onLoadDataRefresh();
    }

    /**
     * 初始化列表
     */
    public void initListView() {

        // The empty view stays hidden until the first reply decides between it and the list.
        llEmpty_bg.setVisibility(View.GONE);
        commonAdapter = new CommonAdapter<HomeRouteModel.DataDTO>(mContext, R.layout.item_route_list, listType) {
            @Override
            public void convert(BaseViewHolder holder, int position) {

                HomeRouteModel.DataDTO model = listType.get(position);
                holder.setImageUrl(R.id.route_img, model.getF_MainImg());
                holder.setTitleText(R.id.route_name, model.getF_FullName());
                // The summary line joins three parts with "/". For example, mileage 12 and spot
                // count 5 give "<play time>/总长12公里/5个景点".
                holder.setTitleText(R.id.route_content, changeHourToDay(model.getF_PlayTime()) + "/" + "总长" + model.getF_SumMileage() + "公里" + "/" + model.getF_JingQuNum() + "个景点");
            }
        };
        commonAdapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder, int position) {
                // Route details need a logged-in user, so a missing user id sends the tap to login
                // and nothing else happens.
                if (TextUtils.isEmpty(commonPreferences.getUserId())) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, RouteDetailsActivity.class);
                    intent.putExtra("ROUTEID", listType.get(position).getF_LuXianId());
                    startActivity(intent);
                }
            }
        });
        recycler_View.setLayoutManager(new LinearLayoutManager(mContext));
        recycler_View.setAdapter(commonAdapter);
        commonAdapter.notifyDataSetChanged();
    }

    /**
     * ***********************************   选择中显示的路线 *********************************************
     **/
    protected HashMap<String, String> requestRouteMap = new HashMap<>();

    public void requestAppHomeRouteApi() {
        // The map is cleared first so that values from the fallback request never carry into a
        // normal one.
        requestRouteMap.clear();
        requestRouteMap.put("F_Proname", commonPreferences.getMapProvinceName());
        requestRouteMap.put("F_Cityname", commonPreferences.getMapCityName());
        requestRouteMap.put("listtype", "2");
        requestRouteMap.put("userID", commonPreferences.getUserId());
        requestRouteMap.put("tagId", typeId);
        requestRouteMap.put("keyword", "");
        // pageNum comes from the base class; a refresh sets it to 1 before this runs.
        requestRouteMap.put("PageIndex", pageNum + "");
        request(CommonCode.REQUEST_HOME_ROUTE, true);
    }

    /**
     * Same request as above, but with a fixed province and city instead of the stored map
     * location; sent when a reply for another city leaves the list empty.
     */
    public void requestAppHomeRouteShenHeApi() {
        requestRouteMap.clear();
        requestRouteMap.put("F_Proname", "山东省");
        requestRouteMap.put("F_Cityname", "泰安市");
        requestRouteMap.put("listtype", "2");
        requestRouteMap.put("userID", commonPreferences.getUserId());
        requestRouteMap.put("tagId", typeId);
        requestRouteMap.put("keyword", "");
        requestRouteMap.put("PageIndex", pageNum + "");
        request(CommonCode.REQUEST_HOME_ROUTE, true);
    }

    @Override
    public void doInBackground(int requestCode, AsyncResult asyncResult) throws HttpException {
        switch (requestCode) {
            case CommonCode.REQUEST_HOME_ROUTE:
                // Both request variants use code REQUEST_HOME_ROUTE and this class's own
                // requestRouteMap.
                action.requestGetHttpData(asyncResult, requestRouteMap, CommonUrl.requestHomeRouteyUrl);
                break;
        }
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        switch (requestCode) {
            case CommonCode.REQUEST_HOME_ROUTE:
                requestAppHomeRoutData(result.toString());
                break;
        }
    }

    @Override
    public void onFailure(int requestCode, int state, Object result) {
        // A page that failed is asked for again by the next load-more.
        if (isLoadingMore) pageNum--;
        updateLoadingStatus();
        ToastUtils.showAnimErrorToast(getResources().getString(R.string.network_error));
    }

    public void requestAppHomeRoutData(String dataJson) {
        // The loading dialog is closed before parsing, so it also closes when the reply is empty
        // or not "success".
        dialog.dismiss();
        try {
            if (!TextUtils.isEmpty(dataJson)) {
                HomeRouteModel model = JsonMananger.jsonToBean(dataJson, HomeRouteModel.class);
                // Replies whose state is not "success" leave both the list and the loading status
                // unchanged.
                if (model != null && model.getState().equals("success")) {
                    // Page 1 replaces the rows and any later page appends to them.
                    if (pageNum == 1) listType.clear();

                    for (HomeRouteModel.DataDTO dataDTO : model.getData()) {
                        listType.add(dataDTO);
                    }
                    //列表为空时，改用固定的省市再请求一次
                    if (listType.size() == 0 && !"泰安市".equals(requestRouteMap.get("F_Cityname"))) {
                        requestAppHomeRouteShenHeApi();
                    }
                    updateListViews();
                    updateLoadingStatus();
                }
            }
        } catch (HttpException e) {
            ToastUtils.showAnimErrorToast(getResources().getString(R.string.toast_request_unusual));
        }
    }

    /*************************** 下拉刷新 *********************************************/
    public void onLoadDataRefresh() {
        // A second refresh is ignored while a load is running, so pages cannot interleave.
        if (isLoadingData()) return;

        dialog.show();
        // Resetting to page 1 makes the reply clear the old rows.
        pageNum = 1;
        onLoadData();
    }

    //加载数据
    @Override
    public void onLoadData() {
        requestAppHomeRouteApi();
    }

    // ****************************************** 数据显示 ************************************************************
    private void updateListViews() {
        // The list and the empty view are swapped so exactly one of them is visible.
        if (listType.size() > 0) {
            llEmpty_bg.setVisibility(View.GONE);
            recycler_View.setVisibility(View.VISIBLE);
        } else {
            llEmpty_bg.setVisibility(View.VISIBLE);
            recycler_View.setVisibility(View.GONE);
        }
        commonAdapter.notifyDataSetChanged();
    }
}
