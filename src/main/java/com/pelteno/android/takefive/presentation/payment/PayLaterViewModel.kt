/*
 * Holds the pay-later screen's state as LiveData: the cached event plus Resource wrappers for the
 * summary and URL requests. Each request first sets LOADING, runs the repository call on a new
 * thread and sets SUCCESS or ERROR on the main thread. All subscriptions share one
 * CompositeDisposable that onCleared disposes, so requests still pending at that point are
 * cancelled and never update the LiveData.
 */
package com.pelteno.android.takefive.presentation.payment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelteno.android.takefive.data.models.Events
import com.pelteno.android.takefive.data.models.Resource
import com.pelteno.android.takefive.data.remote.response.XenditPayLaterSummaryResponse
import com.pelteno.android.takefive.data.remote.response.XenditPayLaterUrlResponse
import com.pelteno.android.takefive.data.repositories.EventsRepository
import com.pelteno.android.takefive.data.repositories.PaymentRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class PayLaterViewModel constructor(
    private val paymentRepository: PaymentRepository,
    private val eventsRepository: EventsRepository
) : ViewModel() {

    /**
     * Both Resource LiveData are set through value, which must happen on the main thread; this is
     * why results are observed on AndroidSchedulers.mainThread() and why callers must invoke the
     * getters from the main thread.
     */
    val xenditPayLaterSummaryResponse = MutableLiveData<Resource<XenditPayLaterSummaryResponse>>()
    val xenditPayLaterUrlResponse = MutableLiveData<Resource<XenditPayLaterUrlResponse>>()

    val cachedEvent = MutableLiveData<Events>()

    private val disposable = CompositeDisposable()
    override fun onCleared() {
        super.onCleared()
        disposable.dispose()
    }


    fun getXenditPayLaterSummary(eventId: Int) {
        // LOADING is set before subscribing; a second call while one is in flight runs both
        // requests, and whichever finishes last decides the final value.
        xenditPayLaterSummaryResponse.value = Resource.loading()

        paymentRepository.getXenditPayLaterSummary(eventId)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    xenditPayLaterSummaryResponse.value = Resource.success(response)
                },
                {
                    xenditPayLaterSummaryResponse.value = Resource.error(it)
                }
            ).addTo(disposable)
    }

    fun getXenditPayLaterUrl(eventId: Int, payLaterId: String) {
        xenditPayLaterUrlResponse.value = Resource.loading()

        paymentRepository.getXenditPayLaterUrl(eventId, payLaterId)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    xenditPayLaterUrlResponse.value = Resource.success(response)
                },
                {
                    xenditPayLaterUrlResponse.value = Resource.error(it)
                }
            ).addTo(disposable)
    }

    fun loadCachedEvent() {
        // Setting value dispatches to active observers even if the event is unchanged, so each
        // call makes the fragment start a fresh summary request.
        cachedEvent.value = eventsRepository.getCachedEvent
    }
}
