/*
 * Exception with a fixed localized message; its plain message stays null.
 */
package com.pelteno.android.takefive.data.exception

class RegistrationTokenNotSetException : Exception() {
    override fun getLocalizedMessage(): String =
        "Registration token not set."
}
