/*
 * Holds typed references to the views of the personal data layout, so callers can reach them
 * without repeated lookups. Both inflate overloads build R.layout.activity_personal_data and pass
 * the root to bind, which finds each required child by id and calls the private constructor. The
 * views are resolved once, in bind, and kept in final fields. If any view is missing, no object is
 * built and an exception names the first id not found.
 */
package com.norridor.gomyvillage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norridor.gomyvillage.R;
import com.norridor.huibase.Utils.ImageUtils.CircleImageView;

public final class ActivityPersonalDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPersonalMain;

  @NonNull
  public final CircleImageView myMessageHeader;

  @NonNull
  public final EditText myMessageName;

  @NonNull
  public final TextView myMessageSex;

  @NonNull
  public final EditText myMessageTag;

  @NonNull
  public final TextView submitInfo;

  private ActivityPersonalDataBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPersonalMain, @NonNull CircleImageView myMessageHeader,
      @NonNull EditText myMessageName, @NonNull TextView myMessageSex, @NonNull EditText myMessageTag,
      @NonNull TextView submitInfo) {
    this.rootView = rootView;
    this.llPersonalMain = llPersonalMain;
    this.myMessageHeader = myMessageHeader;
    this.myMessageName = myMessageName;
    this.myMessageSex = myMessageSex;
    this.myMessageTag = myMessageTag;
    this.submitInfo = submitInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout parameters; attaching
    // is left to the addView below. That call needs parent to be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_personal_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalDataBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break from this labeled block skips the return and falls through to the error path, with
    // id still holding the view that was not found. Because the lookups run in order, only the
    // first missing view is reported.
    missingId: {
      id = R.id.llPersonal_main;
      LinearLayout llPersonalMain = rootView.findViewById(R.id.llPersonal_main);
      if (llPersonalMain == null) {
        break missingId;
      }

      id = R.id.my_message_header;
      CircleImageView myMessageHeader = rootView.findViewById(R.id.my_message_header);
      if (myMessageHeader == null) {
        break missingId;
      }

      id = R.id.my_message_name;
      EditText myMessageName = rootView.findViewById(R.id.my_message_name);
      if (myMessageName == null) {
        break missingId;
      }

      id = R.id.my_message_sex;
      TextView myMessageSex = rootView.findViewById(R.id.my_message_sex);
      if (myMessageSex == null) {
        break missingId;
      }

      id = R.id.my_message_tag;
      EditText myMessageTag = rootView.findViewById(R.id.my_message_tag);
      if (myMessageTag == null) {
        break missingId;
      }

      id = R.id.submitInfo;
      TextView submitInfo = rootView.findViewById(R.id.submitInfo);
      if (submitInfo == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // raises ClassCastException here instead of the missing-view error.
      return new ActivityPersonalDataBinding((LinearLayout) rootView, llPersonalMain,
          myMessageHeader, myMessageName, myMessageSex, myMessageTag, submitInfo);
    }
    // getResourceName gives a package:type/entry string, for example
    // com.norridor.gomyvillage:id/submitInfo when the submit view is absent, so the message names
    // the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
