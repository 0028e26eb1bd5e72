package com.norridor.gomyvillage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.baidu.mapapi.map.TextureMapView;
import com.norridor.gomyvillage.BaiDuMapManager.Utils.MapContainer;
import com.norridor.gomyvillage.R;
import com.norridor.huibase.Utils.ImageUtils.RoundRectImageView;
import com.norridor.huibase.Utils.MyRecyclerView;
import com.norridor.huibase.Utils.StarBar;

/**
 * Holds direct references to the thirty child views of R.layout.activity_route_journey_details
 * plus its root. An instance exists only after bind found every one, so no field needs a null
 * check.
 */
public final class ActivityRouteJourneyDetailsBinding implements ViewBinding
{
    /**
     * Kept private and exposed through getRoot, which returns the narrower LinearLayoutCompat
     * instead of plain View.
     */
    private final LinearLayoutCompat rootView;
    public final ImageView ivOrderDZan;
    public final ImageView ivRouteDExplainMore;
    public final FrameLayout jiangjiePlayLay;
    public final ImageView jiangjiePlayStopImg;
    public final LinearLayout llRouteDBottom;
    public final LinearLayout llRouteDJingDian;
    public final TextureMapView mapFragDetail;
    public final ImageView routeDetailCollectImg;
    public final LinearLayout routeDetailCollectLay;
    public final TextView routeDetailDistanceTome;
    public final MapContainer routeDetailMap;
    public final ScrollView routeDetailScrollview;
    public final TextView routeDetailStart;
    public final ImageView routeDetailStartImg;
    public final LinearLayout routeDetailStartLay;
    public final TextView routeDetailSummer;
    public final TextView routeDetailTime;
    public final TextView routeDetailTitle;
    public final TextView routeDetailTotalKm;
    public final TextView routeDistanceKm;
    public final TextView routeJiangjieDetail;
    /**
     * Declared as RoundRectImageView rather than ImageView, so its own methods can be called
     * without a cast.
     */
    public final RoundRectImageView routeJiangjieImg;
    public final LinearLayout routeJiangjieLay;
    public final TextView routeJiangjieTitle;
    public final LinearLayout routeJourneyDeleteLay;
    public final MyRecyclerView rvRouteDJingDian;
    public final StarBar starRouteDetails;
    public final TextView tvOrderDZan;
    public final TextView tvRouteDEditRoute;
    public final TextView tvRouteDSetOut;
    
    /**
     * Only bind calls this. The parameter list follows the field order exactly. There are a dozen
     * TextView and several ImageView and LinearLayout parameters, so exchanging two of one type
     * still compiles and silently binds the wrong view. Adding or removing a view means changing
     * the field, this list and the call in bind together.
     */
    private ActivityRouteJourneyDetailsBinding(final LinearLayoutCompat rootView, final ImageView ivOrderDZan, final ImageView ivRouteDExplainMore, final FrameLayout jiangjiePlayLay, final ImageView jiangjiePlayStopImg, final LinearLayout llRouteDBottom, final LinearLayout llRouteDJingDian, final TextureMapView mapFragDetail, final ImageView routeDetailCollectImg, final LinearLayout routeDetailCollectLay, final TextView routeDetailDistanceTome, final MapContainer routeDetailMap, final ScrollView routeDetailScrollview, final TextView routeDetailStart, final ImageView routeDetailStartImg, final LinearLayout routeDetailStartLay, final TextView routeDetailSummer, final TextView routeDetailTime, final TextView routeDetailTitle, final TextView routeDetailTotalKm, final TextView routeDistanceKm, final TextView routeJiangjieDetail, final RoundRectImageView routeJiangjieImg, final LinearLayout routeJiangjieLay, final TextView routeJiangjieTitle, final LinearLayout routeJourneyDeleteLay, final MyRecyclerView rvRouteDJingDian, final StarBar starRouteDetails, final TextView tvOrderDZan, final TextView tvRouteDEditRoute, final TextView tvRouteDSetOut) {
        this.rootView = rootView;
        this.ivOrderDZan = ivOrderDZan;
        this.ivRouteDExplainMore = ivRouteDExplainMore;
        this.jiangjiePlayLay = jiangjiePlayLay;
        this.jiangjiePlayStopImg = jiangjiePlayStopImg;
        this.llRouteDBottom = llRouteDBottom;
        this.llRouteDJingDian = llRouteDJingDian;
        this.mapFragDetail = mapFragDetail;
        this.routeDetailCollectImg = routeDetailCollectImg;
        this.routeDetailCollectLay = routeDetailCollectLay;
        this.routeDetailDistanceTome = routeDetailDistanceTome;
        this.routeDetailMap = routeDetailMap;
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
        this.routeJourneyDeleteLay = routeJourneyDeleteLay;
        this.rvRouteDJingDian = rvRouteDJingDian;
        this.starRouteDetails = starRouteDetails;
        this.tvOrderDZan = tvOrderDZan;
        this.tvRouteDEditRoute = tvRouteDEditRoute;
        this.tvRouteDSetOut = tvRouteDSetOut;
    }
    
