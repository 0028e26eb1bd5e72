/*
 * Binds the home tab layout, whose root LinearLayout doubles as the llHomeTab field and holds one
 * required tab strip. The inflate overloads load the layout and pass the root to bind. bind needs
 * only one lookup.
 */
package com.norridor.gomyvillage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.androidkun.xtablayout.XTabLayout;
import com.norridor.gomyvillage.R;

public final class LayoutTabHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llHomeTab;

  @NonNull
  public final XTabLayout tabHome;

  private LayoutTabHomeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llHomeTab,
      @NonNull XTabLayout tabHome) {
    this.rootView = rootView;
    this.llHomeTab = llHomeTab;
    this.tabHome = tabHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTabHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTabHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_tab_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabHomeBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException before the tab strip is searched for. llHomeTab and the root are the same
    // object.
    LinearLayout llHomeTab = (LinearLayout) rootView;

    int id = R.id.tab_home;
    // Only one id is checked, so no labelled block is needed and the error is thrown in place.
    XTabLayout tabHome = rootView.findViewById(id);
    if (tabHome == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // getRoot and llHomeTab return the same view.
    return new LayoutTabHomeBinding((LinearLayout) rootView, llHomeTab, tabHome);
  }
}
