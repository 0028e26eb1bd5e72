/*
 * Row holder that inflates one item layout and caches its child views by id, so repeated lookups
 * skip findViewById. Each setter fetches its view through getView, then applies text, font,
 * colour, visibility, a debounced click listener or an image. Images load through Glide.
 * setImageUrl uses the url as given, while the head, banner and type setters prefix
 * BaseHuiApp.APP_SERVER_SUO_URL and differ only in their CommonCode request options.
 */
package com.norridor.gomyvillage.CommonAdapter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norridor.gomyvillage.Utils.CommonCode;
import com.norridor.huibase.BaseViewManager.BaseHuiApp;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    public Context contextViewHolder;
    /**
     * Maps a view id to its found child view. It lives as long as the holder, and RecyclerView
     * reuses holders across rows.
     */
    public SparseArray<View> viewArrays = new SparseArray<>();

    public BaseViewHolder(Context mContext, ViewGroup group, int layoutId) {
        // attachToRoot is false because RecyclerView adds the item view itself. The parent only
        // supplies layout params.
        super(LayoutInflater.from(mContext).inflate(layoutId, group, false));
        contextViewHolder = mContext;
    }

    public View getItemView() {
        return itemView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = viewArrays.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            viewArrays.put(viewId, view);
        }
        return (T) view;
    }

    public void setTitleText(int viewId, String text) {
        TextView textView = getView(viewId);
        textView.setText(text);
    }

    public void setTypeFaceText(int viewId, String text) {
        TextView textView = getView(viewId);
        textView.setText(text);
        // The font asset is read again on every call, and a missing file makes createFromAsset
        // throw.
        Typeface fontType = Typeface.createFromAsset(contextViewHolder.getAssets(), "fonts/OpenSans-Light.ttf");
        textView.setTypeface(fontType);
    }

    public void setTitleTextColor(int viewId, int color, String text) {
        TextView textView = getView(viewId);
        textView.setText(text);
        textView.setTextColor(color);
    }

    public void setImageResource(int viewId, int resourceId) {
        ImageView imgView = getView(viewId);
        imgView.setImageResource(resourceId);
    }

    public void setImageUrl(int viewId, String url) {
        ImageView imgView = getView(viewId);
        // url must be a full address. Nothing is prefixed here.
        Glide.with(contextViewHolder).load(url).apply(CommonCode.options720).into(imgView);
    }

    public void setImageHead(int viewId, String url) {
        ImageView imgView = getView(viewId);
        // url must be a path relative to APP_SERVER_SUO_URL, since the two are joined directly.
        Glide.with(contextViewHolder).load(BaseHuiApp.APP_SERVER_SUO_URL + url).apply(CommonCode.optionsHead).into(imgView);
    }

    public void setBannerImageUrl(int viewId, String url) {
        ImageView imgView = getView(viewId);
        Glide.with(contextViewHolder).load(BaseHuiApp.APP_SERVER_SUO_URL + url).apply(CommonCode.options720).into(imgView);
    }

    public void setTypeImage(int viewId, String url) {
        ImageView imgView = getView(viewId);
        // Same prefixing as the banner, but with the options300 request settings.
        Glide.with(contextViewHolder).load(BaseHuiApp.APP_SERVER_SUO_URL + url).apply(CommonCode.options300).into(imgView);
    }

    public void setViewBackgroundColor(int viewId, int color) {
        getView(viewId).setBackgroundColor(color);
    }

    //View显示和隐藏设置
    public void setVisibility(int viewId, int visibility) {
        View vView = getView(viewId);
        vView.setVisibility(visibility);
    }

    //TextView显示和隐藏设置
    public void setTextVisibility(int viewId, String text, int visibility) {
        TextView textView = getView(viewId);
        textView.setText(text);
        textView.setVisibility(visibility);
    }

    public void setOnClickListener(int viewId, OnMultiClickListener listener) {
        View vView = getView(viewId);
        // The listener ignores clicks that come too soon after the last accepted one.
        vView.setOnClickListener(listener);
    }
}
