/*
 * Mutable Gson model of a title and summary pair; both properties are var.
 */
package com.pelteno.android.takefive.data.remote.response

import com.google.gson.annotations.SerializedName

data class Option(
    @SerializedName("title")
    var title: String,
    @SerializedName("summary")
    var summary: String
)
