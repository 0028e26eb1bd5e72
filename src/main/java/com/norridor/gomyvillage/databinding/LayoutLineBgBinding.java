/*
 * Binds the layout_line_bg layout, a LinearLayout root with one required child view, bg_line, held
 * as a plain View. inflate creates the hierarchy and passes its root to bind, which finds bg_line
 * or throws a NullPointerException with its resource name.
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
 * A view binding class for the layout file "R.layout.layout_line_bg".
 */
public final class LayoutLineBgBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as plain View, so any view class under the ID bg_line is accepted.
     */
    @NonNull
    public final View bgLine;

    private LayoutLineBgBinding(@NonNull LinearLayout rootView, @NonNull View bgLine) {
        this.rootView = rootView;
        this.bgLine = bgLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLineBgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLineBgBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the layout root for bind; a true attachToParent calls
        // addView and so needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_line_bg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLineBgBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Only one lookup, so a break always reports bg_line.
            id = R.id.bg_line;
            View bgLine = rootView.findViewById(R.id.bg_line);
            if (bgLine == null) {
                break missingId;
            }

            // The root must be a LinearLayout or the cast throws.
            return new LayoutLineBgBinding((LinearLayout) rootView, bgLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
