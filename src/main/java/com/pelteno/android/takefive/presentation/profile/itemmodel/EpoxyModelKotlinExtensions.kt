package com.pelteno.android.takefive.presentation.profile.itemmodel

import com.airbnb.epoxy.ModelCollector

/**
 * Helper to make Kotlin interop with Epoxy easier.
 */

fun ModelCollector.myEventsItemView(modelInitializer: MyEventsItemViewBuilder.() -> Unit) {
    // Applies the block to a new generated model, then adds it to this collector.
    add(MyEventsItemView_().apply(modelInitializer))
}
