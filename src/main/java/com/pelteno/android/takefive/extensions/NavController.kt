package com.pelteno.android.takefive.extensions

import android.os.Bundle

import androidx.annotation.IdRes
import androidx.navigation.NavController

fun NavController.ensureNavigate(
    @IdRes destinationId: Int,
    bundle: Bundle? = null,
    @IdRes currentScreenId: Int,
    onNavigateValid: (() -> Unit)? = null
) {
    val destination = this.currentDestination
    // Navigates only while the current screen is currentScreenId; a null destination or a later
    // screen does nothing.
    if (destination != null && destination.id == currentScreenId) {
        // We can navigate!
        onNavigateValid?.invoke()
        if (bundle == null) this.navigate(destinationId) else this.navigate(destinationId, bundle)
    }
}
