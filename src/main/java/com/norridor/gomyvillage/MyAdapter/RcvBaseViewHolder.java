/*
 * Wraps one RecyclerView row and gives adapters one-line setters that find a child view by id and
 * set its text, color, visibility, click listener or image. Every setter goes through getView,
 * which caches each child in a SparseArray so that findViewById runs once per id for as long as
 * the holder lives. The four image setters load BaseHuiApp.APP_SERVER_SUO_URL followed by the
 * given path through Glide. They differ only in the placeholder shown while the image loads.
 */
package com.norridor.gomyvillage.MyAdapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norridor.gomyvillage.CommonAdapter.OnMultiClickListener;
import com.norridor.gomyvillage.R;
import com.norridor.huibase.BaseViewManager.BaseHuiApp;

public class RcvBaseViewHolder extends RecyclerView.ViewHolder {

    /**
     * Context that every image setter passes to Glide.with.
     */
    private Context contextViewHolder;

    private SparseArray<View> viewSparseArray;
    /**
     * Declaring this field again hides ViewHolder's own itemView. The constructor sets it to the
     * same view passed to super, so both names refer to one row.
     */
    protected View itemView;

    public RcvBaseViewHolder(Context context, View itemView) {
        super(itemView);
        this.contextViewHolder = context;
        this.itemView = itemView;
        this.viewSparseArray = new SparseArray();
    }

    public View getItemView() {
        return this.itemView;
    }

    /**
     * The cast is unchecked, so an id whose view is of another type fails with a
     * ClassCastException in the caller. An id that is not found under the row caches null, which
     * the next call treats as a miss and searches for again.
     */
    public <T extends View> T getView(int viewId) {
        View view = this.viewSparseArray.get(viewId);
        if (view == null) {
            view = this.itemView.findViewById(viewId);
            this.viewSparseArray.put(viewId, view);
        }
        return (T) view;
    }

    public void setTitleText(int viewId, String text) {
        TextView tv = this.getView(viewId);
        tv.setText(text);
    }

    public void setTitleTextColor(int viewId, int textColor, String text) {
        TextView tv = this.getView(viewId);
        tv.setText(text);
        tv.setTextColor(textColor);
    }

    public void setImageResource(int viewId, int imgId) {
        ImageView imgView = this.getView(viewId);
        imgView.setImageResource(imgId);
    }

    /**
     * setImageUrl and setBannerImageUrl make the same load with the same 720x400 placeholder. The
     * path is appended to the base with no separator added, so imgUrl "a.png" loads the base
     * followed directly by "a.png".
     */
    public void setImageUrl(final int viewId, String imgUrl) {
        RequestOptions optionsBuilder = new RequestOptions()
                .placeholder(R.mipmap.ic_720x400);

        final ImageView imgView = this.getView(viewId);
        Glide.with(this.contextViewHolder).load(BaseHuiApp.APP_SERVER_SUO_URL+imgUrl).apply(optionsBuilder).into(imgView);
    }

    public void setImageHead(int viewId, String imgUrl) {
        RequestOptions optionsBuilder = new RequestOptions()
                .placeholder(R.drawable.ic_head);

        ImageView imgView = this.getView(viewId);
        Glide.with(this.contextViewHolder).load(BaseHuiApp.APP_SERVER_SUO_URL+imgUrl).apply(optionsBuilder).into(imgView);
    }

    public void setBannerImageUrl(int viewId, String imgUrl) {
        RequestOptions optionsBuilder = new RequestOptions()
                .placeholder(R.mipmap.ic_720x400);

        final ImageView imgView = this.getView(viewId);
        Glide.with(this.contextViewHolder).load(BaseHuiApp.APP_SERVER_SUO_URL+imgUrl).apply(optionsBuilder).into(imgView);
    }

    public void setTypeImage(int viewId, String imgUrl) {
        RequestOptions optionsBuilder = new RequestOptions()
                .placeholder(R.mipmap.ic_300x300);

        final ImageView imgView = this.getView(viewId);
        Glide.with(this.contextViewHolder).load(BaseHuiApp.APP_SERVER_SUO_URL+imgUrl).apply(optionsBuilder).into(imgView);
    }

    public void setViewBackgroundColor(int viewId, int textColor) {
        View view = this.getView(viewId);
        view.setBackgroundColor(textColor);
    }

    public void setVisibility(int viewId, int visibility) {
        View view = this.getView(viewId);
        view.setVisibility(visibility);
    }

    public void setTextVisibility(int viewId, String text, int visibility) {
        TextView tv = this.getView(viewId);
        tv.setText(text);
        tv.setVisibility(visibility);
    }

    public void setOnClickListener(int viewId, OnMultiClickListener listener) {
        this.getView(viewId).setOnClickListener(listener);
    }

}
