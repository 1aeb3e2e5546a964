/*
 * Wraps a single integer code from a remote response.
 */
package com.pelteno.android.takefive.data.remote.response

data class ServiceResp(
    val code: Int
)
