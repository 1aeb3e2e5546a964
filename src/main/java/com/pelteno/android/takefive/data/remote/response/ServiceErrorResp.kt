package com.pelteno.android.takefive.data.remote.response

import com.google.gson.annotations.SerializedName

data class ServiceErrorResp(

    @SerializedName("status")
    private val errors: String?,

    @SerializedName("message")
    private val message: String?
) {
    /**
     * Returns a generic text when the server sends an empty or no message.
     */
    fun message(): String {
        val msg = message ?: "";
        return msg.ifEmpty {
            "Something went wrong."
        }
    }
}
