package com.pelteno.android.takefive.extensions

import android.os.Bundle

import androidx.annotation.IdRes
import androidx.navigation.NavController

fun NavController.ensureNavigate(
    @IdRes actionId: Int,
    args: Bundle? = null,
    @IdRes destinationId: Int,
    onNavigateValid: (() -> Unit)? = null
) {
    val destination = this.currentDestination
    // Navigates only while the current screen is destinationId; a null destination or a later
    // screen does nothing.
    if (destination != null && destination.id == destinationId) {
        // We can navigate!
        onNavigateValid?.invoke()
        if (args == null) this.navigate(actionId) else this.navigate(actionId, args)
    }
}
