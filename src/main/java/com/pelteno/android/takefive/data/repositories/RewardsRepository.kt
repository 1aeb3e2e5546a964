/*
 * Exposes the rewards calls of RewardsClient as RxJava Observables: points, merchant lists and
 * details, redeeming, transactions and points history. Each method forwards its arguments to the
 * matching client call and maps every item to itself, so values and errors reach the subscriber
 * unchanged. It holds no state of its own.
 */
package com.pelteno.android.takefive.data.repositories

import com.pelteno.android.takefive.data.client.RewardsClient
import com.pelteno.android.takefive.data.remote.response.RewardMerchantDetailsResponse
import com.pelteno.android.takefive.data.remote.response.RewardMerchantResponse
import com.pelteno.android.takefive.data.remote.response.RewardPointsHistoryResponse
import com.pelteno.android.takefive.data.remote.response.RewardPointsResponse
import com.pelteno.android.takefive.data.remote.response.RewardTransactionResponse

import io.reactivex.Observable

import java.util.ArrayList

class RewardsRepository(private val rewardsClient: RewardsClient) {

    fun getRewardPoints(): Observable<RewardPointsResponse> =
        rewardsClient.getRewardPoints().map { it }

    /**
     * categoryId is passed on as given, null included; how null is treated is left to the client.
     */
    fun getRewardMerchants(categoryId: Int?): Observable<ArrayList<RewardMerchantResponse>> =
        rewardsClient.getRewardMerchants(categoryId).map { it }

    fun getRewardMerchantDetails(id: Int): Observable<RewardMerchantDetailsResponse> =
        rewardsClient.getRewardMerchantDetails(id).map { it }

    /**
     * Nothing is cached or retried here, so each call of redeemReward calls the client again.
     */
    fun redeemReward(merchantId: Int, rewardId: Int): Observable<RewardTransactionResponse> =
        rewardsClient.redeemReward(merchantId, rewardId).map { it }

    fun getRewardTransactions(status: String): Observable<ArrayList<RewardTransactionResponse>> =
        rewardsClient.getRewardTransactions(status).map { it }

    fun getRewardPointsHistory(): Observable<ArrayList<RewardPointsHistoryResponse>> =
        rewardsClient.getRewardPointsHistory().map { it }

}
