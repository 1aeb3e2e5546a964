/*
 * Builds the Epoxy list of point history entries, each showing its name, subtitle, signed point
 * change and the balance after that change. setRewardPointsHistoryList replaces the list and
 * requests a rebuild. This controller sets no click handling on the rows.
 */
package com.pelteno.android.takefive.presentation.rewards.controller

import com.airbnb.epoxy.EpoxyController
import com.pelteno.android.takefive.R
import com.pelteno.android.takefive.data.remote.response.RewardPointsHistoryResponse
import com.pelteno.android.takefive.presentation.dashboard.itemmodel.spacingItem
import com.pelteno.android.takefive.presentation.rewards.itemmodel.rewardTransactionItem

class PointsHistoryController : EpoxyController() {

    private var rewardPointsHistoryList = listOf<RewardPointsHistoryResponse>()

    override fun buildModels() {
        spacingItem {
            id("SPACING")
            heightRes(R.dimen.grid_0)
        }
        buildRewardPointsHistorySection()
    }

    private fun buildRewardPointsHistorySection() {
        spacingItem {
            id("SPACING_MERCHANT_LIST")
            heightRes(R.dimen.grid_2)
        }

        if (rewardPointsHistoryList.isNotEmpty()) {
            rewardPointsHistoryList.forEachIndexed { index, rewardPointsHistoryResponse ->
                rewardTransactionItem {
                    // Rows are keyed by position, so a row keeps its Epoxy id when its contents
                    // change but gets a new id when entries are inserted above it.
                    id(index)
                    name(rewardPointsHistoryResponse.name)
                    subtitle(rewardPointsHistoryResponse.subtitle)
                    // Adds a plus sign only when the number's text lacks a leading minus: 50
                    // becomes "+50", -20 stays "-20", and 0 becomes "+0".
                    points((if (rewardPointsHistoryResponse.points.toString().startsWith("-")) "" else "+") + rewardPointsHistoryResponse.points)
                    endingPoints(rewardPointsHistoryResponse.endingPoints.toString())
                }
            }
        }
    }

    fun setRewardPointsHistoryList(rewardPointsHistoryList: List<RewardPointsHistoryResponse>) {
        this.rewardPointsHistoryList = rewardPointsHistoryList
        requestModelBuild()
    }
}
