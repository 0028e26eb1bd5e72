/*
 * Binds the layout_empty_small layout: an ImageView and a TextView found by ID, plus llEmptySmall,
 * which is the LinearLayout root itself. The inflate overloads inflate the layout and pass the
 * root to bind. bind checks ivEmpty_small and then tvEmpty_small, building the binding only when
 * both exist.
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
 * A view binding class for the layout file "R.layout.layout_empty_small".
 */
public final class LayoutEmptySmallBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivEmptySmall;

    /**
     * Not looked up, so it is never the reported missing view; it holds the same object that
     * getRoot returns.
     */
    @NonNull
    public final LinearLayout llEmptySmall;

    @NonNull
    public final TextView tvEmptySmall;

    /**
     * Private; only bind calls it, after the two lookups succeed.
     */
    private LayoutEmptySmallBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEmptySmall,
                                    @NonNull LinearLayout llEmptySmall, @NonNull TextView tvEmptySmall) {
        this.rootView = rootView;
        this.ivEmptySmall = ivEmptySmall;
        this.llEmptySmall = llEmptySmall;
        this.tvEmptySmall = tvEmptySmall;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutEmptySmallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutEmptySmallBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the layout root itself; attaching is left to addView, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_empty_small, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutEmptySmallBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out here, skipping the return, while id still holds the ID
        // searched for.
        missingId: {
            id = R.id.ivEmpty_small;
            ImageView ivEmptySmall = rootView.findViewById(R.id.ivEmpty_small);
            if (ivEmptySmall == null) {
                break missingId;
            }

            // The root layout itself is the llEmptySmall view
            LinearLayout llEmptySmall = (LinearLayout) rootView;

            id = R.id.tvEmpty_small;
            TextView tvEmptySmall = rootView.findViewById(R.id.tvEmpty_small);
            if (tvEmptySmall == null) {
                break missingId;
            }

            // rootView is cast twice, for the root and for llEmptySmall, and a non-LinearLayout
            // root throws at the cast.
            return new LayoutEmptySmallBinding((LinearLayout) rootView, ivEmptySmall, llEmptySmall,
                    tvEmptySmall);
        }
        // Example: if ivEmpty_small is missing, tvEmpty_small is never searched and the message
        // ends in :id/ivEmpty_small.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
