package com.norridor.huibase.Utils;

import android.content.Context;
import android.provider.Settings;

public class GetDeviceId {

    /** The device's Android id, stable for this app on this device. */
    public String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
