/*
 * Binds the back-style top bar: left and right icons, a left container, centre and right texts,
 * and the root LinearLayout exposed again as llTop. The inflate overloads load the layout and pass
 * the root to bind. bind resolves the five children by id in order, reuses the root for llTop, and
 * throws at the first child that is missing.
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

public final class LayoutTopbarBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTopLeft;

  @NonNull
  public final ImageView ivTopRight;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout llTopLeft;

  @NonNull
  public final TextView tvTopCenter;

  @NonNull
  public final TextView tvTopRight;

  private LayoutTopbarBackBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTopLeft,
      @NonNull ImageView ivTopRight, @NonNull LinearLayout llTop, @NonNull LinearLayout llTopLeft,
      @NonNull TextView tvTopCenter, @NonNull TextView tvTopRight) {
    this.rootView = rootView;
    this.ivTopLeft = ivTopLeft;
    this.ivTopRight = ivTopRight;
    this.llTop = llTop;
    this.llTopLeft = llTopLeft;
    this.tvTopCenter = tvTopCenter;
    this.tvTopRight = tvTopRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopbarBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopbarBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent supplies the root's layout params only. A true flag with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_topbar_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopbarBackBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and each null exits this block with id left on that view.
    // The exception therefore names only the first absent child, even when several are missing.
    missingId: {
      id = R.id.iv_top_left;
      ImageView ivTopLeft = rootView.findViewById(id);
      if (ivTopLeft == null) {
        break missingId;
      }

      id = R.id.iv_top_right;
      ImageView ivTopRight = rootView.findViewById(id);
      if (ivTopRight == null) {
        break missingId;
      }

      // llTop is the root itself, cast here after both icons are found. A root that is not a
      // LinearLayout throws ClassCastException before the left container is searched for.
      LinearLayout llTop = (LinearLayout) rootView;

      id = R.id.ll_top_left;
      LinearLayout llTopLeft = rootView.findViewById(id);
      if (llTopLeft == null) {
        break missingId;
      }

      id = R.id.tv_top_center;
      TextView tvTopCenter = rootView.findViewById(id);
      if (tvTopCenter == null) {
        break missingId;
      }

      id = R.id.tv_top_right;
      TextView tvTopRight = rootView.findViewById(id);
      if (tvTopRight == null) {
        break missingId;
      }

      // rootView and llTop refer to one view, so getRoot and llTop return the same object.
      return new LayoutTopbarBackBinding((LinearLayout) rootView, ivTopLeft, ivTopRight, llTop,
          llTopLeft, tvTopCenter, tvTopRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
