/*
 * Wraps one inflated food list item and gives callers typed, final references to its thumbnail
 * image, an inner LinearLayout and four text views. Both inflate overloads end in bind, which
 * looks up each child by id in a fixed order. It then either builds the holder or throws, naming
 * the first id it could not find. The root must be a LinearLayout, because bind casts it. Since
 * the fields are final, a holder keeps pointing at the views it was bound to for its whole life.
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

public final class ItemDeliciousFoodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundRectImageView ivFoodThumb;

  @NonNull
  public final LinearLayout llFoodLeft;

  @NonNull
  public final TextView tvFoodContent;

  @NonNull
  public final TextView tvFoodDistance;

  @NonNull
  public final TextView tvFoodLabel;

  @NonNull
  public final TextView tvFoodTitle;

  private ItemDeliciousFoodBinding(@NonNull LinearLayout rootView,
      @NonNull RoundRectImageView ivFoodThumb, @NonNull LinearLayout llFoodLeft,
      @NonNull TextView tvFoodContent, @NonNull TextView tvFoodDistance,
      @NonNull TextView tvFoodLabel, @NonNull TextView tvFoodTitle) {
    this.rootView = rootView;
    this.ivFoodThumb = ivFoodThumb;
    this.llFoodLeft = llFoodLeft;
    this.tvFoodContent = tvFoodContent;
    this.tvFoodDistance = tvFoodDistance;
    this.tvFoodLabel = tvFoodLabel;
    this.tvFoodTitle = tvFoodTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view handed to bind, which is the top of the item hierarchy that a list adapter
    // or container displays.
    return rootView;
  }

  @NonNull
  public static ItemDeliciousFoodBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeliciousFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so a given parent only supplies layout params; attaching is left
    // to addView below, which keeps the returned root the item view rather than the parent.
    View root = inflater.inflate(R.layout.item_delicious_food, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so a caller asking to attach must pass a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeliciousFoodBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // Each null lookup breaks out of this labeled block with id still set to that view, which
    // skips the constructor; e.g. if llFood_left is absent, id holds R.id.llFood_left and the
    // message below names it.
    missingId: {
      id = R.id.ivFood_thumb;
      RoundRectImageView ivFoodThumb = rootView.findViewById(id);
      if (ivFoodThumb == null) {
        break missingId;
      }

      id = R.id.llFood_left;
      LinearLayout llFoodLeft = rootView.findViewById(id);
      if (llFoodLeft == null) {
        break missingId;
      }

      id = R.id.tvFood_content;
      TextView tvFoodContent = rootView.findViewById(id);
      if (tvFoodContent == null) {
        break missingId;
      }

      id = R.id.tvFood_distance;
      TextView tvFoodDistance = rootView.findViewById(id);
      if (tvFoodDistance == null) {
        break missingId;
      }

      id = R.id.tvFood_label;
      TextView tvFoodLabel = rootView.findViewById(id);
      if (tvFoodLabel == null) {
        break missingId;
      }

      id = R.id.tvFood_title;
      TextView tvFoodTitle = rootView.findViewById(id);
      if (tvFoodTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so binding a view that is not a LinearLayout fails
      // here with a ClassCastException.
      return new ItemDeliciousFoodBinding((LinearLayout) rootView, ivFoodThumb, llFoodLeft,
          tvFoodContent, tvFoodDistance, tvFoodLabel, tvFoodTitle);
    }
    // Turns the numeric id into its resource name so the exception identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
