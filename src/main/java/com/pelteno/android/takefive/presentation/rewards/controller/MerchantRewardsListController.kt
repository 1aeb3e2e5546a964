/*
 * Builds the Epoxy list for one merchant's rewards: a points card on top, then a spacer and a
 * reward card for each reward the merchant offers. It holds three separately set pieces of state:
 * the points response, a loading flag and the merchant details. Each setter stores its value and
 * requests a model build, so the list re-renders from whatever combination is current. Tapping a
 * reward passes the merchant details and that reward to the listener.
 */
package com.pelteno.android.takefive.presentation.rewards.controller

import com.airbnb.epoxy.EpoxyController
import com.pelteno.android.takefive.R
import com.pelteno.android.takefive.data.models.Reward
import com.pelteno.android.takefive.data.remote.response.RewardMerchantDetailsResponse
import com.pelteno.android.takefive.data.remote.response.RewardPointsResponse
import com.pelteno.android.takefive.presentation.dashboard.itemmodel.spacingItem
import com.pelteno.android.takefive.presentation.rewards.itemmodel.merchantRewardItem
import com.pelteno.android.takefive.presentation.rewards.itemmodel.myPointsItem
import com.pelteno.android.takefive.util.validator.DateUtil

class MerchantRewardsListController(val listener: Listener) : EpoxyController() {

    private var rewardMerchantDetails: RewardMerchantDetailsResponse? = null
    private var rewardPoints: RewardPointsResponse? = null
    private var isPointsLoading = false

    override fun buildModels() {
        spacingItem {
            id("SPACING")
            heightRes(R.dimen.grid_0)
        }
        buildMyPointsSection()
        buildMerchantRewardsListSection()
    }

    private fun buildMyPointsSection() {
        spacingItem {
            id("SPACING_MY_POINTS")
            heightRes(R.dimen.grid_2)
        }
        // Shows the fetched balance with its fetch time, reformatted from the yyyy-MM-dd HH:mm:ss
        // pattern to a month-name pattern with a 12-hour clock. Nothing is added here while
        // rewardPoints is null.
        rewardPoints?.also {
            myPointsItem {
                id("MY_POINTS")
                availablePoints(it.points.toString())
                date("as of " + DateUtil.format(it.fetchedAt, "yyyy-MM-dd HH:mm:ss", "MMMM dd, yyyy hh:mm aa"))
                isLoading(false)
            }
        }
        // The loading card carries no points or date. While rewardPoints is null and loading is
        // on, it is the only points row shown.
        if (isPointsLoading) {
            myPointsItem {
                id("MY_POINTS")
                isLoading(true)
            }
        }
    }

    private fun buildMerchantRewardsListSection() {
        spacingItem {
            id("SPACING_MERCHANT_REWARDS_LIST")
            heightRes(R.dimen.grid_2)
        }
        rewardMerchantDetails?.also { merchantDetails ->
            if (merchantDetails.rewards.isNotEmpty()) {
                merchantDetails.rewards.forEach { data ->
                    spacingItem {
                        // Deriving the spacer id from the reward id gives each reward's spacer its
                        // own Epoxy id, distinct from the reward card's numeric id.
                        id("SPACING_MERCHANT_REWARD_${data.id}")
                        heightRes(R.dimen.grid_3_half)
                    }
                    merchantRewardItem {
                        id(data.id)
                        imageUrl(data.logoUrl)
                        merchantName(data.merchantName)
                        points(data.points.toString())
                        value(data.value.toString())
                        clickListener { _, _, _, _ -> listener.onClickMerchantReward(rewardMerchantDetails!!, data) }
                    }
                }
            }
        }
    }

    fun setRewardPoints(rewardPointsResponse: RewardPointsResponse?) {
        rewardPoints = rewardPointsResponse
        requestModelBuild()
    }

    fun setRewardPointsLoading(isLoading: Boolean) {
        isPointsLoading = isLoading
        requestModelBuild()
    }


    fun setMerchantRewardDetails(rewardMerchantDetails: RewardMerchantDetailsResponse?) {
        this.rewardMerchantDetails = rewardMerchantDetails
        requestModelBuild()
    }

    interface Listener {
        fun onClickMerchantReward(rewardMerchantDetails: RewardMerchantDetailsResponse, reward: Reward)
    }
}
