/*
 * Wraps the head photo dialog layout: a LinearLayout root with photoCamera, photoCancel and
 * photoGallery TextViews held in final fields. Either inflate overload reads the layout and hands
 * its root to bind, which finds the three children in that order and builds the instance only when
 * all exist. A missing child produces a NullPointerException whose message is the resource name of
 * the first id not found.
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

public final class DialogHeadPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView photoCamera;

  @NonNull
  public final TextView photoCancel;

  @NonNull
  public final TextView photoGallery;

  private DialogHeadPhotoBinding(@NonNull LinearLayout rootView, @NonNull TextView photoCamera,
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
  public static DialogHeadPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the null parent is never used for
    // addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHeadPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_head_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHeadPhotoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each check below leaves with id set to the lookup that failed; on success the return exits
    // before the error path.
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

      // The cast requires the layout's root to be a LinearLayout, or a ClassCastException is
      // thrown.
      return new DialogHeadPhotoBinding((LinearLayout) rootView, photoCamera, photoCancel,
          photoGallery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
