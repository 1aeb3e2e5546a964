/*
 * Stand-in for the Facebook SDK, not the real thing: sign-in is not rebuilt. Only the members the
 * app calls are here.
 */
package com.facebook.login;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.result.ActivityResultRegistryOwner;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.internal.CallbackManagerImpl;

import java.util.Collection;
import java.util.UUID;

/**
 * logIn shows no dialog: it answers at once, on the main looper, through the callback registered on
 * the CallbackManager, with this device's token. The token is a random UUID made on first use and
 * kept in the app's SharedPreferences file PREFS under TOKEN_KEY, so it stays the same on this
 * device (and logOut keeps it).
 */
public class LoginManager {
    public static final String PREFS = "facebook_stand_in";
    public static final String TOKEN_KEY = "access_token";

    private static LoginManager instance;

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    /** No session is kept by the stand-in. */
    public void logOut() {
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        ((CallbackManagerImpl) callbackManager).loginCallback = callback;
    }

    public void logIn(ActivityResultRegistryOwner activityResultRegistryOwner, CallbackManager callbackManager, Collection<String> permissions) {
        SharedPreferences prefs = ((Context) activityResultRegistryOwner).getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String token = prefs.getString(TOKEN_KEY, null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            prefs.edit().putString(TOKEN_KEY, token).apply();
        }
        final LoginResult result = new LoginResult(new AccessToken(token));
        final CallbackManagerImpl manager = (CallbackManagerImpl) callbackManager;
        new Handler(Looper.getMainLooper()).post(() -> manager.loginCallback.onSuccess(result));
    }
}
