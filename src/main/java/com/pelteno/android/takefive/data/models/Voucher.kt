package com.pelteno.android.takefive.data.models

import com.google.gson.annotations.SerializedName

/**
 * A "CASH" type takes value off the price as an amount; any other type as a percentage.
 */
data class Voucher(
    @SerializedName("code")
    val code: String,
    @SerializedName("value")
    val value: Int,
    @SerializedName("type")
    val type: String
)
