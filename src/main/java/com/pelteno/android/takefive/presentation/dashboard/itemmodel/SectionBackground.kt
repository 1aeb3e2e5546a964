package com.pelteno.android.takefive.presentation.dashboard.itemmodel

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelGroup
import com.airbnb.epoxy.ModelGroupHolder
import com.pelteno.android.takefive.R

// Model group that shows its models in a shared layout
// and tints the root view of that layout with backgroundColor
open class SectionBackground(models: List<EpoxyModel<*>>) : EpoxyModelGroup(R.layout.layout_section_background, models) {
    override fun bind(holder: ModelGroupHolder) {
        super.bind(holder)
        holder.rootView.setBackgroundColor(backgroundColor)
    }

    /**
     * Read on every bind. The default 0 is a fully transparent color, so a section left unset
     * shows no tint.
     */
    var backgroundColor: Int = 0
}
