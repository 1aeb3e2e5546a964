package com.pelteno.android.takefive.data.exception

/**
 * The text is fixed, and message stays null.
 */
class UserNotLoggedInException : Exception() {
    override val localizedMessage: String
        get() = "User not logged in."
}
