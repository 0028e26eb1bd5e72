/*
 * Base list screen that pairs a RecyclerView with a pull-to-refresh layout and pages through data.
 * initView binds the views of recycler_list_refresh and wires the refresh and load-more gestures
 * to onLoadRefresh and onLoadMoreData. These set isRefreshing or isLoadingMore and pageNum, then
 * call the overridable onLoadData; subclasses fetch page pageNum there and call
 * updateLoadingStatus or the hide methods when the answer arrives. isLoadingData blocks a new
 * fetch while the wait dialog, a refresh or a load-more is active. The class also formats
 * distances and runs its own permission flow on request code 1025.
 */
package com.norridor.gomyvillage.BaseViewManager;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.norridor.gomyvillage.R;
import com.norridor.huibase.Utils.ArithUtils;
import com.norridor.huibase.Utils.DialogToast.T;

/**
 * Subclasses get attachLayoutId and initView already implemented, so their own work goes into
 * onLoadData and into filling recyclerView.
 */
public abstract class BaseListFragment extends LazyLoadFragment implements IBaseListView<T> {

    protected RecyclerView recyclerView;
    protected LinearLayout llEmpty_bg;
    protected TextView tvEmpty_bg;
    protected RefreshLayout refresh_layout;
    /**
     * isLoadingMore and isRefreshing are set when a fetch starts and cleared only by
     * onHideLoadMore and onHideRefresh. While either is true, the gestures do not start another
     * fetch.
     */
    protected boolean isLoadingMore = false;
    protected boolean isRefreshing = false;
    /**
     * 1-based page index: a refresh resets it to 1, and each load-more advances it by one before
     * fetching.
     */
    protected int pageNum = 1;

    private RequestFragmentPermissionCallBack mRequestPermissionCallBack;
    /**
     * A separate code so this class reacts only to the results of its own requestPermissions call.
     */
    private final int mRequestCode = 1025;//Fragment权限回调


    @Override
    public int attachLayoutId() {
        return R.layout.recycler_list_refresh;
    }

