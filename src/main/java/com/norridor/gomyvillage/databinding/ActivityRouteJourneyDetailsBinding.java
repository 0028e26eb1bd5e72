/*
 * Binds the route journey details layout, exposing thirty children as typed public fields. The
 * steps follow the same chain as the other bindings: inflate builds the tree, bind resolves every
 * child by id in one fixed order, and the private constructor stores them. A single absent id
 * aborts binding with a NullPointerException naming that id, so a returned object never has a null
 * field. The root must be a LinearLayoutCompat. Several ids here, such as map_frag_detail,
 * route_detail_map and route_detail_scrollview, also occur in the route-fix layout. Each lookup
 * only searches the given root's subtree, so the two screens do not interfere.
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

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.baidu.mapapi.map.TextureMapView;
import com.norridor.gomyvillage.BaiDuMapManager.Utils.MapContainer;
import com.norridor.gomyvillage.R;
import com.norridor.huibase.Utils.ImageUtils.RoundRectImageView;
import com.norridor.huibase.Utils.MyRecyclerView;
import com.norridor.huibase.Utils.StarBar;

public final class ActivityRouteJourneyDetailsBinding implements ViewBinding
{
    /**
     * Root of the layout, kept private and returned through getRoot; typed LinearLayoutCompat
     * because bind casts to that type before construction.
     */
    private final LinearLayoutCompat rootView;
    /**
     * The public fields below are set once in the constructor from successful lookups, so callers
     * may use them without null checks while the binding exists. They are listed in the same order
     * as the lookups in bind.
     */
    public final ImageView ivOrderDZan;
    public final ImageView ivRouteDExplainMore;
    public final FrameLayout jiangjiePlayLay;
    public final ImageView jiangjiePlayStopImg;
    public final LinearLayout llRouteDBottom;
    public final LinearLayout llRouteDJingDian;
    /**
     * TextureMapView comes from the map SDK; this binding only locates it, and any lifecycle
     * handling the map needs is up to the screen that owns the binding.
     */
    public final TextureMapView mapFragDetail;
    public final ImageView routeDetailCollectImg;
    public final LinearLayout routeDetailCollectLay;
    public final TextView routeDetailDistanceTome;
    /**
     * Typed as the app's MapContainer; the lookup casts to that class, so a plain view with id
     * route_detail_map in the layout would fail with ClassCastException rather than a missing-view
     * error.
     */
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
     * RoundRectImageView and the MyRecyclerView and StarBar fields below are custom view classes.
     * The layout must declare exactly these classes, or a subclass of them, under the matching ids
     * for the implicit casts in bind to succeed.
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
     * Private, so only bind creates instances. Many parameters share a type (TextView, ImageView,
     * LinearLayout), so the compiler cannot catch a swapped argument. The argument order in bind
     * must stay aligned with this parameter list when views are added or removed.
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
     * Overrides ViewBinding.getRoot with a narrower return type, letting callers treat the root as
     * LinearLayoutCompat directly.
     */
    public LinearLayoutCompat getRoot() {
        return this.rootView;
    }
    
    /**
     * Convenience form with no parent: the root is inflated standalone, and its layout parameters
     * are not resolved against a container.
     */
    public static ActivityRouteJourneyDetailsBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    /**
     * LayoutInflater is given attachToParent false so it returns the inflated root, not the
     * parent. The root is then added by hand when requested. Passing attachToParent true with a
     * null parent throws at addView.
     */
    public static ActivityRouteJourneyDetailsBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // Inflation builds the whole view tree before any lookup; bind then only searches that
        // tree and does not inflate anything itself.
        final View root = inflater.inflate(R.layout.activity_route_journey_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind either returns a fully populated binding or throws, so no partially bound result
        // escapes from inflate.
        return bind(root);
    }
    
    /**
     * Walks thirty lookups nested one inside the next. Each success updates id to the next name
     * before searching, so whenever the chain stops, id names the view that was not found. The
     * order is fixed: if both route_detail_title and tvRouteD_set_out are absent, only
     * route_detail_title is reported, because its check comes first and the later one is never
     * reached.
     */
    public static ActivityRouteJourneyDetailsBinding bind(final View rootView) {
        // id of the view currently looked up, reported if it is missing
        int id = R.id.ivOrderD_zan;
        // findViewById checks rootView and its descendants; the generic result is cast to
        // ImageView at the assignment, so an id bound to another view class fails here with
        // ClassCastException.
        final ImageView ivOrderDZan = rootView.findViewById(R.id.ivOrderD_zan);
        if (ivOrderDZan != null) {
            id = R.id.ivRouteD_explain_more;
            final ImageView ivRouteDExplainMore = rootView.findViewById(R.id.ivRouteD_explain_more);
            if (ivRouteDExplainMore != null) {
                id = R.id.jiangjie_play_lay;
                // Typed FrameLayout, unlike the LinearLayout containers around it; changing the
                // tag in the layout requires changing this field and lookup to match.
                final FrameLayout jiangjiePlayLay = rootView.findViewById(R.id.jiangjie_play_lay);
                if (jiangjiePlayLay != null) {
                    id = R.id.jiangjie_play_stop_img;
                    final ImageView jiangjiePlayStopImg = rootView.findViewById(R.id.jiangjie_play_stop_img);
                    if (jiangjiePlayStopImg != null) {
                        id = R.id.llRouteD_bottom;
                        final LinearLayout llRouteDBottom = rootView.findViewById(R.id.llRouteD_bottom);
                        if (llRouteDBottom != null) {
                            id = R.id.llRouteD_jing_dian;
                            final LinearLayout llRouteDJingDian = rootView.findViewById(R.id.llRouteD_jing_dian);
                            if (llRouteDJingDian != null) {
                                id = R.id.map_frag_detail;
                                // Same id as the map in the route-fix layout; the search covers
                                // only this root's subtree, so the lookup sees only this screen's
                                // map.
                                final TextureMapView mapFragDetail = rootView.findViewById(R.id.map_frag_detail);
                                if (mapFragDetail != null) {
                                    id = R.id.route_detail_collect_img;
                                    final ImageView routeDetailCollectImg = rootView.findViewById(R.id.route_detail_collect_img);
                                    if (routeDetailCollectImg != null) {
                                        id = R.id.route_detail_collect_lay;
                                        final LinearLayout routeDetailCollectLay = rootView.findViewById(R.id.route_detail_collect_lay);
                                        if (routeDetailCollectLay != null) {
                                            id = R.id.route_detail_distance_tome;
                                            final TextView routeDetailDistanceTome = rootView.findViewById(R.id.route_detail_distance_tome);
                                            if (routeDetailDistanceTome != null) {
                                                id = R.id.route_detail_map;
                                                // Cast to MapContainer; the layout must declare that
                                                // class under route_detail_map.
                                                final MapContainer routeDetailMap = rootView.findViewById(R.id.route_detail_map);
                                                if (routeDetailMap != null) {
                                                    id = R.id.route_detail_scrollview;
                                                    // Cast to ScrollView, so only a ScrollView or a
                                                    // subclass of it satisfies this lookup.
                                                    final ScrollView routeDetailScrollview = rootView.findViewById(R.id.route_detail_scrollview);
                                                    if (routeDetailScrollview != null) {
                                                        id = R.id.route_detail_start;
                                                        final TextView routeDetailStart = rootView.findViewById(R.id.route_detail_start);
                                                        if (routeDetailStart != null) {
                                                            id = R.id.route_detail_start_img;
                                                            final ImageView routeDetailStartImg = rootView.findViewById(R.id.route_detail_start_img);
                                                            if (routeDetailStartImg != null) {
                                                                id = R.id.route_detail_start_lay;
                                                                final LinearLayout routeDetailStartLay = rootView.findViewById(R.id.route_detail_start_lay);
                                                                if (routeDetailStartLay != null) {
                                                                    id = R.id.route_detail_summer;
                                                                    final TextView routeDetailSummer = rootView.findViewById(R.id.route_detail_summer);
                                                                    if (routeDetailSummer != null) {
                                                                        id = R.id.route_detail_time;
                                                                        final TextView routeDetailTime = rootView.findViewById(R.id.route_detail_time);
                                                                        if (routeDetailTime != null) {
                                                                            id = R.id.route_detail_title;
                                                                            final TextView routeDetailTitle = rootView.findViewById(R.id.route_detail_title);
                                                                            if (routeDetailTitle != null) {
                                                                                id = R.id.route_detail_total_km;
                                                                                final TextView routeDetailTotalKm = rootView.findViewById(R.id.route_detail_total_km);
                                                                                if (routeDetailTotalKm != null) {
                                                                                    id = R.id.route_distance_km;
                                                                                    final TextView routeDistanceKm = rootView.findViewById(R.id.route_distance_km);
                                                                                    if (routeDistanceKm != null) {
                                                                                        id = R.id.route_jiangjie_detail;
                                                                                        final TextView routeJiangjieDetail = rootView.findViewById(R.id.route_jiangjie_detail);
                                                                                        if (routeJiangjieDetail != null) {
                                                                                            id = R.id.route_jiangjie_img;
                                                                                            // The cast to RoundRectImageView means a plain
                                                                                            // ImageView under route_jiangjie_img would throw
                                                                                            // ClassCastException, not NullPointerException.
                                                                                            final RoundRectImageView routeJiangjieImg = rootView.findViewById(R.id.route_jiangjie_img);
                                                                                            if (routeJiangjieImg != null) {
                                                                                                id = R.id.route_jiangjie_lay;
                                                                                                final LinearLayout routeJiangjieLay = rootView.findViewById(R.id.route_jiangjie_lay);
                                                                                                if (routeJiangjieLay != null) {
                                                                                                    id = R.id.route_jiangjie_title;
                                                                                                    final TextView routeJiangjieTitle = rootView.findViewById(R.id.route_jiangjie_title);
                                                                                                    if (routeJiangjieTitle != null) {
                                                                                                        id = R.id.route_journey_delete_lay;
                                                                                                        final LinearLayout routeJourneyDeleteLay = rootView.findViewById(R.id.route_journey_delete_lay);
                                                                                                        if (routeJourneyDeleteLay != null) {
                                                                                                            id = R.id.rvRouteD_jing_dian;
                                                                                                            // Typed as the project's MyRecyclerView, not the
                                                                                                            // stock RecyclerView used by the search binding, so
                                                                                                            // the layout must use that class for this id.
                                                                                                            final MyRecyclerView rvRouteDJingDian = rootView.findViewById(R.id.rvRouteD_jing_dian);
                                                                                                            if (rvRouteDJingDian != null) {
                                                                                                                id = R.id.starRoute_details;
                                                                                                                // StarBar is a custom view; the lookup only needs
                                                                                                                // the id to exist with a compatible class, and
                                                                                                                // nothing here configures it.
                                                                                                                final StarBar starRouteDetails = rootView.findViewById(R.id.starRoute_details);
                                                                                                                if (starRouteDetails != null) {
                                                                                                                    id = R.id.tvOrderD_zan;
                                                                                                                    final TextView tvOrderDZan = rootView.findViewById(R.id.tvOrderD_zan);
                                                                                                                    if (tvOrderDZan != null) {
                                                                                                                        id = R.id.tvRouteD_edit_route;
                                                                                                                        final TextView tvRouteDEditRoute = rootView.findViewById(R.id.tvRouteD_edit_route);
                                                                                                                        if (tvRouteDEditRoute != null) {
                                                                                                                            id = R.id.tvRouteD_set_out;
                                                                                                                            final TextView tvRouteDSetOut = rootView.findViewById(R.id.tvRouteD_set_out);
                                                                                                                            // Last lookup in the chain; passing it means all
                                                                                                                            // thirty children were found, so construction can
                                                                                                                            // proceed.
                                                                                                                            if (tvRouteDSetOut != null) {
                                                                                                                                // The cast of rootView to LinearLayoutCompat happens
                                                                                                                                // only here, after all lookups. A root of another
                                                                                                                                // type therefore fails with ClassCastException only
                                                                                                                                // when every child id is present; otherwise the
                                                                                                                                // missing-view exception comes first.
                                                                                                                                return new ActivityRouteJourneyDetailsBinding((LinearLayoutCompat)rootView, ivOrderDZan, ivRouteDExplainMore, jiangjiePlayLay, jiangjiePlayStopImg, llRouteDBottom, llRouteDJingDian, mapFragDetail, routeDetailCollectImg, routeDetailCollectLay, routeDetailDistanceTome, routeDetailMap, routeDetailScrollview, routeDetailStart, routeDetailStartImg, routeDetailStartLay, routeDetailSummer, routeDetailTime, routeDetailTitle, routeDetailTotalKm, routeDistanceKm, routeJiangjieDetail, routeJiangjieImg, routeJiangjieLay, routeJiangjieTitle, routeJourneyDeleteLay, rvRouteDJingDian, starRouteDetails, tvOrderDZan, tvRouteDEditRoute, tvRouteDSetOut);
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
        // Reached only after a null lookup. getResourceName turns the saved id into a name of the
        // form package:id/entry, for example ending in id/route_detail_title, so the message
        // pinpoints the absent view without a debugger.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
