/*
 * Stand-in for the Facebook SDK, not the real thing: sign-in is not rebuilt. Only the members the
 * app calls are here.
 */
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
