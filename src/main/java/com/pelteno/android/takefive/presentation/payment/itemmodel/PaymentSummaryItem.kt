/*
 * Epoxy model that shows one summary text from item_payment_summary; bind copies the summary
 * attribute into the holder's text view.
 */
package com.pelteno.android.takefive.presentation.payment.itemmodel

import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.pelteno.android.takefive.R
import com.pelteno.android.takefive.extensions.kotlinsample.KotlinEpoxyHolder

@EpoxyModelClass(layout = R.layout.item_payment_summary)
abstract class PaymentSummaryItem : EpoxyModelWithHolder<PaymentSummaryItem.Holder>() {

    /**
     * Must be set before binding, because reading it unset throws
     * UninitializedPropertyAccessException.
     */
    @EpoxyAttribute
    lateinit var summary: String

    override fun bind(holder: Holder) {
        holder.textSummary.text = summary
    }

    class Holder : KotlinEpoxyHolder() {
        val textSummary: TextView by bind(R.id.text_summary)
    }
}
