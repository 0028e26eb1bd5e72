/*
 * Gives typed access to the views of the activity_login layout. The inflate overloads load the
 * layout and pass its root to bind, which finds eight child views by id and builds the binding
 * through the private constructor. If any id is absent, bind throws, so every field of a returned
 * instance is non-null.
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

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final EditText etLoginName;

  @NonNull
  public final EditText etLoginPwd;

  @NonNull
  public final ImageView ivLoginPwd;

  @NonNull
  public final LinearLayout llTopLeft;

  @NonNull
  public final TextView tvLoginLogin;

  @NonNull
  public final TextView tvLoginMessage;

  @NonNull
  public final TextView tvLoginRegister;

  /**
   * etLoginName and etLoginPwd take adjacent EditText slots, and the three TextViews sit next to
   * each other too. Only the argument order in bind keeps same-typed views from being swapped.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull ImageView backImg,
      @NonNull EditText etLoginName, @NonNull EditText etLoginPwd, @NonNull ImageView ivLoginPwd,
      @NonNull LinearLayout llTopLeft, @NonNull TextView tvLoginLogin,
      @NonNull TextView tvLoginMessage, @NonNull TextView tvLoginRegister) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.etLoginName = etLoginName;
    this.etLoginPwd = etLoginPwd;
    this.ivLoginPwd = ivLoginPwd;
    this.llTopLeft = llTopLeft;
    this.tvLoginLogin = tvLoginLogin;
    this.tvLoginMessage = tvLoginMessage;
    this.tvLoginRegister = tvLoginRegister;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params. Attaching happens afterwards through
    // addView, so bind gets the inflated root, and passing true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Looks up each required view; on the first missing one, breaks out with its id.
    int id;
    // break skips the return and reaches the throw. id then holds the id of the view that was just
    // looked up.
    missingId: {
      // back_img and ll_top_left are also looked up by ActivityLoginMessageBinding, but each
      // binding searches only under its own root, so the shared names do not link the two screens.
      id = R.id.back_img;
      ImageView backImg = rootView.findViewById(id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.etLogin_name;
      EditText etLoginName = rootView.findViewById(id);
      if (etLoginName == null) {
        break missingId;
      }

      id = R.id.etLogin_pwd;
      EditText etLoginPwd = rootView.findViewById(id);
      if (etLoginPwd == null) {
        break missingId;
      }

      id = R.id.ivLogin_pwd;
      ImageView ivLoginPwd = rootView.findViewById(id);
      if (ivLoginPwd == null) {
        break missingId;
      }

      id = R.id.ll_top_left;
      LinearLayout llTopLeft = rootView.findViewById(id);
      if (llTopLeft == null) {
        break missingId;
      }

      id = R.id.tvLogin_login;
      TextView tvLoginLogin = rootView.findViewById(id);
      if (tvLoginLogin == null) {
        break missingId;
      }

      id = R.id.tvLogin_message;
      TextView tvLoginMessage = rootView.findViewById(id);
      if (tvLoginMessage == null) {
        break missingId;
      }

      id = R.id.tvLogin_register;
      TextView tvLoginRegister = rootView.findViewById(id);
      if (tvLoginRegister == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. A root of another type throws
      // ClassCastException here.
      return new ActivityLoginBinding((LinearLayout) rootView, backImg, etLoginName, etLoginPwd,
          ivLoginPwd, llTopLeft, tvLoginLogin, tvLoginMessage, tvLoginRegister);
    }
    // The full resource name is used in the message, so with etLogin_pwd absent the text ends in
    // ":id/etLogin_pwd".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
