package com.norridor.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.norridor.banner.adapter.BannerAdapter;
import com.norridor.banner.listener.OnBannerListener;

/**
 * Pages through its adapter's items and moves on every 3 s while its lifecycle owner is started,
 * from the last item back to the first.
 */
public class Banner extends FrameLayout implements LifecycleEventObserver {

    private static final long LOOP_TIME = 3000;

    private final ViewPager viewPager;
    private BannerAdapter adapter;
    private OnBannerListener listener;

    private final Runnable loopTask = new Runnable() {
        @Override
        public void run() {
            int count = adapter == null ? 0 : adapter.getCount();
            if (count > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count);
            }
            postDelayed(this, LOOP_TIME);
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Banner setAdapter(BannerAdapter adapter) {
        this.adapter = adapter;
        adapter.setOnBannerListener(listener);
        viewPager.setAdapter(adapter);
        return this;
    }

    /**
     * This banner draws no indicator, so there is none to remove.
     */
    public Banner removeIndicator() {
        return this;
    }

    public Banner addBannerLifecycleObserver(LifecycleOwner owner) {
        owner.getLifecycle().addObserver(this);
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        if (adapter != null) {
            adapter.setOnBannerListener(listener);
        }
        return this;
    }

    /**
     * Lets the neighbouring pages show itemWidth dp at each side, pageMargin dp apart.
     */
    public Banner setBannerGalleryEffect(int itemWidth, int pageMargin) {
        float density = getResources().getDisplayMetrics().density;
        int padding = (int) ((itemWidth + pageMargin) * density);
        viewPager.setClipToPadding(false);
        viewPager.setPadding(padding, 0, padding, 0);
        viewPager.setPageMargin((int) (pageMargin * density));
        return this;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START) {
            removeCallbacks(loopTask);
            postDelayed(loopTask, LOOP_TIME);
        } else if (event == Lifecycle.Event.ON_STOP) {
            removeCallbacks(loopTask);
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            source.getLifecycle().removeObserver(this);
        }
    }
}
