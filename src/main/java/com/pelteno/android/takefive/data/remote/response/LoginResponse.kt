/*
 * Gson model of a reply with a nullable access_token and a non-nullable User under user.
 */
package com.pelteno.android.takefive.data.remote.response

import com.pelteno.android.takefive.data.models.User
import com.google.gson.annotations.SerializedName

data class LoginResponse(
    @SerializedName("access_token")
    val accessToken: String?,
    @SerializedName("user")
    val user: User
)
