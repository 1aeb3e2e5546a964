/*
 * Binds one payment choice into the item_payment_option card: a header and message, an optional
 * start icon on the header, an optional illustration and a powered-by line. bind resets every view
 * it touches, choosing between two compound-drawable layouts and clearing the illustration when no
 * drawable is given, so a recycled card shows only the current option. Taps anywhere on the card
 * go to clickListener.
 */
package com.pelteno.android.takefive.presentation.dashboard.itemmodel

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.pelteno.android.takefive.R
import com.pelteno.android.takefive.extensions.kotlinsample.KotlinEpoxyHolder

@EpoxyModelClass(layout = R.layout.item_payment_option)
abstract class PaymentOptionItem : EpoxyModelWithHolder<PaymentOptionItem.Holder>() {
    @EpoxyAttribute lateinit var header: String
    @EpoxyAttribute lateinit var message: String
    @EpoxyAttribute @DrawableRes var iconImageDrawable: Int? = null
    @EpoxyAttribute @DrawableRes var illustrationImageDrawable: Int? = null
    /**
     * Defaults to true, so the powered-by line is shown unless a caller sets this to false.
     */
    @EpoxyAttribute @JvmField var isPoweredByXendit = true
    @EpoxyAttribute var clickListener: View.OnClickListener? = null

    override fun bind(holder: Holder) {
        holder.textHeader.text = header
        holder.textMessage.text = message
        holder.textPoweredByXendit.visibility = if (isPoweredByXendit) View.VISIBLE else View.GONE
        // With an icon, the header gets it at the start and the next arrow at the end, and the
        // relative call places start and end by layout direction. The !! is needed because a
        // mutable property is not smart-cast after a null check.
        if (iconImageDrawable != null) {
            holder.textHeader.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    ContextCompat.getDrawable(holder.textHeader.context, iconImageDrawable!!),
                    null,
                    ContextCompat.getDrawable(holder.textHeader.context, R.drawable.ic_arrow_next),
                    null)
        } else {
            // Without an icon only the arrow is set, which also removes an icon left over from a
            // previous bind.
            holder.textHeader.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null,
                    null,
                    ContextCompat.getDrawable(holder.textHeader.context, R.drawable.ic_arrow_next),
                    null)
        }
        // With a null id the image view is cleared, so a recycled view keeps no earlier picture.
        holder.imageIllustration.setImageDrawable(illustrationImageDrawable?.let {
                    ContextCompat.getDrawable(holder.imageIllustration.context, it) })
        holder.cardPaymentOption.setOnClickListener(clickListener)
    }

    class Holder : KotlinEpoxyHolder() {
        val textHeader by bind<TextView>(R.id.text_header)
        val textMessage by bind<TextView>(R.id.text_message)
        val textPoweredByXendit  by bind<TextView>(R.id.text_powered_by_xendit)
        val imageIllustration by bind<ImageView>(R.id.image_illustration)
        val cardPaymentOption by bind<CardView>(R.id.card_payment_option)
    }
}
