/*
 * Binds the top advertising header, a RelativeLayout root holding an image, two inner containers,
 * a search container and its text. The inflate overloads load the layout and hand the root to
 * bind. bind reads each child by id, reuses the root itself as llTop1, and stops at the first
 * child it cannot find.
 */
package com.norridor.gomyvillage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norridor.gomyvillage.R;

public final class LayoutTopAdvBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView journeyTopImg;

  @NonNull
  public final RelativeLayout llTop1;

  @NonNull
  public final LinearLayout llTop2;

  @NonNull
  public final LinearLayout llTop3;

  @NonNull
  public final LinearLayout llTopSearch;

  @NonNull
  public final TextView tvTopSearch;

  private LayoutTopAdvBinding(@NonNull RelativeLayout rootView, @NonNull ImageView journeyTopImg,
      @NonNull RelativeLayout llTop1, @NonNull LinearLayout llTop2, @NonNull LinearLayout llTop3,
      @NonNull LinearLayout llTopSearch, @NonNull TextView tvTopSearch) {
    this.rootView = rootView;
    this.journeyTopImg = journeyTopImg;
    this.llTop1 = llTop1;
    this.llTop2 = llTop2;
    this.llTop3 = llTop3;
    this.llTopSearch = llTopSearch;
    this.tvTopSearch = tvTopSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopAdvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopAdvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the root's layout params come from parent; whether it is attached is decided by the
    // flag below.
    View root = inflater.inflate(R.layout.layout_top_adv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopAdvBinding bind(@NonNull View rootView) {
    int id;
    // A null result breaks out with id naming the view not found, so the thrown message always
    // names the earliest missing child in lookup order.
    missingId: {
      id = R.id.journey_top_img;
      ImageView journeyTopImg = rootView.findViewById(id);
      if (journeyTopImg == null) {
        break missingId;
      }

      // llTop1 is the root, not a looked-up child. This cast runs after the image lookup succeeds,
      // so a root that is not a RelativeLayout throws ClassCastException before the remaining
      // children are searched for.
      RelativeLayout llTop1 = (RelativeLayout) rootView;

      id = R.id.llTop_2;
      LinearLayout llTop2 = rootView.findViewById(id);
      if (llTop2 == null) {
        break missingId;
      }

      id = R.id.llTop_3;
      LinearLayout llTop3 = rootView.findViewById(id);
      if (llTop3 == null) {
        break missingId;
      }

      id = R.id.llTop_search;
      LinearLayout llTopSearch = rootView.findViewById(id);
      if (llTopSearch == null) {
        break missingId;
      }

      id = R.id.tvTop_search;
      TextView tvTopSearch = rootView.findViewById(id);
      if (tvTopSearch == null) {
        break missingId;
      }

      // llTop1 and rootView are passed as the same object, so getRoot and llTop1 return one view.
      return new LayoutTopAdvBinding((RelativeLayout) rootView, journeyTopImg, llTop1, llTop2,
          llTop3, llTopSearch, tvTopSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
