/*
 * Holds per-status event counts that Gson reads from one JSON object.
 */
package com.pelteno.android.takefive.data.models

import com.google.gson.annotations.SerializedName

/**
 * Each count is a plain Int, keyed in the JSON by its status name.
 */
data class MyEvents(

    @SerializedName("pending")
    val pendingCount: Int,


    @SerializedName("reserved")
    val reservedCount: Int,

    @SerializedName("approved")
    val approvedCount: Int,

    @SerializedName("joined")
    val joinedCount: Int

    )
