/*
 * Lets Epoxy model-building code add an EventItemView_ configured through a builder lambda.
 */
package com.pelteno.android.takefive.presentation.landing.itemmodel

import com.airbnb.epoxy.ModelCollector

public fun ModelCollector.eventItemView(modelInitializer: EventItemViewBuilder.() -> Unit)
      = add(EventItemView_().apply { modelInitializer() })
