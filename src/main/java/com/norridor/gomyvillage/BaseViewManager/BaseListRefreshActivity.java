/*
 * Activity counterpart of the list fragment. The xUtils annotations set the layout and inject the
 * recycler, empty-state and refresh views, and onCreate attaches the refresh and load-more
 * listeners. Each listener sets its flag and pageNum, then calls onLoadData, which subclasses
 * override. When data arrives, subclasses call updateLoadingStatus or the hide methods to stop the
 * indicators.
 */
package com.norridor.gomyvillage.BaseViewManager;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.norridor.gomyvillage.R;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.recycler_list_refresh)
public class BaseListRefreshActivity<T> extends BaseActivity {

    @ViewInject(R.id.rv_list_refresh)
    protected RecyclerView recycler_View;

    @ViewInject(R.id.llEmpty_bg)
    protected LinearLayout llEmpty_bg;

    @ViewInject(R.id.tvEmpty_bg)
    protected TextView tvEmpty_bg;

    @ViewInject(R.id.refresh_list)
    protected RefreshLayout refresh_layout;

    protected boolean isLoadingMore = false;
    protected boolean isRefreshing = false;
    protected int pageNum = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The injected views must already be set when super.onCreate returns, because
        // refresh_layout is used right after it.
        super.onCreate(savedInstanceState);
        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (!isLoadingData()) {
                    isRefreshing = true;
                    pageNum = 1;
                    onLoadData();
                }
                // Closes the header after 5000 ms even if no answer comes; onHideRefreshing can
                // close it sooner.
                refreshLayout.finishRefresh(5000);
            }
        });
        refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                if (!isLoadingData()) {
                    isLoadingMore = true;
                    pageNum++;
                    onLoadData();
                }
                refreshLayout.finishLoadMore(5000);
            }
        });
    }


    public void onLoadData() {

    }


    /**
     * 停止刷新
     */
    public void onHideRefreshing() {
        if (isRefreshing) {
            refresh_layout.finishRefresh();
            refresh_layout.resetNoMoreData();
            isRefreshing = false;
        }
    }

    /**
     * 停止加载
     */
    public void onHideLoadingMore() {
        // Like the fragment, this does not mark no-more data, so load-more stays available.
        if (isLoadingMore) {
            refresh_layout.finishLoadMore();
            refresh_layout.setEnableLoadMore(true);
            isLoadingMore = false;
        }
    }

    public boolean isLoadingData() {
        if (dialog.isShowing()) {
            return true;
        }
        if (isRefreshing) {
            return true;
        }
        if (isLoadingMore) {
            return true;
        }
        return false;
    }

    /**
     * Clears one indicator per call, in the order dialog, refresh, load-more, so several active
     * indicators need several calls.
     */
    public void updateLoadingStatus() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        } else if (isRefreshing) {
            onHideRefreshing();
        } else if (isLoadingMore) {
            onHideLoadingMore();
        }
    }
}
