/*
 * Holds the Xendit invoice URL from the JSON key invoice_url as a plain string.
 */
package com.pelteno.android.takefive.data.remote.response

import com.google.gson.annotations.SerializedName

data class XenditInvoiceUrlResponse (
    @SerializedName("invoice_url")
    var invoiceUrl: String
)
