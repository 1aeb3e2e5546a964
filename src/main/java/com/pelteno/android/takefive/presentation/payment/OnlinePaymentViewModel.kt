/*
 * Loads the data for the online payment screen: the invoice summary and invoice URL for an event,
 * plus the cached event. Each request method first sets its LiveData to loading. It then
 * subscribes to the repository on a new thread and sets success or error on the main thread, where
 * LiveData.value must be set. All subscriptions go into one CompositeDisposable, which onCleared
 * disposes, so results are no longer delivered after the ViewModel is cleared.
 */
package com.pelteno.android.takefive.presentation.payment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pelteno.android.takefive.data.models.Events
import com.pelteno.android.takefive.data.models.Resource
import com.pelteno.android.takefive.data.remote.response.XenditInvoiceSummaryResponse
import com.pelteno.android.takefive.data.remote.response.XenditInvoiceUrlResponse
import com.pelteno.android.takefive.data.repositories.EventsRepository
import com.pelteno.android.takefive.data.repositories.PaymentRepository

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class OnlinePaymentViewModel(
    private val paymentRepository: PaymentRepository,
    private val eventsRepository: EventsRepository
) : ViewModel() {
    val xenditInvoiceSummaryResponse = MutableLiveData<Resource<XenditInvoiceSummaryResponse>>()
    /**
     * The fragment resets this value's status to IDLE in place after navigating, so a redelivered
     * success is ignored.
     */
    val xenditInvoiceUrlResponse = MutableLiveData<Resource<XenditInvoiceUrlResponse>>()
    val cachedEvent = MutableLiveData<Events>()

    private val disposable = CompositeDisposable()

    override fun onCleared() {
        super.onCleared()
        disposable.dispose()
    }

    /**
     * Calling this again while a request is pending starts a second subscription. Each one writes
     * to the same LiveData, and whichever finishes last wins.
     */
    fun getXenditInvoiceSummary(eventId: Int) {
        xenditInvoiceSummaryResponse.value = Resource.loading()
        paymentRepository.getXenditInvoiceSummary(eventId)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { xenditInvoiceSummaryResponse ->
                    this.xenditInvoiceSummaryResponse.value = Resource.success(xenditInvoiceSummaryResponse)
                },
                { error ->
                    this.xenditInvoiceSummaryResponse.value = Resource.error(error)
                }
            ).addTo(disposable)
    }

    /**
     * Loading is set synchronously before subscribing, so observers disable the Confirm button
     * before any network work begins.
     */
    fun getXenditInvoiceUrl(eventId: Int) {
        xenditInvoiceUrlResponse.value = Resource.loading()
        paymentRepository.getXenditInvoiceUrl(eventId)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { xenditInvoiceUrlResponse ->
                    this.xenditInvoiceUrlResponse.value = Resource.success(xenditInvoiceUrlResponse)
                },
                { error ->
                    this.xenditInvoiceUrlResponse.value = Resource.error(error)
                }
            ).addTo(disposable)
    }

    /**
     * Reads the repository value synchronously, so callers must be on the main thread.
     */
    fun loadCachedEvent() {
        cachedEvent.value = eventsRepository.getCachedEvent
    }
}
