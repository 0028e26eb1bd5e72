/*
 * Maps the register layout, R.layout.activity_register, onto nine typed view fields under a
 * LinearLayout root, including a second LinearLayout that is separate from the root. Callers
 * either inflate the layout here or bind an existing view hierarchy. Both paths end in bind, the
 * only place that builds an instance. bind resolves every child by id before the private
 * constructor runs, so a returned object never holds a null view. The first id that is not found
 * stops the process with an exception.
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

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final EditText etRegisterCode;

  @NonNull
  public final EditText etRegisterPhone;

  @NonNull
  public final EditText etRegisterPwd;

  @NonNull
  public final ImageView ivRegisterPwd;

  /**
   * A nested container found by id under the root; it is a different object from rootView, even
   * though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout llRegisterLeft;

  @NonNull
  public final TextView tvRegisterCode;

  @NonNull
  public final TextView tvRegisterLogin;

  @NonNull
  public final TextView tvRegisterSubmit;

  private ActivityRegisterBinding(@NonNull LinearLayout rootView, @NonNull ImageView backImg,
      @NonNull EditText etRegisterCode, @NonNull EditText etRegisterPhone,
      @NonNull EditText etRegisterPwd, @NonNull ImageView ivRegisterPwd,
      @NonNull LinearLayout llRegisterLeft, @NonNull TextView tvRegisterCode,
      @NonNull TextView tvRegisterLogin, @NonNull TextView tvRegisterSubmit) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.etRegisterCode = etRegisterCode;
    this.etRegisterPhone = etRegisterPhone;
    this.etRegisterPwd = etRegisterPwd;
    this.ivRegisterPwd = ivRegisterPwd;
    this.llRegisterLeft = llRegisterLeft;
    this.tvRegisterCode = tvRegisterCode;
    this.tvRegisterLogin = tvRegisterLogin;
    this.tvRegisterSubmit = tvRegisterSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller is responsible for placing
    // getRoot() into a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the layout's own size attributes be resolved
    // for that parent. The separate addView step then attaches it only when asked.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each lookup sets id before calling findViewById, so a break always carries the id of the
    // view that just failed.
    missingId: {
      // Lookups run in this fixed order. If both back_img and tvRegister_submit are absent, the
      // exception names back_img, and later ids are never checked.
      id = R.id.back_img;
      ImageView backImg = rootView.findViewById(R.id.back_img);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.etRegister_code;
      EditText etRegisterCode = rootView.findViewById(R.id.etRegister_code);
      if (etRegisterCode == null) {
        break missingId;
      }

      id = R.id.etRegister_phone;
      EditText etRegisterPhone = rootView.findViewById(R.id.etRegister_phone);
      if (etRegisterPhone == null) {
        break missingId;
      }

      id = R.id.etRegister_pwd;
      EditText etRegisterPwd = rootView.findViewById(R.id.etRegister_pwd);
      if (etRegisterPwd == null) {
        break missingId;
      }

      id = R.id.ivRegister_pwd;
      ImageView ivRegisterPwd = rootView.findViewById(R.id.ivRegister_pwd);
      if (ivRegisterPwd == null) {
        break missingId;
      }

      id = R.id.llRegister_left;
      LinearLayout llRegisterLeft = rootView.findViewById(R.id.llRegister_left);
      if (llRegisterLeft == null) {
        break missingId;
      }

      id = R.id.tvRegister_code;
      TextView tvRegisterCode = rootView.findViewById(R.id.tvRegister_code);
      if (tvRegisterCode == null) {
        break missingId;
      }

      id = R.id.tvRegister_login;
      TextView tvRegisterLogin = rootView.findViewById(R.id.tvRegister_login);
      if (tvRegisterLogin == null) {
        break missingId;
      }

      id = R.id.tvRegister_submit;
      TextView tvRegisterSubmit = rootView.findViewById(R.id.tvRegister_submit);
      if (tvRegisterSubmit == null) {
        break missingId;
      }

      // Only this return leaves the block normally. The cast fails with ClassCastException if the
      // view passed to bind has a root other than a LinearLayout.
      return new ActivityRegisterBinding((LinearLayout) rootView, backImg, etRegisterCode,
          etRegisterPhone, etRegisterPwd, ivRegisterPwd, llRegisterLeft, tvRegisterCode,
          tvRegisterLogin, tvRegisterSubmit);
    }
    // For example, a layout without etRegister_code produces the message "Missing required view
    // with ID: com.norridor.gomyvillage:id/etRegister_code".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
