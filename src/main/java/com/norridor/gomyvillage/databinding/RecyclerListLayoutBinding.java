/*
 * Holds typed references to the recycler_list_layout tree: its RelativeLayout root, kept both as
 * rootView and as rlListLayout, and the RecyclerView rv_list_layout inside it. inflate creates the
 * tree, attaches it to a parent when asked, and passes the root to bind. bind does the one id
 * lookup and throws a NullPointerException naming any missing id.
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

import com.norridor.gomyvillage.R;

public final class RecyclerListLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlListLayout;

  @NonNull
  public final RecyclerView rvListLayout;

  private RecyclerListLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlListLayout, @NonNull RecyclerView rvListLayout) {
    this.rootView = rootView;
    this.rlListLayout = rlListLayout;
    this.rvListLayout = rvListLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below rather than by the inflater, so a true attachToParent with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.recycler_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerListLayoutBinding bind(@NonNull View rootView) {
    // The cast runs before the lookup, so a root that is not a RelativeLayout throws
    // ClassCastException even when the RecyclerView exists.
    RelativeLayout rlListLayout = (RelativeLayout) rootView;

    int id;
    missingId: {
      RecyclerView rvListLayout = rootView.findViewById(R.id.rv_list_layout);
      if (rvListLayout == null) {
        id = R.id.rv_list_layout;
        break missingId;
      }

      return new RecyclerListLayoutBinding((RelativeLayout) rootView, rlListLayout, rvListLayout);
    }
    // getResourceName turns the int id into its "package:type/entry" text, so the message reads
    // like "...:id/rv_list_layout" rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
