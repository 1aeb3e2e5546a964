/*
 * Gson model of a total that can carry a Voucher.
 */
package com.pelteno.android.takefive.data.models

import com.google.gson.annotations.SerializedName

/**
 * voucher may be null, price and priceWithVoucher are separate Doubles, and pax is read as a
 * String.
 */
data class Total(
    @SerializedName("pax")
    val pax: String,
    @SerializedName("price")
    val price: Double,
    @SerializedName("voucher")
    val voucher: Voucher? = null,
    @SerializedName("price_with_voucher")
    val priceWithVoucher: Double
)
