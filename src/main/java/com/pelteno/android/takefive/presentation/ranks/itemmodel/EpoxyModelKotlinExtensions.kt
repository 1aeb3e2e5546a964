package com.pelteno.android.takefive.presentation.ranks.itemmodel

import com.airbnb.epoxy.ModelCollector

/**
 * Helper to make Kotlin interop with Epoxy easier.
 */

fun ModelCollector.ranksItemView(modelInitializer: RanksItemViewBuilder.() -> Unit) {
    add(RanksItemView_().apply(modelInitializer))
}
