/*
 * Wraps the item_route_marker layout, a LinearLayout root with a RoundRectImageView and a
 * TextView. Callers either inflate it, which inflates the layout and passes the root on, or call
 * bind directly on a view already inflated from this layout. bind looks up marker_image and then
 * marker_name, and throws if either is absent.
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
 * A view binding class for the layout file "R.layout.item_route_marker".
 */
public final class ItemRouteMarkerBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RoundRectImageView markerImage;

    @NonNull
    public final TextView markerName;

    /**
     * Called only by bind, after both lookups have succeeded, so neither field can be null.
     */
    private ItemRouteMarkerBinding(@NonNull LinearLayout rootView,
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
    public static ItemRouteMarkerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRouteMarkerBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the layout root, not the parent, so bind searches the right view; addView runs
        // only when attachToParent is true and then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_route_marker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRouteMarkerBinding bind(@NonNull View rootView) {
        int id;
        // In this labeled block, a failed lookup breaks past the return to the exception, and id
        // names the view that was not found.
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

            // The root must be a LinearLayout or the cast throws.
            return new ItemRouteMarkerBinding((LinearLayout) rootView, markerImage, markerName);
        }
        // Example: a missing marker_name yields a message ending in :id/marker_name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
