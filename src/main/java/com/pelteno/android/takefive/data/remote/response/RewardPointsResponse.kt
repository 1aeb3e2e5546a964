/*
 * Gson fills this from the JSON keys points and fetched_at, and fetchedAt stays an unparsed
 * string.
 */
package com.pelteno.android.takefive.data.remote.response

import com.google.gson.annotations.SerializedName

data class RewardPointsResponse(
    @SerializedName("points")
    val points: Int,
    @SerializedName("fetched_at")
    val fetchedAt: String
)
