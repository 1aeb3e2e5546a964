/*
 * Models a place that groups events, as read from JSON by Gson.
 */
package com.pelteno.android.takefive.data.models

import com.google.gson.annotations.SerializedName

/**
 * The events list nests full Events objects.
 */
data class Location(
    @SerializedName("id")
    val id: Int? = 0,

    @SerializedName("name")
    val name: String? = "",

    @SerializedName("icon")
    val icon: String? = "",

    @SerializedName("events")
    val events: ArrayList<Events>
)
