/*
 * Gson model of a rank read from the JSON keys id, image, name, description and experience, plus
 * two timestamps.
 */
package com.pelteno.android.takefive.data.models

import com.google.gson.annotations.SerializedName

/**
 * The image and name keys become rankImage and rankName, and createdAt and updatedAt are kept as
 * unparsed strings.
 */
data class Rank(
    @SerializedName("id")
    val id: Int,
    @SerializedName("image")
    val rankImage: String,
    @SerializedName("name")
    val rankName: String,
    @SerializedName("description")
    val rankDescription: String,
    @SerializedName("experience")
    val experience: Int,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("updated_at")
    val updatedAt: String
)
