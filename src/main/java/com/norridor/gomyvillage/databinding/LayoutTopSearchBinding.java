/*
 * Binds the top search layout, whose root LinearLayout is also exposed as llTopSearch and holds
 * one required text view. The inflate overloads load the layout and pass the root to bind, which
 * needs one lookup.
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

public final class LayoutTopSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTopSearch;

  @NonNull
  public final TextView tvTopSearch;

  private LayoutTopSearchBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llTopSearch,
      @NonNull TextView tvTopSearch) {
    this.rootView = rootView;
    this.llTopSearch = llTopSearch;
    this.tvTopSearch = tvTopSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_top_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopSearchBinding bind(@NonNull View rootView) {
    // The root doubles as the search container; the cast fails with ClassCastException before the
    // text lookup if the root is not a LinearLayout.
    LinearLayout llTopSearch = (LinearLayout) rootView;

    // The text view is the only child required. If it is absent, the exception names it.
    int id = R.id.tvTop_search;
    TextView tvTopSearch = rootView.findViewById(id);
    if (tvTopSearch == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // rootView and llTopSearch are the same object, so getRoot and llTopSearch return one view.
    return new LayoutTopSearchBinding((LinearLayout) rootView, llTopSearch, tvTopSearch);
  }
}
