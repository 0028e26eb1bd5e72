package com.norridor.gomyvillage.MainManager.controller;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.norridor.gomyvillage.BaseViewManager.AppManager;
import com.norridor.gomyvillage.BuildConfig;
import com.norridor.gomyvillage.R;
import com.norridor.huibase.BaseViewManager.BaseHuiApp;

import io.github.inflationx.viewpump.ViewPump;

import org.xutils.x;

/**
 * The application. The Baidu SDKs and Bugly are started by SplashActivity and MainActivity only
 * after the user consents, not here.
 */
public class HuiApp extends BaseHuiApp {

    private static final long MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime = -MIN_CLICK_DELAY_TIME;
    private static HuiApp instance;

    /**
     * The same instance as AppManager.getAppManager().
     */
    public static AppManager appManager = AppManager.getAppManager();

    private Handler orderHandler;

    public static HuiApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        x.Ext.init(this);
        x.Ext.setDebug(BuildConfig.DEBUG);
        ViewPump.init(ViewPump.builder().build());
        APP_SERVER_URL = getString(R.string.app_server_url);
        APP_SERVER_SUO_URL = getString(R.string.app_server_suo_url);

        // Nothing else fills AppManager, yet screens look activities up in it.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                appManager.addActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                appManager.removeActivity(activity);
            }
        });
    }

    /**
     * True when the tap may go on; a second tap within 1000 ms of the last accepted one is refused.
     */
    public static boolean isCanClick() {
        long time = SystemClock.uptimeMillis();
        if (time - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return false;
        }
        lastClickTime = time;
        return true;
    }

    public void setOrderHandler(Handler handler) {
        orderHandler = handler;
    }

    /**
     * The handler MainActivity set, or a main-thread handler if none is set yet.
     */
    public Handler getOrderHandler() {
        if (orderHandler == null) {
            orderHandler = new Handler(Looper.getMainLooper());
        }
        return orderHandler;
    }
}
