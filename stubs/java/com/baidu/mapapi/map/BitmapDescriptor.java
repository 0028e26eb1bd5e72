package com.baidu.mapapi.map;

import android.graphics.Bitmap;

/**
 * Stand-in for the Baidu Map SDK's BitmapDescriptor (not served here): a marker image, with the
 * text that its view showed when it was taken.
 */
public final class BitmapDescriptor {
    private final Bitmap bitmap;
    private final String text;

    BitmapDescriptor(Bitmap bitmap, String text) {
        this.bitmap = bitmap;
        this.text = text;
    }

    /** Null when the view had no size. */
    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getText() {
        return text;
    }
}
