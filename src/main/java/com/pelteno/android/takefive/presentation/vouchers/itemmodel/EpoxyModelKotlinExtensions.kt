/*
 * Adds a voucher row model, configured by the given builder block, to the collector.
 */
package com.pelteno.android.takefive.presentation.vouchers.itemmodel

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.vouchersItemView(modelInitializer: VouchersItemViewBuilder.() -> Unit) {
    add(VouchersItemView_().apply(modelInitializer))
}
