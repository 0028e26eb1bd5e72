/*
 * Binds a map marker layout of one image and one name text view under a LinearLayout root. Each
 * inflate path ends in bind, which looks up the image and then the name by id, and throws naming
 * whichever is absent first.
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

public final class ItemMapMarkerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView markerImage;

  @NonNull
  public final TextView markerName;

  private ItemMapMarkerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView markerImage, @NonNull TextView markerName) {
    this.rootView = rootView;
    this.markerImage = markerImage;
    this.markerName = markerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMapMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMapMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation leaves the root unattached, so a supplied parent only shapes its layout params;
    // attaching, when requested, happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_map_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMapMarkerBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // If marker_image is missing, the block exits before marker_name is checked, so the exception
    // names marker_image even when both are absent.
    missingId: {
      id = R.id.marker_image;
      ImageView markerImage = rootView.findViewById(id);
      if (markerImage == null) {
        break missingId;
      }

      id = R.id.marker_name;
      TextView markerName = rootView.findViewById(id);
      if (markerName == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type makes this cast throw
      // ClassCastException.
      return new ItemMapMarkerBinding((LinearLayout) rootView, markerImage, markerName);
    }
    // The resource name of the last id tried gives a readable message for the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
