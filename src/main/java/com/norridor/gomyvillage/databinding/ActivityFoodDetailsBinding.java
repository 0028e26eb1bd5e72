/*
 * Binds the views of the activity_food_details layout to typed, non-null fields so callers can
 * reach them without doing their own lookups. Either inflate overload loads the layout and hands
 * the new root to bind. bind finds each of the 27 child views by id in a fixed order and then
 * builds the instance through the private constructor. bind can also be called directly on a view
 * tree inflated elsewhere. Once built, an instance keeps the same view references for its whole
 * life and never looks them up again.
 */
package com.norridor.gomyvillage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.baidu.mapapi.map.MapView;
import com.norridor.gomyvillage.BaiDuMapManager.Utils.MapContainer;
import com.norridor.gomyvillage.R;
import com.norridor.huibase.Utils.StarBar;
import com.youth.banner.Banner;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public final class ActivityFoodDetailsBinding implements ViewBinding {
  /**
   * Top of the bound tree, kept private and exposed only through getRoot. bind fills it by casting
   * the view it was given, so the layout's root element must be a LinearLayoutCompat or a subclass
   * of it.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Each public field is final and marked NonNull because bind returns an instance only after
   * every lookup has succeeded. A layout variant lacking any of these ids makes bind throw instead
   * of leaving a null here.
   */
  @NonNull
  public final Banner bannerTopCommon;

  @NonNull
  public final LinearLayout foodCollectLay;

  @NonNull
  public final TextView foodDetailAddress;

  @NonNull
  public final ImageView foodDetailCollectImg;

  @NonNull
  public final TextView foodDetailContent;

  @NonNull
  public final TextView foodDetailDistance;

  @NonNull
  public final TextView foodDetailDistanceKm;

  @NonNull
  public final MapView foodDetailMap;

  @NonNull
  public final MapContainer foodDetailMapContainer;

  @NonNull
  public final ScrollView foodDetailMapScrollview;

  @NonNull
  public final ImageView foodDetailRecomImg;

  @NonNull
  public final TextView foodDetailStart;

  @NonNull
  public final ImageView foodDetailStartImg;

  @NonNull
  public final TextView foodDetailTitle;

  @NonNull
  public final LinearLayout foodRecomLay;

  @NonNull
  public final LinearLayout foodStartLay;

  @NonNull
  public final ImageView foodTopHeaderImg;

  @NonNull
  public final ImageView ivOrderDZan;

  @NonNull
  public final LinearLayout llRouteDBottom;

  @NonNull
  public final JCVideoPlayerStandard playerListVideo;

  @NonNull
  public final StarBar starRouteDetails;

  @NonNull
  public final TextView tvFoodDDistanceNext;

  @NonNull
  public final TextView tvFoodDMap;

  @NonNull
  public final TextView tvFoodDRoute;

  @NonNull
  public final TextView tvOrderDZan;

  @NonNull
  public final TextView weatherMemon;

  @NonNull
  public final TextView weatherTemp;

  /**
   * Private, so instances come only from bind, which passes in views it has already checked. Many
   * parameters share a type: twelve TextViews, five ImageViews and four LinearLayouts. A call with
   * two same-typed arguments swapped would still compile but would wire the wrong views, so the
   * argument order in bind must match this parameter list exactly.
   */
  private ActivityFoodDetailsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Banner bannerTopCommon, @NonNull LinearLayout foodCollectLay,
      @NonNull TextView foodDetailAddress, @NonNull ImageView foodDetailCollectImg,
      @NonNull TextView foodDetailContent, @NonNull TextView foodDetailDistance,
      @NonNull TextView foodDetailDistanceKm, @NonNull MapView foodDetailMap,
      @NonNull MapContainer foodDetailMapContainer, @NonNull ScrollView foodDetailMapScrollview,
      @NonNull ImageView foodDetailRecomImg, @NonNull TextView foodDetailStart,
      @NonNull ImageView foodDetailStartImg, @NonNull TextView foodDetailTitle,
      @NonNull LinearLayout foodRecomLay, @NonNull LinearLayout foodStartLay,
      @NonNull ImageView foodTopHeaderImg, @NonNull ImageView ivOrderDZan,
      @NonNull LinearLayout llRouteDBottom, @NonNull JCVideoPlayerStandard playerListVideo,
      @NonNull StarBar starRouteDetails, @NonNull TextView tvFoodDDistanceNext,
      @NonNull TextView tvFoodDMap, @NonNull TextView tvFoodDRoute, @NonNull TextView tvOrderDZan,
      @NonNull TextView weatherMemon, @NonNull TextView weatherTemp) {
    this.rootView = rootView;
    this.bannerTopCommon = bannerTopCommon;
    this.foodCollectLay = foodCollectLay;
    this.foodDetailAddress = foodDetailAddress;
    this.foodDetailCollectImg = foodDetailCollectImg;
    this.foodDetailContent = foodDetailContent;
    this.foodDetailDistance = foodDetailDistance;
    this.foodDetailDistanceKm = foodDetailDistanceKm;
    this.foodDetailMap = foodDetailMap;
    this.foodDetailMapContainer = foodDetailMapContainer;
    this.foodDetailMapScrollview = foodDetailMapScrollview;
    this.foodDetailRecomImg = foodDetailRecomImg;
    this.foodDetailStart = foodDetailStart;
    this.foodDetailStartImg = foodDetailStartImg;
    this.foodDetailTitle = foodDetailTitle;
    this.foodRecomLay = foodRecomLay;
    this.foodStartLay = foodStartLay;
    this.foodTopHeaderImg = foodTopHeaderImg;
    this.ivOrderDZan = ivOrderDZan;
    this.llRouteDBottom = llRouteDBottom;
    this.playerListVideo = playerListVideo;
    this.starRouteDetails = starRouteDetails;
    this.tvFoodDDistanceNext = tvFoodDDistanceNext;
    this.tvFoodDMap = tvFoodDMap;
    this.tvFoodDRoute = tvFoodDRoute;
    this.tvOrderDZan = tvOrderDZan;
    this.weatherMemon = weatherMemon;
    this.weatherTemp = weatherTemp;
  }

  /**
   * Returns the very root that bind received, typed as LinearLayoutCompat so callers can use that
   * class's methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container;
   * the caller decides where the tree goes.
   */
  @NonNull
  public static ActivityFoodDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFoodDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to LayoutInflater with attach set to false, so it is used only to build
    // layout params for the root. If inflate attached the view itself, it would return the parent,
    // and bind would then be handed the wrong root.
    View root = inflater.inflate(R.layout.activity_food_details, parent, false);
    // Attaching is a plain addView done after inflation, so passing true requires a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that holds these ids, not just one built by inflate. findViewById searches
   * the root and all its descendants.
   */
  @NonNull
  public static ActivityFoodDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required view; on the first missing one, breaks out with its id.
    int id;
    // Labeled block giving every failed lookup a single exit: break skips the return and lands on
    // the throw. Views are checked in field order, so when several are absent only the earliest in
    // that order is named.
    missingId: {
      id = R.id.banner_top_common;
      Banner bannerTopCommon = rootView.findViewById(id);
      if (bannerTopCommon == null) {
        break missingId;
      }

      id = R.id.food_collect_lay;
      LinearLayout foodCollectLay = rootView.findViewById(id);
      if (foodCollectLay == null) {
        break missingId;
      }

      id = R.id.food_detail_address;
      TextView foodDetailAddress = rootView.findViewById(id);
      if (foodDetailAddress == null) {
        break missingId;
      }

      id = R.id.food_detail_collect_img;
      ImageView foodDetailCollectImg = rootView.findViewById(id);
      if (foodDetailCollectImg == null) {
        break missingId;
      }

      id = R.id.food_detail_content;
      TextView foodDetailContent = rootView.findViewById(id);
      if (foodDetailContent == null) {
        break missingId;
      }

      id = R.id.food_detail_distance;
      TextView foodDetailDistance = rootView.findViewById(id);
      if (foodDetailDistance == null) {
        break missingId;
      }

      id = R.id.food_detail_distance_km;
      TextView foodDetailDistanceKm = rootView.findViewById(id);
      if (foodDetailDistanceKm == null) {
        break missingId;
      }

      // The map view, its container and the scroll view are each checked only for presence. How
      // they are nested in the layout is not verified here.
      id = R.id.food_detail_map;
      MapView foodDetailMap = rootView.findViewById(id);
      if (foodDetailMap == null) {
        break missingId;
      }

      id = R.id.food_detail_map_container;
      MapContainer foodDetailMapContainer = rootView.findViewById(id);
      if (foodDetailMapContainer == null) {
        break missingId;
      }

      id = R.id.food_detail_map_scrollview;
      ScrollView foodDetailMapScrollview = rootView.findViewById(id);
      if (foodDetailMapScrollview == null) {
        break missingId;
      }

      id = R.id.food_detail_recom_img;
      ImageView foodDetailRecomImg = rootView.findViewById(id);
      if (foodDetailRecomImg == null) {
        break missingId;
      }

      id = R.id.food_detail_start;
      TextView foodDetailStart = rootView.findViewById(id);
      if (foodDetailStart == null) {
        break missingId;
      }

      id = R.id.food_detail_start_img;
      ImageView foodDetailStartImg = rootView.findViewById(id);
      if (foodDetailStartImg == null) {
        break missingId;
      }

      id = R.id.food_detail_title;
      TextView foodDetailTitle = rootView.findViewById(id);
      if (foodDetailTitle == null) {
        break missingId;
      }

      id = R.id.food_recom_lay;
      LinearLayout foodRecomLay = rootView.findViewById(id);
      if (foodRecomLay == null) {
        break missingId;
      }

      id = R.id.food_start_lay;
      LinearLayout foodStartLay = rootView.findViewById(id);
      if (foodStartLay == null) {
        break missingId;
      }

      id = R.id.food_top_header_img;
      ImageView foodTopHeaderImg = rootView.findViewById(id);
      if (foodTopHeaderImg == null) {
        break missingId;
      }

      id = R.id.ivOrderD_zan;
      ImageView ivOrderDZan = rootView.findViewById(id);
      if (ivOrderDZan == null) {
        break missingId;
      }

      id = R.id.llRouteD_bottom;
      LinearLayout llRouteDBottom = rootView.findViewById(id);
      if (llRouteDBottom == null) {
        break missingId;
      }

      id = R.id.player_list_video;
      JCVideoPlayerStandard playerListVideo = rootView.findViewById(id);
      if (playerListVideo == null) {
        break missingId;
      }

      id = R.id.starRoute_details;
      StarBar starRouteDetails = rootView.findViewById(id);
      if (starRouteDetails == null) {
        break missingId;
      }

      id = R.id.tvFoodD_distance_next;
      TextView tvFoodDDistanceNext = rootView.findViewById(id);
      if (tvFoodDDistanceNext == null) {
        break missingId;
      }

      id = R.id.tvFoodD_map;
      TextView tvFoodDMap = rootView.findViewById(id);
      if (tvFoodDMap == null) {
        break missingId;
      }

      id = R.id.tvFoodD_route;
      TextView tvFoodDRoute = rootView.findViewById(id);
      if (tvFoodDRoute == null) {
        break missingId;
      }

      id = R.id.tvOrderD_zan;
      TextView tvOrderDZan = rootView.findViewById(id);
      if (tvOrderDZan == null) {
        break missingId;
      }

      id = R.id.weather_memon;
      TextView weatherMemon = rootView.findViewById(id);
      if (weatherMemon == null) {
        break missingId;
      }

      id = R.id.weather_temp;
      TextView weatherTemp = rootView.findViewById(id);
      if (weatherTemp == null) {
        break missingId;
      }

      // Reached only when all 27 lookups returned non-null. The root cast is not checked before
      // this point, so a tree with every id but a root of another view type fails here with
      // ClassCastException rather than with the missing-view error.
      return new ActivityFoodDetailsBinding((LinearLayoutCompat) rootView, bannerTopCommon,
          foodCollectLay, foodDetailAddress, foodDetailCollectImg, foodDetailContent,
          foodDetailDistance, foodDetailDistanceKm, foodDetailMap, foodDetailMapContainer,
          foodDetailMapScrollview, foodDetailRecomImg, foodDetailStart, foodDetailStartImg,
          foodDetailTitle, foodRecomLay, foodStartLay, foodTopHeaderImg, ivOrderDZan,
          llRouteDBottom, playerListVideo, starRouteDetails, tvFoodDDistanceNext, tvFoodDMap,
          tvFoodDRoute, tvOrderDZan, weatherMemon, weatherTemp);
    }
    // getResourceName returns the full package:type/entry name. For example, with food_detail_map
    // absent, id still holds R.id.food_detail_map, so the message ends in ":id/food_detail_map".
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, at bind time, makes a layout mismatch show up at once instead of later, when
    // some field would be read as null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
