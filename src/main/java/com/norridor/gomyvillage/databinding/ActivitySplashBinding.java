/*
 * Binds the splash layout, rooted in a ConstraintLayout, to two required views: an image and a
 * text view. inflate feeds into bind, which checks the two ids in order and throws
 * NullPointerException naming the first absent one.
 */
package com.norridor.gomyvillage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norridor.gomyvillage.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView splishImg;

  @NonNull
  public final TextView tvSplashPass;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView splishImg,
      @NonNull TextView tvSplashPass) {
    this.rootView = rootView;
    this.splishImg = splishImg;
    this.tvSplashPass = tvSplashPass;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching waits for the check below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The lookup order decides which id is named when both are missing: splish_img is checked
    // first.
    missingId: {
      id = R.id.splish_img;
      ImageView splishImg = rootView.findViewById(id);
      if (splishImg == null) {
        break missingId;
      }

      id = R.id.tvSplash_pass;
      TextView tvSplashPass = rootView.findViewById(id);
      if (tvSplashPass == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root is a ConstraintLayout.
      return new ActivitySplashBinding((ConstraintLayout) rootView, splishImg, tvSplashPass);
    }
    // Turns the numeric id held at the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
