/*
 * Binds the item_route_list layout, a FrameLayout root holding two text views and a
 * RoundRectImageView, each exposed as a final field. Both inflate overloads inflate the layout and
 * pass its root to bind. bind finds route_content, route_img and route_name in that order and
 * builds the binding only if all three exist.
 */
package com.norridor.gomyvillage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norridor.gomyvillage.R;
import com.norridor.huibase.Utils.ImageUtils.RoundRectImageView;

/**
 * A view binding class for the layout file "R.layout.item_route_list".
 */
public final class ItemRouteListBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView routeContent;

    @NonNull
    public final RoundRectImageView routeImg;

    @NonNull
    public final TextView routeName;

    private ItemRouteListBinding(@NonNull FrameLayout rootView,
                                 @NonNull TextView routeContent,
                                 @NonNull RoundRectImageView routeImg,
                                 @NonNull TextView routeName) {
        this.rootView = rootView;
        this.routeContent = routeContent;
        this.routeImg = routeImg;
        this.routeName = routeName;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRouteListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRouteListBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attaching here keeps the returned view the layout root that bind expects. addView
        // attaches it afterwards and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_route_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRouteListBinding bind(@NonNull View rootView) {
        int id;
        // Example: if route_content is found but route_img is not, the break leaves id at
        // R.id.route_img and route_name is never looked up.
        missingId: {
            id = R.id.route_content;
            TextView routeContent = rootView.findViewById(R.id.route_content);
            if (routeContent == null) {
                break missingId;
            }

            id = R.id.route_img;
            RoundRectImageView routeImg = rootView.findViewById(R.id.route_img);
            if (routeImg == null) {
                break missingId;
            }

            id = R.id.route_name;
            TextView routeName = rootView.findViewById(R.id.route_name);
            if (routeName == null) {
                break missingId;
            }

            // The cast fails with a ClassCastException if the layout root is not a FrameLayout.
            return new ItemRouteListBinding((FrameLayout) rootView, routeContent, routeImg,
                    routeName);
        }
        // Converts the numeric ID into its readable resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
