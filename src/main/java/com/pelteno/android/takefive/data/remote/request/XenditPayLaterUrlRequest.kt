/*
 * Gson request body carrying one required pay_later_id string.
 */
package com.pelteno.android.takefive.data.remote.request

import com.google.gson.annotations.SerializedName

data class XenditPayLaterUrlRequest(
    @SerializedName("pay_later_id") var payLaterId: String
)
