/*
 * Binds a layout that holds a tab strip and a ViewPager, both required, under a LinearLayout root.
 * The inflate overloads load that layout and delegate to bind, which resolves both children by id
 * and builds the binding. It fails on the first one it cannot find.
 */
package com.norridor.gomyvillage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.norridor.gomyvillage.R;

public final class LayoutTabBlackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XTabLayout tabType;

  @NonNull
  public final ViewPager vpType;

  private LayoutTabBlackBinding(@NonNull LinearLayout rootView, @NonNull XTabLayout tabType,
      @NonNull ViewPager vpType) {
    this.rootView = rootView;
    this.tabType = tabType;
    this.vpType = vpType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTabBlackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTabBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching happens on the next lines, and
    // only when asked.
    View root = inflater.inflate(R.layout.layout_tab_black, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabBlackBinding bind(@NonNull View rootView) {
    int id;
    // The tab strip is looked up first, so if both ids are absent the message names the tab strip
    // only.
    missingId: {
      id = R.id.tab_type;
      XTabLayout tabType = rootView.findViewById(id);
      if (tabType == null) {
        break missingId;
      }

      id = R.id.vp_type;
      ViewPager vpType = rootView.findViewById(id);
      if (vpType == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed, so a root of another
      // type throws ClassCastException here.
      return new LayoutTabBlackBinding((LinearLayout) rootView, tabType, vpType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
