/*
 * Renders the rewards category row as an Epoxy model whose eight category icons each get their own
 * click listener. Callers set the listener attributes on the generated model. Epoxy then calls
 * bind with a Holder for the inflated item_reward_category_list layout, and bind copies each
 * listener onto its matching ImageView.
 */
package com.pelteno.android.takefive.presentation.rewards.itemmodel

import android.view.View
import android.widget.ImageView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.pelteno.android.takefive.R
import com.pelteno.android.takefive.extensions.kotlinsample.KotlinEpoxyHolder

@EpoxyModelClass(layout = R.layout.item_reward_category_list)
abstract class RewardCategoryListItem : EpoxyModelWithHolder<RewardCategoryListItem.Holder>() {

    /**
     * Every listener is optional. A null value leaves that icon with no click handler after bind,
     * because setOnClickListener(null) replaces any listener a recycled view still held.
     */
    @EpoxyAttribute var onClickCategoryAllListener: View.OnClickListener? = null
    @EpoxyAttribute var onClickCategoryFoodListener: View.OnClickListener? = null
    @EpoxyAttribute var onClickCategoryShopListener: View.OnClickListener? = null
    @EpoxyAttribute var onClickCategoryEntertainmentListener: View.OnClickListener? = null
    @EpoxyAttribute var onClickCategoryServiceListener: View.OnClickListener? = null
    @EpoxyAttribute var onClickCategoryHealthAndWellnessListener: View.OnClickListener? = null
    @EpoxyAttribute var onClickCategoryTravelAndLeisureListener: View.OnClickListener? = null
    @EpoxyAttribute var onClickCategoryOthersListener: View.OnClickListener? = null

    /**
     * All eight icons are set on every call, including those with null listeners. Skipping the
     * nulls would let a reused row keep firing the previous model's handlers.
     */
    override fun bind(holder: Holder) {
        holder.apply {
            imageCategoryAll.setOnClickListener(onClickCategoryAllListener)
            imageCategoryFood.setOnClickListener(onClickCategoryFoodListener)
            imageCategoryShop.setOnClickListener(onClickCategoryShopListener)
            imageCategoryEntertainment.setOnClickListener(onClickCategoryEntertainmentListener)
            imageCategoryService.setOnClickListener(onClickCategoryServiceListener)
            imageCategoryHealthAndWellness.setOnClickListener(onClickCategoryHealthAndWellnessListener)
            imageCategoryTravelAndLeisure.setOnClickListener(onClickCategoryTravelAndLeisureListener)
            imageCategoryOthers.setOnClickListener(onClickCategoryOthersListener)

        }
    }

    /**
     * Each property is tied to one view id in item_reward_category_list, so renaming an id there
     * means changing the matching line here.
     */
    class Holder : KotlinEpoxyHolder() {
        val imageCategoryAll by bind<ImageView>(R.id.image_category_all)
        val imageCategoryFood by bind<ImageView>(R.id.image_category_food)
        val imageCategoryShop by bind<ImageView>(R.id.image_category_shop)
        val imageCategoryEntertainment by bind<ImageView>(R.id.image_category_entertainment)
        val imageCategoryService by bind<ImageView>(R.id.image_category_service)
        val imageCategoryHealthAndWellness by bind<ImageView>(R.id.image_category_health_and_wellness)
        val imageCategoryTravelAndLeisure by bind<ImageView>(R.id.image_category_travel_and_leisure)
        val imageCategoryOthers by bind<ImageView>(R.id.image_category_others)
    }
}
