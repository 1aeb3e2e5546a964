package com.pelteno.android.takefive.presentation.dashboard.event

import android.graphics.Bitmap

/**
 * Plain class, so equality is by instance, not by bitmap.
 */
class CameraEvent(val bitmap: Bitmap)
