/*
 * Gson maps the status, message and nested data fields of a profile photo update reply.
 */
package com.pelteno.android.takefive.data.remote.response

import com.google.gson.annotations.SerializedName

/**
 * The backticks around data only quote the name, so the property is still called data.
 */
data class UpdateProfilePhotoResponse(
    @SerializedName("status")
    val status: String,
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("message")
    val message: String
)
