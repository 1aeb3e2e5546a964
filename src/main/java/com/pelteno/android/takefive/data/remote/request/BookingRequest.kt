/*
 * Gson request body with a Pax list under pax_list and an optional proof_of_payment string.
 */
package com.pelteno.android.takefive.data.remote.request

import com.pelteno.android.takefive.data.models.Pax
import com.google.gson.annotations.SerializedName

data class BookingRequest(
    @SerializedName("pax_list")
    var paxList: List<Pax>,
    @SerializedName("proof_of_payment") val proofOfPayment: String? = null
)
