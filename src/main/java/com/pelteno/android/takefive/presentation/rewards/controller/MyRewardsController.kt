/*
 * Builds the Epoxy list of the user's redeemed rewards. After two leading spacers, each reward
 * transaction gets its own spacer and a card showing the reward's logo, merchant, points and
 * value. setRewardTransactions swaps in a new list and requests a rebuild. Tapping a card hands
 * the merchant name, the transaction's url and its status to the listener.
 */
package com.pelteno.android.takefive.presentation.rewards.controller

import com.airbnb.epoxy.EpoxyController
import com.pelteno.android.takefive.R
import com.pelteno.android.takefive.data.remote.response.RewardTransactionResponse
import com.pelteno.android.takefive.presentation.dashboard.itemmodel.spacingItem
import com.pelteno.android.takefive.presentation.rewards.itemmodel.merchantRewardItem

class MyRewardsController(val listener: Listener) : EpoxyController() {

    private var rewardTransactions = listOf<RewardTransactionResponse>()

    override fun buildModels() {
        spacingItem {
            id("SPACING")
            heightRes(R.dimen.grid_0)
        }
        buildRewardTransactionListSection()
    }

    private fun buildRewardTransactionListSection() {
        spacingItem {
            id("SPACING_REWARD_TRANSACTION_LIST")
            heightRes(R.dimen.grid_2)
        }
        if (rewardTransactions.isNotEmpty()) {
            rewardTransactions.forEach { data ->
                spacingItem {
                    // Keyed by order id, so each transaction's spacer and card stay distinct;
                    // order ids should be unique across the list.
                    id("SPACING_REWARD_TRANSACTION_${data.orderId}")
                    heightRes(R.dimen.grid_3_half)
                }
                merchantRewardItem {
                    id(data.orderId)
                    imageUrl(data.reward.logoUrl)
                    merchantName(data.reward.merchantName)
                    points(data.reward.points.toString())
                    value(data.reward.value.toString())
                    // Only the exact lowercase status "used" turns on the used marker. Any other
                    // status, including other casings, leaves it off.
                    showUsedStatus(data.status == "used")
                    clickListener { _, _, _, _ -> listener.onClickVoucher(data.reward.merchantName, data.url, data.status) }
                }
            }
        }
    }

    fun setRewardTransactions(rewardTransactions: List<RewardTransactionResponse>) {
        this.rewardTransactions = rewardTransactions
        requestModelBuild()
    }

    interface Listener {
        fun onClickVoucher(merchantName: String, url: String, status: String)
    }
}
