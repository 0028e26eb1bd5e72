/*
 * Holds direct references to the two images and five text views of the item_route_explain layout,
 * so callers reach them without repeated lookups. Each instance is built by bind, either directly
 * or through the two inflate overloads after they inflate the layout. bind looks up every view by
 * ID and builds the binding around the LinearLayout root only when all seven are found. Otherwise
 * it throws a NullPointerException naming the first missing ID. All fields are final and set once
 * in the private constructor.
 */
package com.norridor.gomyvillage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norridor.gomyvillage.R;
import com.norridor.huibase.Utils.ImageUtils.RoundRectImageView;

/**
 * A view binding class for the layout file "R.layout.item_route_explain".
 */
public final class ItemRouteExplainBinding implements ViewBinding {

    /**
     * Root of the inflated hierarchy; bind fills it by casting the view it is given, and getRoot
     * returns it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RoundRectImageView jiangjieImg;

    @NonNull
    public final ImageView jiangjiePlayStopImg;

    @NonNull
    public final TextView tvRouteDDistanceNext;

    @NonNull
    public final TextView tvRouteDNumberOne;

    @NonNull
    public final TextView tvRouteDNumberThree;

    @NonNull
    public final TextView tvRouteDNumberTwo;

    @NonNull
    public final TextView tvRouteDStar;

    /**
     * Private, so every instance goes through bind, which has already checked that each argument
     * is non-null.
     */
    private ItemRouteExplainBinding(@NonNull LinearLayout rootView,
                                    @NonNull RoundRectImageView jiangjieImg,
                                    @NonNull ImageView jiangjiePlayStopImg,
                                    @NonNull TextView tvRouteDDistanceNext,
                                    @NonNull TextView tvRouteDNumberOne,
                                    @NonNull TextView tvRouteDNumberThree,
                                    @NonNull TextView tvRouteDNumberTwo,
                                    @NonNull TextView tvRouteDStar) {
        this.rootView = rootView;
        this.jiangjieImg = jiangjieImg;
        this.jiangjiePlayStopImg = jiangjiePlayStopImg;
        this.tvRouteDDistanceNext = tvRouteDDistanceNext;
        this.tvRouteDNumberOne = tvRouteDNumberOne;
        this.tvRouteDNumberThree = tvRouteDNumberThree;
        this.tvRouteDNumberTwo = tvRouteDNumberTwo;
        this.tvRouteDStar = tvRouteDStar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRouteExplainBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRouteExplainBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the layout's own root rather than the parent,
        // which is what bind needs, while a non-null parent still supplies layout params.
        // Attaching happens afterwards through addView, so parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_route_explain, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRouteExplainBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so at any break it holds the ID that was not found.
        // Lookups run in this fixed order and stop at the first failure, so only one missing view
        // is reported.
        int id;
        missingId: {
            id = R.id.jiangjie_img;
            RoundRectImageView jiangjieImg = rootView.findViewById(R.id.jiangjie_img);
            if (jiangjieImg == null) {
                break missingId;
            }

            id = R.id.jiangjie_play_stop_img;
            ImageView jiangjiePlayStopImg = rootView.findViewById(R.id.jiangjie_play_stop_img);
            if (jiangjiePlayStopImg == null) {
                break missingId;
            }

            id = R.id.tvRouteD_distance_next;
            TextView tvRouteDDistanceNext = rootView.findViewById(R.id.tvRouteD_distance_next);
            if (tvRouteDDistanceNext == null) {
                break missingId;
            }

            id = R.id.tvRouteD_number_one;
            TextView tvRouteDNumberOne = rootView.findViewById(R.id.tvRouteD_number_one);
            if (tvRouteDNumberOne == null) {
                break missingId;
            }

            id = R.id.tvRouteD_number_three;
            TextView tvRouteDNumberThree = rootView.findViewById(R.id.tvRouteD_number_three);
            if (tvRouteDNumberThree == null) {
                break missingId;
            }

            id = R.id.tvRouteD_number_two;
            TextView tvRouteDNumberTwo = rootView.findViewById(R.id.tvRouteD_number_two);
            if (tvRouteDNumberTwo == null) {
                break missingId;
            }

            id = R.id.tvRouteD_star;
            TextView tvRouteDStar = rootView.findViewById(R.id.tvRouteD_star);
            if (tvRouteDStar == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; any other root type fails
            // here with a ClassCastException.
            return new ItemRouteExplainBinding((LinearLayout) rootView, jiangjieImg,
                    jiangjiePlayStopImg, tvRouteDDistanceNext, tvRouteDNumberOne,
                    tvRouteDNumberThree, tvRouteDNumberTwo, tvRouteDStar);
        }
        // Reached only by a break. getResourceName turns the numeric ID into package:type/entry
        // form, so a missing jiangjie_play_stop_img gives a message ending in
        // :id/jiangjie_play_stop_img.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
