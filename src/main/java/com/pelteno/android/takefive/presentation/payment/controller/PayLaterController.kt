/*
 * Builds an Epoxy list for a pay-later screen from a stored pay-later summary response: two
 * spacers, a summary row, then one spacer and one option row per option. The setter stores the
 * response and requests a rebuild. Each option's confirm button reports the response's payLaterId
 * to the listener passed in at construction.
 */
package com.pelteno.android.takefive.presentation.payment.controller

import com.airbnb.epoxy.EpoxyController
import com.pelteno.android.takefive.R
import com.pelteno.android.takefive.data.remote.response.Option
import com.pelteno.android.takefive.data.remote.response.XenditPayLaterSummaryResponse
import com.pelteno.android.takefive.presentation.dashboard.itemmodel.SpacingItem_
import com.pelteno.android.takefive.presentation.payment.itemmodel.payLaterOptionItem
import com.pelteno.android.takefive.presentation.payment.itemmodel.paymentSummaryItem

class PayLaterController(
    val listener: PayLaterController.Listener
) : EpoxyController() {
    private var xenditPayLaterSummaryResponse: XenditPayLaterSummaryResponse? = null

    fun setXenditPayLaterSummaryResponse(xenditPayLaterSummaryResponse: XenditPayLaterSummaryResponse?) {
        this.xenditPayLaterSummaryResponse = xenditPayLaterSummaryResponse
        requestModelBuild()
    }

    override fun buildModels() {
        add(
            SpacingItem_().apply {
                id("SPACING")
                heightRes(R.dimen.grid_0)
            }
        )
        buildPayLaterOptionsSection()
    }

    private fun buildPayLaterOptionsSection() {
        add(
            SpacingItem_().apply {
                id("SPACING_TOP")
                heightRes(R.dimen.grid_2)
            }
        )

        // When no response has been set, nothing follows the top spacer.
        xenditPayLaterSummaryResponse?.let { response: XenditPayLaterSummaryResponse ->
            paymentSummaryItem {
                id("PAYMENT_SUMMARY")
                summary(response.summary)
            }
            if (response.options.isNotEmpty()) {
                response.options.forEachIndexed { index: Int, option: Option ->
                    add(
                        SpacingItem_().apply {
                            // Ids carry the option index so each row stays distinct for Epoxy,
                            // e.g. three options give PAY_LATER_OPTION_0 to PAY_LATER_OPTION_2
                            // with matching spacer ids.
                            id("SPACING_PAY_LATER_OPTION_$index")
                            heightRes(R.dimen.grid_3_half)
                        }
                    )
                    payLaterOptionItem {
                        id("PAY_LATER_OPTION_$index")
                        title(option.title)
                        summary(option.summary)
                        // Passes the response-level payLaterId, which is the same value for every
                        // option row.
                        clickListener { _, _, _, _ ->
                            listener.onClickConfirmBooking(response.payLaterId)
                        }
                    }
                }
            }
        }
    }

    interface Listener {
        /**
         * Receives the payLaterId when the confirm button of any option row is tapped.
         */
        fun onClickConfirmBooking(payLaterId: String)
    }
}
