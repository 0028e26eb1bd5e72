/*
 * Wraps the dialog_chose_start_end layout, a LinearLayout root with three TextViews bound as
 * photoCamera, photoCancel and photoGallery. inflate reads the layout and passes the root to bind,
 * which requires all three ids and otherwise throws a NullPointerException naming the first one
 * not found. It uses the same three ids as the head photo dialog binding but reads its own layout
 * resource.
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

public final class DialogChoseStartEndBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView photoCamera;

  @NonNull
  public final TextView photoCancel;

  @NonNull
  public final TextView photoGallery;

  /**
   * Only bind calls this, so every field is a non-null child of rootView.
   */
  private DialogChoseStartEndBinding(@NonNull LinearLayout rootView, @NonNull TextView photoCamera,
      @NonNull TextView photoCancel, @NonNull TextView photoGallery) {
    this.rootView = rootView;
    this.photoCamera = photoCamera;
    this.photoCancel = photoCancel;
    this.photoGallery = photoGallery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChoseStartEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChoseStartEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and the parent only informs its layout params; when
    // attachToParent is true it is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_chose_start_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChoseStartEndBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.photo_camera;
      TextView photoCamera = rootView.findViewById(id);
      if (photoCamera == null) {
        break missingId;
      }

      id = R.id.photo_cancel;
      TextView photoCancel = rootView.findViewById(id);
      if (photoCancel == null) {
        break missingId;
      }

      id = R.id.photo_gallery;
      TextView photoGallery = rootView.findViewById(id);
      if (photoGallery == null) {
        break missingId;
      }

      return new DialogChoseStartEndBinding((LinearLayout) rootView, photoCamera, photoCancel,
          photoGallery);
    }
    // If photo_cancel is missing, photo_camera was already found and id holds R.id.photo_cancel
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
