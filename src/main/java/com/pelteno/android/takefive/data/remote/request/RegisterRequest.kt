/*
 * Gson request body for sign-up: five non-null strings sent under snake_case keys such as
 * first_name and mobile_no.
 */
package com.pelteno.android.takefive.data.remote.request

import com.google.gson.annotations.SerializedName

data class RegisterRequest(
    @SerializedName("first_name") val firstName: String,
    @SerializedName("last_name") val lastName: String,
    @SerializedName("email") val email: String,
    @SerializedName("mobile_no") val mobileNo: String,
    @SerializedName("password") val password: String
)
