/*
 * Typed holder for the two required views of the activity_route_explain layout and its
 * LinearLayoutCompat root. Either inflate overload inflates the layout without attaching, adds it
 * to parent only on request, and hands the root to bind. bind fails with a NullPointerException
 * naming the first absent id.
 */
package com.norridor.gomyvillage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.norridor.gomyvillage.R;
import com.norridor.huibase.Utils.MyRecyclerView;

public final class ActivityRouteExplainBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView routeDetailJiangjieTitle;

  @NonNull
  public final MyRecyclerView rvRouteExplain;

  /**
   * Private; reached only from bind, with both views already checked against null.
   */
  private ActivityRouteExplainBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView routeDetailJiangjieTitle, @NonNull MyRecyclerView rvRouteExplain) {
    this.rootView = rootView;
    this.routeDetailJiangjieTitle = routeDetailJiangjieTitle;
    this.rvRouteExplain = rvRouteExplain;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRouteExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRouteExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; a true attachToParent
    // calls parent.addView and so needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_route_explain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRouteExplainBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error message.
    int id;
    missingId: {
      id = R.id.route_detail_jiangjie_title;
      TextView routeDetailJiangjieTitle = rootView.findViewById(id);
      if (routeDetailJiangjieTitle == null) {
        break missingId;
      }

      // If only this lookup fails, id holds R.id.rv_route_explain when the block is left, and that
      // name appears in the exception message.
      id = R.id.rv_route_explain;
      MyRecyclerView rvRouteExplain = rootView.findViewById(id);
      if (rvRouteExplain == null) {
        break missingId;
      }

      return new ActivityRouteExplainBinding((LinearLayoutCompat) rootView, routeDetailJiangjieTitle,
          rvRouteExplain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
