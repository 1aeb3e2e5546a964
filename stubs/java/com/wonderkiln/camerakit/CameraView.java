/*
 * Stand-in for CameraKit, not the real thing: the device camera is not rebuilt. Only the members the
 * app calls are here.
 */
package com.wonderkiln.camerakit;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;

/**
 * The preview is a plain colour, and captureImage hands back a plain bitmap of that colour at once.
 */
public class CameraView extends View {
    public static final int PREVIEW_COLOUR = 0xFF2E4057;

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(PREVIEW_COLOUR);
    }

    public void start() {
    }

    public void stop() {
    }

    public void captureImage(CameraKitEventCallback<CameraKitImage> callback) {
        Bitmap bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(PREVIEW_COLOUR);
        callback.callback(new CameraKitImage(bitmap));
    }
}
