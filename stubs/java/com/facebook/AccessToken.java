/*
 * Stand-in for the Facebook SDK, not the real thing: sign-in is not rebuilt. Only the members the
 * app calls are here.
 */
package com.facebook;

public final class AccessToken {
    private final String token;

    public AccessToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
