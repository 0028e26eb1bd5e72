package com.norridor.gomyvillage.Utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.norridor.banner.adapter.BannerAdapter;
import com.norridor.gomyvillage.MainManager.model.HomeBannerModel;
import com.norridor.gomyvillage.R;

import java.util.List;

/**
 * Banner pages showing each item's image, loaded from its full URL.
 */
public class ImageBannerAdapter extends BannerAdapter<HomeBannerModel.DataDTO> {

    private Context mContext;

    public ImageBannerAdapter(Context context, List<HomeBannerModel.DataDTO> list) {
        super(list);
        mContext = context;
    }

    @Override
    public View onCreateView(ViewGroup parent, HomeBannerModel.DataDTO data, int position) {
        ImageView image = (ImageView) LayoutInflater.from(mContext).inflate(R.layout.banner_image, parent, false);
        Glide.with(mContext).load(data.getF_ImgUrl()).apply(CommonCode.options720).centerCrop().into(image);
        return image;
    }
}
