package com.norridor.huibase.BaseViewManager;

import android.app.Application;

/**
 * Base of the app's Application. The app fills in the server addresses at start-up; both end
 * with "/".
 */
public class BaseHuiApp extends Application {

    /** Base address of the API; request paths are appended to it. */
    public static String APP_SERVER_URL;
    /** Base address of the images; image paths are appended to it. */
    public static String APP_SERVER_SUO_URL;
}
