/*
 * Lists HomeListModel.DataBean items in rows inflated from item_route_list. Binding fills no row
 * content; it only attaches a tap handler that reports the row's position with the label "详情".
 */
package com.norridor.gomyvillage.MyAdapter;

import android.content.Context;
import android.view.View;

import com.norridor.gomyvillage.CommonAdapter.OnMultiClickListener;
import com.norridor.gomyvillage.HomeManager.model.HomeListModel;
import com.norridor.gomyvillage.R;

public class HomeListAdapter extends RcvBaseAdapter<HomeListModel.DataBean> {
    public HomeListAdapter(Context context) {
        super(context,R.layout.item_route_list);
    }

    @Override
    public void bindViewHolder(RcvBaseViewHolder holder, HomeListModel.DataBean itemBean, final int position) {
        // The listener is checked for null when the tap happens, not when the row is bound, so a
        // listener set after binding still receives the tap.
        holder.itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick(position,"详情");
            }
        });
    }
}
