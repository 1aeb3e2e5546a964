/*
 * Declares the Retrofit endpoints for reward transactions, the points balance and its history,
 * merchants, and redeeming a merchant's reward. Each call returns an Observable of the raw
 * Response, so callers check the status and body themselves. Every method takes the Authorization
 * token per call, and Retrofit leaves the header out when the token is null.
 */
package com.pelteno.android.takefive.data.remote.service

import com.pelteno.android.takefive.data.remote.response.RewardMerchantDetailsResponse
import com.pelteno.android.takefive.data.remote.response.RewardMerchantResponse
import com.pelteno.android.takefive.data.remote.response.RewardPointsHistoryResponse
import com.pelteno.android.takefive.data.remote.response.RewardPointsResponse
import com.pelteno.android.takefive.data.remote.response.RewardTransactionResponse

import io.reactivex.Observable

import java.util.ArrayList

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface RewardService {
    /**
     * status is non-nullable, so the query parameter is appended on every call.
     */
    @GET("reward-transactions")
    fun getRewardTransactions(@Header("Authorization") token: String?,
                              @Query("status") status: String): Observable<Response<ArrayList<RewardTransactionResponse>>>

    @GET("reward-points")
    fun getRewardPoints(@Header("Authorization") token: String?): Observable<Response<RewardPointsResponse>>

    @GET("reward-points-history")
    fun getRewardPointsHistory(@Header("Authorization") token: String?): Observable<Response<ArrayList<RewardPointsHistoryResponse>>>

    /**
     * A null category id drops the category_id parameter, and the request goes out as plain
     * reward-merchants.
     */
    @GET("reward-merchants")
    fun getRewardMerchants(@Header("Authorization") token: String?,
                           @Query("category_id") id: Int?): Observable<Response<ArrayList<RewardMerchantResponse>>>

    @GET("reward-merchants/{id}")
    fun getRewardMerchantDetails(@Header("Authorization") token: String?,
                                 @Path("id") id: Int): Observable<Response<RewardMerchantDetailsResponse>>

    /**
     * Both ids are URL-encoded into the path, and the POST carries no body.
     */
    @POST("reward-merchants/{merchantId}/rewards/{rewardId}/redeem")
    fun redeemReward(@Header("Authorization") token: String?,
                     @Path("merchantId") merchantId: Int,
                     @Path("rewardId") rewardId: Int): Observable<Response<RewardTransactionResponse>>

}
