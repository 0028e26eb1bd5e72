/*
 * A tab page that builds a region-scoped request and parses the reply into listProduct, showing or
 * hiding the empty view by the list's size. initData sets up the list view and then calls
 * onLoadData, which builds fresh parameters through requestProductListDataApi. onLoadDataRefresh
 * shows the progress dialog and then takes the same path. onSuccess matches the reply by the
 * request code 1081.
 */
package com.norridor.gomyvillage.MineManager.controller;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norridor.gomyvillage.BaseViewManager.BaseListFragment;
import com.norridor.gomyvillage.CommonAdapter.BaseViewHolder;
import com.norridor.gomyvillage.CommonAdapter.CommonAdapter;
import com.norridor.gomyvillage.HomeManager.model.HomeListModel;
import com.norridor.gomyvillage.R;
import com.norridor.gomyvillage.Utils.ToastUtils;
import com.norridor.huibase.BaseAction.RequestParamsModel;
import com.norridor.huibase.BaseAsyncManager.AsyncResult;
import com.norridor.huibase.BaseAsyncManager.HttpException;
import com.norridor.huibase.Utils.JsonMananger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FragmentNoticeMy extends BaseListFragment {

    private CommonAdapter commonAdapter;
    private List<HomeListModel.DataBean> listProduct = new ArrayList<>();
    /**
     * Set once by the constructor; requestProductListDataApi uses it both for the type value it
     * sends and to decide whether the region fields are filled.
     */
    private int type = 0;

    public FragmentNoticeMy(int type) {
        this.type = type;
    }

    @Override
    public void initData() throws NullPointerException {
        super.initData();
        initListView();
        onLoadData();
    }

    public void initListView() {
        llEmpty_bg.setVisibility(View.GONE);
        List<String> list = new ArrayList<>();
        list.add("1");
        list.add("1");
        list.add("1");
        list.add("1");
        list.add("1");
        commonAdapter = new CommonAdapter<String>(mContext,
                R.layout.item_notice_my, list) {
            @Override
            public void convert(BaseViewHolder holder, int position) {
            }
        };
        commonAdapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, final int position) {
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(commonAdapter);
        commonAdapter.notifyDataSetChanged();
    }

    private void requestProductListDataApi() {
        HashMap<String, String> map = new HashMap();
        // The value sent is one more than the field: NoticListActivity builds this page with 1, so
        // "2" is sent, while a page built with 0 would send "1".
        map.put("type", (type + 1) + "");
        // With type 0 the three region keys are still sent, but blank; any other type fills them
        // from the province, city and area saved in preferences.
        if (type == 0) {
            map.put("sheng", "");
            map.put("shi", "");
            map.put("qu", "");
        } else {
            map.put("sheng", commonPreferences.getMapProvinceName());
            map.put("shi", commonPreferences.getMapCityName());
            map.put("qu", commonPreferences.getMapAreaName());
        }
        // Each call replaces requestMap with a new map, and the whole parameter map goes under the
        // single key "data" as a JSON string.
        requestMap = new HashMap();
        requestMap.put("data", RequestParamsModel.commonRequestParamsToJson(map));
        request(1081, true);
    }

    @Override
    public void doInBackground(int requestCode, AsyncResult asyncResult) throws HttpException {

    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        if (requestCode == 1081) {
            getProductListInfo(result.toString());
        }
    }

    @Override
    public void onFailure(int requestCode, int state, Object result) {
        ToastUtils.showAnimErrorToast(getResources().getString(R.string.network_error));
    }

    public void getProductListInfo(String resultInfo) {
        // Clearing and refreshing before parsing means a failed or empty reply leaves the empty
        // view showing rather than the old items.
        listProduct.clear();
        updateListViews();
        try {
            if (!TextUtils.isEmpty(resultInfo)) {
                HomeListModel listModel = JsonMananger.jsonToBean(resultInfo, HomeListModel.class);
                // Only status 1 counts as success. Any other status, a null parse result or an
                // empty reply shows the request-failed toast, while a parse exception shows the
                // unusual-request toast.
                if (listModel != null && listModel.getStatus() == 1) {
                    for (HomeListModel.DataBean homeListModel : listModel.getData()) {
                        listProduct.add(homeListModel);
                    }
                    updateListViews();
                } else {
                    ToastUtils.showAnimErrorToast(getResources().getString(R.string.toast_request_failed));
                }
            } else {
                ToastUtils.showAnimErrorToast(getResources().getString(R.string.toast_request_failed));
            }
        } catch (HttpException e) {
            ToastUtils.showAnimErrorToast(getResources().getString(R.string.toast_request_unusual));
        }
    }

    private void updateListViews() {
        if (listProduct.size() > 0) {
            hideEmptyView();
        } else {
            showEmptyView();
        }
        commonAdapter.notifyDataSetChanged();
    }

    public void onLoadDataRefresh() {
        // Shows the progress dialog, then runs the same load as onLoadData.
        dialog.show();
        onLoadData();
    }

    @Override
    public void onLoadData() {
        requestProductListDataApi();
    }

}
