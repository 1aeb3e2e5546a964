/*
 * Epoxy model for one voucher row: bind writes code into one text view and attaches clickListener
 * to the select text view, so a tap there reports through the listener the builder set.
 */
package com.pelteno.android.takefive.presentation.dashboard.itemmodel

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.pelteno.android.takefive.R
import com.pelteno.android.takefive.extensions.kotlinsample.KotlinEpoxyHolder

abstract class SelectVoucherItem : EpoxyModelWithHolder<SelectVoucherItem.Holder>() {
    /**
     * Must be assigned before bind runs, because reading an unset lateinit property throws.
     */
    lateinit var code: String

    var clickListener: View.OnClickListener? = null

    override fun bind(holder: Holder) {
        with(holder) {
            textVoucherCode.text = code
            textSelectVoucher.setOnClickListener(clickListener)
        }
    }


    class Holder : KotlinEpoxyHolder() {
        val textSelectVoucher by bind<TextView>(R.id.text_select_voucher)
        val textVoucherCode by bind<TextView>(R.id.text_voucher_code)
    }
}
