/*
 * Binds a route editing item with four plain images, a rounded thumbnail, three LinearLayouts and
 * two text views, on a LinearLayout root. Both inflate overloads end in bind. It looks up nine
 * children by id in a fixed order and throws at the first one not found, naming it. The item
 * container is not looked up at all: it is the root itself. The returned holder is built only when
 * every lookup succeeded, and its fields are final.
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
import com.norridor.huibase.Utils.ImageUtils.RoundRectImageView;

public final class ItemRouteEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRouteEdit01;

  @NonNull
  public final ImageView ivRouteEdit02;

  @NonNull
  public final ImageView ivRouteEditChoose;

  @NonNull
  public final ImageView ivRouteEditNavigation;

  @NonNull
  public final RoundRectImageView ivRouteEditThumb;

  @NonNull
  public final LinearLayout llRouteEditItem;

  @NonNull
  public final LinearLayout llRouteEditTransparency;

  @NonNull
  public final LinearLayout routeChoseLay;

  @NonNull
  public final TextView tvRouteEditDistance;

  @NonNull
  public final TextView tvRouteEditName;

  private ItemRouteEditBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRouteEdit01,
      @NonNull ImageView ivRouteEdit02, @NonNull ImageView ivRouteEditChoose,
      @NonNull ImageView ivRouteEditNavigation, @NonNull RoundRectImageView ivRouteEditThumb,
      @NonNull LinearLayout llRouteEditItem, @NonNull LinearLayout llRouteEditTransparency,
      @NonNull LinearLayout routeChoseLay, @NonNull TextView tvRouteEditDistance,
      @NonNull TextView tvRouteEditName) {
    this.rootView = rootView;
    this.ivRouteEdit01 = ivRouteEdit01;
    this.ivRouteEdit02 = ivRouteEdit02;
    this.ivRouteEditChoose = ivRouteEditChoose;
    this.ivRouteEditNavigation = ivRouteEditNavigation;
    this.ivRouteEditThumb = ivRouteEditThumb;
    this.llRouteEditItem = llRouteEditItem;
    this.llRouteEditTransparency = llRouteEditTransparency;
    this.routeChoseLay = routeChoseLay;
    this.tvRouteEditDistance = tvRouteEditDistance;
    this.tvRouteEditName = tvRouteEditName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRouteEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRouteEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so a passed parent only supplies layout params; attaching
    // is done by the following addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_route_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRouteEditBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // Each null lookup breaks out with id still set to that view, skipping all later lookups; e.g.
    // if ivRouteEdit_choose is missing, the two images before it were found and the exception
    // names ivRouteEdit_choose.
    missingId: {
      id = R.id.ivRouteEdit_01;
      ImageView ivRouteEdit01 = rootView.findViewById(id);
      if (ivRouteEdit01 == null) {
        break missingId;
      }

      id = R.id.ivRouteEdit_02;
      ImageView ivRouteEdit02 = rootView.findViewById(id);
      if (ivRouteEdit02 == null) {
        break missingId;
      }

      id = R.id.ivRouteEdit_choose;
      ImageView ivRouteEditChoose = rootView.findViewById(id);
      if (ivRouteEditChoose == null) {
        break missingId;
      }

      id = R.id.ivRouteEdit_navigation;
      ImageView ivRouteEditNavigation = rootView.findViewById(id);
      if (ivRouteEditNavigation == null) {
        break missingId;
      }

      id = R.id.ivRouteEdit_thumb;
      // The thumbnail result is assigned to a RoundRectImageView variable, so the view with that
      // id must be of that type, or the assignment throws ClassCastException.
      RoundRectImageView ivRouteEditThumb = rootView.findViewById(id);
      if (ivRouteEditThumb == null) {
        break missingId;
      }

      // The item container is the root itself rather than a found child, so it needs no null check
      // and never updates id. This cast also fails with ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout llRouteEditItem = (LinearLayout) rootView;

      // Lookups resume after the root step; id now moves to the transparency layout, then the
      // chosen layout, distance and name, in that order.
      id = R.id.llRouteEdit_transparency;
      LinearLayout llRouteEditTransparency = rootView.findViewById(id);
      if (llRouteEditTransparency == null) {
        break missingId;
      }

      id = R.id.route_chose_lay;
      LinearLayout routeChoseLay = rootView.findViewById(id);
      if (routeChoseLay == null) {
        break missingId;
      }

      id = R.id.tvRouteEdit_distance;
      TextView tvRouteEditDistance = rootView.findViewById(id);
      if (tvRouteEditDistance == null) {
        break missingId;
      }

      id = R.id.tvRouteEdit_name;
      TextView tvRouteEditName = rootView.findViewById(id);
      if (tvRouteEditName == null) {
        break missingId;
      }

      // The same root object goes in as both rootView and llRouteEditItem, so changes through
      // either field affect one view.
      return new ItemRouteEditBinding((LinearLayout) rootView, ivRouteEdit01, ivRouteEdit02,
          ivRouteEditChoose, ivRouteEditNavigation, ivRouteEditThumb, llRouteEditItem,
          llRouteEditTransparency, routeChoseLay, tvRouteEditDistance, tvRouteEditName);
    }
    // Maps the id left from the failed lookup to its resource name, so the exception text says
    // which of the nine children is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
