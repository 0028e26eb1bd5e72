package com.norridor.huibase.FlowlayoutManaget;

import android.view.View;
import android.widget.TextView;

import java.util.List;

/**
 * Feeds a FlowLayoutScrollView: one item view per entry of the list. The list is kept, not
 * copied; after changing it call notifyDataSetChanged.
 */
public abstract class FlowLayoutAdapter<T> {

    private final List<T> mDataList;
    private FlowLayoutScrollView mFlowLayout;

    public FlowLayoutAdapter(List<T> dataList) {
        this.mDataList = dataList;
    }

    public abstract void bindDataToView(ViewHolder viewHolder, int position, T bean);

    public abstract void onItemClick(int position, T bean);

    public abstract int getItemLayoutID(int position, T bean);

    public int getCount() {
        return mDataList.size();
    }

    public T getItem(int position) {
        return mDataList.get(position);
    }

    void setFlowLayout(FlowLayoutScrollView flowLayout) {
        this.mFlowLayout = flowLayout;
    }

    /** Rebuilds the item views of the attached view from the list. */
    public void notifyDataSetChanged() {
        if (mFlowLayout != null) {
            mFlowLayout.showItems();
        }
    }

    public static class ViewHolder {

        private final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public void setText(int viewId, String text) {
            ((TextView) itemView.findViewById(viewId)).setText(text);
        }
    }
}
