/*
 * Epoxy model that renders an empty spacer whose size comes from two dimension resources; bind
 * converts them to pixels through the holder and applies them as padding on the spacer frame.
 */
package com.pelteno.android.takefive.presentation.dashboard.itemmodel

import android.widget.FrameLayout
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.pelteno.android.takefive.R
import com.pelteno.android.takefive.extensions.kotlinsample.KotlinEpoxyHolder

abstract class SpacingItem : EpoxyModelWithHolder<SpacingItem.Holder>() {
    class Holder : KotlinEpoxyHolder() {
        private val viewSpacing by bind<FrameLayout>(R.id.view_spacing)

        // Applies the dimensions as left and top padding, keeping right and bottom
        internal fun setSpacing(heightRes: Int, widthRes: Int) {
            val height = viewSpacing.resources.getDimensionPixelSize(heightRes)
            val width = viewSpacing.resources.getDimensionPixelSize(widthRes)
            viewSpacing.setPadding(width, height, viewSpacing.paddingRight, viewSpacing.paddingBottom)
        }
    }


    /**
     * Holds a dimension resource ID, not a pixel value; both fields default to grid_0 and are
     * resolved to pixels only at bind time.
     */
    var widthRes: Int = R.dimen.grid_0

    var heightRes: Int = R.dimen.grid_0

    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.setSpacing(heightRes, widthRes)
    }
}
