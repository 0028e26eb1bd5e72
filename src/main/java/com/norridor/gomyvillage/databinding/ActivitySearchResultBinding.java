/*
 * Wraps a layout whose only exposed view is its LinearLayout root. inflate hands the inflated tree
 * to bind, which checks it is non-null and stores it.
 */
package com.norridor.gomyvillage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.norridor.gomyvillage.R;

import java.util.Objects;

public final class ActivitySearchResultBinding implements ViewBinding
{
    private final LinearLayout rootView;
    
    private ActivitySearchResultBinding(final LinearLayout rootView) {
        this.rootView = rootView;
    }
    
    public LinearLayout getRoot() {
        return this.rootView;
    }
    
    public static ActivitySearchResultBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    /**
     * The root is inflated without attaching, then added to parent by hand only when requested;
     * attachToParent true with a null parent throws at addView.
     */
    public static ActivitySearchResultBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.activity_search_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    /**
     * No child ids are looked up, so binding cannot fail on a missing view. Only a null root
     * (NullPointerException with message "rootView") or a root that is not a LinearLayout
     * (ClassCastException) makes it throw.
     */
    public static ActivitySearchResultBinding bind(final View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        return new ActivitySearchResultBinding((LinearLayout)rootView);
    }
}
