/*
 * Epoxy row that inflates item_how_to_earn_points and binds no data: bind is empty and the Holder
 * looks up no views, so the row shows just what the layout itself holds.
 */
package com.pelteno.android.takefive.presentation.rewards.itemmodel

import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.pelteno.android.takefive.R
import com.pelteno.android.takefive.extensions.kotlinsample.KotlinEpoxyHolder

@EpoxyModelClass(layout = R.layout.item_how_to_earn_points)
abstract class HowToEarnPointsItem : EpoxyModelWithHolder<HowToEarnPointsItem.Holder>() {

    override fun bind(holder: Holder) {
    }

    class Holder : KotlinEpoxyHolder()
}
