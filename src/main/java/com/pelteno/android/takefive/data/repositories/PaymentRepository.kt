/*
 * Forwards invoice and pay-later requests to PaymentClient and returns its Observables with the
 * same element types. It keeps no state of its own. Each flow has a summary call and a URL call,
 * both keyed by the event id.
 */
package com.pelteno.android.takefive.data.repositories

import com.pelteno.android.takefive.data.client.PaymentClient
import com.pelteno.android.takefive.data.remote.response.XenditInvoiceSummaryResponse
import com.pelteno.android.takefive.data.remote.response.XenditInvoiceUrlResponse
import com.pelteno.android.takefive.data.remote.response.XenditPayLaterSummaryResponse
import com.pelteno.android.takefive.data.remote.response.XenditPayLaterUrlResponse

import io.reactivex.Observable

class PaymentRepository(private val paymentClient: PaymentClient) {
    fun getXenditInvoiceSummary(eventId: Int): Observable<XenditInvoiceSummaryResponse> {
        return paymentClient.getXenditInvoiceSummary(eventId)
                .map { it }
    }

    fun getXenditInvoiceUrl(eventId: Int): Observable<XenditInvoiceUrlResponse> {
        return paymentClient.getXenditInvoiceUrl(eventId)
                .map { it }
    }

    fun getXenditPayLaterSummary(eventId: Int): Observable<XenditPayLaterSummaryResponse> {
        return paymentClient.getXenditPayLaterSummary(eventId)
                .map { it }
    }

    /**
     * Unlike the invoice URL, this call needs a payLaterId string besides the event id. The
     * summary call returns a separate type, so pairing the two is up to the caller.
     */
    fun getXenditPayLaterUrl(eventId: Int, payLaterId: String): Observable<XenditPayLaterUrlResponse> {
        return paymentClient.getXenditPayLaterUrl(eventId, payLaterId)
                .map { it }
    }
}
