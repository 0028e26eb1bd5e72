/*
 * Gives typed access to the views of the activity_route_edit layout, whose root is a
 * LinearLayoutCompat. Instances come only from bind, reached directly or through either inflate
 * overload. bind checks each required id in a fixed order and throws a NullPointerException naming
 * the first one that is absent. Several ids (map_frag_detail, route_detail_map,
 * route_detail_scrollview) are the same resource constants that the route-details binding looks
 * up.
 */
package com.norridor.gomyvillage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.baidu.mapapi.map.TextureMapView;
import com.norridor.gomyvillage.BaiDuMapManager.Utils.MapContainer;
import com.norridor.gomyvillage.R;
import com.norridor.huibase.Utils.MyRecyclerView;

public final class ActivityRouteEditBinding implements ViewBinding {
  /**
   * Top view of the layout, cast in bind; a root of any other class makes bind throw
   * ClassCastException after all lookups have succeeded.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView addMyRoute;

  @NonNull
  public final TextureMapView mapFragDetail;

  @NonNull
  public final MapContainer routeDetailMap;

  @NonNull
  public final ScrollView routeDetailScrollview;

  @NonNull
  public final TextView routeEndAddress;

  @NonNull
  public final TextView routeJiangjieNum;

  @NonNull
  public final TextView routeJingquNum;

  @NonNull
  public final TextView routeStartAddress;

  @NonNull
  public final MyRecyclerView rvRouteEdit;

  @NonNull
  public final TextView tvRouteEditPreview;

  /**
   * Private; only bind calls it, after every argument has been checked against null.
   */
  private ActivityRouteEditBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView addMyRoute, @NonNull TextureMapView mapFragDetail,
      @NonNull MapContainer routeDetailMap, @NonNull ScrollView routeDetailScrollview,
      @NonNull TextView routeEndAddress, @NonNull TextView routeJiangjieNum,
      @NonNull TextView routeJingquNum, @NonNull TextView routeStartAddress,
      @NonNull MyRecyclerView rvRouteEdit, @NonNull TextView tvRouteEditPreview) {
    this.rootView = rootView;
    this.addMyRoute = addMyRoute;
    this.mapFragDetail = mapFragDetail;
    this.routeDetailMap = routeDetailMap;
    this.routeDetailScrollview = routeDetailScrollview;
    this.routeEndAddress = routeEndAddress;
    this.routeJiangjieNum = routeJiangjieNum;
    this.routeJingquNum = routeJingquNum;
    this.routeStartAddress = routeStartAddress;
    this.rvRouteEdit = rvRouteEdit;
    this.tvRouteEditPreview = tvRouteEditPreview;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRouteEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and adds the root to parent only when attachToParent is true, which
   * then needs a non-null parent; the inflated root is then bound.
   */
  @NonNull
  public static ActivityRouteEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the layout root, which bind needs; with true it
    // would be parent instead.
    View root = inflater.inflate(R.layout.activity_route_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A view found under one of these ids but of another class than the local's type fails with
   * ClassCastException at that assignment, not with the missing-view error.
   */
  @NonNull
  public static ActivityRouteEditBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error message.
    int id;
    missingId: {
      id = R.id.add_my_route;
      TextView addMyRoute = rootView.findViewById(id);
      if (addMyRoute == null) {
        break missingId;
      }

      // Example: if add_my_route is present but map_frag_detail is not, the break leaves id at
      // R.id.map_frag_detail, the message ends with that resource name, and the remaining eight
      // lookups are skipped.
      id = R.id.map_frag_detail;
      TextureMapView mapFragDetail = rootView.findViewById(id);
      if (mapFragDetail == null) {
        break missingId;
      }

      id = R.id.route_detail_map;
      MapContainer routeDetailMap = rootView.findViewById(id);
      if (routeDetailMap == null) {
        break missingId;
      }

      id = R.id.route_detail_scrollview;
      ScrollView routeDetailScrollview = rootView.findViewById(id);
      if (routeDetailScrollview == null) {
        break missingId;
      }

      id = R.id.route_end_address;
      TextView routeEndAddress = rootView.findViewById(id);
      if (routeEndAddress == null) {
        break missingId;
      }

      id = R.id.route_jiangjie_num;
      TextView routeJiangjieNum = rootView.findViewById(id);
      if (routeJiangjieNum == null) {
        break missingId;
      }

      id = R.id.route_jingqu_num;
      TextView routeJingquNum = rootView.findViewById(id);
      if (routeJingquNum == null) {
        break missingId;
      }

      id = R.id.route_start_address;
      TextView routeStartAddress = rootView.findViewById(id);
      if (routeStartAddress == null) {
        break missingId;
      }

      id = R.id.rv_route_edit;
      MyRecyclerView rvRouteEdit = rootView.findViewById(id);
      if (rvRouteEdit == null) {
        break missingId;
      }

      id = R.id.tvRouteEdit_preview;
      TextView tvRouteEditPreview = rootView.findViewById(id);
      if (tvRouteEditPreview == null) {
        break missingId;
      }

      return new ActivityRouteEditBinding((LinearLayoutCompat) rootView, addMyRoute, mapFragDetail,
          routeDetailMap, routeDetailScrollview, routeEndAddress, routeJiangjieNum, routeJingquNum,
          routeStartAddress, rvRouteEdit, tvRouteEditPreview);
    }
    // getResourceName yields the package:type/entry form that the message uses.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
