/*
 * Runs the two rewards-repository requests for the merchant rewards list and publishes each one as
 * a Resource in LiveData: loading first, then success or error. The work runs on a new thread and
 * the results come back on the main thread. Every subscription goes into one CompositeDisposable,
 * which is disposed when the ViewModel is cleared.
 */
package com.pelteno.android.takefive.presentation.rewards

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelteno.android.takefive.data.models.Resource
import com.pelteno.android.takefive.data.remote.response.RewardMerchantDetailsResponse
import com.pelteno.android.takefive.data.remote.response.RewardPointsResponse
import com.pelteno.android.takefive.data.repositories.RewardsRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class MerchantRewardsListViewModel(private val rewardsRepository: RewardsRepository) : ViewModel() {
    val rewardPointsResponse = MutableLiveData<Resource<RewardPointsResponse>>()
    val rewardMerchantDetailsResponse = MutableLiveData<Resource<RewardMerchantDetailsResponse>>()
    private val disposable = CompositeDisposable()

    override fun onCleared() {
        super.onCleared()
        // Disposing drops any request still pending, so no result is posted after the ViewModel is
        // cleared.
        disposable.dispose()
    }

    fun getRewardPoints() {
        // Loading is set synchronously before subscribing, so observers see it before any result;
        // MutableLiveData.value must be set on the main thread, which observeOn also ensures for
        // the results.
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

    fun getRewardMerchantDetails(id: Int) {
        rewardMerchantDetailsResponse.value = Resource.loading()

        // Each call adds a new subscription and leaves earlier ones running, so overlapping calls
        // each write their own result, and the last one to arrive wins.
        rewardsRepository.getRewardMerchantDetails(id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    rewardMerchantDetailsResponse.value = Resource.success(it)
                }, {
                    rewardMerchantDetailsResponse.value = Resource.error(it)
                }).addTo(disposable)
    }
}
