/*
 * Binds the tabitem_havetext layout, a LinearLayout root holding an ImageView (itemImgView) and a
 * TextView (itemTextView). inflate creates the tree, attaches it to a parent when asked and passes
 * the root to bind. bind looks up each child by id and returns them together with the root.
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

public final class TabitemHavetextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemImgView;

  @NonNull
  public final TextView itemTextView;

  private TabitemHavetextBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemImgView,
      @NonNull TextView itemTextView) {
    this.rootView = rootView;
    this.itemImgView = itemImgView;
    this.itemTextView = itemTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabitemHavetextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabitemHavetextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; addView below does it only for attachToParent true, and
    // then parent must not be null.
    View root = inflater.inflate(R.layout.tabitem_havetext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabitemHavetextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image view is checked first, so when both children are missing the error names
      // itemImgView.
      ImageView itemImgView = rootView.findViewById(R.id.itemImgView);
      if (itemImgView == null) {
        id = R.id.itemImgView;
        break missingId;
      }

      // Reached only after the image view was found; a missing text view records its own id and
      // breaks to the shared throw.
      TextView itemTextView = rootView.findViewById(R.id.itemTextView);
      if (itemTextView == null) {
        id = R.id.itemTextView;
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even though both
      // children were found.
      return new TabitemHavetextBinding((LinearLayout) rootView, itemImgView, itemTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
