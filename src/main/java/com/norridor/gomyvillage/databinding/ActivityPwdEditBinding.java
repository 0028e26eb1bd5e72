/*
 * Binds the password edit layout, R.layout.activity_pwd_edit, to typed fields: four EditText
 * inputs, two ImageViews and two TextViews under a LinearLayout root. Either inflate overload
 * creates the layout and forwards its root to bind. bind looks up the eight views by id, in a
 * fixed order, before the private constructor stores them. After that the views are read straight
 * from the public final fields, with no further findViewById calls. A layout lacking any of these
 * ids never yields a binding.
 */
package com.norridor.gomyvillage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norridor.gomyvillage.R;

public final class ActivityPwdEditBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the root typed as a LinearLayout
   * rather than a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPwdEditCode;

  @NonNull
  public final EditText etPwdEditPhone;

  @NonNull
  public final EditText etPwdEditPwd;

  @NonNull
  public final EditText etPwdEditSecond;

  @NonNull
  public final ImageView ivPwdEditPwd;

  @NonNull
  public final ImageView ivPwdEditSecond;

  @NonNull
  public final TextView tvPwdEditCode;

  @NonNull
  public final TextView tvPwdEditSubmit;

  private ActivityPwdEditBinding(@NonNull LinearLayout rootView, @NonNull EditText etPwdEditCode,
      @NonNull EditText etPwdEditPhone, @NonNull EditText etPwdEditPwd,
      @NonNull EditText etPwdEditSecond, @NonNull ImageView ivPwdEditPwd,
      @NonNull ImageView ivPwdEditSecond, @NonNull TextView tvPwdEditCode,
      @NonNull TextView tvPwdEditSubmit) {
    this.rootView = rootView;
    this.etPwdEditCode = etPwdEditCode;
    this.etPwdEditPhone = etPwdEditPhone;
    this.etPwdEditPwd = etPwdEditPwd;
    this.etPwdEditSecond = etPwdEditSecond;
    this.ivPwdEditPwd = ivPwdEditPwd;
    this.ivPwdEditSecond = ivPwdEditSecond;
    this.tvPwdEditCode = tvPwdEditCode;
    this.tvPwdEditSubmit = tvPwdEditSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPwdEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no layout parameters from a parent and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPwdEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's own root, not the
    // parent; bind below depends on receiving that root.
    View root = inflater.inflate(R.layout.activity_pwd_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPwdEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // findViewById searches rootView and all its descendants. The first lookup that returns null
    // breaks out of this block, leaving id set to that view's resource id for the message below.
    missingId: {
      id = R.id.etPwdEdit_code;
      EditText etPwdEditCode = rootView.findViewById(R.id.etPwdEdit_code);
      if (etPwdEditCode == null) {
        break missingId;
      }

      id = R.id.etPwdEdit_phone;
      EditText etPwdEditPhone = rootView.findViewById(R.id.etPwdEdit_phone);
      if (etPwdEditPhone == null) {
        break missingId;
      }

      id = R.id.etPwdEdit_pwd;
      EditText etPwdEditPwd = rootView.findViewById(R.id.etPwdEdit_pwd);
      if (etPwdEditPwd == null) {
        break missingId;
      }

      id = R.id.etPwdEdit_second;
      EditText etPwdEditSecond = rootView.findViewById(R.id.etPwdEdit_second);
      if (etPwdEditSecond == null) {
        break missingId;
      }

      id = R.id.ivPwdEdit_pwd;
      ImageView ivPwdEditPwd = rootView.findViewById(R.id.ivPwdEdit_pwd);
      if (ivPwdEditPwd == null) {
        break missingId;
      }

      id = R.id.ivPwdEdit_second;
      ImageView ivPwdEditSecond = rootView.findViewById(R.id.ivPwdEdit_second);
      if (ivPwdEditSecond == null) {
        break missingId;
      }

      id = R.id.tvPwdEdit_code;
      TextView tvPwdEditCode = rootView.findViewById(R.id.tvPwdEdit_code);
      if (tvPwdEditCode == null) {
        break missingId;
      }

      id = R.id.tvPwdEdit_submit;
      TextView tvPwdEditSubmit = rootView.findViewById(R.id.tvPwdEdit_submit);
      if (tvPwdEditSubmit == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded, so every argument is non-null. The cast
      // assumes the layout root is a LinearLayout.
      return new ActivityPwdEditBinding((LinearLayout) rootView, etPwdEditCode, etPwdEditPhone,
          etPwdEditPwd, etPwdEditSecond, ivPwdEditPwd, ivPwdEditSecond, tvPwdEditCode,
          tvPwdEditSubmit);
    }
    // The resource name turns the integer id into a readable name such as
    // com.norridor.gomyvillage:id/tvPwdEdit_submit. The exception is a NullPointerException, so
    // callers see a null-view failure that says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
