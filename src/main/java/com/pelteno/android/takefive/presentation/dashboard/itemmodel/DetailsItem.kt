/*
 * Epoxy model for a single line of detail text. bind sets the text and an optional start icon
 * taken from the imageDrawable resource id.
 */
package com.pelteno.android.takefive.presentation.dashboard.itemmodel

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.pelteno.android.takefive.R
import com.pelteno.android.takefive.extensions.kotlinsample.KotlinEpoxyHolder

@EpoxyModelClass(layout = R.layout.item_details)
abstract class DetailsItem: EpoxyModelWithHolder<DetailsItem.Holder>() {

    @EpoxyAttribute
    lateinit var detail: String

    @EpoxyAttribute
    var imageDrawable: Int? = null

    override fun bind(holder: Holder) {
        holder.textDetails.text = detail

        // Because holders are recycled, a null imageDrawable explicitly clears all compound
        // drawables. Otherwise a reused row could keep the icon from an earlier binding.
        if (imageDrawable != null)
            holder.textDetails.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat
                .getDrawable(holder.textDetails.context, imageDrawable!!), null, null, null)
        else
            holder.textDetails.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
    }

    class Holder: KotlinEpoxyHolder() {
        val textDetails by bind<TextView>(R.id.text_details)
    }
}
