/*
 * Gson request body for profile updates that maps each field to its snake_case JSON key.
 */
package com.pelteno.android.takefive.data.remote.request

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, and Gson leaves null fields out by default. So
 * UpdateProfileRequest(email = x) serializes to just the email key.
 */
data class UpdateProfileRequest(
    @SerializedName("first_name") val firstName: String? = null,
    @SerializedName("middle_name") val middleName: String? = null,
    @SerializedName("last_name") val lastName: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("mobile_no") val mobileNo: String? = null,
    @SerializedName("street_line1") val streetLine1: String? = null,
    @SerializedName("street_line2") val streetLine2: String? = null,
    @SerializedName("city") val city: String? = null,
    @SerializedName("province") val province: String? = null,
    @SerializedName("postal_code") val postalCode: String? = null
)
