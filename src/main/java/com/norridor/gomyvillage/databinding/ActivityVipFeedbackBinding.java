/*
 * Wraps the feedback layout so callers get its root LinearLayout and seven child views as typed
 * final fields instead of repeated lookups. Either inflate overload reads the layout and hands the
 * resulting root to bind, which finds every child by id and builds the instance through the
 * private constructor. bind can also be used alone on a view that already holds this layout. If
 * any required child is absent, no instance is made and a NullPointerException naming the first
 * missing id is thrown.
 */
package com.norridor.gomyvillage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norridor.gomyvillage.R;

public final class ActivityVipFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chosePlayCity;

  @NonNull
  public final EditText editPlayArea;

  @NonNull
  public final TextView editPlayTime;

  @NonNull
  public final EditText feedBackContent;

  @NonNull
  public final EditText feedBackPhone;

  @NonNull
  public final Button feedBackSubmit;

  @NonNull
  public final TextView feedBackZhuti;

  /**
   * Only bind calls this, after each argument has been checked non-null, so every public field is
   * set.
   */
  private ActivityVipFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chosePlayCity, @NonNull EditText editPlayArea,
      @NonNull TextView editPlayTime, @NonNull EditText feedBackContent,
      @NonNull EditText feedBackPhone, @NonNull Button feedBackSubmit,
      @NonNull TextView feedBackZhuti) {
    this.rootView = rootView;
    this.chosePlayCity = chosePlayCity;
    this.editPlayArea = editPlayArea;
    this.editPlayTime = editPlayTime;
    this.feedBackContent = feedBackContent;
    this.feedBackPhone = feedBackPhone;
    this.feedBackSubmit = feedBackSubmit;
    this.feedBackZhuti = feedBackZhuti;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which is
    // what bind needs; the parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_vip_feedback, parent, false);
    // A true flag needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipFeedbackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.chose_play_city;
      TextView chosePlayCity = rootView.findViewById(id);
      if (chosePlayCity == null) {
        break missingId;
      }

      id = R.id.edit_play_area;
      EditText editPlayArea = rootView.findViewById(id);
      if (editPlayArea == null) {
        break missingId;
      }

      id = R.id.edit_play_time;
      TextView editPlayTime = rootView.findViewById(id);
      if (editPlayTime == null) {
        break missingId;
      }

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

      id = R.id.feed_back_zhuti;
      TextView feedBackZhuti = rootView.findViewById(id);
      if (feedBackZhuti == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type raises
      // ClassCastException here.
      return new ActivityVipFeedbackBinding((LinearLayout) rootView, chosePlayCity, editPlayArea,
          editPlayTime, feedBackContent, feedBackPhone, feedBackSubmit, feedBackZhuti);
    }
    // If edit_play_time is missing, the first two lookups succeeded, id holds R.id.edit_play_time,
    // and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
