/*
 * Binds a layout holding three buttons and a MapView under a LinearLayout root. inflate passes the
 * inflated tree to bind, which finds the four views in a fixed order. bind either returns a fully
 * filled binding or throws NullPointerException naming the first absent id.
 */
package com.norridor.gomyvillage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baidu.mapapi.map.MapView;
import com.norridor.gomyvillage.R;

public final class ActivityTrackOverlayDemoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addTrace;

  @NonNull
  public final Button addTraceOverlay;

  @NonNull
  public final MapView bmapView;

  @NonNull
  public final Button traceClean;

  private ActivityTrackOverlayDemoBinding(@NonNull LinearLayout rootView, @NonNull Button addTrace,
      @NonNull Button addTraceOverlay, @NonNull MapView bmapView, @NonNull Button traceClean) {
    this.rootView = rootView;
    this.addTrace = addTrace;
    this.addTraceOverlay = addTraceOverlay;
    this.bmapView = bmapView;
    this.traceClean = traceClean;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrackOverlayDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrackOverlayDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at this point. The inflater is told not to attach,
    // so it returns the layout root, which bind needs.
    View root = inflater.inflate(R.layout.activity_track_overlay_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrackOverlayDemoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The MapView at bmapView is found like the buttons; the binding neither starts nor configures
    // it.
    missingId: {
      id = R.id.add_trace;
      Button addTrace = rootView.findViewById(id);
      if (addTrace == null) {
        break missingId;
      }

      id = R.id.add_trace_overlay;
      Button addTraceOverlay = rootView.findViewById(id);
      if (addTraceOverlay == null) {
        break missingId;
      }

      id = R.id.bmapView;
      MapView bmapView = rootView.findViewById(id);
      if (bmapView == null) {
        break missingId;
      }

      id = R.id.trace_clean;
      Button traceClean = rootView.findViewById(id);
      if (traceClean == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout root is a LinearLayout.
      return new ActivityTrackOverlayDemoBinding((LinearLayout) rootView, addTrace, addTraceOverlay,
          bmapView, traceClean);
    }
    // Example: with add_trace found and add_trace_overlay absent, id is R.id.add_trace_overlay,
    // and the message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
