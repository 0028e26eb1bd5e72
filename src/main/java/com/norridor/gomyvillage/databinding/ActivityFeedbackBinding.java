/*
 * Binds the activity_feedback layout: a LinearLayout root with two EditTexts, feedBackContent and
 * feedBackPhone, and the feedBackSubmit button. inflate builds the view tree, attaches it to the
 * parent only on request, and passes the root to bind. bind looks up the three views by ID and
 * builds the binding only when each one is found.
 */
package com.norridor.gomyvillage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norridor.gomyvillage.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText feedBackContent;

  @NonNull
  public final EditText feedBackPhone;

  @NonNull
  public final Button feedBackSubmit;

  private ActivityFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull EditText feedBackContent, @NonNull EditText feedBackPhone,
      @NonNull Button feedBackSubmit) {
    this.rootView = rootView;
    this.feedBackContent = feedBackContent;
    this.feedBackPhone = feedBackPhone;
    this.feedBackSubmit = feedBackSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      // The parent must be non-null here; the one-argument inflate passes null but with
      // attachToParent false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // id is updated before each lookup, so a break leaves it naming the view that was missing.
      id = R.id.feed_back_content;
      EditText feedBackContent = rootView.findViewById(id);
      if (feedBackContent == null) {
        break missingId;
      }

      id = R.id.feed_back_phone;
      EditText feedBackPhone = rootView.findViewById(id);
      if (feedBackPhone == null) {
        break missingId;
      }

      id = R.id.feed_back_submit;
      Button feedBackSubmit = rootView.findViewById(id);
      if (feedBackSubmit == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ActivityFeedbackBinding((LinearLayout) rootView, feedBackContent, feedBackPhone,
          feedBackSubmit);
    }
    // The missing view's full resource name goes into the exception message, and no binding is
    // returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
