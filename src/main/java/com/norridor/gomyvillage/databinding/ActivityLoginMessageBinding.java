/*
 * Gives typed access to the views of the activity_login_message layout. inflate loads the layout
 * and passes its root to bind, which finds seven child views by id in field order and builds the
 * binding through the private constructor. If any view is absent, bind throws, so a returned
 * instance never holds a null field.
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

public final class ActivityLoginMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final EditText etMessageCode;

  @NonNull
  public final EditText etMessagePhone;

  @NonNull
  public final LinearLayout llTopLeft;

  @NonNull
  public final TextView tvMessageCode;

  @NonNull
  public final TextView tvMessageRegister;

  @NonNull
  public final TextView tvMessageSubmit;

  /**
   * EditText, LinearLayout and three TextView parameters sit in fixed slots. Swapping two
   * same-typed arguments in bind would compile and quietly bind the wrong views.
   */
  private ActivityLoginMessageBinding(@NonNull LinearLayout rootView, @NonNull ImageView backImg,
      @NonNull EditText etMessageCode, @NonNull EditText etMessagePhone,
      @NonNull LinearLayout llTopLeft, @NonNull TextView tvMessageCode,
      @NonNull TextView tvMessageRegister, @NonNull TextView tvMessageSubmit) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.etMessageCode = etMessageCode;
    this.etMessagePhone = etMessagePhone;
    this.llTopLeft = llTopLeft;
    this.tvMessageCode = tvMessageCode;
    this.tvMessageRegister = tvMessageRegister;
    this.tvMessageSubmit = tvMessageSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so it only supplies layout params. Attaching
    // is done afterwards with addView, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_login_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginMessageBinding bind(@NonNull View rootView) {
    // Looks up each required view; on the first missing one, breaks out with its id.
    int id;
    // A failed lookup breaks to the throw below, skipping the return. Lookups follow field order,
    // so only the earliest absent view is reported.
    missingId: {
      id = R.id.back_img;
      ImageView backImg = rootView.findViewById(id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.etMessage_code;
      EditText etMessageCode = rootView.findViewById(id);
      if (etMessageCode == null) {
        break missingId;
      }

      id = R.id.etMessage_phone;
      EditText etMessagePhone = rootView.findViewById(id);
      if (etMessagePhone == null) {
        break missingId;
      }

      id = R.id.ll_top_left;
      LinearLayout llTopLeft = rootView.findViewById(id);
      if (llTopLeft == null) {
        break missingId;
      }

      id = R.id.tvMessage_code;
      TextView tvMessageCode = rootView.findViewById(id);
      if (tvMessageCode == null) {
        break missingId;
      }

      id = R.id.tvMessage_register;
      TextView tvMessageRegister = rootView.findViewById(id);
      if (tvMessageRegister == null) {
        break missingId;
      }

      id = R.id.tvMessage_submit;
      TextView tvMessageSubmit = rootView.findViewById(id);
      if (tvMessageSubmit == null) {
        break missingId;
      }

      // Reached only when all seven views were found. A root that is not a LinearLayout fails this
      // cast with ClassCastException.
      return new ActivityLoginMessageBinding((LinearLayout) rootView, backImg, etMessageCode,
          etMessagePhone, llTopLeft, tvMessageCode, tvMessageRegister, tvMessageSubmit);
    }
    // The message carries the full resource name, for example ending in ":id/etMessage_phone" when
    // that field is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
