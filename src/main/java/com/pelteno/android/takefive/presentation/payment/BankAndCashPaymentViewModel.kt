/*
 * Submits a reservation update for an event and exposes the locally cached event to a UI through
 * LiveData. updateReservation sets eventBookingSuccess to loading, then to success or error when
 * the repository call finishes. Its subscription joins a CompositeDisposable that onCleared
 * disposes.
 */
package com.pelteno.android.takefive.presentation.payment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pelteno.android.takefive.data.models.Events
import com.pelteno.android.takefive.data.models.Pax
import com.pelteno.android.takefive.data.models.Resource
import com.pelteno.android.takefive.data.remote.request.BookingRequest
import com.pelteno.android.takefive.data.remote.response.BookingResponse
import com.pelteno.android.takefive.data.repositories.EventsRepository
import com.pelteno.android.takefive.data.repositories.PaymentRepository

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class BankAndCashPaymentViewModel(
    private val paymentRepository: PaymentRepository,
    private val eventsRepository: EventsRepository
) : ViewModel() {
    /**
     * Nothing here resets this value after a result, so an observer that attaches later receives
     * the last success or error again.
     */
    val eventBookingSuccess = MutableLiveData<Resource<BookingResponse>>()
    val cachedEvent = MutableLiveData<Events>()

    private val disposable = CompositeDisposable()

    override fun onCleared() {
        super.onCleared()
        disposable.dispose()
    }

    /**
     * The repository call runs on a fresh thread from Schedulers.newThread(), and its result is
     * observed on the main thread. That matters because setting LiveData.value off the main thread
     * throws.
     */
    fun updateReservation(eventId: Int, stringImage: String, paxList: List<Pax>) {
        eventBookingSuccess.value = Resource.loading()
        val request = BookingRequest(
            paxList,
            stringImage
        )
        eventsRepository.updateReservation(eventId, request)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    eventBookingSuccess.value = Resource.success(response)
                },
                { error ->
                    eventBookingSuccess.value = Resource.error(error)
                }
            ).addTo(disposable)
    }

    /**
     * Reads the repository value synchronously on the caller's thread, so this must be called on
     * the main thread.
     */
    fun loadCachedEvent() {
        cachedEvent.value = eventsRepository.getCachedEvent
    }
}
