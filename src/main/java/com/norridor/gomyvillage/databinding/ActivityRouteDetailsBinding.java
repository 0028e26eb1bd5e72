/*
 * Holds typed references to the views of the activity_route_details layout so callers can reach
 * them without their own lookups. An instance is made only by bind, called either directly on an
 * existing view tree or from one of the two inflate overloads, which inflate the layout first.
 * bind looks up every required id under the given root in a fixed order. It throws a
 * NullPointerException naming the first absent id, so a returned binding never holds a null field.
 * The root itself is exposed through getRoot as a LinearLayout.
 */
package com.norridor.gomyvillage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baidu.mapapi.map.TextureMapView;
import com.norridor.gomyvillage.BaiDuMapManager.Utils.MapContainer;
import com.norridor.gomyvillage.R;
import com.norridor.huibase.Utils.ImageUtils.RoundRectImageView;
import com.norridor.huibase.Utils.MyRecyclerView;
import com.norridor.huibase.Utils.StarBar;

/**
 * Immutable once built: every field is final and is set exactly once by the private constructor.
 */
public final class ActivityRouteDetailsBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to LinearLayoutDetails; it is the layout's top view rather than
   * a child found by id, and is returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivOrderDZan;

  @NonNull
  public final ImageView ivRouteDExplainMore;

  @NonNull
  public final FrameLayout jiangjiePlayLay;

  @NonNull
  public final ImageView jiangjiePlayStopImg;

  @NonNull
  public final TextView lingduijiangjie;

  @NonNull
  public final LinearLayout llRouteDBottom;

  @NonNull
  public final LinearLayout llRouteDJingDian;

  /**
   * Map view from the Baidu map SDK, found under map_frag_detail; the route-edit binding looks up
   * a view under the same id constant.
   */
  @NonNull
  public final TextureMapView mapFragDetail;

  @NonNull
  public final ImageView routeDetailCollectImg;

  @NonNull
  public final LinearLayout routeDetailCollectLay;

  @NonNull
  public final TextView routeDetailDistanceTome;

  @NonNull
  public final MapContainer routeDetailMap;

  @NonNull
  public final LinearLayout routeDetailMyJourneyLay;

  @NonNull
  public final ScrollView routeDetailScrollview;

  @NonNull
  public final TextView routeDetailStart;

  @NonNull
  public final ImageView routeDetailStartImg;

  @NonNull
  public final LinearLayout routeDetailStartLay;

  @NonNull
  public final TextView routeDetailSummer;

  @NonNull
  public final TextView routeDetailTime;

  @NonNull
  public final TextView routeDetailTitle;

  @NonNull
  public final TextView routeDetailTotalKm;

  @NonNull
  public final TextView routeDistanceKm;

  @NonNull
  public final TextView routeJiangjieDetail;

  @NonNull
  public final RoundRectImageView routeJiangjieImg;

  @NonNull
  public final LinearLayout routeJiangjieLay;

  @NonNull
  public final TextView routeJiangjieTitle;

  @NonNull
  public final MyRecyclerView rvRouteDJingDian;

  @NonNull
  public final StarBar starRouteDetails;

  @NonNull
  public final TextView tvOrderDZan;

  @NonNull
  public final TextView tvRouteDEditRoute;

  @NonNull
  public final TextView tvRouteDSetOut;

  @NonNull
  public final TextView yantujingdian;

  /**
   * Private, so bind is the only place an instance is made; it stores each argument as given
   * without checks, relying on bind to have rejected every null lookup.
   */
  private ActivityRouteDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivOrderDZan,
      @NonNull ImageView ivRouteDExplainMore, @NonNull FrameLayout jiangjiePlayLay,
      @NonNull ImageView jiangjiePlayStopImg, @NonNull TextView lingduijiangjie,
      @NonNull LinearLayout llRouteDBottom, @NonNull LinearLayout llRouteDJingDian,
      @NonNull TextureMapView mapFragDetail, @NonNull ImageView routeDetailCollectImg,
      @NonNull LinearLayout routeDetailCollectLay, @NonNull TextView routeDetailDistanceTome,
      @NonNull MapContainer routeDetailMap, @NonNull LinearLayout routeDetailMyJourneyLay,
      @NonNull ScrollView routeDetailScrollview, @NonNull TextView routeDetailStart,
      @NonNull ImageView routeDetailStartImg, @NonNull LinearLayout routeDetailStartLay,
      @NonNull TextView routeDetailSummer, @NonNull TextView routeDetailTime,
      @NonNull TextView routeDetailTitle, @NonNull TextView routeDetailTotalKm,
      @NonNull TextView routeDistanceKm, @NonNull TextView routeJiangjieDetail,
      @NonNull RoundRectImageView routeJiangjieImg, @NonNull LinearLayout routeJiangjieLay,
      @NonNull TextView routeJiangjieTitle, @NonNull MyRecyclerView rvRouteDJingDian,
      @NonNull StarBar starRouteDetails, @NonNull TextView tvOrderDZan,
      @NonNull TextView tvRouteDEditRoute, @NonNull TextView tvRouteDSetOut,
      @NonNull TextView yantujingdian) {
    this.rootView = rootView;
    this.ivOrderDZan = ivOrderDZan;
    this.ivRouteDExplainMore = ivRouteDExplainMore;
    this.jiangjiePlayLay = jiangjiePlayLay;
    this.jiangjiePlayStopImg = jiangjiePlayStopImg;
    this.lingduijiangjie = lingduijiangjie;
    this.llRouteDBottom = llRouteDBottom;
    this.llRouteDJingDian = llRouteDJingDian;
    this.mapFragDetail = mapFragDetail;
    this.routeDetailCollectImg = routeDetailCollectImg;
    this.routeDetailCollectLay = routeDetailCollectLay;
    this.routeDetailDistanceTome = routeDetailDistanceTome;
    this.routeDetailMap = routeDetailMap;
    this.routeDetailMyJourneyLay = routeDetailMyJourneyLay;
    this.routeDetailScrollview = routeDetailScrollview;
    this.routeDetailStart = routeDetailStart;
    this.routeDetailStartImg = routeDetailStartImg;
    this.routeDetailStartLay = routeDetailStartLay;
    this.routeDetailSummer = routeDetailSummer;
    this.routeDetailTime = routeDetailTime;
    this.routeDetailTitle = routeDetailTitle;
    this.routeDetailTotalKm = routeDetailTotalKm;
    this.routeDistanceKm = routeDistanceKm;
    this.routeJiangjieDetail = routeJiangjieDetail;
    this.routeJiangjieImg = routeJiangjieImg;
    this.routeJiangjieLay = routeJiangjieLay;
    this.routeJiangjieTitle = routeJiangjieTitle;
    this.rvRouteDJingDian = rvRouteDJingDian;
    this.starRouteDetails = starRouteDetails;
    this.tvOrderDZan = tvOrderDZan;
    this.tvRouteDEditRoute = tvRouteDEditRoute;
    this.tvRouteDSetOut = tvRouteDSetOut;
    this.yantujingdian = yantujingdian;
  }

  /**
   * Returns the same view that was passed to bind (or inflated), already typed as LinearLayout so
   * callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing, so the caller must place getRoot() in a view
   * tree itself; with no parent, the root's layout_ attributes get no parent-based LayoutParams.
   */
  @NonNull
  public static ActivityRouteDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates activity_route_details and binds it; attachToParent only decides whether the root is
   * added to parent after inflation.
   */
  @NonNull
  public static ActivityRouteDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: a given parent only supplies LayoutParams for the root,
    // and attaching is done below, because inflating with true would return parent and bind would
    // then receive the wrong view.
    View root = inflater.inflate(R.layout.activity_route_details, parent, false);
    // parent is dereferenced here, so a caller passing true must also pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind can still throw if the inflated layout lacks a required id, and by then the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Looks up each required child of rootView by id and builds a binding only if all are found;
   * findViewById searches rootView itself and all of its descendants.
   */
  @NonNull
  public static ActivityRouteDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error message.
    int id;
    missingId: {
      id = R.id.ivOrderD_zan;
      // findViewById's generic return type is inferred from the variable, so a view with this id
      // but of another class fails with ClassCastException here rather than being reported as
      // missing; the same holds for every lookup below.
      ImageView ivOrderDZan = rootView.findViewById(id);
      if (ivOrderDZan == null) {
        break missingId;
      }

      id = R.id.ivRouteD_explain_more;
      ImageView ivRouteDExplainMore = rootView.findViewById(id);
      if (ivRouteDExplainMore == null) {
        break missingId;
      }

      id = R.id.jiangjie_play_lay;
      FrameLayout jiangjiePlayLay = rootView.findViewById(id);
      if (jiangjiePlayLay == null) {
        break missingId;
      }

      id = R.id.jiangjie_play_stop_img;
      ImageView jiangjiePlayStopImg = rootView.findViewById(id);
      if (jiangjiePlayStopImg == null) {
        break missingId;
      }

      id = R.id.lingduijiangjie;
      TextView lingduijiangjie = rootView.findViewById(id);
      if (lingduijiangjie == null) {
        break missingId;
      }

      id = R.id.llRouteD_bottom;
      LinearLayout llRouteDBottom = rootView.findViewById(id);
      if (llRouteDBottom == null) {
        break missingId;
      }

      id = R.id.llRouteD_jing_dian;
      LinearLayout llRouteDJingDian = rootView.findViewById(id);
      if (llRouteDJingDian == null) {
        break missingId;
      }

      id = R.id.map_frag_detail;
      TextureMapView mapFragDetail = rootView.findViewById(id);
      if (mapFragDetail == null) {
        break missingId;
      }

      id = R.id.route_detail_collect_img;
      ImageView routeDetailCollectImg = rootView.findViewById(id);
      if (routeDetailCollectImg == null) {
        break missingId;
      }

      id = R.id.route_detail_collect_lay;
      LinearLayout routeDetailCollectLay = rootView.findViewById(id);
      if (routeDetailCollectLay == null) {
        break missingId;
      }

      id = R.id.route_detail_distance_tome;
      TextView routeDetailDistanceTome = rootView.findViewById(id);
      if (routeDetailDistanceTome == null) {
        break missingId;
      }

      // Example: if every lookup above succeeds but this one returns null, the break leaves id
      // equal to R.id.route_detail_map, the message ends with id/route_detail_map, and none of the
      // later lookups run.
      id = R.id.route_detail_map;
      MapContainer routeDetailMap = rootView.findViewById(id);
      if (routeDetailMap == null) {
        break missingId;
      }

      id = R.id.route_detail_my_journey_lay;
      LinearLayout routeDetailMyJourneyLay = rootView.findViewById(id);
      if (routeDetailMyJourneyLay == null) {
        break missingId;
      }

      id = R.id.route_detail_scrollview;
      ScrollView routeDetailScrollview = rootView.findViewById(id);
      if (routeDetailScrollview == null) {
        break missingId;
      }

      id = R.id.route_detail_start;
      TextView routeDetailStart = rootView.findViewById(id);
      if (routeDetailStart == null) {
        break missingId;
      }

      id = R.id.route_detail_start_img;
      ImageView routeDetailStartImg = rootView.findViewById(id);
      if (routeDetailStartImg == null) {
        break missingId;
      }

      id = R.id.route_detail_start_lay;
      LinearLayout routeDetailStartLay = rootView.findViewById(id);
      if (routeDetailStartLay == null) {
        break missingId;
      }

      id = R.id.route_detail_summer;
      TextView routeDetailSummer = rootView.findViewById(id);
      if (routeDetailSummer == null) {
        break missingId;
      }

      id = R.id.route_detail_time;
      TextView routeDetailTime = rootView.findViewById(id);
      if (routeDetailTime == null) {
        break missingId;
      }

      id = R.id.route_detail_title;
      TextView routeDetailTitle = rootView.findViewById(id);
      if (routeDetailTitle == null) {
        break missingId;
      }

      id = R.id.route_detail_total_km;
      TextView routeDetailTotalKm = rootView.findViewById(id);
      if (routeDetailTotalKm == null) {
        break missingId;
      }

      id = R.id.route_distance_km;
      TextView routeDistanceKm = rootView.findViewById(id);
      if (routeDistanceKm == null) {
        break missingId;
      }

      id = R.id.route_jiangjie_detail;
      TextView routeJiangjieDetail = rootView.findViewById(id);
      if (routeJiangjieDetail == null) {
        break missingId;
      }

      id = R.id.route_jiangjie_img;
      RoundRectImageView routeJiangjieImg = rootView.findViewById(id);
      if (routeJiangjieImg == null) {
        break missingId;
      }

      id = R.id.route_jiangjie_lay;
      LinearLayout routeJiangjieLay = rootView.findViewById(id);
      if (routeJiangjieLay == null) {
        break missingId;
      }

      id = R.id.route_jiangjie_title;
      TextView routeJiangjieTitle = rootView.findViewById(id);
      if (routeJiangjieTitle == null) {
        break missingId;
      }

      id = R.id.rvRouteD_jing_dian;
      MyRecyclerView rvRouteDJingDian = rootView.findViewById(id);
      if (rvRouteDJingDian == null) {
        break missingId;
      }

      id = R.id.starRoute_details;
      StarBar starRouteDetails = rootView.findViewById(id);
      if (starRouteDetails == null) {
        break missingId;
      }

      id = R.id.tvOrderD_zan;
      TextView tvOrderDZan = rootView.findViewById(id);
      if (tvOrderDZan == null) {
        break missingId;
      }

      id = R.id.tvRouteD_edit_route;
      TextView tvRouteDEditRoute = rootView.findViewById(id);
      if (tvRouteDEditRoute == null) {
        break missingId;
      }

      id = R.id.tvRouteD_set_out;
      TextView tvRouteDSetOut = rootView.findViewById(id);
      if (tvRouteDSetOut == null) {
        break missingId;
      }

      // Last required view; once this check passes, every argument of the constructor call below
      // is non-null.
      id = R.id.yantujingdian;
      TextView yantujingdian = rootView.findViewById(id);
      if (yantujingdian == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the root cast throws ClassCastException if the
      // layout's top view is not a LinearLayout, a case that no null check above covers.
      return new ActivityRouteDetailsBinding((LinearLayout) rootView, ivOrderDZan,
          ivRouteDExplainMore, jiangjiePlayLay, jiangjiePlayStopImg, lingduijiangjie,
          llRouteDBottom, llRouteDJingDian, mapFragDetail, routeDetailCollectImg,
          routeDetailCollectLay, routeDetailDistanceTome, routeDetailMap, routeDetailMyJourneyLay,
          routeDetailScrollview, routeDetailStart, routeDetailStartImg, routeDetailStartLay,
          routeDetailSummer, routeDetailTime, routeDetailTitle, routeDetailTotalKm,
          routeDistanceKm, routeJiangjieDetail, routeJiangjieImg, routeJiangjieLay,
          routeJiangjieTitle, rvRouteDJingDian, starRouteDetails, tvOrderDZan, tvRouteDEditRoute,
          tvRouteDSetOut, yantujingdian);
    }
    // Turns the numeric id into its full name, for example
    // com.norridor.gomyvillage:id/route_detail_map, so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers get either a fully populated binding or an
    // exception; only a break out of the block above reaches this point.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
