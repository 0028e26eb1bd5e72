/*
 * Binds the item_rural_product layout, exposing a thumbnail RoundRectImageView, two inner
 * LinearLayouts and three text views under a LinearLayout root. The inflate overloads inflate the
 * layout and pass its root to bind. bind looks up the six views in a fixed order and returns a
 * binding only when every one is present. The first missing view stops the search and becomes the
 * NullPointerException's message.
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
 * A view binding class for the layout file "R.layout.item_rural_product".
 */
public final class ItemRuralProductBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RoundRectImageView ivRuralPThumb;

    @NonNull
    public final LinearLayout llRuralPItem;

    @NonNull
    public final LinearLayout llRuralPLeft;

    @NonNull
    public final TextView tvRuralPContent;

    @NonNull
    public final TextView tvRuralPLabel;

    @NonNull
    public final TextView tvRuralPTitle;

    /**
     * Private, so the non-null guarantee on all six view fields rests on the checks in bind.
     */
    private ItemRuralProductBinding(@NonNull LinearLayout rootView,
                                    @NonNull RoundRectImageView ivRuralPThumb,
                                    @NonNull LinearLayout llRuralPItem,
                                    @NonNull LinearLayout llRuralPLeft,
                                    @NonNull TextView tvRuralPContent,
                                    @NonNull TextView tvRuralPLabel,
                                    @NonNull TextView tvRuralPTitle) {
        this.rootView = rootView;
        this.ivRuralPThumb = ivRuralPThumb;
        this.llRuralPItem = llRuralPItem;
        this.llRuralPLeft = llRuralPLeft;
        this.tvRuralPContent = tvRuralPContent;
        this.tvRuralPLabel = tvRuralPLabel;
        this.tvRuralPTitle = tvRuralPTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRuralProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRuralProductBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Keeps the inflated root as the return value for bind; addView attaches it when requested
        // and then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_rural_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRuralProductBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block ends at the first null lookup, so with id tracking each step only the
        // first gap is reported.
        missingId: {
            // Example: if ivRuralP_thumb and llRuralP_item exist but llRuralP_left does not, the
            // third break leaves id at R.id.llRuralP_left, and the three text views are never
            // looked up.
            id = R.id.ivRuralP_thumb;
            RoundRectImageView ivRuralPThumb = rootView.findViewById(R.id.ivRuralP_thumb);
            if (ivRuralPThumb == null) {
                break missingId;
            }

            id = R.id.llRuralP_item;
            LinearLayout llRuralPItem = rootView.findViewById(R.id.llRuralP_item);
            if (llRuralPItem == null) {
                break missingId;
            }

            id = R.id.llRuralP_left;
            LinearLayout llRuralPLeft = rootView.findViewById(R.id.llRuralP_left);
            if (llRuralPLeft == null) {
                break missingId;
            }

            id = R.id.tvRuralP_content;
            TextView tvRuralPContent = rootView.findViewById(R.id.tvRuralP_content);
            if (tvRuralPContent == null) {
                break missingId;
            }

            id = R.id.tvRuralP_label;
            TextView tvRuralPLabel = rootView.findViewById(R.id.tvRuralP_label);
            if (tvRuralPLabel == null) {
                break missingId;
            }

            id = R.id.tvRuralP_title;
            TextView tvRuralPTitle = rootView.findViewById(R.id.tvRuralP_title);
            if (tvRuralPTitle == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root, or a ClassCastException is thrown.
            return new ItemRuralProductBinding((LinearLayout) rootView, ivRuralPThumb,
                    llRuralPItem, llRuralPLeft, tvRuralPContent, tvRuralPLabel, tvRuralPTitle);
        }
        // Reached only through a break; getResourceName gives the package:id/entry form used in
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
