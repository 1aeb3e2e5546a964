/*
 * Fetches invoice and pay-later data for one event from PaymentService, and
 * ResponseHelper.handleResp() unwraps each response. A 401 or 403 becomes a published token
 * timeout event instead of an error. Every method builds a "Bearer <token>" string from the token
 * in TakeFivePreferences, so none of them can run without a stored token.
 */
package com.pelteno.android.takefive.data.client

import com.pelteno.android.takefive.data.ResponseHelper
import com.pelteno.android.takefive.data.local.TakeFivePreferences
import com.pelteno.android.takefive.data.remote.request.XenditPayLaterUrlRequest
import com.pelteno.android.takefive.data.remote.response.XenditInvoiceSummaryResponse
import com.pelteno.android.takefive.data.remote.response.XenditInvoiceUrlResponse
import com.pelteno.android.takefive.data.remote.response.XenditPayLaterSummaryResponse
import com.pelteno.android.takefive.data.remote.response.XenditPayLaterUrlResponse
import com.pelteno.android.takefive.data.remote.service.PaymentService
import io.reactivex.Observable

class PaymentClient(private val paymentService: PaymentService, private val responseHelper: ResponseHelper, private val takeFivePreferences: TakeFivePreferences){

    fun getXenditInvoiceSummary(eventId: Int) : Observable<XenditInvoiceSummaryResponse> {
        // If no token is stored, !! throws here when the method is called, before any Observable
        // exists, so the failure never reaches ResponseHelper.
        val bearer = "Bearer ${takeFivePreferences.userToken().get()!!}"
        return paymentService.getXenditInvoiceSummary(bearer, eventId).compose(responseHelper.handleResp())
    }

    fun getXenditInvoiceUrl(eventId: Int) : Observable<XenditInvoiceUrlResponse> {
        val bearer = "Bearer ${takeFivePreferences.userToken().get()!!}"
        return paymentService.getXenditInvoiceUrl(bearer, eventId).compose(responseHelper.handleResp())
    }

    fun getXenditPayLaterSummary(eventId: Int) : Observable<XenditPayLaterSummaryResponse> {
        val bearer = "Bearer ${takeFivePreferences.userToken().get()!!}"
        return paymentService.getXenditPayLaterSummary(bearer, eventId).compose(responseHelper.handleResp())
    }

    fun getXenditPayLaterUrl(eventId: Int, payLaterId: String) : Observable<XenditPayLaterUrlResponse> {
        // payLaterId travels in the request body, while eventId goes to the service as its own
        // argument beside the bearer.
        val request = XenditPayLaterUrlRequest(payLaterId)
        val bearer = "Bearer ${takeFivePreferences.userToken().get()!!}"
        return paymentService.getXenditPayLaterUrl(bearer, eventId, request).compose(responseHelper.handleResp())
    }
}
