/*
 * Binds the item_scenic_spot layout, exposing a RoundRectImageView and four text views under a
 * LinearLayout root. The inflate overloads inflate the layout and pass the root to bind, which
 * looks up the five views in order. bind returns a binding only when all five are found, and
 * otherwise throws with the first missing ID.
 */
package com.norridor.gomyvillage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norridor.gomyvillage.R;
import com.norridor.huibase.Utils.ImageUtils.RoundRectImageView;

/**
 * A view binding class for the layout file "R.layout.item_scenic_spot".
 */
public final class ItemScenicSpotBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared as a TextView, so the view with ID ivScenic_distance must be a TextView.
     */
    @NonNull
    public final TextView ivScenicDistance;

    @NonNull
    public final RoundRectImageView ivScenicImage;

    @NonNull
    public final TextView tvScenicContent;

    @NonNull
    public final TextView tvScenicTime;

    @NonNull
    public final TextView tvScenicTitle;

    /**
     * Private; bind reaches it only after every lookup has returned non-null.
     */
    private ItemScenicSpotBinding(@NonNull LinearLayout rootView,
                                  @NonNull TextView ivScenicDistance,
                                  @NonNull RoundRectImageView ivScenicImage,
                                  @NonNull TextView tvScenicContent,
                                  @NonNull TextView tvScenicTime,
                                  @NonNull TextView tvScenicTitle) {
        this.rootView = rootView;
        this.ivScenicDistance = ivScenicDistance;
        this.ivScenicImage = ivScenicImage;
        this.tvScenicContent = tvScenicContent;
        this.tvScenicTime = tvScenicTime;
        this.tvScenicTitle = tvScenicTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemScenicSpotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemScenicSpotBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the layout root itself; addView attaches it afterwards when
        // asked and then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_scenic_spot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemScenicSpotBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // findViewById's generic result is cast to the declared type at assignment, so a view
            // of another type under this ID throws a ClassCastException, not the missing-view
            // exception.
            id = R.id.ivScenic_distance;
            TextView ivScenicDistance = rootView.findViewById(R.id.ivScenic_distance);
            if (ivScenicDistance == null) {
                break missingId;
            }

            id = R.id.ivScenic_image;
            RoundRectImageView ivScenicImage = rootView.findViewById(R.id.ivScenic_image);
            if (ivScenicImage == null) {
                break missingId;
            }

            id = R.id.tvScenic_content;
            TextView tvScenicContent = rootView.findViewById(R.id.tvScenic_content);
            if (tvScenicContent == null) {
                break missingId;
            }

            id = R.id.tvScenic_time;
            TextView tvScenicTime = rootView.findViewById(R.id.tvScenic_time);
            if (tvScenicTime == null) {
                break missingId;
            }

            id = R.id.tvScenic_title;
            TextView tvScenicTitle = rootView.findViewById(R.id.tvScenic_title);
            if (tvScenicTitle == null) {
                break missingId;
            }

            // The root must be a LinearLayout or the cast throws.
            return new ItemScenicSpotBinding((LinearLayout) rootView, ivScenicDistance, ivScenicImage,
                    tvScenicContent, tvScenicTime, tvScenicTitle);
        }
        // Example: a missing tvScenic_time leaves id at R.id.tvScenic_time and the message ends in
        // :id/tvScenic_time, while tvScenic_title is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
