/*
 * Binds the recycler_list_refresh tree, whose RelativeLayout root holds a SmartRefreshLayout
 * (refresh_list) and a RecyclerView (rv_list_refresh). inflate builds the tree, optionally adds it
 * to a parent and hands the root to bind. bind finds both views by id and returns them with the
 * root, which is also exposed as rlListRefresh.
 */
package com.norridor.gomyvillage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norridor.gomyvillage.R;

public final class RecyclerListRefreshBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshList;

  @NonNull
  public final RelativeLayout rlListRefresh;

  @NonNull
  public final RecyclerView rvListRefresh;

  private RecyclerListRefreshBinding(@NonNull RelativeLayout rootView,
      @NonNull SmartRefreshLayout refreshList, @NonNull RelativeLayout rlListRefresh,
      @NonNull RecyclerView rvListRefresh) {
    this.rootView = rootView;
    this.refreshList = refreshList;
    this.rlListRefresh = rlListRefresh;
    this.rvListRefresh = rvListRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerListRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerListRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the optional addView below does, and it needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.recycler_list_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerListRefreshBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, refresh_list first, so when both views are missing the
    // exception names refresh_list.
    missingId: {
      SmartRefreshLayout refreshList = rootView.findViewById(R.id.refresh_list);
      if (refreshList == null) {
        id = R.id.refresh_list;
        break missingId;
      }

      // The root doubles as rlListRefresh, and a root that is not a RelativeLayout throws
      // ClassCastException here, after refresh_list was found.
      RelativeLayout rlListRefresh = (RelativeLayout) rootView;

      RecyclerView rvListRefresh = rootView.findViewById(R.id.rv_list_refresh);
      if (rvListRefresh == null) {
        id = R.id.rv_list_refresh;
        break missingId;
      }

      return new RecyclerListRefreshBinding((RelativeLayout) rootView, refreshList, rlListRefresh,
          rvListRefresh);
    }
    // The recorded id is turned into its resource name, for example "...:id/rv_list_refresh", so
    // the failure names the view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
