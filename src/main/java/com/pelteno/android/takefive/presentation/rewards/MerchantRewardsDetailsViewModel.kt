/*
 * Backs the reward details screen with two independent request streams, the user's reward points
 * and a redemption, each published as a Resource in its own LiveData. Each call first posts
 * LOADING and runs the repository call on a new thread. It then posts SUCCESS or ERROR back on the
 * main thread. All subscriptions are disposed together in onCleared.
 */
package com.pelteno.android.takefive.presentation.rewards

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pelteno.android.takefive.data.models.Resource
import com.pelteno.android.takefive.data.remote.response.RewardPointsResponse
import com.pelteno.android.takefive.data.remote.response.RewardTransactionResponse
import com.pelteno.android.takefive.data.repositories.RewardsRepository

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class MerchantRewardsDetailsViewModel(
    private val rewardsRepository: RewardsRepository
) : ViewModel() {
    private val disposable = CompositeDisposable()

    val rewardPointsResponse: MutableLiveData<Resource<RewardPointsResponse>> =
        MutableLiveData()

    val rewardTransactionResponse: MutableLiveData<Resource<RewardTransactionResponse>> =
        MutableLiveData()

    override fun onCleared() {
        super.onCleared()
        // Cancels any request still running, so no result is posted after the ViewModel is
        // cleared.
        disposable.dispose()
    }

    fun getRewardPoints() {
        rewardPointsResponse.value = Resource.loading()
        rewardsRepository.getRewardPoints()
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                rewardPointsResponse.value = Resource.success(it)
            }, {
                rewardPointsResponse.value = Resource.error(it)
            }).addTo(disposable)
    }

    fun redeemReward(merchantId: Int, rewardId: Int) {
        // Repeated calls each start a new request, and whichever finishes last sets the final
        // value.
        rewardTransactionResponse.value = Resource.loading()
        rewardsRepository.redeemReward(merchantId, rewardId)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                rewardTransactionResponse.value = Resource.success(it)
            }, {
                rewardTransactionResponse.value = Resource.error(it)
            }).addTo(disposable)
    }
}
