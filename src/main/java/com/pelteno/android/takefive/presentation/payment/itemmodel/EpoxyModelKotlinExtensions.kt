/*
 * Kotlin DSL helpers for the controllers: each creates a generated model, runs the caller's block
 * on it to set the id and attributes, then adds it to the collector.
 */
package com.pelteno.android.takefive.presentation.payment.itemmodel

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.payLaterOptionItem(modelInitializer: PayLaterOptionItemBuilder.() -> Unit) {
    add(
        PayLaterOptionItem_()
            .apply { modelInitializer() }
    )
}

fun ModelCollector.paymentSummaryItem(modelInitializer: PaymentSummaryItemBuilder.() -> Unit) {
    add(
        PaymentSummaryItem_()
            .apply { modelInitializer() }
    )
}
