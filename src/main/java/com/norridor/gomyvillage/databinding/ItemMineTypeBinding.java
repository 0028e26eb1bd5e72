/*
 * Binds a "mine" screen type item: an image and a title text view under a LinearLayout root. Both
 * inflate overloads reach bind, which resolves the image and then the title by id, and throws
 * naming the first one not found.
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

public final class ItemMineTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMineTypeImg;

  @NonNull
  public final TextView tvMineTypeTitle;

  private ItemMineTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMineTypeImg, @NonNull TextView tvMineTypeTitle) {
    this.rootView = rootView;
    this.ivMineTypeImg = ivMineTypeImg;
    this.tvMineTypeTitle = tvMineTypeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so a given parent only provides layout params; addView
    // attaches afterwards when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_mine_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineTypeBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // Lookups run image first, then title, and a null breaks out with id pointing at that view, so
    // if both are missing only ivMineType_img is reported.
    missingId: {
      id = R.id.ivMineType_img;
      ImageView ivMineTypeImg = rootView.findViewById(id);
      if (ivMineTypeImg == null) {
        break missingId;
      }

      id = R.id.tvMineType_title;
      TextView tvMineTypeTitle = rootView.findViewById(id);
      if (tvMineTypeTitle == null) {
        break missingId;
      }

      // This cast ties bind to layouts whose root is a LinearLayout; another root type throws
      // ClassCastException here.
      return new ItemMineTypeBinding((LinearLayout) rootView, ivMineTypeImg, tvMineTypeTitle);
    }
    // The resource name of the failed id makes the exception say which view the layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
