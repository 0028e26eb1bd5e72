/*
 * Generic RecyclerView adapter that inflates every row from one layout id and delegates filling
 * each row to the subclass's convert. onBindViewHolder first attaches a debounced click that
 * forwards to the optional item listener, then calls convert. The list is kept as the same
 * reference that was passed in, and its size is read on each count. After changing that list,
 * callers must notify the adapter.
 */
package com.norridor.gomyvillage.CommonAdapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class CommonAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    protected Context mContext;
    protected List<T> mCommonDatas;
    protected int mLayoutId;

    protected OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        this.mContext = context;
        this.mLayoutId = layoutId;
        this.mCommonDatas = datas;
    }

    @Override
    public int getItemCount() {
        return mCommonDatas.size();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(mContext, parent, mLayoutId);
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, final int position) {
        // position is captured at bind time. If rows move without being rebound, the listener
        // receives the old position.
        holder.itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The listener is checked at click time, so it can be set or cleared after
                // binding.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(holder, position);
                }
            }
        });
        convert(holder, position);
    }

    public abstract void convert(BaseViewHolder holder, int position);

    public interface OnItemClickListener {
        void onItemClick(RecyclerView.ViewHolder holder, int position);
    }
}
