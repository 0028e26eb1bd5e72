/*
 * Binds the search screen layout, whose root must be a LinearLayout, to five typed child fields.
 * inflate builds the tree and hands it to bind. bind looks up the children in a fixed order and
 * throws a NullPointerException naming the first missing id, so a returned binding has no null
 * fields.
 */
package com.norridor.gomyvillage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norridor.gomyvillage.R;
import com.norridor.huibase.FlowlayoutManaget.FlowLayoutScrollView;

public final class ActivitySearchBinding implements ViewBinding
{
    /**
     * Private and returned by getRoot; typed LinearLayout to match the cast in bind.
     */
    private final LinearLayout rootView;
    /**
     * FlowLayoutScrollView comes from the huibase library; the lookup casts to it, so the layout
     * must use that class under flow_history.
     */
    public final FlowLayoutScrollView flowHistory;
    public final LinearLayout llSearchDelete;
    public final LinearLayout llSearchHistory;
    public final LinearLayout llSearchHot;
    /**
     * A stock RecyclerView, cast at lookup; set once in the constructor like the other public
     * fields.
     */
    public final RecyclerView rvSearchHot;
    
    /**
     * Only bind calls this; three parameters are LinearLayout, so argument order must match the
     * lookup results exactly.
     */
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
    
    public static ActivitySearchBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    /**
     * The tree is inflated detached so LayoutInflater returns the new root; it is added to parent
     * afterwards only when asked, and a null parent in that case throws at addView.
     */
    public static ActivitySearchBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.activity_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    /**
     * Stops at the first missing id. With both llSearch_hot and rvSearch_hot absent, the error
     * names llSearch_hot, since the later check is never reached.
     */
    public static ActivitySearchBinding bind(final View rootView) {
        // id of the view currently looked up, reported if it is missing
        int id = R.id.flow_history;
        final FlowLayoutScrollView flowHistory = rootView.findViewById(R.id.flow_history);
        if (flowHistory != null) {
            id = R.id.llSearch_delete;
            final LinearLayout llSearchDelete = rootView.findViewById(R.id.llSearch_delete);
            if (llSearchDelete != null) {
                id = R.id.llSearch_history;
                final LinearLayout llSearchHistory = rootView.findViewById(R.id.llSearch_history);
                if (llSearchHistory != null) {
                    id = R.id.llSearch_hot;
                    final LinearLayout llSearchHot = rootView.findViewById(R.id.llSearch_hot);
                    if (llSearchHot != null) {
                        id = R.id.rvSearch_hot;
                        final RecyclerView rvSearchHot = rootView.findViewById(R.id.rvSearch_hot);
                        if (rvSearchHot != null) {
                            // The root cast happens after all five lookups succeed; a root that is
                            // not a LinearLayout throws ClassCastException here.
                            return new ActivitySearchBinding((LinearLayout)rootView, flowHistory, llSearchDelete, llSearchHistory, llSearchHot, rvSearchHot);
                        }
                    }
                }
            }
        }
        // id still holds the failed lookup's id, which getResourceName converts to its
        // package:id/entry form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
