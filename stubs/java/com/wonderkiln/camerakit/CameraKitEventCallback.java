/*
 * Stand-in for CameraKit, not the real thing: the device camera is not rebuilt. Only the members the
 * app calls are here.
 */
package com.wonderkiln.camerakit;

public interface CameraKitEventCallback<T> {
    void callback(T event);
}
