/*
 * Saves one token string in preferences and reads it back. The getter queries the preference on
 * each access and holds no copy.
 */
package com.pelteno.android.takefive.data.repositories

import com.pelteno.android.takefive.data.local.TakeFivePreferences

class FirebaseDataRepository(private val preferenceHelper: TakeFivePreferences) {
    fun setFirebaseToken(token: String?) {
        preferenceHelper.firebaseToken().set(token)
    }

    val getFirebaseToken: String?
        get() = preferenceHelper.firebaseToken().get()
}
