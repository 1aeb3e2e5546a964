/*
 * Abstract Epoxy model for a section with a title and body text, bound through a Kotlin holder
 * that looks up both TextViews by id.
 */
package com.pelteno.android.takefive.presentation.dashboard.itemmodel

import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.pelteno.android.takefive.R
import com.pelteno.android.takefive.extensions.kotlinsample.KotlinEpoxyHolder

/**
 * A titled block of text, such as the event description.
 */
@EpoxyModelClass(layout = R.layout.item_section)
abstract class SectionItem : EpoxyModelWithHolder<SectionItem.Holder>() {

    @EpoxyAttribute
    lateinit var title: String

    /**
     * Nullable; a null value shows the body as empty text.
     */
    @EpoxyAttribute
    var details: String? = null

    override fun bind(holder: Holder) {
        holder.textTitle.text = title
        holder.textDetails.text = details
    }

    class Holder : KotlinEpoxyHolder() {
        /**
         * Each view is looked up from the holder's item view through the bind delegate rather than
         * stored at construction.
         */
        val textTitle by bind<TextView>(R.id.text_title)
        val textDetails by bind<TextView>(R.id.text_details)
    }
}
