/*
 * Wraps the route-fix screen's layout so callers get its eleven child views as typed fields, not
 * repeated id lookups. The path runs inflate → bind → private constructor: inflate builds the view
 * tree, bind finds each required child by id, and the constructor stores the results. If any child
 * is missing, bind throws instead of returning a partly filled object, so every instance holds
 * non-null views. The root must be a LinearLayoutCompat, because bind casts it to that type.
 */
package com.norridor.gomyvillage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.baidu.mapapi.map.TextureMapView;
import com.norridor.gomyvillage.BaiDuMapManager.Utils.MapContainer;
import com.norridor.gomyvillage.R;
import com.norridor.huibase.Utils.MyRecyclerView;

public final class ActivityRouteFixBinding implements ViewBinding
{
    /**
     * Held privately and exposed only through getRoot; its type matches the cast bind applies to
     * the view it is given.
     */
    private final LinearLayoutCompat rootView;
    /**
     * Each public field is assigned once in the constructor from a lookup in bind, so it is
     * non-null for the life of the binding and cannot be repointed.
     */
    public final TextView fixMyRoute;
    public final TextureMapView mapFragDetail;
    public final MapContainer routeDetailMap;
    public final ScrollView routeDetailScrollview;
    public final TextView routeEndAddress;
    public final TextView routeJiangjieNum;
    public final TextView routeJingquNum;
    public final TextView routeStartAddress;
    public final MyRecyclerView rvRouteEdit;
    public final TextView tvRouteEditPreview;
    
    /**
     * Private, so bind is the only way to build an instance; the parameter order must match the
     * argument order of the call at the end of bind, because several parameters share the type
     * TextView and a swap would still compile.
     */
    private ActivityRouteFixBinding(final LinearLayoutCompat rootView, final TextView fixMyRoute, final TextureMapView mapFragDetail, final MapContainer routeDetailMap, final ScrollView routeDetailScrollview, final TextView routeEndAddress, final TextView routeJiangjieNum, final TextView routeJingquNum, final TextView routeStartAddress, final MyRecyclerView rvRouteEdit, final TextView tvRouteEditPreview) {
        this.rootView = rootView;
        this.fixMyRoute = fixMyRoute;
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
    
    /**
     * Narrows the View return type of ViewBinding.getRoot to LinearLayoutCompat, so callers can
     * use it without a cast, for example as the activity's content view.
     */
    public LinearLayoutCompat getRoot() {
        return this.rootView;
    }
    
    /**
     * Inflates with no parent and no attaching, so the root's layout parameters are not resolved
     * against any container.
     */
    public static ActivityRouteFixBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    /**
     * Inflation itself is always done with attachToParent false so that LayoutInflater returns the
     * new root, not the parent; attaching is then done by hand. A null parent with attachToParent
     * true fails at addView.
     */
    public static ActivityRouteFixBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.activity_route_fix, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    /**
     * Checks children in a fixed order and returns on the first pass where all are found. If
     * several are missing, only the earliest in the chain is reported: with both route_end_address
     * and tvRouteEdit_preview absent, the message names route_end_address.
     */
    public static ActivityRouteFixBinding bind(final View rootView) {
        // id of the view currently looked up, reported if it is missing
        int id = R.id.fix_my_route;
        // findViewById searches rootView and its descendants and is cast to the declared field
        // type at the assignment, so a view with this id but another class throws
        // ClassCastException, not the missing-view error.
        final TextView fixMyRoute = rootView.findViewById(R.id.fix_my_route);
        if (fixMyRoute != null) {
            id = R.id.map_frag_detail;
            final TextureMapView mapFragDetail = rootView.findViewById(R.id.map_frag_detail);
            if (mapFragDetail != null) {
                id = R.id.route_detail_map;
                final MapContainer routeDetailMap = rootView.findViewById(R.id.route_detail_map);
                if (routeDetailMap != null) {
                    id = R.id.route_detail_scrollview;
                    final ScrollView routeDetailScrollview = rootView.findViewById(R.id.route_detail_scrollview);
                    if (routeDetailScrollview != null) {
                        id = R.id.route_end_address;
                        final TextView routeEndAddress = rootView.findViewById(R.id.route_end_address);
                        if (routeEndAddress != null) {
                            id = R.id.route_jiangjie_num;
                            final TextView routeJiangjieNum = rootView.findViewById(R.id.route_jiangjie_num);
                            if (routeJiangjieNum != null) {
                                id = R.id.route_jingqu_num;
                                final TextView routeJingquNum = rootView.findViewById(R.id.route_jingqu_num);
                                if (routeJingquNum != null) {
                                    id = R.id.route_start_address;
                                    final TextView routeStartAddress = rootView.findViewById(R.id.route_start_address);
                                    if (routeStartAddress != null) {
                                        id = R.id.rv_route_edit;
                                        final MyRecyclerView rvRouteEdit = rootView.findViewById(R.id.rv_route_edit);
                                        if (rvRouteEdit != null) {
                                            id = R.id.tvRouteEdit_preview;
                                            final TextView tvRouteEditPreview = rootView.findViewById(R.id.tvRouteEdit_preview);
                                            if (tvRouteEditPreview != null) {
                                                // Reached only when all ten lookups succeeded; the
                                                // cast fails with ClassCastException if the given
                                                // root is not a LinearLayoutCompat.
                                                return new ActivityRouteFixBinding((LinearLayoutCompat)rootView, fixMyRoute, mapFragDetail, routeDetailMap, routeDetailScrollview, routeEndAddress, routeJiangjieNum, routeJingquNum, routeStartAddress, rvRouteEdit, tvRouteEditPreview);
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
        // Reached only when a lookup returned null; id still holds the id of that lookup, so
        // getResourceName yields its full name in the form package:id/entry and the exception
        // points at the exact absent view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
