/*
 * Epoxy row whose only bound behaviour is the click listener on the card_my_rewards card; bind
 * passes clickListener straight to the card, and all other content comes from the item_my_rewards
 * layout.
 */
package com.pelteno.android.takefive.presentation.rewards.itemmodel

import android.view.View
import androidx.cardview.widget.CardView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.pelteno.android.takefive.R
import com.pelteno.android.takefive.extensions.kotlinsample.KotlinEpoxyHolder

@EpoxyModelClass(layout = R.layout.item_my_rewards)
abstract class MyRewardsItem : EpoxyModelWithHolder<MyRewardsItem.Holder>() {

    @EpoxyAttribute
    var clickListener: View.OnClickListener? = null

    override fun bind(holder: Holder) {
        // A null listener clears one set by an earlier bind of this reused view.
        holder.cardMyRewards.setOnClickListener(clickListener)
    }

    class Holder : KotlinEpoxyHolder() {

        val cardMyRewards by bind<CardView>(R.id.card_my_rewards)
    }
}