    @Override
    public void initView(View inflaterView) {
        recyclerView = inflaterView.findViewById(R.id.rv_list_refresh);
        llEmpty_bg = inflaterView.findViewById(R.id.llEmpty_bg);
        tvEmpty_bg = inflaterView.findViewById(R.id.tvEmpty_bg);
        refresh_layout = (RefreshLayout) inflaterView.findViewById(R.id.refresh_list);
        // Load-more runs only on an explicit pull up, not when the list is scrolled to its end.
        refresh_layout.setEnableAutoLoadMore(false);
        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The guard skips the fetch while another one is running, so pageNum is not reset
                // or advanced twice.
                if (!isLoadingData()) {
                    onLoadRefresh();
                }
                // The delayed finish closes the header after 3000 ms even if no answer arrives;
                // onHideRefresh can close it sooner.
                refreshLayout.finishRefresh(3000);
            }
        });
        refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (!isLoadingData()) {
                    onLoadMoreData();
                }
                refreshLayout.finishLoadMore(3000);
            }
        });
        // Starts the refresh animation and with it the refresh listener, which is how the first
        // page gets loaded.
        refresh_layout.autoRefresh();
        initData();
    }


    /**
     * Empty hook that subclasses override to fetch page pageNum. Refresh, load-more and fetchData
     * all reach it.
     */
    public void onLoadData() {

    }


    public void onLoadRefresh() {
        isRefreshing = true;
        // A refresh always starts again from the first page.
        pageNum = 1;
        onLoadData();
    }

    public void onLoadMoreData() {
        isLoadingMore = true;
        // Incremented before the fetch, so after page 1 a pull up requests page 2.
        pageNum++;
        onLoadData();
    }

    @Override
    public void onHideLoading() {

    }



    public void onHideRefresh() {
        if (isRefreshing) {
            refresh_layout.finishRefresh();
            // Clears any no-more-data state on the footer so the fresh list can page again.
            refresh_layout.resetNoMoreData();
            isRefreshing = false;
        }
    }

    public void onHideLoadMore() {
        if (isLoadingMore) {
            refresh_layout.finishLoadMore();
            // Keeps load-more enabled after each page arrives.
            refresh_layout.setEnableLoadMore(true);
            isLoadingMore = false;
        }
    }


    /**
     * Last raw metre value passed to updatePointDistance.
     */
    public int distanceDrive = 0;

    /**
     * Builds a 距您 label from a distance in metres. Below 1000 it prints metres, so 850 gives
     * "距您850m". Otherwise it divides by 1000 through ArithUtils and formats kilometres with
     * getDistanceStr.
     */
    public String updatePointDistance(int routeData) {
        distanceDrive = routeData;
        if (routeData < 1000) {
            return "距您" + distanceDrive + "m";
        } else {
            return "距您" + getDistanceStr(Double.parseDouble(ArithUtils.div(routeData, 1000.0)));
        }
    }

    /**
     * Shows kilometres with at most two decimals by cutting the text, not rounding: 12.345 becomes
     * "12.34km", 1.5 stays "1.5km" and 2.0 keeps its ".0" as "2.0km". Values below 1 are turned
     * back into whole metres through ArithUtils.mul.
     */
    private String getDistanceStr(double dis) {
        if (dis < 1) {
            return (int) Double.parseDouble(ArithUtils.mul(dis, 1000.0)) + "m";
        }
        String distanceStr = String.valueOf(dis);
        if (distanceStr.contains(".")) {
            String[] distanceParts = distanceStr.split("\\.");
            if (distanceParts[1].length() > 2) {
                distanceStr = distanceParts[0] + "." + distanceParts[1].substring(0, 2);
            }
        }
        return distanceStr + "km";
    }


    @Override
    public void onShowLoading() {

    }


    /**
     * This and showEmptyView switch between the empty placeholder and the list, so exactly one of
     * the two is visible after either call.
     */
    public void hideEmptyView() {
        llEmpty_bg.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    public void showEmptyView() {
        llEmpty_bg.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onShowNetError() {
        T.showAnimErrorToast(getActivity(), "网络错误");
    }

    @Override
    public void onShowNoMore() {
        T.showToast(getActivity(), "我是有底线的");
    }

    /**
     * Overrides the inherited fetchData hook. Unlike a refresh, it sets no loading flag and leaves
     * pageNum as it is.
     */
    @Override
    public void fetchData() {
        onLoadData();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    public boolean isLoadingData() {
        // dialog is the inherited wait dialog; while it is showing, a fetch counts as in progress.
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
     * Clears one indicator per call, in the order dialog, refresh, load-more. Example: with the
     * dialog showing and isRefreshing true, the first call only dismisses the dialog, and
     * isRefreshing stays true until a second call.
     */
    public void updateLoadingStatus() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        } else if (isRefreshing) {
            onHideRefresh();
        } else if (isLoadingMore) {
            onHideLoadMore();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // super runs first, so results carrying another request code are left to the inherited
        // handling; this class acts only on 1025.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        StringBuilder permissionStr = new StringBuilder();
        for (String permission : permissions) {
            permissionStr.append(permission + "\r\n");
        }
        if (requestCode == mRequestCode) {
            boolean allGranted = grantResults.length > 0;
            // Stops at the first denial. When no rationale can be shown it offers the settings
            // dialog, whose 取消 reports denied(); otherwise it reports denied(). An empty
            // grantResults (an interrupted request) ends in neither.
            for (int i = 0; i < grantResults.length; ++i) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    allGranted = false;
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permissions[i])) {

                        // Climbs to the outermost activity so the dialog is placed on the
                        // top-level window.
                        Activity parent = getActivity();
                        while (parent.getParent() != null) {
                            parent = parent.getParent();
                        }
                        new AlertDialog.Builder(parent)
                                .setTitle("权限许可提示")
                                .setMessage("需要手动授权否则会导致某些功能无法使用")
                                .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        Intent settingsIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                                        // If the package name comes back empty, the settings URI
                                        // is built from a fixed package name instead; otherwise it
                                        // uses this app's own package.
                                        if (TextUtils.isEmpty(getActivity().getApplicationContext().getPackageName())) {
                                            Uri uri = Uri.fromParts("package","com.norridor.caifresh",null);
                                            if (uri != null) {
                                                settingsIntent.setData(uri);
                                                startActivity(settingsIntent);
                                            }
                                            dialog.dismiss();
                                        }else{
                                            Uri packageURI = Uri.fromParts("package",getActivity().getApplicationContext().getPackageName(),null);
                                            if (packageURI != null) {
                                                settingsIntent.setData(packageURI);
                                                startActivity(settingsIntent);
                                            }
                                            dialog.dismiss();
                                        }
                                    }
                                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                if (mRequestPermissionCallBack != null) {
                                    mRequestPermissionCallBack.denied();
                                }
                            }
                        }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                if (mRequestPermissionCallBack != null) {
                                    mRequestPermissionCallBack.granted();
                                }
                            }
                        }).setCancelable(false).show();
                        break;
                    } else {
                        if (mRequestPermissionCallBack != null) {
                            mRequestPermissionCallBack.denied();
                        }
                        break;
                    }
                }
            }
            // Only a non-empty, fully granted result reaches granted() here.
            if (allGranted && mRequestPermissionCallBack != null) {
                mRequestPermissionCallBack.granted();
            }
        }
    }

    /**
     * context must be an Activity. The whole array is requested by this fragment once one entry is
     * missing, and the answer comes back to its onRequestPermissionsResult. granted() is called
     * directly only if all are already held.
     */
    public void requestPermissions(final Context context, final String[] permissions, RequestFragmentPermissionCallBack callBack) {
        mRequestPermissionCallBack = callBack;
        StringBuilder permissionStr = new StringBuilder();
        for (String permission : permissions) {
            permissionStr.append(permission + "\r\n");
        }
        boolean allGranted = true;
        // Stops at the first missing permission, because the request below always covers the whole
        // array.
        for (final String permission : permissions) {
            int check = ContextCompat.checkSelfPermission(context, permission);
            if (check != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permission)) {
                    Activity parent = getActivity();
                    while (parent.getParent() != null) {
                        parent = parent.getParent();
                    }
                    // When a rationale is available, an explanation dialog comes first. It cannot
                    // be dismissed, and only 允许 proceeds to the system request.
                    new AlertDialog.Builder(parent)
                            .setTitle("权限许可提示")
                            .setMessage("您好！请允许该权限开通否则会影响正常功能的使用")
                            .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    requestPermissions(permissions, mRequestCode);
                                }
                            }).setCancelable(false)
                            .show();
                } else {
                    requestPermissions(permissions, mRequestCode);
                }
                break;
            }
        }
        if (allGranted) {
            mRequestPermissionCallBack.granted();
        }
    }

    /**
     * Outcome type for this class's requestPermissions, separate from BaseFragment's callback.
     */
    public interface RequestFragmentPermissionCallBack {
        void granted();

        void denied();
    }
}
