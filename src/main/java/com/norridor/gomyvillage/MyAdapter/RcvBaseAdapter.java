/*
 * Generic single-layout list adapter. Each row inflates mLayoutId into an RcvBaseViewHolder,
 * onBindViewHolder hands the item at that position to the subclass's bindViewHolder, and the row
 * count is the size of mDatas.
 */
package com.norridor.gomyvillage.MyAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter whose rows all inflate one layout; subclasses bind each item in bindViewHolder.
 */
public abstract class RcvBaseAdapter<T> extends RecyclerView.Adapter<RcvBaseViewHolder> {

    protected Context mContext;
    protected int mLayoutId;
    /**
     * Starts empty, so the list shows no rows until a subclass fills it.
     */
    protected List<T> mDatas = new ArrayList<>();
    protected OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position, String action);
    }

    public RcvBaseAdapter(Context context, int layoutId) {
        mContext = context;
        mLayoutId = layoutId;
    }

    public abstract void bindViewHolder(RcvBaseViewHolder holder, T itemBean, int position);

    @Override
    public RcvBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attach set to false keeps the row's layout params while leaving
        // RecyclerView to add the view itself.
        return new RcvBaseViewHolder(mContext, LayoutInflater.from(mContext).inflate(mLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(RcvBaseViewHolder holder, int position) {
        // The item and the position come from the same index, so mDatas must not change without
        // notifying the adapter.
        bindViewHolder(holder, mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }
}
