/*
 * Loads vouchers on a new thread and posts each outcome as a Resource: success with the list, or
 * error with the throwable. onCleared disposes every subscription, so a load still running stops
 * posting.
 */
package com.pelteno.android.takefive.presentation.vouchers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelteno.android.takefive.data.models.Resource
import com.pelteno.android.takefive.data.models.Voucher
import com.pelteno.android.takefive.data.repositories.EventsRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class VouchersViewModel(private val eventsRepository: EventsRepository) : ViewModel() {

    var vouchers = MutableLiveData<Resource<List<Voucher>?>>()
    private val disposable = CompositeDisposable()

    override fun onCleared() {
        super.onCleared()
        disposable.dispose()
    }

    /**
     * Each call adds a new subscription, so two calls post two results, and the later arrival
     * wins.
     */
    fun getVouchers() {
        eventsRepository.getVouchers()
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { vouchers.value = Resource.success(it) },
                { vouchers.value = Resource.error(it) }
            ).addTo(disposable)
    }

}
