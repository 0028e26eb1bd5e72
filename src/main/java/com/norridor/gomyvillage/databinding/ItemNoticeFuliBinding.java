/*
 * Binds a notice item holding a top LinearLayout, a rounded image view and two text views, all
 * under a LinearLayout root. Both inflate overloads end in bind, which looks up the four children
 * by id in a fixed order. It builds the holder only when all four are found, and otherwise throws
 * naming the first missing id. The references are final, so a holder stays tied to the views it
 * was bound from.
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
import com.norridor.huibase.Utils.ImageUtils.RoundRectImageView;

public final class ItemNoticeFuliBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llFuliTop;

  @NonNull
  public final RoundRectImageView notifyImg;

  @NonNull
  public final TextView notifyTime;

  @NonNull
  public final TextView notifyTitle;

  private ItemNoticeFuliBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llFuliTop, @NonNull RoundRectImageView notifyImg,
      @NonNull TextView notifyTime, @NonNull TextView notifyTitle) {
    this.rootView = rootView;
    this.llFuliTop = llFuliTop;
    this.notifyImg = notifyImg;
    this.notifyTime = notifyTime;
    this.notifyTitle = notifyTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoticeFuliBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoticeFuliBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always unattached, so the parent, when passed, only gives layout params;
    // addView attaches when requested and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_notice_fuli, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoticeFuliBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // Order of checks is llFuli_top, notify_img, notify_time, notify_title; e.g. if notify_time
    // and notify_title are both absent, id stops at notify_time and only that name is reported.
    missingId: {
      id = R.id.llFuli_top;
      LinearLayout llFuliTop = rootView.findViewById(id);
      if (llFuliTop == null) {
        break missingId;
      }

      id = R.id.notify_img;
      // The lookup's result is assigned to a RoundRectImageView variable, so the view under
      // notify_img must be of that type, or the assignment fails with ClassCastException.
      RoundRectImageView notifyImg = rootView.findViewById(id);
      if (notifyImg == null) {
        break missingId;
      }

      id = R.id.notify_time;
      TextView notifyTime = rootView.findViewById(id);
      if (notifyTime == null) {
        break missingId;
      }

      id = R.id.notify_title;
      TextView notifyTitle = rootView.findViewById(id);
      if (notifyTitle == null) {
        break missingId;
      }

      // The root is cast rather than found by id, so it must be a LinearLayout, or this throws
      // ClassCastException.
      return new ItemNoticeFuliBinding((LinearLayout) rootView, llFuliTop, notifyImg, notifyTime,
          notifyTitle);
    }
    // Maps the id left by the failed lookup to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
