/*
 * Stand-in for EasyImage, not the real thing: the gallery and camera picker is not rebuilt. Only the
 * members the app calls are here.
 */
package pl.aprilapps.easyphotopicker;

public enum MediaSource {
    GALLERY
}
