/*
 * Binds the details top bar, a RelativeLayout root with one required left container. The inflate
 * overloads load the layout and hand the root to bind. bind checks that single child and builds
 * the binding.
 */
package com.norridor.gomyvillage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norridor.gomyvillage.R;

public final class LayoutTopbarDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llTopDLeft;

  private LayoutTopbarDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llTopDLeft) {
    this.rootView = rootView;
    this.llTopDLeft = llTopDLeft;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopbarDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopbarDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent here only affects the root's layout params; attaching is done below when the flag
    // asks for it.
    View root = inflater.inflate(R.layout.layout_topbar_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopbarDetailsBinding bind(@NonNull View rootView) {
    // With one required child there is no labelled block; a null lookup throws at once with the
    // resource name in the message.
    int id = R.id.llTopD_left;
    LinearLayout llTopDLeft = rootView.findViewById(id);
    if (llTopDLeft == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The RelativeLayout cast runs only after the child is found, so a root of another type throws
    // ClassCastException here.
    return new LayoutTopbarDetailsBinding((RelativeLayout) rootView, llTopDLeft);
  }
}
