/*
 * Binds the main top bar, a LinearLayout root holding a search container, a back container, a left
 * container and a left text. The root is also exposed as llTopMTop. Both inflate overloads load
 * the layout and delegate to bind, which resolves the four children by id, reuses the root, and
 * stops at the first child it cannot find.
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

public final class LayoutTopbarMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout commonTopSearch;

  @NonNull
  public final LinearLayout llTopMBackTop;

  @NonNull
  public final LinearLayout llTopMLeft;

  @NonNull
  public final LinearLayout llTopMTop;

  @NonNull
  public final TextView tvTopMLeft;

  private LayoutTopbarMainBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commonTopSearch, @NonNull LinearLayout llTopMBackTop,
      @NonNull LinearLayout llTopMLeft, @NonNull LinearLayout llTopMTop,
      @NonNull TextView tvTopMLeft) {
    this.rootView = rootView;
    this.commonTopSearch = commonTopSearch;
    this.llTopMBackTop = llTopMBackTop;
    this.llTopMLeft = llTopMLeft;
    this.llTopMTop = llTopMTop;
    this.tvTopMLeft = tvTopMLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopbarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopbarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, with layout params taken from parent when one is given.
    // addView runs only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_topbar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopbarMainBinding bind(@NonNull View rootView) {
    int id;
    // Every null lookup leaves this block with id holding that view's id, so the single error path
    // after it can name the first child that is missing.
    missingId: {
      id = R.id.common_top_search;
      LinearLayout commonTopSearch = rootView.findViewById(id);
      if (commonTopSearch == null) {
        break missingId;
      }

      id = R.id.llTopM_back_top;
      LinearLayout llTopMBackTop = rootView.findViewById(id);
      if (llTopMBackTop == null) {
        break missingId;
      }

      id = R.id.llTopM_left;
      LinearLayout llTopMLeft = rootView.findViewById(id);
      if (llTopMLeft == null) {
        break missingId;
      }

      // llTopMTop is the root itself, cast after the three containers are found. A root that is
      // not a LinearLayout throws ClassCastException before the left text is searched for.
      LinearLayout llTopMTop = (LinearLayout) rootView;

      id = R.id.tvTopM_left;
      TextView tvTopMLeft = rootView.findViewById(id);
      if (tvTopMLeft == null) {
        break missingId;
      }

      return new LayoutTopbarMainBinding((LinearLayout) rootView, commonTopSearch, llTopMBackTop,
          llTopMLeft, llTopMTop, tvTopMLeft);
    }
    // Only reached by a break, so id is the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
