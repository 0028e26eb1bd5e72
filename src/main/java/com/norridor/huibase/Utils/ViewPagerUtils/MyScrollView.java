/*
 * Passes each onScrollChanged callback to one listener, set through setScrollChangeListener; a new
 * listener replaces the old one, and null stops the forwarding.
 */
package com.norridor.huibase.Utils.ViewPagerUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that reports every scroll to its listener.
 */
public class MyScrollView extends ScrollView {

    private ScrollChangedListener scrollChangedListener;

    public MyScrollView(Context context) {
        this(context, null);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollChangeListener(ScrollChangedListener listener) {
        scrollChangedListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The superclass call runs first, so ScrollView's own handling is done before the listener
        // sees the new offsets.
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollChangedListener != null) {
            scrollChangedListener.onScrollChangedListener(l, t, oldl, oldt);
        }
    }

    /**
     * The listener receives the new and previous horizontal and vertical offsets, in the order
     * ScrollView passes them.
     */
    public interface ScrollChangedListener {
        /** t is the vertical scroll offset. */
        void onScrollChangedListener(int l, int t, int oldl, int oldt);
    }
}
