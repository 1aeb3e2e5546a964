/*
 * Gson model of a merchant entry: integer id, name and card_url, all non-nullable.
 */
package com.pelteno.android.takefive.data.remote.response

import com.google.gson.annotations.SerializedName

data class RewardMerchantResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("card_url")
    val cardUrl: String
)
