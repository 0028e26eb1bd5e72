/*
 * Binds the layout_empty_bg layout: an ImageView and a TextView found by ID, plus llEmptyBg, which
 * is the LinearLayout root itself. inflate creates the hierarchy and passes its root to bind. bind
 * checks the two looked-up views and throws with the first missing ID.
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

/**
 * A view binding class for the layout file "R.layout.layout_empty_bg".
 */
public final class LayoutEmptyBgBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivEmptyBg;

    /**
     * Never looked up by ID, so it cannot trigger the missing-view exception; it holds the same
     * object that getRoot returns.
     */
    @NonNull
    public final LinearLayout llEmptyBg;

    @NonNull
    public final TextView tvEmptyBg;

    private LayoutEmptyBgBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEmptyBg,
                                 @NonNull LinearLayout llEmptyBg, @NonNull TextView tvEmptyBg) {
        this.rootView = rootView;
        this.ivEmptyBg = ivEmptyBg;
        this.llEmptyBg = llEmptyBg;
        this.tvEmptyBg = tvEmptyBg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutEmptyBgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutEmptyBgBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the layout root itself; addView attaches it when
        // attachToParent is true, and parent must then be non-null.
        View root = inflater.inflate(R.layout.layout_empty_bg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutEmptyBgBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is set before each lookup so the message at the end names the view that was
            // absent.
            id = R.id.ivEmpty_bg;
            ImageView ivEmptyBg = rootView.findViewById(R.id.ivEmpty_bg);
            if (ivEmptyBg == null) {
                break missingId;
            }

            // The root layout itself is the llEmptyBg view
            LinearLayout llEmptyBg = (LinearLayout) rootView;

            id = R.id.tvEmpty_bg;
            TextView tvEmptyBg = rootView.findViewById(R.id.tvEmpty_bg);
            if (tvEmptyBg == null) {
                break missingId;
            }

            // Both the first and third arguments come from the same cast of rootView, so it must
            // be a LinearLayout.
            return new LayoutEmptyBgBinding((LinearLayout) rootView, ivEmptyBg, llEmptyBg,
                    tvEmptyBg);
        }
        // Example: a missing tvEmpty_bg gives a message ending in :id/tvEmpty_bg.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
