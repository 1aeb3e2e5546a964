/*
 * Stand-in for the Facebook SDK, not the real thing: sign-in is not rebuilt. Only the members the
 * app calls are here.
 */
package com.facebook;

public final class FacebookSdk {
    private FacebookSdk() {
    }

    /** Nothing to start in the stand-in. */
    public static void fullyInitialize() {
    }
}
