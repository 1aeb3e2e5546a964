package com.pelteno.android.takefive.data.remote.response

import com.google.gson.annotations.SerializedName

/**
 * The URL of the uploaded profile picture.
 */
data class Data(
    @SerializedName("image")
    val image: String
)
