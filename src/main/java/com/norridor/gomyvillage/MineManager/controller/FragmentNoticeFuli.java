/*
 * Shows the notification list inside a tab. Once its views exist it requests the notify endpoint,
 * parses the reply into listProduct, and lets the adapter render that same list; tapping an item
 * opens a web page for it. initData fixes the order as base setup, then the adapter, then the
 * first request, so the adapter exists before any reply arrives to refresh it. A reload through
 * onLoadData repeats the same request.
 */
package com.norridor.gomyvillage.MineManager.controller;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norridor.gomyvillage.BaseViewManager.BaseListFragment;
import com.norridor.gomyvillage.CommonAdapter.BaseViewHolder;
import com.norridor.gomyvillage.CommonAdapter.CommonAdapter;
import com.norridor.gomyvillage.MainManager.controller.WebContentActivity;
import com.norridor.gomyvillage.MainManager.model.NotifyModel;
import com.norridor.gomyvillage.R;
import com.norridor.gomyvillage.Utils.CommonCode;
import com.norridor.gomyvillage.Utils.CommonUrl;
import com.norridor.gomyvillage.Utils.ToastUtils;
import com.norridor.huibase.BaseAsyncManager.AsyncResult;
import com.norridor.huibase.BaseAsyncManager.HttpException;
import com.norridor.huibase.Utils.JsonMananger;

import java.util.ArrayList;
import java.util.List;

/**
 * 福利
 */
public class FragmentNoticeFuli extends BaseListFragment {

    private CommonAdapter commonAdapter;
    /**
     * Shared by the adapter and the parser: getProductListInfo fills this list in place and the
     * adapter reads it by position, so it must stay the same instance.
     */
    private List<NotifyModel.DataDTO> listProduct = new ArrayList<>();
    private int type = 0;

    public FragmentNoticeFuli(int type) {
        this.type = type;
    }

    @Override
    public void initData() throws NullPointerException {
        super.initData();
        initListView();
        requestProductListDataApi();
    }

    public void initListView() {
        // The empty view starts hidden; updateListViews decides its state once data arrives.
        llEmpty_bg.setVisibility(View.GONE);
        commonAdapter = new CommonAdapter<NotifyModel.DataDTO>(mContext,
                R.layout.item_notice_fuli, listProduct) {
            @Override
            public void convert(BaseViewHolder holder, int position) {
                // Rows are recycled, so both branches set the header's visibility. Only row 0
                // shows the llFuli_top block; without the else branch, a view recycled from the
                // first row would keep the header on other rows.
                if (position == 0) {
                    holder.setVisibility(R.id.llFuli_top, View.VISIBLE);
                } else {
                    holder.setVisibility(R.id.llFuli_top, View.GONE);
                }
                NotifyModel.DataDTO notice = listProduct.get(position);
                holder.setImageUrl(R.id.notify_img, notice.getF_ImgUrl());
                holder.setTitleText(R.id.notify_title, notice.getF_FullName());
                holder.setTitleText(R.id.notify_time, "发布日期:"+notice.getF_CreatorTime());
            }
        };
        commonAdapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, final int position) {
                NotifyModel.DataDTO notice = listProduct.get(position);
                jumpToAdvWebDetail(notice.getF_Id());
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(commonAdapter);
        commonAdapter.notifyDataSetChanged();
    }

    // 跳转到系统消息网页
    public void jumpToAdvWebDetail(String webId) {
        // The item's F_Id is appended as a query value to a fixed page address; "Tittle" and
        // "WebUrl" are the extra keys WebContentActivity is given.
        Intent intent = new Intent(mContext, WebContentActivity.class);
        intent.putExtra("Tittle", "系统消息");
        intent.putExtra("WebUrl", "https://api.village.example/page/xitongnews.html?F_Id="+webId);
        startActivity(intent);
    }

    private void requestProductListDataApi() {
        request(CommonCode.REQUEST_APP_NOTIFY, true);
    }

    @Override
    public void doInBackground(int requestCode, AsyncResult asyncResult) throws HttpException {
        if (requestCode == CommonCode.REQUEST_APP_NOTIFY) {
            // requestMap comes from the base class and is sent as it is; this fragment adds no
            // parameters of its own.
            action.requestGetHttpData(asyncResult, requestMap, CommonUrl.requestAppNotifyUrl);
        }
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        if (requestCode == CommonCode.REQUEST_APP_NOTIFY) {
            getProductListInfo(result.toString());
        }
    }

    @Override
    public void onFailure(int requestCode, int state, Object result) {
        ToastUtils.showAnimErrorToast(getResources().getString(R.string.network_error));
    }

    public void getProductListInfo(String resultInfo) {
        // The list is emptied before parsing, so each reply replaces the old items rather than
        // adding to them.
        listProduct.clear();
        try {
            if (!TextUtils.isEmpty(resultInfo)) {
                NotifyModel listModel = JsonMananger.jsonToBean(resultInfo, NotifyModel.class);
                // Items are copied only when state is the string "success", and only then are the
                // empty view and the adapter refreshed.
                if (listModel != null && listModel.getState().equals("success")) {
                    for (NotifyModel.DataDTO notice:listModel.getData()){
                        listProduct.add(notice);
                    }
                    updateListViews();
                }
            }
        } catch (HttpException e) {
            ToastUtils.showAnimErrorToast(getResources().getString(R.string.toast_request_unusual));
        }
    }

    private void updateListViews() {
        // Example: a reply with three items hides the empty view and shows the list; a reply with
        // zero items shows the empty view instead.
        if (listProduct.size() > 0) {
            hideEmptyView();
        } else {
            showEmptyView();
        }
        commonAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadData() {
        requestProductListDataApi();
    }
}
