/*
 * Builds an Epoxy list of reward merchants: a zero-height spacer, a second spacer, then one
 * merchant card per entry. Tapping a card reports that merchant's id to the listener.
 * setRewardMerchants replaces the held list and requests a model build, so the next buildModels
 * pass renders the new list.
 */
package com.pelteno.android.takefive.presentation.rewards.controller

import com.airbnb.epoxy.EpoxyController
import com.pelteno.android.takefive.R
import com.pelteno.android.takefive.data.remote.response.RewardMerchantResponse
import com.pelteno.android.takefive.presentation.dashboard.itemmodel.spacingItem
import com.pelteno.android.takefive.presentation.rewards.itemmodel.merchantItem

class MerchantListController(val listener: Listener) : EpoxyController() {

    private var rewardMerchants = listOf<RewardMerchantResponse>()

    override fun buildModels() {
        spacingItem {
            id("SPACING")
            heightRes(R.dimen.grid_0)
        }
        buildMerchantListSection()
    }

    private fun buildMerchantListSection() {
        spacingItem {
            id("SPACING_MERCHANT_LIST")
            heightRes(R.dimen.grid_2)
        }
        if (rewardMerchants.isNotEmpty()) {
            rewardMerchants.forEach { data ->
                merchantItem {
                    // Merchant ids double as Epoxy model ids, so they should be unique within the
                    // list for Epoxy's diffing to tell rows apart.
                    id(data.id)
                    imageUrl(data.cardUrl)
                    merchantName(data.name)
                    clickListener { _, _, _, _ -> listener.onClickRewardMerchant(data.id) }
                }
            }
        }
    }

    fun setRewardMerchants(rewardMerchants: List<RewardMerchantResponse>) {
        this.rewardMerchants = rewardMerchants
        requestModelBuild()
    }

    interface Listener {
        fun onClickRewardMerchant(merchantId: Int)
    }
}
