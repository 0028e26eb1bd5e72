/*
 * Wraps the layout_web_content view tree so callers get typed references to its root FrameLayout
 * and its WebView without repeated lookups. Both inflate overloads inflate the layout and pass the
 * root to bind. bind looks up the WebView by id and throws if it is absent. The resulting object
 * holds the same root twice, as rootView and as webFrameLayout.
 */
package com.norridor.gomyvillage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norridor.gomyvillage.R;

public final class LayoutWebContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView webContent;

  @NonNull
  public final FrameLayout webFrameLayout;

  private LayoutWebContentBinding(@NonNull FrameLayout rootView, @NonNull WebView webContent,
      @NonNull FrameLayout webFrameLayout) {
    this.rootView = rootView;
    this.webContent = webContent;
    this.webFrameLayout = webFrameLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWebContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWebContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be resolved, and the view is added below only
    // when attachToParent is set. attachToParent true therefore needs a non-null parent, or
    // addView throws.
    View root = inflater.inflate(R.layout.layout_web_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWebContentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup record its id and jump to the single shared throw
    // after it.
    missingId: {
      WebView webContent = rootView.findViewById(R.id.web_content);
      if (webContent == null) {
        id = R.id.web_content;
        break missingId;
      }

      // The root itself is the frame layout, so a root of another type makes this cast throw
      // ClassCastException.
      FrameLayout webFrameLayout = (FrameLayout) rootView;

      return new LayoutWebContentBinding((FrameLayout) rootView, webContent, webFrameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
