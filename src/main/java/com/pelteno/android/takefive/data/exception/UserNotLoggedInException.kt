/*
 * Exception with a fixed localized message; no cause or plain message is set.
 */
package com.pelteno.android.takefive.data.exception

class UserNotLoggedInException : Exception() {
    override fun getLocalizedMessage(): String =
        "User not logged in."
}
