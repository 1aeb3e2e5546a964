/*
 * Loads the points history on each call and publishes loading, success or error as a Resource in
 * rewardPointsHistoryResponse. The repository result is held back three seconds before it is
 * delivered on the main thread, so on success the loading state lasts at least that long.
 * Subscriptions are collected in one CompositeDisposable that is disposed in onCleared.
 */
package com.pelteno.android.takefive.presentation.rewards

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelteno.android.takefive.data.models.Resource
import com.pelteno.android.takefive.data.remote.response.RewardPointsHistoryResponse
import com.pelteno.android.takefive.data.repositories.RewardsRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class PointsHistoryViewModel(
    private val rewardsRepository: RewardsRepository
) : ViewModel() {

    val rewardPointsHistoryResponse = MutableLiveData<Resource<List<RewardPointsHistoryResponse>>>()

    private val disposable = CompositeDisposable()

    override fun onCleared() {
        super.onCleared()
        disposable.dispose()
    }

    fun getPointsHistory() {
        rewardPointsHistoryResponse.value = Resource.loading()
        rewardsRepository.getRewardPointsHistory()
            .delay(3, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                rewardPointsHistoryResponse.value = Resource.success(result)
            }, { error ->
                rewardPointsHistoryResponse.value = Resource.error(error)
            }).addTo(disposable)
    }
}
