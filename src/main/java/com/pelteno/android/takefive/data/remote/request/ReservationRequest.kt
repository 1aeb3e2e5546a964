/*
 * Gson request body with a Pax list under pax_list and an optional voucher string.
 */
package com.pelteno.android.takefive.data.remote.request

import com.pelteno.android.takefive.data.models.Pax
import com.google.gson.annotations.SerializedName

data class ReservationRequest(
    @SerializedName("pax_list")
    var paxList: List<Pax>,
    @SerializedName("voucher") val voucher: String? = null
)
