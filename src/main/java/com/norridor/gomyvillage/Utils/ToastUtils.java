/*
 * Static helpers for toasts that need no Activity: each passes HuiApp.getInstance() and the
 * message to T.
 */
package com.norridor.gomyvillage.Utils;

import com.norridor.gomyvillage.MainManager.controller.HuiApp;
import com.norridor.huibase.Utils.DialogToast.T;

/**
 * Toasts shown with the application context, through the base library's T.
 */
public class ToastUtils {

    /**
     * No check is made on the text here, so an empty or null message is passed on as it is.
     */
    public static void showAnimToast(String message) {
        T.showToast(HuiApp.getInstance(), message);
    }

    public static void showAnimErrorToast(String message) {
        T.showAnimErrorToast(HuiApp.getInstance(), message);
    }

    public static void showAnimSuccessToast(String message) {
        T.showToast(HuiApp.getInstance(), message);
    }
}
