/*
 * Binds a home-screen type item made of an image and a title text on a LinearLayout root. Both
 * inflate overloads funnel into bind, which resolves the two children by id in order and throws,
 * naming the first one missing.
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

public final class ItemHomeTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHomeTypeImg;

  @NonNull
  public final TextView tvHomeTypeTitle;

  private ItemHomeTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHomeTypeImg, @NonNull TextView tvHomeTypeTitle) {
    this.rootView = rootView;
    this.ivHomeTypeImg = ivHomeTypeImg;
    this.tvHomeTypeTitle = tvHomeTypeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here because inflation never attaches; with
    // attachToParent true, addView attaches the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTypeBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // Order sets which id gets reported: if both children are absent, only ivHomeType_img is
    // named, because the block exits at the first null.
    missingId: {
      id = R.id.ivHomeType_img;
      ImageView ivHomeTypeImg = rootView.findViewById(id);
      if (ivHomeTypeImg == null) {
        break missingId;
      }

      id = R.id.tvHomeType_title;
      TextView tvHomeTypeTitle = rootView.findViewById(id);
      if (tvHomeTypeTitle == null) {
        break missingId;
      }

      // Casting the root requires the bound hierarchy to start with a LinearLayout, or this line
      // throws ClassCastException.
      return new ItemHomeTypeBinding((LinearLayout) rootView, ivHomeTypeImg, tvHomeTypeTitle);
    }
    // Converts the id left from the failed lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
