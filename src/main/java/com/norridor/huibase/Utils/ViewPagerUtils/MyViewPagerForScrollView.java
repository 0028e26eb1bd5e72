/*
 * Sizes the pager to one page so that it can sit in a scrolling parent. Pages hand their root
 * views to setObjectForPosition, resetHeight picks which position sets the height, and both
 * request a new layout. onMeasure measures that page with no height limit and fixes the pager to
 * the result. While no view is registered for that position, the ViewPager measures as usual.
 */
package com.norridor.huibase.Utils.ViewPagerUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.Map;

/**
 * A ViewPager inside a ScrollView: it takes the height of the page shown. Each page registers
 * its root view with setObjectForPosition; resetHeight switches to another page's height.
 */
public class MyViewPagerForScrollView extends ViewPager {

    /**
     * Keyed by page position; registering again for the same position replaces the view.
     */
    private final Map<Integer, View> pageViews = new HashMap<>();
    private int heightPosition;

    public MyViewPagerForScrollView(Context context) {
        this(context, null);
    }

    public MyViewPagerForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setObjectForPosition(View view, int position) {
        pageViews.put(position, view);
        // Lays out again only when the registered page is the one that sets the height; other
        // pages wait for resetHeight.
        if (position == heightPosition) {
            requestLayout();
        }
    }

    public void resetHeight(int position) {
        heightPosition = position;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View page = pageViews.get(heightPosition);
        if (page != null) {
            // UNSPECIFIED lets the page report its full content height instead of the space the
            // parent offers.
            page.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            // EXACTLY with that height makes the ViewPager take it; a page measuring 900 px makes
            // the pager 900 px tall.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(page.getMeasuredHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
