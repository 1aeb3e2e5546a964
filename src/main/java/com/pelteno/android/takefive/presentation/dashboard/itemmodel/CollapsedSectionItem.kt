/*
 * Epoxy model for a tappable section header that shows a collapsed or expanded state. bind turns
 * isExpanded into three visual changes: whether the border shows, which corners are rounded, and
 * whether the arrow points up or down. It also attaches the click listener and an optional start
 * icon.
 */
package com.pelteno.android.takefive.presentation.dashboard.itemmodel

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.pelteno.android.takefive.R
import com.pelteno.android.takefive.extensions.kotlinsample.KotlinEpoxyHolder
import com.pelteno.android.takefive.extensions.loadDrawableImage

@EpoxyModelClass(layout = R.layout.item_collapsed_section)
abstract class CollapsedSectionItem: EpoxyModelWithHolder<CollapsedSectionItem.Holder>() {

    @EpoxyAttribute
    lateinit var title: String

    @EpoxyAttribute
    var imageDrawable: Int? = null

    @JvmField
    @EpoxyAttribute
    var isExpanded: Boolean = false

    @EpoxyAttribute
    var clickListener: View.OnClickListener? = null

    override fun bind(holder: Holder) {
        holder.textTitle.text = title
        // When expanded, the border shows and only the top corners are rounded. When collapsed,
        // the border is gone and all four corners are rounded.
        holder.viewBorder.visibility = if (isExpanded) View.VISIBLE else View.GONE

        holder.layoutSection.setOnClickListener(clickListener)
        holder.layoutSection.setBackgroundResource(if (isExpanded)
            R.drawable.background_rounded_top_corners else R.drawable.background_rounded_all_corners)

        // Holders are reused, so the else branch clears any icon left over from a previous
        // binding. When imageDrawable is null, the title shows no icon.
        if (imageDrawable != null)
            holder.textTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat
                .getDrawable(holder.textTitle.context, imageDrawable!!), null, null, null)
        else
            holder.textTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)

        // Up arrow when expanded, down arrow when collapsed. The !! fails if the drawable resource
        // cannot be loaded.
        holder.imageCollapse.loadDrawableImage(holder.imageCollapse.context,
            ContextCompat.getDrawable(holder.imageCollapse.context, if (isExpanded)
                R.drawable.ic_arrow_up else R.drawable.ic_arrow_down)!!)
    }

    class Holder: KotlinEpoxyHolder() {
        val textTitle by bind<TextView>(R.id.text_title)
        val layoutSection by bind<ConstraintLayout>(R.id.layout_section)
        val imageCollapse by bind<ImageView>(R.id.image_collapse)
        val viewBorder by bind<View>(R.id.view_border)
    }
}
