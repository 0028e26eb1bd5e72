/*
 * Gives typed access to the search-bar layout: its word input, its cancel and left icons, the left
 * container and the search text. Callers get an instance from either inflate overload or from bind
 * on an existing tree. bind resolves the five children by id in the order they are declared, and
 * any absence ends it with an exception instead of a partly filled binding.
 */
package com.norridor.gomyvillage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norridor.gomyvillage.R;

public final class LayoutSearchBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearchWords;

  @NonNull
  public final ImageView ivSearchCancel;

  @NonNull
  public final ImageView ivSearchLeft;

  @NonNull
  public final LinearLayout llSearchLeft;

  @NonNull
  public final TextView tvSearchSearch;

  private LayoutSearchBackBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearchWords,
      @NonNull ImageView ivSearchCancel, @NonNull ImageView ivSearchLeft,
      @NonNull LinearLayout llSearchLeft, @NonNull TextView tvSearchSearch) {
    this.rootView = rootView;
    this.etSearchWords = etSearchWords;
    this.ivSearchCancel = ivSearchCancel;
    this.ivSearchLeft = ivSearchLeft;
    this.llSearchLeft = llSearchLeft;
    this.tvSearchSearch = tvSearchSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // that parent without adding it. addView then runs only on request and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_search_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchBackBinding bind(@NonNull View rootView) {
    int id;
    // Each check exits this block early, so id keeps the id of the first lookup that returned
    // null. For example, if the cancel icon is absent, the left icon is never searched for.
    missingId: {
      id = R.id.etSearch_words;
      // The generic findViewById result is checked against EditText on assignment, so a view of
      // another type under this id throws ClassCastException.
      EditText etSearchWords = rootView.findViewById(id);
      if (etSearchWords == null) {
        break missingId;
      }

      id = R.id.ivSearch_cancel;
      ImageView ivSearchCancel = rootView.findViewById(id);
      if (ivSearchCancel == null) {
        break missingId;
      }

      id = R.id.ivSearch_left;
      ImageView ivSearchLeft = rootView.findViewById(id);
      if (ivSearchLeft == null) {
        break missingId;
      }

      id = R.id.llSearch_left;
      LinearLayout llSearchLeft = rootView.findViewById(id);
      if (llSearchLeft == null) {
        break missingId;
      }

      id = R.id.tvSearch_search;
      TextView tvSearchSearch = rootView.findViewById(id);
      if (tvSearchSearch == null) {
        break missingId;
      }

      return new LayoutSearchBackBinding((LinearLayout) rootView, etSearchWords, ivSearchCancel,
          ivSearchLeft, llSearchLeft, tvSearchSearch);
    }
    // The resource name turns the numeric id into a readable package:type/entry form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
