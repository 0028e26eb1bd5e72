/*
 * Wraps the settings layout in an object with one typed, non-null field for each view it needs, so
 * callers reach those views without looking them up again. Both inflate overloads end in bind.
 * bind searches the inflated tree for ten ids in a fixed order and builds the binding only if
 * every id is found. The first absent id stops the search and is reported in a
 * NullPointerException, and getRoot hands back the root view.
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

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, cast to LinearLayout, and getRoot returns it
   * unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSetAbout;

  @NonNull
  public final LinearLayout llSetAgreement;

  @NonNull
  public final LinearLayout llSetClear;

  @NonNull
  public final LinearLayout llSetDelete;

  @NonNull
  public final LinearLayout llSetEditPwd;

  @NonNull
  public final LinearLayout llSetPersonData;

  @NonNull
  public final LinearLayout llSetVersion;

  @NonNull
  public final TextView tvSetClear;

  @NonNull
  public final TextView tvSetExit;

  @NonNull
  public final TextView tvSetVersion;

  /**
   * Private, so an instance can only come from bind, which passes views it has already checked for
   * null.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llSetAbout,
      @NonNull LinearLayout llSetAgreement, @NonNull LinearLayout llSetClear,
      @NonNull LinearLayout llSetDelete, @NonNull LinearLayout llSetEditPwd,
      @NonNull LinearLayout llSetPersonData, @NonNull LinearLayout llSetVersion,
      @NonNull TextView tvSetClear, @NonNull TextView tvSetExit, @NonNull TextView tvSetVersion) {
    this.rootView = rootView;
    this.llSetAbout = llSetAbout;
    this.llSetAgreement = llSetAgreement;
    this.llSetClear = llSetClear;
    this.llSetDelete = llSetDelete;
    this.llSetEditPwd = llSetEditPwd;
    this.llSetPersonData = llSetPersonData;
    this.llSetVersion = llSetVersion;
    this.tvSetClear = tvSetClear;
    this.tvSetExit = tvSetExit;
    this.tvSetVersion = tvSetVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it. The false flag stops the
    // inflater from attaching, so attaching, if asked for, happens on the next lines instead.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and a null parent here throws
      // NullPointerException. The one-argument overload passes null with false, so it skips this
      // line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block and skips the return, with id still holding
    // the id just searched. The label and the String below share a name but live in separate
    // namespaces.
    missingId: {
      id = R.id.llSet_about;
      LinearLayout llSetAbout = rootView.findViewById(id);
      if (llSetAbout == null) {
        break missingId;
      }

      id = R.id.llSet_agreement;
      LinearLayout llSetAgreement = rootView.findViewById(id);
      if (llSetAgreement == null) {
        break missingId;
      }

      id = R.id.llSet_clear;
      LinearLayout llSetClear = rootView.findViewById(id);
      if (llSetClear == null) {
        break missingId;
      }

      id = R.id.llSet_delete;
      LinearLayout llSetDelete = rootView.findViewById(id);
      if (llSetDelete == null) {
        break missingId;
      }

      id = R.id.llSet_edit_pwd;
      LinearLayout llSetEditPwd = rootView.findViewById(id);
      if (llSetEditPwd == null) {
        break missingId;
      }

      id = R.id.llSet_person_data;
      LinearLayout llSetPersonData = rootView.findViewById(id);
      if (llSetPersonData == null) {
        break missingId;
      }

      id = R.id.llSet_version;
      LinearLayout llSetVersion = rootView.findViewById(id);
      if (llSetVersion == null) {
        break missingId;
      }

      id = R.id.tvSet_clear;
      TextView tvSetClear = rootView.findViewById(id);
      if (tvSetClear == null) {
        break missingId;
      }

      id = R.id.tvSet_exit;
      TextView tvSetExit = rootView.findViewById(id);
      if (tvSetExit == null) {
        break missingId;
      }

      id = R.id.tvSet_version;
      TextView tvSetVersion = rootView.findViewById(id);
      if (tvSetVersion == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout, since the field and getRoot
      // are typed that way.
      return new ActivitySettingBinding((LinearLayout) rootView, llSetAbout, llSetAgreement,
          llSetClear, llSetDelete, llSetEditPwd, llSetPersonData, llSetVersion, tvSetClear,
          tvSetExit, tvSetVersion);
    }
    // Example: if llSet_about is found but llSet_agreement is not, id equals R.id.llSet_agreement
    // and the message ends with its full resource name in package:id/llSet_agreement form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
