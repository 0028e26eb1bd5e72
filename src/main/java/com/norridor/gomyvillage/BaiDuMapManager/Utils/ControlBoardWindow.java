/*
 * Singleton status sink that writes each navigation message to the info log under its tag.
 */
package com.norridor.gomyvillage.BaiDuMapManager.Utils;

import android.util.Log;

/**
 * 导航状态面板：算路各阶段的消息，没有挂到窗口上时只记日志
 */
public class ControlBoardWindow {

    private static final String TAG = "ControlBoardWindow";
    private static ControlBoardWindow instance;

    /**
     * Created on first use, and synchronized so that all threads share one instance.
     */
    public static synchronized ControlBoardWindow getInstance() {
        if (instance == null) {
            instance = new ControlBoardWindow();
        }
        return instance;
    }

    public void showControl(String msg) {
        Log.i(TAG, msg);
    }
}
