/*
 * Gives typed, observable preference handles over one RxSharedPreferences store, each under a
 * fixed private key. The user and cached event are stored as objects through GsonPreferenceAdapter
 * with the injected Gson. Each call asks the store for a new handle, so a value set through one
 * handle is read through any other handle with the same key.
 */
package com.pelteno.android.takefive.data.local

import com.pelteno.android.takefive.data.models.Events
import com.pelteno.android.takefive.data.models.User
import com.pelteno.android.takefive.util.adapter.GsonPreferenceAdapter
import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.google.gson.Gson

class TakeFivePreferences(private val securePreferences: RxSharedPreferences,
                          private val gson: Gson) {

    private val KEY_USERTOKEN = "userTokenKey"
    private val KEY_USER = "user"
    private val KEY_SHOULD_SHOW_TUTORIAL = "shouldShowTutorial"
    private val KEY_CACHED_EVENT = "cachedEvent"
    private val FIREBASE_TOKEN = "firebase_token"

    /**
     * No default is passed here, unlike the empty-string default in userToken.
     */
    fun firebaseToken(): Preference<String> = securePreferences.getString(FIREBASE_TOKEN)

    fun userToken(): Preference<String> = securePreferences.getString(KEY_USERTOKEN, "")

    fun user(): Preference<User> = securePreferences.getObject(KEY_USER, GsonPreferenceAdapter(gson, User::class.java))

    /**
     * Defaults to true, so the tutorial counts as due until something stores false.
     */
    fun shouldShowTutorial(): Preference<Boolean> = securePreferences.getBoolean(KEY_SHOULD_SHOW_TUTORIAL, true)

    fun event(): Preference<Events> = securePreferences.getObject(KEY_CACHED_EVENT, GsonPreferenceAdapter(gson, Events::class.java))
}
