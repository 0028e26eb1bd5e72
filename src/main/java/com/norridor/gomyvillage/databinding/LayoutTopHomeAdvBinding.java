/*
 * Binds the home header, a RelativeLayout root with a banner carousel, two inner containers, a
 * search container and its text. Either inflate overload loads the layout and delegates to bind.
 * bind looks up each child by id, treats the root itself as llTop1, and reports the first child
 * that is missing.
 */
package com.norridor.gomyvillage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norridor.gomyvillage.R;
import com.youth.banner.Banner;

public final class LayoutTopHomeAdvBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner bannerHome;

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

  private LayoutTopHomeAdvBinding(@NonNull RelativeLayout rootView, @NonNull Banner bannerHome,
      @NonNull RelativeLayout llTop1, @NonNull LinearLayout llTop2, @NonNull LinearLayout llTop3,
      @NonNull LinearLayout llTopSearch, @NonNull TextView tvTopSearch) {
    this.rootView = rootView;
    this.bannerHome = bannerHome;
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
  public static LayoutTopHomeAdvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopHomeAdvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent shape the root's layout params only. Attaching is
    // left to the explicit addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_top_home_adv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopHomeAdvBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block carries the missing id to the code after it, so the six lookups
    // share one error path.
    missingId: {
      id = R.id.banner_home;
      // The banner view is found by id and checked against its class on assignment; a different
      // view type under this id throws ClassCastException.
      Banner bannerHome = rootView.findViewById(id);
      if (bannerHome == null) {
        break missingId;
      }

      // No lookup is done for llTop1: it is the root, and the cast fails with ClassCastException
      // if the root is not a RelativeLayout.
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

      return new LayoutTopHomeAdvBinding((RelativeLayout) rootView, bannerHome, llTop1, llTop2,
          llTop3, llTopSearch, tvTopSearch);
    }
    // Reached only through a break, so id here is the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
