/*
 * Gson model of a reward, where each snake_case JSON key is mapped to a camelCase property through
 * @SerializedName.
 */
package com.pelteno.android.takefive.data.models

import com.google.gson.annotations.SerializedName

/**
 * Only expiryDateTime and daysValid are nullable and default to null, and daysValid is kept as a
 * String rather than a number.
 */
data class Reward(
    @SerializedName("id")
    val id: Int,

    @SerializedName("merchant_name")
    val merchantName: String,

    @SerializedName("logo_url")
    val logoUrl: String,

    @SerializedName("value")
    val value: Int,

    @SerializedName("points")
    val points: Int,

    @SerializedName("short_description")
    val shortDescription: String,

    @SerializedName("expiry_date_time")
    val expiryDateTime: String? = null,

    @SerializedName("days_valid")
    val daysValid: String? = null
)
