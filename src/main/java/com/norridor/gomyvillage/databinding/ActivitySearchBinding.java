package com.norridor.gomyvillage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norridor.gomyvillage.R;
import com.norridor.huibase.FlowlayoutManaget.FlowLayoutScrollView;

/**
 * References to the five child views of R.layout.activity_search. bind guarantees each one is
 * non-null.
 */
public final class ActivitySearchBinding implements ViewBinding
{
    private final LinearLayout rootView;
    public final FlowLayoutScrollView flowHistory;
    public final LinearLayout llSearchDelete;
    public final LinearLayout llSearchHistory;
    public final LinearLayout llSearchHot;
    /**
     * Typed as RecyclerView, so the layout must declare this id as RecyclerView or a subclass,
     * otherwise the cast in bind throws.
     */
    public final RecyclerView rvSearchHot;
    
    private ActivitySearchBinding(final LinearLayout rootView, final FlowLayoutScrollView flowHistory, final LinearLayout llSearchDelete, final LinearLayout llSearchHistory, final LinearLayout llSearchHot, final RecyclerView rvSearchHot) {
        this.rootView = rootView;
        this.flowHistory = flowHistory;
        this.llSearchDelete = llSearchDelete;
        this.llSearchHistory = llSearchHistory;
        this.llSearchHot = llSearchHot;
        this.rvSearchHot = rvSearchHot;
    }
    
    public LinearLayout getRoot() {
        return this.rootView;
    }
    
    public static ActivitySearchBinding inflate(final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
    
    public static ActivitySearchBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToParent) {
        // attachToRoot false keeps the layout root as the returned view. With attachToParent true
        // the parent must be non-null.
        final View inflate = layoutInflater.inflate(R.layout.activity_search, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
    
    public static ActivitySearchBinding bind(final View view) {
        // id of the view currently looked up, reported if it is missing
        int id = R.id.flow_history;
        final FlowLayoutScrollView flowLayoutScrollView = (FlowLayoutScrollView)view.findViewById(R.id.flow_history);
        if (flowLayoutScrollView != null) {
            id = R.id.llSearch_delete;
            final LinearLayout linearLayout = (LinearLayout)view.findViewById(R.id.llSearch_delete);
            if (linearLayout != null) {
                id = R.id.llSearch_history;
                final LinearLayout linearLayout2 = (LinearLayout)view.findViewById(R.id.llSearch_history);
                if (linearLayout2 != null) {
                    id = R.id.llSearch_hot;
                    final LinearLayout linearLayout3 = (LinearLayout)view.findViewById(R.id.llSearch_hot);
                    if (linearLayout3 != null) {
                        id = R.id.rvSearch_hot;
                        final RecyclerView recyclerView = (RecyclerView)view.findViewById(R.id.rvSearch_hot);
                        if (recyclerView != null) {
                            // The root is cast to LinearLayout only after all five children are
                            // found.
                            return new ActivitySearchBinding((LinearLayout)view, flowLayoutScrollView, linearLayout, linearLayout2, linearLayout3, recyclerView);
                        }
                    }
                }
            }
        }
        // id names the first lookup that came back null, for example llSearch_hot if that view is
        // missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
