package com.pelteno.android.takefive.data.remote.response

import com.google.gson.annotations.SerializedName

/**
 * points is signed: negative for points spent.
 */
data class RewardPointsHistoryResponse(
    @SerializedName("name")
    val name: String,
    @SerializedName("subtitle")
    val subtitle: String,
    @SerializedName("points")
    val points: Int,
    @SerializedName("ending_points")
    val endingPoints: Int
)
