/*
 * Binds the activity_notic_msg layout: a LinearLayout root and one RecyclerView found by id. The
 * inflate overloads load the layout and pass its root to bind, which returns an instance only when
 * the RecyclerView is present and throws otherwise.
 */
package com.norridor.gomyvillage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norridor.gomyvillage.R;

public final class ActivityNoticMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null once construction succeeds, because bind never reaches the constructor without
   * finding this view.
   */
  @NonNull
  public final RecyclerView notifyMsgRecyle;

  private ActivityNoticMsgBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView notifyMsgRecyle) {
    this.rootView = rootView;
    this.notifyMsgRecyle = notifyMsgRecyle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done afterwards with addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_notic_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticMsgBinding bind(@NonNull View rootView) {
    // Looks up the required view; if missing, breaks out with its id.
    int id;
    // With a single lookup, any break here means notify_msg_recyle was not found under the root.
    missingId: {
      id = R.id.notify_msg_recyle;
      RecyclerView notifyMsgRecyle = rootView.findViewById(id);
      if (notifyMsgRecyle == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout throws
      // ClassCastException even though the RecyclerView was found.
      return new ActivityNoticMsgBinding((LinearLayout) rootView, notifyMsgRecyle);
    }
    // The message names the full resource, ending in ":id/notify_msg_recyle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
