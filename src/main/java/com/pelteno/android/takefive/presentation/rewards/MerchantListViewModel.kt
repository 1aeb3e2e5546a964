/*
 * Loads the reward merchants for an optional category and publishes each request's progress in
 * LiveData as a Resource: LOADING when the call starts, then SUCCESS with the list or ERROR with
 * the throwable. The repository work runs off the main thread and its results come back on it.
 * Every subscription is held until onCleared disposes them.
 */
package com.pelteno.android.takefive.presentation.rewards

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pelteno.android.takefive.data.models.Resource
import com.pelteno.android.takefive.data.remote.response.RewardMerchantResponse
import com.pelteno.android.takefive.data.repositories.RewardsRepository

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class MerchantListViewModel(
    private val rewardsRepository: RewardsRepository
) : ViewModel() {
    val rewardMerchantResponse: MutableLiveData<Resource<List<RewardMerchantResponse>>> =
        MutableLiveData()
    private val disposable = CompositeDisposable()

    override fun onCleared() {
        super.onCleared()
        disposable.dispose()
    }

    fun getRewardMerchants(
        categoryId: Int? = null
    ) {
        // Set before subscribing, so observers see LOADING ahead of any result.
        rewardMerchantResponse.value = Resource.loading()
        rewardsRepository.getRewardMerchants(categoryId)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                rewardMerchantResponse.value = Resource.success(it)
            }, {
                rewardMerchantResponse.value = Resource.error(it)
            }).addTo(disposable)
    }
}
