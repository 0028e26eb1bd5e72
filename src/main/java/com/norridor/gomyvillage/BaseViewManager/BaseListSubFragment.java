/*
 * Base for list fragments on one shared recycler layout. initView binds the list and empty-state
 * views, then calls initData; subclasses toggle them with showEmptyView and hideEmptyView.
 * updatePointDistance turns metres into display text.
 */
package com.norridor.gomyvillage.BaseViewManager;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norridor.gomyvillage.R;
import com.norridor.huibase.Utils.ArithUtils;

public abstract class BaseListSubFragment extends LazyLoadFragment {

    protected RecyclerView recyclerView;
    protected LinearLayout llEmpty_bg;
    protected TextView tvEmpty_bg;

    /**
     * Holds the last distance passed to updatePointDistance, in metres.
     */
    public int distanceDrive = 0;

    @Override
    public void initView(View view) {
        recyclerView = view.findViewById(R.id.recycler_part);
        llEmpty_bg = view.findViewById(R.id.llEmpty_small);
        tvEmpty_bg = view.findViewById(R.id.tvEmpty_small);
        // Runs after the three views are bound, so initData can use them.
        initData();
    }

    @Override
    public int attachLayoutId() {
        return R.layout.recycler_part_list;
    }

    @Override
    public void fetchData() {
    }

    public void hideEmptyView() {
        llEmpty_bg.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    public void showEmptyView() {
        llEmpty_bg.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public String updatePointDistance(int distance) {
        distanceDrive = distance;
        // Values under 1000 are shown as whole metres, so 850 gives 距您850m.
        if (distance < 1000) {
            return "距您" + distanceDrive + "m";
        } else {
            // ArithUtils.div returns the quotient as text, which is parsed back to a double before
            // formatting.
            double dis = Double.parseDouble(ArithUtils.div(distance, 1000.0));
            return "距您" + getDistanceStr(dis);
        }
    }

    /**
     * Cuts to two decimals without rounding, so 1.239 gives 1.23km. Values under 1 go back to
     * whole metres, so 0.5 gives 500m.
     */
    private String getDistanceStr(double dis) {
        if (dis < 1) {
            int num = (int) Double.parseDouble(ArithUtils.mul(dis, 1000.0));
            return num + "m";
        } else {
            String disString = String.valueOf(dis);
            if (disString.contains(".")) {
                String[] arr = disString.split("\\.");
                if (arr[1].length() > 2) {
                    disString = arr[0] + "." + arr[1].substring(0, 2);
                }
            }
            return disString + "km";
        }
    }
}
