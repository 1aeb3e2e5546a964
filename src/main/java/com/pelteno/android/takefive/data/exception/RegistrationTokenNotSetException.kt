package com.pelteno.android.takefive.data.exception

/**
 * Only localizedMessage is overridden, so message stays null.
 */
class RegistrationTokenNotSetException : Exception() {
    override val localizedMessage: String
        get() = "Registration token not set."
}
