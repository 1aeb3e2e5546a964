/*
 * Epoxy row for a merchant reward card: bind wires the click listener to the whole card, loads the
 * logo, composes the name-and-value and points labels from string attributes, and shows or hides a
 * used badge. All four string attributes are lateinit and must be set before bind, or reading them
 * throws.
 */
package com.pelteno.android.takefive.presentation.rewards.itemmodel

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.pelteno.android.takefive.R
import com.pelteno.android.takefive.extensions.kotlinsample.KotlinEpoxyHolder
import com.pelteno.android.takefive.extensions.loadImageUrl

@EpoxyModelClass(layout = R.layout.item_merchant_reward)
abstract class MerchantRewardItem : EpoxyModelWithHolder<MerchantRewardItem.Holder>() {

    @EpoxyAttribute
    lateinit var imageUrl: String

    @EpoxyAttribute
    lateinit var merchantName: String

    @EpoxyAttribute
    lateinit var value: String

    @EpoxyAttribute
    lateinit var points: String

    @EpoxyAttribute
    @JvmField
    var showUsedStatus: Boolean = false

    @EpoxyAttribute
    var clickListener: View.OnClickListener? = null

    override fun bind(holder: Holder) {
        holder.cardMerchantReward.setOnClickListener(clickListener)

        holder.imageLogo.loadImageUrl(holder.imageLogo.context, imageUrl)

        // With merchantName "Cafe" and value "100" the label reads "Cafe P100"; value is shown
        // exactly as given, with no number formatting.
        holder.textMerchantName.text = "$merchantName P$value"
        // With points "250" the label reads "250 POINTS".
        holder.textPoints.text = "$points POINTS"
        // Both branches assign visibility on every bind, so a recycled holder never keeps the
        // badge state of a previous row; GONE also frees the badge's space in the layout.
        holder.textStatusUsed.visibility = if (showUsedStatus) View.VISIBLE else View.GONE
    }

    class Holder : KotlinEpoxyHolder() {

        val cardMerchantReward by bind<CardView>(R.id.card_merchant_reward)

        val imageLogo by bind<ImageView>(R.id.image_logo)

        val textMerchantName by bind<TextView>(R.id.text_merchant_name)

        val textPoints by bind<TextView>(R.id.text_points)

        val textStatusUsed by bind<TextView>(R.id.text_status_used)
    }
}
