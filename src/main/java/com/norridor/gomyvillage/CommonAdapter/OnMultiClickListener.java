/*
 * Debounces clicks. onClick forwards to onMultiClick only if more than 1000 ms have passed since
 * the last accepted click.
 */
package com.norridor.gomyvillage.CommonAdapter;

import android.view.View;

public abstract class OnMultiClickListener implements View.OnClickListener {

    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private static final int CLICK_TIME = 10;
    /**
     * Static, so it is shared by every listener. A click on one view blocks all others for a
     * second. With clicks at 0, 600 and 1200 ms, the middle one is dropped. Dropped clicks leave
     * this time unchanged.
     */
    private static long lastClickTime;

    @Override
    public void onClick(View v) {
        if (!fastDoubleClick()) {
            onMultiClick(v);
        }
    }

    public static boolean fastDoubleClick() {
        long nowTime = System.currentTimeMillis();
        if (nowTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = nowTime;
            return false;
        }
        return true;
    }

    public abstract void onMultiClick(View v);
}
