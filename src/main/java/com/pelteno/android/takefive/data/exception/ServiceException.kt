/*
 * Keeps the ServiceResp for callers and reports the given text as its localized message.
 */
package com.pelteno.android.takefive.data.exception

import com.pelteno.android.takefive.data.remote.response.ServiceResp

class ServiceException(val response: ServiceResp, private val errorMessage: String) : Exception() {

    override fun getLocalizedMessage(): String =
        errorMessage

}
