/*
 * Binds the route preview layout, R.layout.activity_rout_preview, whose RelativeLayout root holds
 * a Baidu map view and a LinearLayout. The inflate overloads create the layout and hand it to
 * bind, which looks up both children before construction. This class only stores the map view
 * reference and calls none of its methods.
 */
package com.norridor.gomyvillage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baidu.mapapi.map.MapView;
import com.norridor.gomyvillage.R;

public final class ActivityRoutPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MapView commonMapView;

  @NonNull
  public final LinearLayout llTopDLeftPre;

  private ActivityRoutPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull MapView commonMapView, @NonNull LinearLayout llTopDLeftPre) {
    this.rootView = rootView;
    this.commonMapView = commonMapView;
    this.llTopDLeftPre = llTopDLeftPre;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoutPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoutPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.activity_rout_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoutPreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The map view is looked up first, so if both children are missing, the error names
    // common_map_view.
    missingId: {
      id = R.id.common_map_view;
      MapView commonMapView = rootView.findViewById(R.id.common_map_view);
      if (commonMapView == null) {
        break missingId;
      }

      id = R.id.llTopD_left_pre;
      LinearLayout llTopDLeftPre = rootView.findViewById(R.id.llTopD_left_pre);
      if (llTopDLeftPre == null) {
        break missingId;
      }

      // Casting to RelativeLayout requires the layout root to be that type; getRoot returns the
      // same object with that type.
      return new ActivityRoutPreviewBinding((RelativeLayout) rootView, commonMapView,
          llTopDLeftPre);
    }
    // The id left by the failed lookup becomes a name such as
    // com.norridor.gomyvillage:id/llTopD_left_pre for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
