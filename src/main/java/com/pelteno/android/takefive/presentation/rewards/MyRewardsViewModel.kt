/*
 * Loads reward transactions for a given status and exposes each stage as a Resource in
 * rewardTransactionResponse. Every call first publishes loading, then runs the repository request
 * on a new thread and sets success or error back on the main thread. All subscriptions share one
 * CompositeDisposable that is disposed when the ViewModel is cleared.
 */
package com.pelteno.android.takefive.presentation.rewards

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelteno.android.takefive.data.models.Resource
import com.pelteno.android.takefive.data.remote.response.RewardTransactionResponse
import com.pelteno.android.takefive.data.repositories.RewardsRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class MyRewardsViewModel(
    private val rewardsRepository: RewardsRepository
) : ViewModel() {

    val rewardTransactionResponse = MutableLiveData<Resource<List<RewardTransactionResponse>>>()

    private val disposable = CompositeDisposable()

    override fun onCleared() {
        super.onCleared()
        // Cancels requests still in flight, so their callbacks no longer write to the LiveData
        // after the ViewModel is gone.
        disposable.dispose()
    }

    fun getRewardTransactions(status: String) {
        rewardTransactionResponse.value = Resource.loading()

        rewardsRepository.getRewardTransactions(status)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                rewardTransactionResponse.value = Resource.success(result)
            }, { error ->
                rewardTransactionResponse.value = Resource.error(error)
            }).addTo(disposable)
    }
}
