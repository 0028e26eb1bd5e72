/*
 * Binds the spot-details layout, rooted in a LinearLayoutCompat, to thirty-two required views.
 * Besides plain text, image and layout views, these include a Banner, a JZVideoPlayerStandard, a
 * MapView, a MapContainer, a ScrollView and a StarBar. Both inflate overloads pass the inflated
 * tree to bind. bind finds every view by id in a fixed order, casting each to its field's type,
 * and then calls the private constructor. The first absent id aborts the whole binding with a
 * NullPointerException that names it, so a caller gets either every view or an exception.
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

import cn.jzvd.JZVideoPlayerStandard;

import com.baidu.mapapi.map.MapView;
import com.norridor.gomyvillage.BaiDuMapManager.Utils.MapContainer;
import com.norridor.gomyvillage.R;
import com.norridor.huibase.Utils.StarBar;
import com.youth.banner.Banner;

public final class ActivitySpotDetailsBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. It is the very view passed to bind, cast to
   * LinearLayoutCompat, so getRoot after inflate yields the inflated tree itself.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Like every field here, it is final and non-null: bind either supplies all thirty-two views or
   * throws, so no field needs a null check after construction.
   */
  @NonNull
  public final Banner bannerTopCommon;

  @NonNull
  public final ImageView ivOrderDZan;

  @NonNull
  public final LinearLayout llRouteDBottom;

  /**
   * Held as the concrete JZVideoPlayerStandard, so the view at player_list_video must be that
   * class or a subclass. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final JZVideoPlayerStandard playerListVideo;

  @NonNull
  public final TextView soptDetailAddress;

  @NonNull
  public final TextView soptDetailContent;

  @NonNull
  public final TextView soptDetailMenpiao;

  @NonNull
  public final TextView soptDetailOpenTime;

  @NonNull
  public final TextView soptDetailTime;

  @NonNull
  public final LinearLayout spotCollectLay;

  @NonNull
  public final ImageView spotDetailCollectImg;

  @NonNull
  public final TextView spotDetailDistance;

  @NonNull
  public final TextView spotDetailDistanceKm;

  @NonNull
  public final MapView spotDetailMap;

  /**
   * MapContainer is a view type from the app's own package, and the binding only looks it up and
   * stores it.
   */
  @NonNull
  public final MapContainer spotDetailMapContainer;

  @NonNull
  public final ScrollView spotDetailMapScrollview;

  @NonNull
  public final LinearLayout spotDetailPlayAutio;

  @NonNull
  public final ImageView spotDetailPlayImg;

  @NonNull
  public final ImageView spotDetailRecomImg;

  @NonNull
  public final TextView spotDetailStart;

  @NonNull
  public final ImageView spotDetailStartImg;

  @NonNull
  public final TextView spotDetailTitle;

  @NonNull
  public final LinearLayout spotRecomLay;

  @NonNull
  public final LinearLayout spotStartLay;

  @NonNull
  public final ImageView spotTopHeaderImg;

  @NonNull
  public final StarBar starRouteDetails;

  @NonNull
  public final TextView tvFoodDDistanceNext;

  @NonNull
  public final TextView tvOrderDZan;

  @NonNull
  public final TextView tvSpotDMap;

  @NonNull
  public final TextView tvSpotDRoute;

  @NonNull
  public final TextView weatherMemon;

  @NonNull
  public final TextView weatherTemp;

  /**
   * Called only from bind, after every lookup has succeeded. Many parameters share a type, so a
   * swapped argument would still compile, and the call site's order must match this parameter
   * order exactly.
   */
  private ActivitySpotDetailsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Banner bannerTopCommon, @NonNull ImageView ivOrderDZan,
      @NonNull LinearLayout llRouteDBottom, @NonNull JZVideoPlayerStandard playerListVideo,
      @NonNull TextView soptDetailAddress, @NonNull TextView soptDetailContent,
      @NonNull TextView soptDetailMenpiao, @NonNull TextView soptDetailOpenTime,
      @NonNull TextView soptDetailTime, @NonNull LinearLayout spotCollectLay,
      @NonNull ImageView spotDetailCollectImg, @NonNull TextView spotDetailDistance,
      @NonNull TextView spotDetailDistanceKm, @NonNull MapView spotDetailMap,
      @NonNull MapContainer spotDetailMapContainer, @NonNull ScrollView spotDetailMapScrollview,
      @NonNull LinearLayout spotDetailPlayAutio, @NonNull ImageView spotDetailPlayImg,
      @NonNull ImageView spotDetailRecomImg, @NonNull TextView spotDetailStart,
      @NonNull ImageView spotDetailStartImg, @NonNull TextView spotDetailTitle,
      @NonNull LinearLayout spotRecomLay, @NonNull LinearLayout spotStartLay,
      @NonNull ImageView spotTopHeaderImg, @NonNull StarBar starRouteDetails,
      @NonNull TextView tvFoodDDistanceNext, @NonNull TextView tvOrderDZan,
      @NonNull TextView tvSpotDMap, @NonNull TextView tvSpotDRoute, @NonNull TextView weatherMemon,
      @NonNull TextView weatherTemp) {
    this.rootView = rootView;
    this.bannerTopCommon = bannerTopCommon;
    this.ivOrderDZan = ivOrderDZan;
    this.llRouteDBottom = llRouteDBottom;
    this.playerListVideo = playerListVideo;
    this.soptDetailAddress = soptDetailAddress;
    this.soptDetailContent = soptDetailContent;
    this.soptDetailMenpiao = soptDetailMenpiao;
    this.soptDetailOpenTime = soptDetailOpenTime;
    this.soptDetailTime = soptDetailTime;
    this.spotCollectLay = spotCollectLay;
    this.spotDetailCollectImg = spotDetailCollectImg;
    this.spotDetailDistance = spotDetailDistance;
    this.spotDetailDistanceKm = spotDetailDistanceKm;
    this.spotDetailMap = spotDetailMap;
    this.spotDetailMapContainer = spotDetailMapContainer;
    this.spotDetailMapScrollview = spotDetailMapScrollview;
    this.spotDetailPlayAutio = spotDetailPlayAutio;
    this.spotDetailPlayImg = spotDetailPlayImg;
    this.spotDetailRecomImg = spotDetailRecomImg;
    this.spotDetailStart = spotDetailStart;
    this.spotDetailStartImg = spotDetailStartImg;
    this.spotDetailTitle = spotDetailTitle;
    this.spotRecomLay = spotRecomLay;
    this.spotStartLay = spotStartLay;
    this.spotTopHeaderImg = spotTopHeaderImg;
    this.starRouteDetails = starRouteDetails;
    this.tvFoodDDistanceNext = tvFoodDDistanceNext;
    this.tvOrderDZan = tvOrderDZan;
    this.tvSpotDMap = tvSpotDMap;
    this.tvSpotDRoute = tvSpotDRoute;
    this.weatherMemon = weatherMemon;
    this.weatherTemp = weatherTemp;
  }

  /**
   * Returns the same root object on every call; no new view is built.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpotDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout params from the XML are not applied, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpotDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so the inflater returns the layout's
    // own root rather than the parent. bind needs that root both to find the views and to cast it
    // to LinearLayoutCompat.
    View root = inflater.inflate(R.layout.activity_spot_details, parent, false);
    if (attachToParent) {
      // Needs a non-null parent: with attachToParent true and parent null, this line throws
      // NullPointerException before any view lookup happens.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpotDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in the order listed, which follows the ids alphabetically. When several views
    // are absent, only the first in this order is reported, and a partly filled binding is never
    // created.
    missingId: {
      id = R.id.banner_top_common;
      // findViewById is generic, so the cast to Banner happens at this assignment. A view of
      // another class at this id throws ClassCastException here rather than at later use.
      // findViewById also checks rootView itself, not only its descendants.
      Banner bannerTopCommon = rootView.findViewById(id);
      if (bannerTopCommon == null) {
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
      JZVideoPlayerStandard playerListVideo = rootView.findViewById(id);
      if (playerListVideo == null) {
        break missingId;
      }

      id = R.id.sopt_detail_address;
      TextView soptDetailAddress = rootView.findViewById(id);
      if (soptDetailAddress == null) {
        break missingId;
      }

      id = R.id.sopt_detail_content;
      TextView soptDetailContent = rootView.findViewById(id);
      if (soptDetailContent == null) {
        break missingId;
      }

      id = R.id.sopt_detail_menpiao;
      TextView soptDetailMenpiao = rootView.findViewById(id);
      if (soptDetailMenpiao == null) {
        break missingId;
      }

      id = R.id.sopt_detail_open_time;
      TextView soptDetailOpenTime = rootView.findViewById(id);
      if (soptDetailOpenTime == null) {
        break missingId;
      }

      id = R.id.sopt_detail_time;
      TextView soptDetailTime = rootView.findViewById(id);
      if (soptDetailTime == null) {
        break missingId;
      }

      id = R.id.spot_collect_lay;
      LinearLayout spotCollectLay = rootView.findViewById(id);
      if (spotCollectLay == null) {
        break missingId;
      }

      id = R.id.spot_detail_collect_img;
      ImageView spotDetailCollectImg = rootView.findViewById(id);
      if (spotDetailCollectImg == null) {
        break missingId;
      }

      id = R.id.spot_detail_distance;
      TextView spotDetailDistance = rootView.findViewById(id);
      if (spotDetailDistance == null) {
        break missingId;
      }

      id = R.id.spot_detail_distance_km;
      TextView spotDetailDistanceKm = rootView.findViewById(id);
      if (spotDetailDistanceKm == null) {
        break missingId;
      }

      id = R.id.spot_detail_map;
      MapView spotDetailMap = rootView.findViewById(id);
      if (spotDetailMap == null) {
        break missingId;
      }

      id = R.id.spot_detail_map_container;
      MapContainer spotDetailMapContainer = rootView.findViewById(id);
      if (spotDetailMapContainer == null) {
        break missingId;
      }

      id = R.id.spot_detail_map_scrollview;
      // The ScrollView and MapContainer are looked up by id like any other view. Their nesting in
      // the layout does not affect the lookup, since findViewById searches the whole tree under
      // rootView.
      ScrollView spotDetailMapScrollview = rootView.findViewById(id);
      if (spotDetailMapScrollview == null) {
        break missingId;
      }

      id = R.id.spot_detail_play_autio;
      LinearLayout spotDetailPlayAutio = rootView.findViewById(id);
      if (spotDetailPlayAutio == null) {
        break missingId;
      }

      id = R.id.spot_detail_play_img;
      ImageView spotDetailPlayImg = rootView.findViewById(id);
      if (spotDetailPlayImg == null) {
        break missingId;
      }

      id = R.id.spot_detail_recom_img;
      ImageView spotDetailRecomImg = rootView.findViewById(id);
      if (spotDetailRecomImg == null) {
        break missingId;
      }

      id = R.id.spot_detail_start;
      TextView spotDetailStart = rootView.findViewById(id);
      if (spotDetailStart == null) {
        break missingId;
      }

      id = R.id.spot_detail_start_img;
      ImageView spotDetailStartImg = rootView.findViewById(id);
      if (spotDetailStartImg == null) {
        break missingId;
      }

      id = R.id.spot_detail_title;
      TextView spotDetailTitle = rootView.findViewById(id);
      if (spotDetailTitle == null) {
        break missingId;
      }

      id = R.id.spot_recom_lay;
      LinearLayout spotRecomLay = rootView.findViewById(id);
      if (spotRecomLay == null) {
        break missingId;
      }

      id = R.id.spot_start_lay;
      LinearLayout spotStartLay = rootView.findViewById(id);
      if (spotStartLay == null) {
        break missingId;
      }

      id = R.id.spot_top_header_img;
      ImageView spotTopHeaderImg = rootView.findViewById(id);
      if (spotTopHeaderImg == null) {
        break missingId;
      }

      id = R.id.starRoute_details;
      // StarBar comes from the huibase package and is resolved the same way; a class mismatch at
      // this id fails the cast.
      StarBar starRouteDetails = rootView.findViewById(id);
      if (starRouteDetails == null) {
        break missingId;
      }

      id = R.id.tvFoodD_distance_next;
      TextView tvFoodDDistanceNext = rootView.findViewById(id);
      if (tvFoodDDistanceNext == null) {
        break missingId;
      }

      id = R.id.tvOrderD_zan;
      TextView tvOrderDZan = rootView.findViewById(id);
      if (tvOrderDZan == null) {
        break missingId;
      }

      id = R.id.tvSpotD_map;
      TextView tvSpotDMap = rootView.findViewById(id);
      if (tvSpotDMap == null) {
        break missingId;
      }

      id = R.id.tvSpotD_route;
      TextView tvSpotDRoute = rootView.findViewById(id);
      if (tvSpotDRoute == null) {
        break missingId;
      }

      id = R.id.weather_memon;
      TextView weatherMemon = rootView.findViewById(id);
      if (weatherMemon == null) {
        break missingId;
      }

      id = R.id.weather_temp;
      // This is the last lookup. Passing it means all thirty-two views exist, so control falls
      // through to the return below.
      TextView weatherTemp = rootView.findViewById(id);
      if (weatherTemp == null) {
        break missingId;
      }

      // The cast of rootView throws ClassCastException unless the layout's root is a
      // LinearLayoutCompat. The argument order mirrors the constructor's parameters exactly.
      return new ActivitySpotDetailsBinding((LinearLayoutCompat) rootView, bannerTopCommon,
          ivOrderDZan, llRouteDBottom, playerListVideo, soptDetailAddress, soptDetailContent,
          soptDetailMenpiao, soptDetailOpenTime, soptDetailTime, spotCollectLay,
          spotDetailCollectImg, spotDetailDistance, spotDetailDistanceKm, spotDetailMap,
          spotDetailMapContainer, spotDetailMapScrollview, spotDetailPlayAutio, spotDetailPlayImg,
          spotDetailRecomImg, spotDetailStart, spotDetailStartImg, spotDetailTitle, spotRecomLay,
          spotStartLay, spotTopHeaderImg, starRouteDetails, tvFoodDDistanceNext, tvOrderDZan,
          tvSpotDMap, tvSpotDRoute, weatherMemon, weatherTemp);
    }
    // Reached only through a break, so id holds the failing lookup's id. Example: if every view up
    // to sopt_detail_content is found but sopt_detail_menpiao is absent, id is
    // R.id.sopt_detail_menpiao, and getResourceName yields package:id/sopt_detail_menpiao.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown instead of returning null, so callers of bind and inflate never
    // receive a binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
