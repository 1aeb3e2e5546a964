/*
 * Holds a Xendit invoice summary string read from the JSON key summary.
 */
package com.pelteno.android.takefive.data.remote.response

import com.google.gson.annotations.SerializedName

data class XenditInvoiceSummaryResponse (
    @SerializedName("summary")
    var summary: String
)
