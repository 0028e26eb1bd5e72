/*
 * Imitates the XTabLayout tab strip with plain TextViews linked to a ViewPager. Unlike the
 * library, the styling attributes it reads from XML are ignored, and no indicator line is drawn:
 * selection shows only as fixed dark bold text, with grey text for the others.
 */
package com.androidkun.xtablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for XTabLayout (com.androidkun:XTabLayout, not served): a strip of text tabs, one per page
 * of its ViewPager's adapter, titled by getPageTitle. Tapping a tab selects it; the pager follows
 * (until setOnTabSelectedListener puts another listener in its place) and the tab follows the pager.
 * The selected tab shows in dark bold text, the others in grey.
 */
public class XTabLayout extends HorizontalScrollView {

    public static final int MODE_SCROLLABLE = 0;
    public static final int MODE_FIXED = 1;

    private final LinearLayout strip;
    private final List<Tab> tabs = new ArrayList<>();
    private Tab selectedTab;
    private OnTabSelectedListener listener;
    private ViewPager viewPager;
    private int mode = MODE_FIXED;

    private final ViewPager.SimpleOnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            if (position < tabs.size() && tabs.get(position) != selectedTab) {
                tabs.get(position).select();
            }
        }
    };

    public XTabLayout(Context context) {
        this(context, null);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        strip = new LinearLayout(context);
        addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setTabMode(MODE_FIXED);
    }

    /** One tab per page of the pager's adapter; the pager's current page is selected. */
    public void setupWithViewPager(final ViewPager pager) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        viewPager = pager;
        strip.removeAllViews();
        tabs.clear();
        selectedTab = null;
        PagerAdapter adapter = pager.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            Tab tab = new Tab(i, adapter.getPageTitle(i));
            tabs.add(tab);
            strip.addView(tab.view);
        }
        setTabMode(mode);
        pager.addOnPageChangeListener(pageChangeListener);
        listener = new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                pager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(Tab tab) {
            }

            @Override
            public void onTabReselected(Tab tab) {
            }
        };
        if (pager.getCurrentItem() < tabs.size()) {
            tabs.get(pager.getCurrentItem()).select();
        }
    }

    /** MODE_FIXED shares the width out evenly; MODE_SCROLLABLE gives each tab its text's width. */
    public void setTabMode(int mode) {
        this.mode = mode;
        setFillViewport(mode == MODE_FIXED);
        for (Tab tab : tabs) {
            tab.view.setLayoutParams(new LinearLayout.LayoutParams(mode == MODE_FIXED ? 0 : LayoutParams.WRAP_CONTENT,
                    LayoutParams.MATCH_PARENT, mode == MODE_FIXED ? 1 : 0));
        }
    }

    /** Replaces the listener, also the one that setupWithViewPager put in. */
    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    public final class Tab {
        private final int position;
        private final TextView view;

        private Tab(int position, CharSequence text) {
            this.position = position;
            view = new TextView(getContext());
            view.setText(text);
            view.setGravity(Gravity.CENTER);
            int padding = (int) (12 * getResources().getDisplayMetrics().density);
            view.setPadding(padding, 0, padding, 0);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select();
                }
            });
            show(false);
        }

        public int getPosition() {
            return position;
        }

        private void show(boolean selected) {
            view.setSelected(selected);
            view.setTextColor(selected ? Color.rgb(0x22, 0x22, 0x22) : Color.rgb(0x99, 0x99, 0x99));
            view.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        }

        private void select() {
            Tab old = selectedTab;
            if (old == this) {
                if (listener != null) {
                    listener.onTabReselected(this);
                }
                return;
            }
            selectedTab = this;
            if (old != null) {
                old.show(false);
            }
            show(true);
            if (old != null && listener != null) {
                listener.onTabUnselected(old);
            }
            if (listener != null) {
                listener.onTabSelected(this);
            }
        }
    }
}
