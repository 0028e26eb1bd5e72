package com.norridor.gomyvillage.LocationServiceManager;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public class ServiceUtil {

    /**
     * True when BackGroundMapService is already running in this app.
     */
    public static boolean isServiceRunning(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (BackGroundMapService.class.getName().equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Starts BackGroundMapService; from API 26 as a foreground service, which it turns into with
     * startForeground.
     */
    public static void startLocationService(Context context) {
        Intent intent = new Intent(context, BackGroundMapService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }
}
