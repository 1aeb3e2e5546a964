/*
 * Gson request body carrying a single non-null facebook_token string.
 */
package com.pelteno.android.takefive.data.remote.request

import com.google.gson.annotations.SerializedName

data class LoginViaFacebookRequest(
    @SerializedName("facebook_token") val facebookToken: String
)
