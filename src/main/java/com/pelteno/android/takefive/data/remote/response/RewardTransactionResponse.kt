/*
 * Gson maps a reward order's snake_case JSON keys onto camelCase properties and reads the nested
 * reward object as the Reward model.
 */
package com.pelteno.android.takefive.data.remote.response

import com.pelteno.android.takefive.data.models.Reward
import com.google.gson.annotations.SerializedName

/**
 * expiryDateTime and status are kept as raw strings and are not parsed or checked here.
 */
data class RewardTransactionResponse(
    @SerializedName("order_id")
    val orderId: Int,
    @SerializedName("reference_no")
    val referenceNo: String,
    @SerializedName("expiry_date_time")
    val expiryDateTime: String,
    @SerializedName("url")
    val url: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("reward")
    val reward: Reward
)
