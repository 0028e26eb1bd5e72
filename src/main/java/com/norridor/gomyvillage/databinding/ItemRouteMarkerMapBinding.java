/*
 * Wraps the item_route_marker_map layout, looking up the same marker_image and marker_name IDs as
 * ItemRouteMarkerBinding but under its own layout. inflate inflates the layout without attaching
 * it, optionally adds it to the parent, and passes the root to bind. bind checks both views in
 * order and either builds the binding or throws with the first missing ID.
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
 * A view binding class for the layout file "R.layout.item_route_marker_map".
 */
public final class ItemRouteMarkerMapBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RoundRectImageView markerImage;

    @NonNull
    public final TextView markerName;

    /**
     * Reached only from bind, once both views have been found.
     */
    private ItemRouteMarkerMapBinding(@NonNull LinearLayout rootView,
                                      @NonNull RoundRectImageView markerImage,
                                      @NonNull TextView markerName) {
        this.rootView = rootView;
        this.markerImage = markerImage;
        this.markerName = markerName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRouteMarkerMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRouteMarkerMapBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // With false, the inflater returns the inflated root itself; attaching is left to addView,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_route_marker_map, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRouteMarkerMapBinding bind(@NonNull View rootView) {
        int id;
        // Before each lookup, id is set to the ID about to be searched, so at a break it names the
        // view that was absent.
        missingId: {
            id = R.id.marker_image;
            RoundRectImageView markerImage = rootView.findViewById(R.id.marker_image);
            if (markerImage == null) {
                break missingId;
            }

            id = R.id.marker_name;
            TextView markerName = rootView.findViewById(R.id.marker_name);
            if (markerName == null) {
                break missingId;
            }

            // The root must be a LinearLayout or the cast throws a ClassCastException.
            return new ItemRouteMarkerMapBinding((LinearLayout) rootView, markerImage, markerName);
        }
        // Example: if marker_image is absent, id is still R.id.marker_image and the message ends
        // in :id/marker_image.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
