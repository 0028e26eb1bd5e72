/*
 * Wraps the phone service dialog layout, a LinearLayout root with two TextViews, tvServiceCancel
 * and tvServicePhone. inflate reads the layout and passes the root to bind, which looks up
 * tvService_cancel and then tvService_phone, building the instance only if both are found.
 * Otherwise it throws a NullPointerException naming the missing id, so a layout change that drops
 * or renames either id fails at bind time rather than when a field is later used.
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

public final class DialogPhoneServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvServiceCancel;

  @NonNull
  public final TextView tvServicePhone;

  private DialogPhoneServiceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvServiceCancel, @NonNull TextView tvServicePhone) {
    this.rootView = rootView;
    this.tvServiceCancel = tvServiceCancel;
    this.tvServicePhone = tvServicePhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhoneServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhoneServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns this layout's root rather than the parent, which bind needs;
    // when asked, attaching is then done by addView.
    View root = inflater.inflate(R.layout.dialog_phone_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhoneServiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.tvService_cancel;
      TextView tvServiceCancel = rootView.findViewById(id);
      if (tvServiceCancel == null) {
        break missingId;
      }

      id = R.id.tvService_phone;
      TextView tvServicePhone = rootView.findViewById(id);
      if (tvServicePhone == null) {
        break missingId;
      }

      return new DialogPhoneServiceBinding((LinearLayout) rootView, tvServiceCancel,
          tvServicePhone);
    }
    // If tvService_cancel is absent, the second lookup never runs and the message names
    // tvService_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
