/*
 * Epoxy row showing one merchant: bind writes the name into a text view, loads imageUrl into the
 * image view through loadImageUrl, and attaches the click listener to the image only. The Holder
 * resolves both views by id from item_merchant through bind.
 */
package com.pelteno.android.takefive.presentation.rewards.itemmodel

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.pelteno.android.takefive.R
import com.pelteno.android.takefive.extensions.kotlinsample.KotlinEpoxyHolder
import com.pelteno.android.takefive.extensions.loadImageUrl

@EpoxyModelClass(layout = R.layout.item_merchant)
abstract class MerchantItem : EpoxyModelWithHolder<MerchantItem.Holder>() {

    /**
     * Must be set before bind runs, since reading an unset lateinit property throws
     * UninitializedPropertyAccessException; the same holds for merchantName.
     */
    @EpoxyAttribute
    lateinit var imageUrl: String

    @EpoxyAttribute
    lateinit var merchantName: String

    @EpoxyAttribute
    var clickListener: View.OnClickListener? = null

    override fun bind(holder: Holder) {
        holder.textMerchantName.text = merchantName

        holder.imageMerchant.loadImageUrl(holder.imageMerchant.context, imageUrl)
        // Passing null replaces any listener left from an earlier bind of a reused holder.
        holder.imageMerchant.setOnClickListener(clickListener)
    }

    class Holder : KotlinEpoxyHolder() {

        val imageMerchant by bind<ImageView>(R.id.image_merchant)

        val textMerchantName by bind<TextView>(R.id.text_merchant_name)
    }
}
