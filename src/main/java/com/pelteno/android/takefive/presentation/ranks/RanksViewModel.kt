/*
 * Loads the rank list from EventsRepository off the main thread and publishes it in ranks as a
 * success or error Resource. Each subscription goes into a CompositeDisposable that onCleared
 * disposes, so results stop arriving once the view model is gone.
 */
package com.pelteno.android.takefive.presentation.ranks

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelteno.android.takefive.data.models.Rank
import com.pelteno.android.takefive.data.models.Resource
import com.pelteno.android.takefive.data.repositories.EventsRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class RanksViewModel(val eventsRepository: EventsRepository): ViewModel() {

    var ranks: MutableLiveData<Resource<List<Rank>>> = MutableLiveData()
    private val disposable = CompositeDisposable()

    override fun onCleared() {
        super.onCleared()
        disposable.dispose()
    }

    fun loadRanks() {
        // Each call starts a new subscription, and no loading state is posted before the result.
        eventsRepository.getRanks()
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                ranks.value = Resource.success(it)
            }, {
                ranks.value = Resource.error(it)
            }).addTo(disposable)
    }
}
