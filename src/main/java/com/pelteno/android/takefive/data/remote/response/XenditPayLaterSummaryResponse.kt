/*
 * Gson reads a pay-later summary, its pay_later_id string and a list of Option entries from
 * snake_case JSON keys.
 */
package com.pelteno.android.takefive.data.remote.response

import com.google.gson.annotations.SerializedName

data class XenditPayLaterSummaryResponse(
    @SerializedName("summary")
    var summary: String,
    @SerializedName("pay_later_id")
    var payLaterId: String,
    @SerializedName("options")
    var options: List<Option>
)
