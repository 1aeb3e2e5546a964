/*
 * Gson model of one merchant's details: id, nullable cover_url, about and reminders, and a
 * non-nullable list of Reward. reminders is typed as ArrayList.
 */
package com.pelteno.android.takefive.data.remote.response

import com.pelteno.android.takefive.data.models.Reward
import com.google.gson.annotations.SerializedName

data class RewardMerchantDetailsResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("cover_url")
    val coverUrl: String?,
    @SerializedName("about")
    val about: String?,
    @SerializedName("reminders")
    val reminders: ArrayList<String>?,
    @SerializedName("rewards")
    val rewards: List<Reward>
)
