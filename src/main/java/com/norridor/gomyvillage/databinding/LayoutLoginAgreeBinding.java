/*
 * Gives typed access to the views of the login-agree layout so callers skip their own id lookups.
 * Both inflate overloads inflate that layout and hand its root to bind. bind can also be called on
 * a tree inflated elsewhere; it looks up each required child by id in a fixed order and is the
 * only path to the private constructor.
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

public final class LayoutLoginAgreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLoginAgree;

  @NonNull
  public final LinearLayout llLoginAgree;

  @NonNull
  public final TextView tvLoginAgree;

  private LayoutLoginAgreeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLoginAgree,
      @NonNull LinearLayout llLoginAgree, @NonNull TextView tvLoginAgree) {
    this.rootView = rootView;
    this.ivLoginAgree = ivLoginAgree;
    this.llLoginAgree = llLoginAgree;
    this.tvLoginAgree = tvLoginAgree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoginAgreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoginAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root; parent only supplies layout params for it, and attaching
    // is done by hand afterwards. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_login_agree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoginAgreeBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labelled block with id still set to the missing view,
    // so only the first missing view is reported.
    missingId: {
      id = R.id.ivLogin_agree;
      ImageView ivLoginAgree = rootView.findViewById(id);
      if (ivLoginAgree == null) {
        break missingId;
      }

      id = R.id.llLogin_agree;
      LinearLayout llLoginAgree = rootView.findViewById(id);
      if (llLoginAgree == null) {
        break missingId;
      }

      id = R.id.tvLogin_agree;
      TextView tvLoginAgree = rootView.findViewById(id);
      if (tvLoginAgree == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root that is not a LinearLayout
      // throws ClassCastException here.
      return new LayoutLoginAgreeBinding((LinearLayout) rootView, ivLoginAgree, llLoginAgree,
          tvLoginAgree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
