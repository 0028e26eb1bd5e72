package com.norridor.huibase.Utils.DialogToast;

import android.content.Context;
import android.widget.Toast;

/**
 * Toasts. A null context (a fragment already gone) shows nothing.
 */
public class T {

    public static void showToast(Context context, String message) {
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    /** An error, shown longer. */
    public static void showAnimErrorToast(Context context, String message) {
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        }
    }
}
