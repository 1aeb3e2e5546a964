/*
 * Epoxy model for one pay-later option row, with title and summary texts plus a confirm button.
 * The Holder looks up the three views in item_pay_later_option, and bind copies the attributes set
 * by the controller into them.
 */
package com.pelteno.android.takefive.presentation.payment.itemmodel

import android.view.View
import android.widget.Button
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.pelteno.android.takefive.R
import com.pelteno.android.takefive.extensions.kotlinsample.KotlinEpoxyHolder

@EpoxyModelClass(layout = R.layout.item_pay_later_option)
abstract class PayLaterOptionItem : EpoxyModelWithHolder<PayLaterOptionItem.Holder>() {

    /**
     * Must be set before binding, because reading an unset lateinit property throws
     * UninitializedPropertyAccessException.
     */
    @EpoxyAttribute
    lateinit var title: String

    @EpoxyAttribute
    lateinit var summary: String

    @EpoxyAttribute
    var clickListener: View.OnClickListener? = null

    override fun bind(holder: Holder) {
        holder.textTitle.text = title
        holder.textSummary.text = summary

        // A null listener replaces any listener left on a recycled view.
        holder.buttonConfirm.setOnClickListener(clickListener)
    }

    class Holder : KotlinEpoxyHolder() {
        val textTitle: TextView by bind(R.id.text_title)
        val textSummary: TextView by bind(R.id.text_summary)
        val buttonConfirm: Button by bind(R.id.button_confirm)
    }
}
