/*
 * Drives the event details screen: loading one event, booking it, reserving it with a voucher code
 * and cancelling a reservation, all through EventsRepository. Each network call runs on a new
 * thread, reports back on the main thread and is added to one CompositeDisposable that onCleared
 * disposes, so no result is delivered after the ViewModel is gone. Booking, reservation and
 * cancellation share bookingResp, which goes to loading and then to success or error. Only
 * successful bookings and reservations also set their own LiveData, so the view can tell which
 * action finished. saveEvent just hands an event to the repository cache.
 */
package com.pelteno.android.takefive.presentation.dashboard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pelteno.android.takefive.data.local.TakeFivePreferences
import com.pelteno.android.takefive.data.models.Events
import com.pelteno.android.takefive.data.models.Pax
import com.pelteno.android.takefive.data.models.Resource
import com.pelteno.android.takefive.data.remote.request.BookingRequest
import com.pelteno.android.takefive.data.remote.request.ReservationRequest
import com.pelteno.android.takefive.data.remote.response.BookingResponse
import com.pelteno.android.takefive.data.repositories.EventsRepository

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class EventDetailsViewModel constructor(
    private val eventsRepository: EventsRepository,
    private val takeFivePreferences: TakeFivePreferences
) : ViewModel() {
    /**
     * Shared by bookEvent, reserveEvent and cancelReservation, so if two of them are in flight,
     * the one that finishes last sets the final value.
     */
    val bookingResp: MutableLiveData<Resource<BookingResponse>> = MutableLiveData()
    val eventDetails: MutableLiveData<Resource<Events>> = MutableLiveData()
    val eventReservationSuccess: MutableLiveData<Resource<BookingResponse>> = MutableLiveData()
    val eventBookingSuccess: MutableLiveData<Resource<BookingResponse>> = MutableLiveData()

    private val disposable = CompositeDisposable()

    override fun onCleared() {
        super.onCleared()

        // Disposing stops delivery of any pending result; a disposed CompositeDisposable also
        // disposes anything added to it later, so calls made after this never deliver.
        disposable.dispose()
    }

    fun bookEvent(eventId: Int, stringImage: String, paxList: List<Pax>) {
        bookingResp.value = Resource.loading()

        val request = BookingRequest(paxList, stringImage)

        eventsRepository.bookEvent(eventId, request)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    bookingResp.value = Resource.success(it)
                    // Set in addition to bookingResp, so observers that only care about a
                    // completed booking are not triggered by reservation or cancellation results.
                    eventBookingSuccess.value = Resource.success(it)
                },
                { bookingResp.value = Resource.error(it) })
            .addTo(disposable)
    }

    fun reserveEvent(eventId: Int, paxList: List<Pax>, voucherCode: String) {
        bookingResp.value = Resource.loading()

        val request = ReservationRequest(paxList, voucherCode)

        eventsRepository.reserveEvent(eventId, request)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    bookingResp.value = Resource.success(it)
                    eventReservationSuccess.value = Resource.success(it)
                },
                { bookingResp.value = Resource.error(it) })
            .addTo(disposable)
    }

    fun getEventDetails(eventId: String) {
        eventDetails.postValue(Resource.loading())
        // The token chooses between the signed-in user's view of the event and the public one;
        // get()!! throws if no token value is stored.
        if (takeFivePreferences.userToken().get()!!.isNotEmpty()) {
            eventsRepository.getMyEventDetails(eventId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { eventDetails.postValue(Resource.success(it)) },
                    { eventDetails.postValue(Resource.error(it)) })
                .addTo(disposable)
        } else {
            eventsRepository.getEventDetails(eventId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { eventDetails.value = Resource.success(it) },
                    { eventDetails.value = Resource.error(it) })
                .addTo(disposable)
        }
    }

    fun cancelReservation(eventId: Int) {
        bookingResp.value = Resource.loading()
        eventsRepository.cancelReservation(eventId)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { bookingResp.value = Resource.success(it) },
                { bookingResp.value = Resource.error(it) })
            .addTo(disposable)
    }

    fun saveEvent(event: Events) {
        eventsRepository.setCachedEvent(event)
    }
}
