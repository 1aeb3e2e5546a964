/*
 * Stand-in for CameraKit, not the real thing: the device camera is not rebuilt. Only the members the
 * app calls are here.
 */
package com.wonderkiln.camerakit;

import android.graphics.Bitmap;

public class CameraKitImage {
    private final Bitmap bitmap;

    public CameraKitImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
