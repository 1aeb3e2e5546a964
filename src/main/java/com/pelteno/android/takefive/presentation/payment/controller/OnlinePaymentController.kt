/*
 * Builds an Epoxy list for an online payment screen: a zero-height spacer, a second spacer, then a
 * payment summary row once an invoice summary response has been set. Callers push data through the
 * setter, which stores it and asks Epoxy to rebuild, and buildModels reads that stored response.
 * Until a response arrives, only the two spacers render.
 */
package com.pelteno.android.takefive.presentation.payment.controller

import com.airbnb.epoxy.EpoxyController
import com.pelteno.android.takefive.R
import com.pelteno.android.takefive.data.remote.response.XenditInvoiceSummaryResponse
import com.pelteno.android.takefive.presentation.dashboard.itemmodel.SpacingItem_
import com.pelteno.android.takefive.presentation.payment.itemmodel.paymentSummaryItem

class OnlinePaymentController : EpoxyController() {
    private var xenditInvoiceSummaryResponse: XenditInvoiceSummaryResponse? = null

    fun setXenditInvoiceSummaryResponse(xenditInvoiceSummaryResponse: XenditInvoiceSummaryResponse?) {
        this.xenditInvoiceSummaryResponse = xenditInvoiceSummaryResponse
        // Without this call the new response would not show until something else triggered a
        // rebuild.
        requestModelBuild()
    }

    override fun buildModels() {
        add(
            SpacingItem_().apply {
                id("SPACING")
                heightRes(R.dimen.grid_0)
            }
        )
        buildOnlinePaymentSummarySection()
    }

    private fun buildOnlinePaymentSummarySection() {
        add(
            SpacingItem_().apply {
                id("SPACING_TOP")
                heightRes(R.dimen.grid_2)
            }
        )

        xenditInvoiceSummaryResponse?.let { response: XenditInvoiceSummaryResponse ->
            paymentSummaryItem {
                id("PAYMENT_SUMMARY")
                summary(response.summary)
            }
        }
    }
}
