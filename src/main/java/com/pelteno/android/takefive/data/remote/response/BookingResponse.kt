/*
 * Gson model of a reply with an optional message and an optional Events object under event.
 */
package com.pelteno.android.takefive.data.remote.response

import com.pelteno.android.takefive.data.models.Events
import com.google.gson.annotations.SerializedName

data class BookingResponse(
    @SerializedName("message")
    val message: String?,
    @SerializedName("event")
    val event: Events?
)
