/*
 * Builds the rewards screen as an Epoxy list of fixed sections: a top spacer, then points balance,
 * my rewards, reward categories, how to earn points and points history, each preceded by its own
 * spacer. The two setters store state and request a rebuild, so the next buildModels pass reflects
 * the latest points and loading flag. Taps on items are forwarded to the Listener passed in at
 * construction.
 */
package com.pelteno.android.takefive.presentation.rewards.controller

import com.airbnb.epoxy.EpoxyController
import com.pelteno.android.takefive.R
import com.pelteno.android.takefive.data.remote.response.RewardPointsResponse
import com.pelteno.android.takefive.presentation.dashboard.itemmodel.SpacingItem_
import com.pelteno.android.takefive.presentation.rewards.itemmodel.HowToEarnPointsItem_
import com.pelteno.android.takefive.presentation.rewards.itemmodel.MyPointsItem_
import com.pelteno.android.takefive.presentation.rewards.itemmodel.MyRewardsItem_
import com.pelteno.android.takefive.presentation.rewards.itemmodel.PointsHistoryItem_
import com.pelteno.android.takefive.presentation.rewards.itemmodel.RewardCategoryListItem_
import com.pelteno.android.takefive.util.validator.DateUtil

class RewardsController(val listener: Listener) : EpoxyController() {

	/**
	 * Null until the first setRewardPoints call. While it is null and nothing is loading, the
	 * points card is left out but its spacer stays.
	 */
	private var rewardPoints: RewardPointsResponse? = null
	private var isPointsLoading: Boolean = false

	override fun buildModels() {
		SpacingItem_().id("SPACING")
			.heightRes(R.dimen.grid_0)
			.addTo(this)

		buildMyPointsSection()
		buildMyRewardsSection()
		buildRewardCategoriesSection()
		buildHowToEarnPointsSection()
		buildPointsHistorySection()
	}

	private fun buildMyPointsSection() {
		SpacingItem_().id("SPACING_MY_POINTS")
			.heightRes(R.dimen.grid_2)
			.addTo(this)

		val rewardPoints = this.rewardPoints
		// At most one MY_POINTS model is added per build, because this branch and the loading
		// branch below are mutually exclusive on isPointsLoading. Epoxy rejects duplicate ids
		// within one build.
		if (rewardPoints != null && !isPointsLoading) {
			// fetchedAt is parsed with the server pattern, reformatted with a full month name and
			// 12-hour time, and prefixed with "as of".
			MyPointsItem_().id("MY_POINTS")
				.availablePoints(rewardPoints.points.toString())
				.date(
					"as of " + DateUtil.format(
						rewardPoints.fetchedAt,
						"yyyy-MM-dd HH:mm:ss",
						"MMMM dd, yyyy hh:mm aa"
					)
				)
				.isLoading(false)
				.addTo(this)
		}

		// The loading state takes priority over stored data, so the card shows as loading even
		// while an older response is still held.
		if (isPointsLoading) {
			MyPointsItem_().id("MY_POINTS")
				.isLoading(true)
				.addTo(this)
		}
	}

	private fun buildMyRewardsSection() {
		SpacingItem_().id("SPACING_MY_REWARDS")
			.heightRes(R.dimen.grid_2)
			.addTo(this)

		MyRewardsItem_().id("MY_REWARDS")
			.clickListener { _, _, _, _ -> listener.onClickMyRewards() }
			.addTo(this)
	}

	private fun buildRewardCategoriesSection() {
		SpacingItem_().id("SPACING_REWARD_CATEGORY_LIST")
			.heightRes(R.dimen.grid_2)
			.addTo(this)

		// Each category button passes its server-side category id; "all" passes none
		RewardCategoryListItem_().id("REWARD_CATEGORY_LIST")
			.onClickCategoryAllListener { _, _, _, _ -> listener.onClickRewardCategory() }
			.onClickCategoryFoodListener { _, _, _, _ -> listener.onClickRewardCategory(25) }
			.onClickCategoryShopListener { _, _, _, _ -> listener.onClickRewardCategory(29) }
			.onClickCategoryEntertainmentListener { _, _, _, _ -> listener.onClickRewardCategory(
				1030) }
			.onClickCategoryServiceListener { _, _, _, _ -> listener.onClickRewardCategory(26) }
			.onClickCategoryHealthAndWellnessListener { _, _, _, _ -> listener.onClickRewardCategory(
				28
			) }
			.onClickCategoryTravelAndLeisureListener { _, _, _, _ -> listener.onClickRewardCategory(
				27
			) }
			.onClickCategoryOthersListener { _, _, _, _ -> listener.onClickRewardCategory(1031) }
			.addTo(this)
	}

	private fun buildHowToEarnPointsSection() {
		SpacingItem_().id("SPACING_HOW_TO_EARN_POINTS")
			.heightRes(R.dimen.grid_2)
			.addTo(this)

		HowToEarnPointsItem_().id("HOW_TO_EARN_POINTS")
			.addTo(this)
	}

	private fun buildPointsHistorySection() {
		SpacingItem_().id("SPACING_POINTS_HISTORY")
			.heightRes(R.dimen.grid_2)
			.addTo(this)

		PointsHistoryItem_().id("POINTS_HISTORY")
			.clickListener { _, _, _, _ -> listener.onClickPointsHistory() }
			.addTo(this)
	}

	/**
	 * Passing null clears the balance. Like setRewardPointsLoading, this rebuilds every section,
	 * not just the points card.
	 */
	fun setRewardPoints(rewardPointsResponse: RewardPointsResponse?) {
		this.rewardPoints = rewardPointsResponse
		requestModelBuild()
	}

	fun setRewardPointsLoading(isLoading: Boolean) {
		this.isPointsLoading = isLoading
		requestModelBuild()
	}

	interface Listener {

		fun onClickMyRewards()

		/**
		 * The null default is what the "all" button sends, while each other category button sends
		 * a fixed id.
		 */
		fun onClickRewardCategory(id: Int? = null)

		fun onClickPointsHistory()
	}
}
