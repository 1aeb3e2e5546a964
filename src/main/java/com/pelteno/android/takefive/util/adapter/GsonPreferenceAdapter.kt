/*
 * Stores values of one class in SharedPreferences as Gson JSON text under a key, for
 * RxPreferences.
 */
package com.pelteno.android.takefive.util.adapter

import android.content.SharedPreferences
import com.f2prateek.rx.preferences2.Preference
import com.google.gson.Gson

class GsonPreferenceAdapter<T>(private val gson: Gson, private val clazz: Class<T>): Preference.Adapter<T> {
    override fun get(key: String, preferences: SharedPreferences): T? {
        val jsonOrEmpty = preferences.getString(key, "")

        // A missing key falls back to the empty default, so absent or blank entries read as null
        // without parsing.
        return if (jsonOrEmpty.isNullOrEmpty()) {
            null
        } else {
            gson.fromJson(jsonOrEmpty, clazz)
        }
    }

    override fun set(key: String, value: T, editor: SharedPreferences.Editor) {
        editor.putString(key, gson.toJson(value, clazz))
    }
}
