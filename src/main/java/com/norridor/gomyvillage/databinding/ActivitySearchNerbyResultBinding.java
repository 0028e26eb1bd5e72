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
    
    public static ActivitySearchNerbyResultBinding inflate(final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
    
    public static ActivitySearchNerbyResultBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToParent) {
        final View inflate = layoutInflater.inflate(R.layout.activity_search_nerby_result, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
    
    /**
     * This layout has no child views to look up, so only the root is checked. A null view throws
     * NullPointerException with the message "rootView", and a root that is not a LinearLayout
     * throws ClassCastException.
     */
    public static ActivitySearchNerbyResultBinding bind(final View view) {
        Objects.requireNonNull(view, "rootView");
        return new ActivitySearchNerbyResultBinding((LinearLayout)view);
    }
}
