/*
 * Binds the item_route_type layout, whose LinearLayout root contains one required LinearLayout,
 * llRouteT_top. inflate creates the hierarchy and passes its root to bind, which finds that single
 * view or throws with its resource name.
 */
package com.norridor.gomyvillage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norridor.gomyvillage.R;

/**
 * A view binding class for the layout file "R.layout.item_route_type".
 */
public final class ItemRouteTypeBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llRouteTTop;

    /**
     * Private; bind calls it only after llRouteTTop has been found.
     */
    private ItemRouteTypeBinding(@NonNull LinearLayout rootView,
                                 @NonNull LinearLayout llRouteTTop) {
        this.rootView = rootView;
        this.llRouteTTop = llRouteTTop;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRouteTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRouteTypeBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching makes the return value the layout root; a true
        // attachToParent then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.item_route_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRouteTypeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Only one view is checked, so a break here always reports llRouteT_top.
            id = R.id.llRouteT_top;
            LinearLayout llRouteTTop = rootView.findViewById(R.id.llRouteT_top);
            if (llRouteTTop == null) {
                break missingId;
            }

            // The root must be a LinearLayout; otherwise the cast throws.
            return new ItemRouteTypeBinding((LinearLayout) rootView, llRouteTTop);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