    /**
     * Always returns the same root that was passed to bind.
     */
    public LinearLayoutCompat getRoot() {
        return this.rootView;
    }
    
    public static ActivityRouteJourneyDetailsBinding inflate(final LayoutInflater layoutInflater) {
        // No parent is given, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(layoutInflater, null, false);
    }
    
    public static ActivityRouteJourneyDetailsBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToParent) {
        // attachToRoot is always false, so inflate returns the layout root itself, which bind
        // needs. The parent, if any, is used only to build the root's layout params.
        final View inflate = layoutInflater.inflate(R.layout.activity_route_journey_details, viewGroup, false);
        if (attachToParent) {
            // Adding by hand keeps the returned root and the attached view the same object.
            // Passing true with a null parent throws NullPointerException.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
    
    /**
     * Walks the required ids one after another, and each lookup runs only if every earlier one
     * succeeded. So only one missing view is ever reported, even when several are absent.
     */
    public static ActivityRouteJourneyDetailsBinding bind(final View view) {
        // id of the view currently looked up, reported if it is missing
        int id = R.id.ivOrderD_zan;
        // findViewById searches the given view and all of its descendants, so these views may sit
        // at any depth in the layout.
        final ImageView imageView = (ImageView)view.findViewById(R.id.ivOrderD_zan);
        if (imageView != null) {
            id = R.id.ivRouteD_explain_more;
            final ImageView imageView2 = (ImageView)view.findViewById(R.id.ivRouteD_explain_more);
            if (imageView2 != null) {
                id = R.id.jiangjie_play_lay;
                final FrameLayout frameLayout = (FrameLayout)view.findViewById(R.id.jiangjie_play_lay);
                if (frameLayout != null) {
                    id = R.id.jiangjie_play_stop_img;
                    final ImageView imageView3 = (ImageView)view.findViewById(R.id.jiangjie_play_stop_img);
                    if (imageView3 != null) {
                        id = R.id.llRouteD_bottom;
                        final LinearLayout linearLayout = (LinearLayout)view.findViewById(R.id.llRouteD_bottom);
                        if (linearLayout != null) {
                            id = R.id.llRouteD_jing_dian;
                            final LinearLayout linearLayout2 = (LinearLayout)view.findViewById(R.id.llRouteD_jing_dian);
                            if (linearLayout2 != null) {
                                id = R.id.map_frag_detail;
                                // map_frag_detail, route_detail_map and route_detail_scrollview
                                // are the same ids that ActivityRouteFixBinding looks up. Each
                                // lookup only searches the tree passed to bind, so one screen's
                                // binding never picks up the other screen's views.
                                final TextureMapView textureMapView = (TextureMapView)view.findViewById(R.id.map_frag_detail);
                                if (textureMapView != null) {
                                    id = R.id.route_detail_collect_img;
                                    final ImageView imageView4 = (ImageView)view.findViewById(R.id.route_detail_collect_img);
                                    if (imageView4 != null) {
                                        id = R.id.route_detail_collect_lay;
                                        final LinearLayout linearLayout3 = (LinearLayout)view.findViewById(R.id.route_detail_collect_lay);
                                        if (linearLayout3 != null) {
                                            id = R.id.route_detail_distance_tome;
                                            final TextView textView = (TextView)view.findViewById(R.id.route_detail_distance_tome);
                                            if (textView != null) {
                                                id = R.id.route_detail_map;
                                                final MapContainer mapContainer = (MapContainer)view.findViewById(R.id.route_detail_map);
                                                if (mapContainer != null) {
                                                    id = R.id.route_detail_scrollview;
                                                    final ScrollView scrollView = (ScrollView)view.findViewById(R.id.route_detail_scrollview);
                                                    if (scrollView != null) {
                                                        id = R.id.route_detail_start;
                                                        final TextView textView2 = (TextView)view.findViewById(R.id.route_detail_start);
                                                        if (textView2 != null) {
                                                            id = R.id.route_detail_start_img;
                                                            final ImageView imageView5 = (ImageView)view.findViewById(R.id.route_detail_start_img);
                                                            if (imageView5 != null) {
                                                                id = R.id.route_detail_start_lay;
                                                                final LinearLayout linearLayout4 = (LinearLayout)view.findViewById(R.id.route_detail_start_lay);
                                                                if (linearLayout4 != null) {
                                                                    id = R.id.route_detail_summer;
                                                                    final TextView textView3 = (TextView)view.findViewById(R.id.route_detail_summer);
                                                                    if (textView3 != null) {
                                                                        id = R.id.route_detail_time;
                                                                        final TextView textView4 = (TextView)view.findViewById(R.id.route_detail_time);
                                                                        if (textView4 != null) {
                                                                            id = R.id.route_detail_title;
                                                                            final TextView textView5 = (TextView)view.findViewById(R.id.route_detail_title);
                                                                            if (textView5 != null) {
                                                                                id = R.id.route_detail_total_km;
                                                                                final TextView textView6 = (TextView)view.findViewById(R.id.route_detail_total_km);
                                                                                if (textView6 != null) {
                                                                                    id = R.id.route_distance_km;
                                                                                    final TextView textView7 = (TextView)view.findViewById(R.id.route_distance_km);
                                                                                    if (textView7 != null) {
                                                                                        id = R.id.route_jiangjie_detail;
                                                                                        final TextView textView8 = (TextView)view.findViewById(R.id.route_jiangjie_detail);
                                                                                        if (textView8 != null) {
                                                                                            id = R.id.route_jiangjie_img;
                                                                                            // The cast requires the layout to declare this id as
                                                                                            // a RoundRectImageView or a subclass. A plain
                                                                                            // ImageView here would throw ClassCastException
                                                                                            // rather than the missing-view error. The same holds
                                                                                            // for the StarBar, MyRecyclerView, MapContainer and
                                                                                            // TextureMapView lookups.
                                                                                            final RoundRectImageView roundRectImageView = (RoundRectImageView)view.findViewById(R.id.route_jiangjie_img);
                                                                                            if (roundRectImageView != null) {
                                                                                                id = R.id.route_jiangjie_lay;
                                                                                                final LinearLayout linearLayout5 = (LinearLayout)view.findViewById(R.id.route_jiangjie_lay);
                                                                                                if (linearLayout5 != null) {
                                                                                                    id = R.id.route_jiangjie_title;
                                                                                                    final TextView textView9 = (TextView)view.findViewById(R.id.route_jiangjie_title);
                                                                                                    if (textView9 != null) {
                                                                                                        id = R.id.route_journey_delete_lay;
                                                                                                        final LinearLayout linearLayout6 = (LinearLayout)view.findViewById(R.id.route_journey_delete_lay);
                                                                                                        if (linearLayout6 != null) {
                                                                                                            id = R.id.rvRouteD_jing_dian;
                                                                                                            final MyRecyclerView myRecyclerView = (MyRecyclerView)view.findViewById(R.id.rvRouteD_jing_dian);
                                                                                                            if (myRecyclerView != null) {
                                                                                                                id = R.id.starRoute_details;
                                                                                                                final StarBar starBar = (StarBar)view.findViewById(R.id.starRoute_details);
                                                                                                                if (starBar != null) {
                                                                                                                    id = R.id.tvOrderD_zan;
                                                                                                                    final TextView textView10 = (TextView)view.findViewById(R.id.tvOrderD_zan);
                                                                                                                    if (textView10 != null) {
                                                                                                                        id = R.id.tvRouteD_edit_route;
                                                                                                                        final TextView textView11 = (TextView)view.findViewById(R.id.tvRouteD_edit_route);
                                                                                                                        if (textView11 != null) {
                                                                                                                            id = R.id.tvRouteD_set_out;
                                                                                                                            final TextView textView12 = (TextView)view.findViewById(R.id.tvRouteD_set_out);
                                                                                                                            if (textView12 != null) {
                                                                                                                                // The root is cast only after every child was found.
                                                                                                                                // A root that is not a LinearLayoutCompat therefore
                                                                                                                                // fails with ClassCastException and never reaches
                                                                                                                                // the error below.
                                                                                                                                return new ActivityRouteJourneyDetailsBinding((LinearLayoutCompat)view, imageView, imageView2, frameLayout, imageView3, linearLayout, linearLayout2, textureMapView, imageView4, linearLayout3, textView, mapContainer, scrollView, textView2, imageView5, linearLayout4, textView3, textView4, textView5, textView6, textView7, textView8, roundRectImageView, linearLayout5, textView9, linearLayout6, myRecyclerView, starBar, textView10, textView11, textView12);
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null. Because id is updated before each lookup,
        // the message names exactly the first missing view. For example, a layout without
        // tvRouteD_set_out reports that resource name even though the other twenty-nine views were
        // found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
