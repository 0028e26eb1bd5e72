/*
 * Wraps a map inside a scroll view. While a gesture is in progress the scroll view is told not to
 * intercept, and the container itself never intercepts.
 */
package com.norridor.gomyvillage.BaiDuMapManager.Utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

/**
 * 包住滚动页面里的地图：手指按在地图上时不让外层 ScrollView 拦截，地图才能拖动
 */
public class MapContainer extends RelativeLayout {

    private ScrollView scrollView;

    public MapContainer(Context context) {
        super(context);
    }

    public MapContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollView(ScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Until setScrollView is called, the container only passes touches through.
        if (scrollView != null) {
            int action = ev.getActionMasked();
            // 抬起或取消后外层恢复滚动
            scrollView.requestDisallowInterceptTouchEvent(action != MotionEvent.ACTION_UP
                    && action != MotionEvent.ACTION_CANCEL);
        }
        // Never intercepting leaves every touch to the child map view.
        return false;
    }
}
