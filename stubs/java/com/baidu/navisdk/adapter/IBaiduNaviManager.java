package com.baidu.navisdk.adapter;

import android.content.Context;

/** Stand-in for the Baidu Navi SDK's navigation manager interface (not served here). */
public interface IBaiduNaviManager {

    boolean isInited();

    /** Makes isInited() true and calls listener.initSuccess() on the main thread. */
    void init(Context context, String sdcardRootPath, String appFolderName, INaviInitListener listener);

    interface INaviInitListener {
        void initSuccess();
    }
}
