/*
 * Binds one event's details into the item_event_details row of an Epoxy list. Callers set the
 * attributes, which are mostly strings, and bind copies them into the views that Holder resolves.
 * Along the way it formats price and reward points as grouped numbers and toggles the placeholder
 * image, the gallery button and the location line. Visibility is set on every bind, so a recycled
 * row never keeps another event's state.
 */
package com.pelteno.android.takefive.presentation.dashboard.itemmodel

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.pelteno.android.takefive.R
import com.pelteno.android.takefive.extensions.loadImageUrl
import com.pelteno.android.takefive.extensions.kotlinsample.KotlinEpoxyHolder
import java.text.DecimalFormat

@EpoxyModelClass(layout = R.layout.item_event_details)
abstract class EventDetailsItem : EpoxyModelWithHolder<EventDetailsItem.Holder>() {
    /**
     * Each lateinit attribute must be set before bind runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    @EpoxyAttribute lateinit var eventName: String
    @EpoxyAttribute var location: String? = null
    @EpoxyAttribute lateinit var difficulty: String
    @EpoxyAttribute lateinit var duration: String
    @EpoxyAttribute lateinit var remainingSlots: String
    @EpoxyAttribute lateinit var price: String
    @EpoxyAttribute lateinit var rewardPoints: String
    @EpoxyAttribute var imageUrl: String? = null
    @EpoxyAttribute @JvmField var showOpenGalleryButton: Boolean = false
    @EpoxyAttribute var clickListener: View.OnClickListener? = null

    override fun bind(holder: Holder) {
        // Both formats are built anew on each bind. The "#,###" part groups thousands with a
        // separator, and ".00" forces two decimal places.
        val priceFormat = DecimalFormat("#,###.00")
        val rewardPointsFormat = DecimalFormat("#,###")
        holder.textEventName.text = eventName
        holder.textLocation.text = location
        holder.textDuration.text = duration
        holder.textDifficulty.text = difficulty
        holder.textRemainingSlots.text = remainingSlots
        // price must hold an integer string, because toInt throws NumberFormatException otherwise.
        // For example, "1234" is shown as the currency sign followed by "1,234.00".
        holder.textPrice.text = "\u20B1 ${priceFormat.format(price.toInt())}"
        // rewardPoints follows the same integer rule, so "2500" is shown as "2,500".
        holder.textRewardPoints.text = rewardPointsFormat.format(rewardPoints.toInt())
        holder.imageEventBanner.loadImageUrl(holder.imageEventBanner.context, imageUrl)
        // The placeholder shows only when imageUrl is null. Any non-null URL hides it, even one
        // that fails to load.
        holder.imagePlaceHolder.visibility = if (imageUrl == null) View.VISIBLE else View.GONE
        holder.buttonOpenGallery.setOnClickListener(clickListener)
        holder.buttonOpenGallery.visibility = if (showOpenGalleryButton) View.VISIBLE else View.GONE
        holder.textLocation.visibility = if (location.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    class Holder : KotlinEpoxyHolder() {
        val imagePlaceHolder by bind<ImageView>(R.id.image_placeholder)
        val imageEventBanner by bind<ImageView>(R.id.image_event_banner)
        val textEventName by bind<TextView>(R.id.text_event_name)
        val textLocation by bind<TextView>(R.id.text_location)
        val textDuration by bind<TextView>(R.id.text_duration)
        val textDifficulty by bind<TextView>(R.id.text_difficulty)
        val textRemainingSlots by bind<TextView>(R.id.text_remaining_slots)
        val textPrice by bind<TextView>(R.id.text_price)
        val textRewardPoints by bind<TextView>(R.id.text_reward_points)
        val buttonOpenGallery by bind<Button>(R.id.button_open_gallery)
    }
}
