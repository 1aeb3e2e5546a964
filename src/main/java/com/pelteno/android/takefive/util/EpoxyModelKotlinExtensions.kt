/*
 * Adds a horizontal carousel model, configured by the builder block, to the collector.
 */
package com.pelteno.android.takefive.util

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.horizontalCarousel(modelInitializer: HorizontalCarouselModelBuilder.() -> Unit) {
    add(HorizontalCarouselModel_().apply(modelInitializer))
}
