package com.pelteno.android.takefive.data.models

import com.google.gson.annotations.SerializedName

/*
    Payment Options
 */
data class PaymentOptions(
    @SerializedName("id")
    val id : Int,
    @SerializedName("bank_name")
    val bankName: String,
    @SerializedName("account_name")
    val accountName: String,
    @SerializedName("account_number")
    val accountNumber: String
)
