/*
 * Wraps the control window layout: a LinearLayout root holding four buttons, a nested LinearLayout
 * and a RecyclerView, each kept in a final field. inflate reads the layout and hands the root to
 * bind, which finds the six children by id in a fixed order. If one is absent, bind throws a
 * NullPointerException naming the first missing id. The fields are set once at construction, so
 * the same references stay valid for the life of the binding.
 */
package com.norridor.gomyvillage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norridor.gomyvillage.R;

public final class ControlwindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final LinearLayout goneViews;

  @NonNull
  public final Button naviuiClose;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final Button settingBtn;

  @NonNull
  public final Button stopShow;

  /**
   * Reached only from bind, once all six lookups return non-null views.
   */
  private ControlwindowBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull LinearLayout goneViews, @NonNull Button naviuiClose,
      @NonNull RecyclerView recycleView, @NonNull Button settingBtn, @NonNull Button stopShow) {
    this.rootView = rootView;
    this.button = button;
    this.goneViews = goneViews;
    this.naviuiClose = naviuiClose;
    this.recycleView = recycleView;
    this.settingBtn = settingBtn;
    this.stopShow = stopShow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns this layout's root, which bind casts to
    // LinearLayout; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.controlwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlwindowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.button;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.gone_views;
      LinearLayout goneViews = rootView.findViewById(id);
      if (goneViews == null) {
        break missingId;
      }

      id = R.id.naviui_close;
      Button naviuiClose = rootView.findViewById(id);
      if (naviuiClose == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      // findViewById searches the whole subtree, so this RecyclerView may sit inside goneViews or
      // any other nested group.
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.setting_btn;
      Button settingBtn = rootView.findViewById(id);
      if (settingBtn == null) {
        break missingId;
      }

      id = R.id.stop_show;
      Button stopShow = rootView.findViewById(id);
      if (stopShow == null) {
        break missingId;
      }

      return new ControlwindowBinding((LinearLayout) rootView, button, goneViews, naviuiClose,
          recycleView, settingBtn, stopShow);
    }
    // With six lookups, a failure on the fourth, recycle_view, leaves id set to R.id.recycle_view,
    // and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
