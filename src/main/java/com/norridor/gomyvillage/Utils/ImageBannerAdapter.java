/*
 * Adapts a list of home banner items to the banner widget: each page is a BannerImageHolder
 * inflated from banner_image, and binding loads the item's image URL into its image view with
 * Glide.
 */
package com.norridor.gomyvillage.Utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.norridor.gomyvillage.MainManager.model.HomeBannerModel;
import com.norridor.gomyvillage.R;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

/**
 * Banner pages showing each item's image, loaded from its full URL.
 */
public class ImageBannerAdapter extends BannerAdapter<HomeBannerModel.DataDTO, BannerImageHolder> {

    private Context mContext;

    public ImageBannerAdapter(Context context, List<HomeBannerModel.DataDTO> list) {
        super(list);
        mContext = context;
    }

    @Override
    public BannerImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the banner adds the view itself, while parent still
        // supplies the layout params.
        return new BannerImageHolder(LayoutInflater.from(mContext).inflate(R.layout.banner_image, parent, false));
    }

    @Override
    public void onBindView(BannerImageHolder holder, HomeBannerModel.DataDTO data, int position, int size) {
        // The shared options720 are applied first, then centerCrop fills the view and cuts off
        // what overflows.
        Glide.with(mContext).load(data.getF_ImgUrl()).apply(CommonCode.options720).centerCrop().into(holder.imageView);
    }
}
