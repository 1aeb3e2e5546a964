/*
 * Shows one rewards transaction row as an Epoxy model; bind copies four caller-set strings into
 * the Holder's TextViews.
 */
package com.pelteno.android.takefive.presentation.rewards.itemmodel

import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.pelteno.android.takefive.R
import com.pelteno.android.takefive.extensions.kotlinsample.KotlinEpoxyHolder

@EpoxyModelClass(layout = R.layout.item_reward_transaction)
abstract class RewardTransactionItem : EpoxyModelWithHolder<RewardTransactionItem.Holder>() {

    /**
     * All four are lateinit, so each must be set before binding or bind throws
     * UninitializedPropertyAccessException.
     */
    @EpoxyAttribute lateinit var name: String
    @EpoxyAttribute lateinit var subtitle: String
    @EpoxyAttribute lateinit var points: String
    @EpoxyAttribute lateinit var endingPoints: String

    override fun bind(holder: Holder) {
        holder.apply {
            textName.text = name
            textSubtitle.text = subtitle
            textPoints.text = points
            // Only this value gets a label, so endingPoints "120" shows as "Ending Points: 120".
            textEndingPoints.text = "Ending Points: $endingPoints"
        }
    }

    class Holder : KotlinEpoxyHolder() {
        val textName by bind<TextView>(R.id.text_name)
        val textSubtitle by bind<TextView>(R.id.text_subtitle)
        val textPoints by bind<TextView>(R.id.text_points)
        val textEndingPoints by bind<TextView>(R.id.text_ending_points)
    }
}
