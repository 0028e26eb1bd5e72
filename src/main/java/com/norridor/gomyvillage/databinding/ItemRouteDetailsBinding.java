/*
 * Binds a route detail item: a rounded image and five text views under a LinearLayout root, with
 * the text views named for a name, a number, a star value and two distances. Both inflate
 * overloads funnel into bind. It resolves the six children by id in a fixed order and builds the
 * holder only when all of them exist. Otherwise it throws an exception that names the first
 * missing id. The fields are final, so callers fill in the same views for the life of the holder.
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

public final class ItemRouteDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundRectImageView ivRouteDJingDian;

  @NonNull
  public final TextView tvRouteDDistanceMe;

  @NonNull
  public final TextView tvRouteDDistanceNext;

  @NonNull
  public final TextView tvRouteDName;

  @NonNull
  public final TextView tvRouteDNumber;

  @NonNull
  public final TextView tvRouteDStar;

  private ItemRouteDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull RoundRectImageView ivRouteDJingDian, @NonNull TextView tvRouteDDistanceMe,
      @NonNull TextView tvRouteDDistanceNext, @NonNull TextView tvRouteDName,
      @NonNull TextView tvRouteDNumber, @NonNull TextView tvRouteDStar) {
    this.rootView = rootView;
    this.ivRouteDJingDian = ivRouteDJingDian;
    this.tvRouteDDistanceMe = tvRouteDDistanceMe;
    this.tvRouteDDistanceNext = tvRouteDDistanceNext;
    this.tvRouteDName = tvRouteDName;
    this.tvRouteDNumber = tvRouteDNumber;
    this.tvRouteDStar = tvRouteDStar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRouteDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRouteDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so a supplied parent only yields layout params; attaching is
    // done by addView when asked and then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_route_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRouteDetailsBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // Lookups run image, distance to me, distance to next, name, number, star; a null at any step
    // leaves id on that view and skips every later lookup, e.g. a missing tvRouteD_name means the
    // number and star views are never looked up.
    missingId: {
      id = R.id.ivRouteD_jing_dian;
      // The found view is assigned to a RoundRectImageView variable, so the view under that id
      // must have that type, or the assignment throws ClassCastException.
      RoundRectImageView ivRouteDJingDian = rootView.findViewById(id);
      if (ivRouteDJingDian == null) {
        break missingId;
      }

      id = R.id.tvRouteD_distance_me;
      TextView tvRouteDDistanceMe = rootView.findViewById(id);
      if (tvRouteDDistanceMe == null) {
        break missingId;
      }

      id = R.id.tvRouteD_distance_next;
      TextView tvRouteDDistanceNext = rootView.findViewById(id);
      if (tvRouteDDistanceNext == null) {
        break missingId;
      }

      id = R.id.tvRouteD_name;
      TextView tvRouteDName = rootView.findViewById(id);
      if (tvRouteDName == null) {
        break missingId;
      }

      id = R.id.tvRouteD_number;
      TextView tvRouteDNumber = rootView.findViewById(id);
      if (tvRouteDNumber == null) {
        break missingId;
      }

      id = R.id.tvRouteD_star;
      TextView tvRouteDStar = rootView.findViewById(id);
      if (tvRouteDStar == null) {
        break missingId;
      }

      // All six children were found non-null; the root itself is cast, so it must be a
      // LinearLayout, or this throws ClassCastException.
      return new ItemRouteDetailsBinding((LinearLayout) rootView, ivRouteDJingDian,
          tvRouteDDistanceMe, tvRouteDDistanceNext, tvRouteDName, tvRouteDNumber, tvRouteDStar);
    }
    // Gives the exception the resource name of the id whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
