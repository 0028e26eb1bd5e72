/*
 * Gives typed access to the recycler_part_list layout: a FrameLayout root and the MyRecyclerView
 * with id recycler_part inside it. inflate creates the tree, adds it to a parent only when asked,
 * and passes the root to bind. bind either returns both references or throws a
 * NullPointerException naming the missing id.
 */
package com.norridor.gomyvillage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norridor.gomyvillage.R;
import com.norridor.huibase.Utils.MyRecyclerView;

public final class RecyclerPartListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MyRecyclerView recyclerPart;

  private RecyclerPartListBinding(@NonNull FrameLayout rootView,
      @NonNull MyRecyclerView recyclerPart) {
    this.rootView = rootView;
    this.recyclerPart = recyclerPart;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerPartListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerPartListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the explicit addView below, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.recycler_part_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerPartListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findViewById searches the root and its descendants, and the result is assigned straight to
      // the MyRecyclerView type.
      MyRecyclerView recyclerPart = rootView.findViewById(R.id.recycler_part);
      if (recyclerPart == null) {
        id = R.id.recycler_part;
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException after the lookup
      // succeeded.
      return new RecyclerPartListBinding((FrameLayout) rootView, recyclerPart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
