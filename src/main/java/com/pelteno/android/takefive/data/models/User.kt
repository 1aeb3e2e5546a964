/*
 * Gson model of a user profile, each property filled from the snake_case JSON key named in its
 * SerializedName. Only id is non-nullable. Names, contact, address, rank, exp and next_exp are all
 * nullable and need null checks, and rank holds a nested Rank object.
 */
package com.pelteno.android.takefive.data.models

import com.google.gson.annotations.SerializedName

data class User(
    @SerializedName("id")
    val id: Int,
    @SerializedName("full_name")
    val fullName: String?,
    @SerializedName("first_name")
    val firstName: String?,
    @SerializedName("middle_name")
    val middleName: String?,
    @SerializedName("last_name")
    val lastName: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("mobile_no")
    val mobileNo: String?,
    @SerializedName("profile_picture")
    val profilePicture: String?,
    @SerializedName("rank")
    val rank: Rank?,
    @SerializedName("exp")
    val exp: Int?,
    @SerializedName("next_exp")
    val nextExp: Int?,
    @SerializedName("street_line1")
    val streetLine1: String?,
    @SerializedName("street_line2")
    val streetLine2: String?,
    @SerializedName("city")
    val city: String?,
    @SerializedName("province")
    val province: String?,
    @SerializedName("postal_code")
    val postalCode: String?
)
