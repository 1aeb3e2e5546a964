/*
 * Holds the pay-later URL read from the JSON key pay_later_url as a plain string.
 */
package com.pelteno.android.takefive.data.remote.response

import com.google.gson.annotations.SerializedName

data class XenditPayLaterUrlResponse (
    @SerializedName("pay_later_url")
    var payLaterUrl: String
)
