/*
 * Lists travel routes in one column, either matching a search word or, when the word is empty, the
 * user's collected routes; keyword results load page by page. requestAppHomeRouteApi fills the
 * shared requestRouteMap and calls request(). doInBackground then sends the map to the URL for
 * that code, and onSuccess passes the JSON to requestAppHomeRoutData. pageNum links these steps:
 * it is reset to 1 on resume, on a new word and for the collection, sent as PageIndex, and decides
 * whether an answer replaces listProduct or is appended to it.
 */
package com.norridor.gomyvillage.HomeManager.controller.searchFragment;

import android.content.Intent;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norridor.gomyvillage.BaseViewManager.BaseListFragment;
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
import com.norridor.huibase.Utils.ViewPagerUtils.MyViewPagerForScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FragmentSearchRoute extends BaseListFragment {

    private CommonAdapter commonAdapter;
    private MyViewPagerForScrollView pager;
    /**
     * The adapter shares this list by reference; page 1 replaces its items and later pages add to
     * the end.
     */
    private List<HomeRouteModel.DataDTO> listProduct = new ArrayList<>();
    /**
     * Public, so code outside the class can read or set the word used by the next request.
     */
    public String keyWork = "";
    /**
     * Filled by requestAppHomeRouteApi and read by doInBackground, so it must be complete before
     * request() is called.
     */
    protected HashMap<String, String> requestRouteMap = new HashMap<>();

    public FragmentSearchRoute() {
    }

    public FragmentSearchRoute(String searchWord) {
        this.keyWork = searchWord;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refetches on every resume with the last keyword, from page 1 again.
        pageNum = 1;
        requestAppHomeRouteApi(keyWork);
    }

    @Override
    public void initData() throws NullPointerException {
        super.initData();
        initListView();
    }

    public void initListView() {

        commonAdapter = new CommonAdapter<HomeRouteModel.DataDTO>(mContext, R.layout.item_route_list, listProduct) {
            @Override
            public void convert(BaseViewHolder holder, final int position) {
                HomeRouteModel.DataDTO data = listProduct.get(position);
                holder.setImageUrl(R.id.route_img, data.getF_MainImg());
                holder.setTitleText(R.id.route_name, data.getF_FullName());
                // changeHourToDay turns the play time into the leading text; the next line joins
                // it with the total mileage and the spot count, separated by slashes.
                String routeTime = changeHourToDay(data.getF_PlayTime());
                holder.setTitleText(R.id.route_content, routeTime + "/总长" + data.getF_SumMileage() + "公里/" + data.getF_JingQuNum() + "个景点");
            }
        };
        commonAdapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                // A tap without a stored user ID opens login instead of the route details.
                if (TextUtils.isEmpty(commonPreferences.getUserId())) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, RouteDetailsActivity.class);
                    // Passes the route id to the details screen under the key ROUTEID.
                    intent.putExtra("ROUTEID", listProduct.get(position).getF_LuXianId());
                    startActivity(intent);
                }
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(commonAdapter);
        commonAdapter.notifyDataSetChanged();
    }

    public void requestAppHomeRouteApi(String searchWord) {
        // A new word starts again from page 1.
        if (!TextUtils.equals(searchWord, keyWork)) pageNum = 1;
        this.keyWork = searchWord;

        // Clearing first keeps keys such as PageIndex and tagId out of a collection request.
        requestRouteMap.clear();
        // An empty keyword sends request REQUEST_MY_COLLECT_ROUTE with only userID. The collection
        // is not paged, so each answer is page 1.
        if (TextUtils.isEmpty(searchWord)) {
            pageNum = 1;
            requestRouteMap.put("userID", commonPreferences.getUserId());
            request(CommonCode.REQUEST_MY_COLLECT_ROUTE, true);
        } else {
            // With a keyword but no stored province, nothing is sent and the list keeps its items.
            if (!TextUtils.isEmpty(commonPreferences.getMapProvinceName())) {
                requestRouteMap.put("F_Proname", commonPreferences.getMapProvinceName());
                requestRouteMap.put("F_Cityname", commonPreferences.getMapCityName());
                requestRouteMap.put("listtype", "1");
                requestRouteMap.put("userID", commonPreferences.getUserId());
                requestRouteMap.put("tagId", "");
                requestRouteMap.put("keyword", keyWork);
                // PageIndex is pageNum as text; for example, 2 is sent as "2".
                requestRouteMap.put("PageIndex", "" + pageNum);
                request(CommonCode.REQUEST_HOME_ROUTE, true);
            }
        }
    }

    @Override
    public void doInBackground(int requestCode, AsyncResult asyncResult) throws HttpException {
        switch (requestCode) {
            case CommonCode.REQUEST_HOME_ROUTE:
                // Sends the map built in requestAppHomeRouteApi; any other code sends nothing.
                action.requestGetHttpData(asyncResult, requestRouteMap, CommonUrl.requestHomeRouteyUrl);
                break;
            case CommonCode.REQUEST_MY_COLLECT_ROUTE:
                action.requestGetHttpData(asyncResult, requestRouteMap, CommonUrl.requestMyRouteCollectUrl);
                break;
        }
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        switch (requestCode) {
            case CommonCode.REQUEST_HOME_ROUTE:
            case CommonCode.REQUEST_MY_COLLECT_ROUTE:
                // Search and collection answers share one JSON shape and one parser.
                requestAppHomeRoutData(result.toString());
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

    public void requestAppHomeRoutData(String jsonData) {
        try {
            if (!TextUtils.isEmpty(jsonData)) {
                // A failed parse throws HttpException, which is caught below; a state other than
                // success changes nothing, not even the loading status.
                HomeRouteModel model = JsonMananger.jsonToBean(jsonData, HomeRouteModel.class);
                if (model != null) {
                    if (model.getState().equals("success")) {
                        // Only page 1 clears the list. For example, page 1 with 10 routes followed
                        // by page 2 with 10 more leaves 20 rows.
                        if (pageNum == 1) {
                            listProduct.clear();
                        }
                        for (HomeRouteModel.DataDTO data : model.getData()) {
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
     * Shows the empty view when no routes are held and hides it otherwise, then redraws all rows.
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
        // Load-more and refresh from the base class resend the stored word, with PageIndex taken
        // from whatever pageNum holds at that moment.
        requestAppHomeRouteApi(keyWork);
    }
}
