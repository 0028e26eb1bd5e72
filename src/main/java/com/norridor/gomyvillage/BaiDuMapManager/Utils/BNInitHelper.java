/*
 * Starts the navigation SDK when init is called. On the SDK's success callback it broadcasts
 * ACTION_NAVI_READY inside this app, and receivers should compute routes only after it arrives.
 */
package com.norridor.gomyvillage.BaiDuMapManager.Utils;

import android.content.Context;
import android.content.Intent;

import com.baidu.navisdk.adapter.BaiduNaviManagerFactory;
import com.baidu.navisdk.adapter.IBaiduNaviManager;

/**
 * 初始化百度导航，成功后发广播 "com.navi.ready"，等待导航的页面收到后再去算路
 */
public class BNInitHelper {

    public static final String ACTION_NAVI_READY = "com.navi.ready";

    private final Context mContext;

    public BNInitHelper(Context context) {
        mContext = context;
    }

    public void init() {
        // The app's private files directory is passed as the SDK's path, along with the package
        // name.
        BaiduNaviManagerFactory.getBaiduNaviManager().init(mContext,
                mContext.getFilesDir().getPath(), mContext.getPackageName(),
                new IBaiduNaviManager.INaviInitListener() {
                    @Override
                    public void initSuccess() {
                        Intent intent = new Intent(ACTION_NAVI_READY);
                        // Restricting the broadcast to this package means only this app's
                        // receivers get it.
                        intent.setPackage(mContext.getPackageName());
                        mContext.sendBroadcast(intent);
                    }
                });
    }
}
