/*
 * Binds a layout that exposes no child views, only its LinearLayout root. inflate builds the tree
 * and passes it to bind, which checks for null and wraps the root.
 */
package com.norridor.gomyvillage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.norridor.gomyvillage.R;

import java.util.Objects;

public final class ActivitySearchNerbyResultBinding implements ViewBinding
{
    private final LinearLayout rootView;
    
    private ActivitySearchNerbyResultBinding(final LinearLayout rootView) {
        this.rootView = rootView;
    }
    
    public LinearLayout getRoot() {
        return this.rootView;
    }
    
    public static ActivitySearchNerbyResultBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    /**
     * Inflated detached, then added by hand only if attachToParent is true; a null parent in that
     * case throws at addView.
     */
    public static ActivitySearchNerbyResultBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.activity_search_nerby_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    /**
     * There are no children to look up, so any LinearLayout is accepted. A null root fails the
     * requireNonNull check with message "rootView", and a root of another type fails the cast with
     * ClassCastException.
     */
    public static ActivitySearchNerbyResultBinding bind(final View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        return new ActivitySearchNerbyResultBinding((LinearLayout)rootView);
    }
}
