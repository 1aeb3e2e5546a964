/*
 * Exposes reward points, merchants, redemptions, transactions and points history from
 * RewardService. Each call sends a bearer string built from the stored user token. Each result
 * passes through ResponseHelper.handleResp(), which unwraps the body and turns 401 or 403 into a
 * token timeout event. No method here works without a stored token.
 */
package com.pelteno.android.takefive.data.client

import com.pelteno.android.takefive.data.ResponseHelper
import com.pelteno.android.takefive.data.local.TakeFivePreferences
import com.pelteno.android.takefive.data.remote.response.RewardMerchantDetailsResponse
import com.pelteno.android.takefive.data.remote.response.RewardMerchantResponse
import com.pelteno.android.takefive.data.remote.response.RewardPointsHistoryResponse
import com.pelteno.android.takefive.data.remote.response.RewardPointsResponse
import com.pelteno.android.takefive.data.remote.response.RewardTransactionResponse
import com.pelteno.android.takefive.data.remote.service.RewardService
import io.reactivex.Observable

class RewardsClient(private val rewardService: RewardService, private val responseHelper: ResponseHelper, private val takeFivePreferences: TakeFivePreferences) {

    fun getRewardPoints() : Observable<RewardPointsResponse> {
        // The token is read when this method runs; a missing token makes !! throw at the call
        // site, not inside the stream.
        val bearer = "Bearer ${takeFivePreferences.userToken().get()!!}"
        return rewardService.getRewardPoints(bearer).compose(responseHelper.handleResp())
    }

    /**
     * categoryId is forwarded unchanged, null included.
     */
    fun getRewardMerchants(categoryId: Int?) : Observable<ArrayList<RewardMerchantResponse>> {
        val bearer = "Bearer ${takeFivePreferences.userToken().get()!!}"
        return rewardService.getRewardMerchants(bearer, categoryId).compose(responseHelper.handleResp())
    }

    fun getRewardMerchantDetails(id: Int) : Observable<RewardMerchantDetailsResponse> {
        val bearer = "Bearer ${takeFivePreferences.userToken().get()!!}"
        return rewardService.getRewardMerchantDetails(bearer, id).compose(responseHelper.handleResp())
    }

    /**
     * Both ids are Int, so swapping merchantId and rewardId at a call site would still compile and
     * send the wrong pair.
     */
    fun redeemReward(merchantId: Int, rewardId: Int) : Observable<RewardTransactionResponse> {
        val bearer = "Bearer ${takeFivePreferences.userToken().get()!!}"
        return rewardService.redeemReward(bearer, merchantId, rewardId).compose(responseHelper.handleResp())
    }

    /**
     * status is passed through as given, with no check here on what values are allowed.
     */
    fun getRewardTransactions(status: String) : Observable<ArrayList<RewardTransactionResponse>> {
        val bearer = "Bearer ${takeFivePreferences.userToken().get()!!}"
        return rewardService.getRewardTransactions(bearer, status).compose(responseHelper.handleResp())
    }

    /**
     * Like the other list calls here, it returns an ArrayList as declared by the service.
     */
    fun getRewardPointsHistory() : Observable<ArrayList<RewardPointsHistoryResponse>> {
        val bearer = "Bearer ${takeFivePreferences.userToken().get()!!}"
        return rewardService.getRewardPointsHistory(bearer).compose(responseHelper.handleResp())
    }
}
