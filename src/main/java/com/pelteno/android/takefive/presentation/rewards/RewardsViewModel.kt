/*
 * Exposes the user's reward points to the UI as LiveData holding Resource states. getRewardPoints
 * posts a loading state, then subscribes to the repository on a new thread. Each successful result
 * is delayed by three seconds, and success or error is posted on the main thread. Every
 * subscription goes into a CompositeDisposable that onCleared disposes, so pending fetches stop
 * delivering once the ViewModel is cleared.
 */
package com.pelteno.android.takefive.presentation.rewards

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelteno.android.takefive.data.models.Resource
import com.pelteno.android.takefive.data.remote.response.RewardPointsResponse
import com.pelteno.android.takefive.data.repositories.RewardsRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class RewardsViewModel(private val rewardsRepository: RewardsRepository) : ViewModel() {

    val rewardPointsResponse = MutableLiveData<Resource<RewardPointsResponse>>()
    private val disposable = CompositeDisposable()

    override fun onCleared() {
        super.onCleared()
        disposable.dispose()
    }

    fun getRewardPoints() {
        // This uses setValue, so getRewardPoints must be called on the main thread. Observers see
        // the loading state at once, before the delayed result arrives.
        rewardPointsResponse.value = Resource.loading()
        rewardsRepository.getRewardPoints()
                .delay(3, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { response ->
                            rewardPointsResponse.value = Resource.success(response)
                        },
                        { e ->
                            rewardPointsResponse.value = Resource.error(e)
                        }
                ).addTo(disposable)
    }

}
