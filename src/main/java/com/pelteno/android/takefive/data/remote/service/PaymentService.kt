/*
 * Retrofit declarations of four payment calls for one event. Each puts eventId into the {id} path
 * segment and sends token as the Authorization header, which Retrofit omits when token is null.
 * Each returns an RxJava Observable of the whole Response, so callers can read the HTTP status as
 * well as the parsed body.
 */
package com.pelteno.android.takefive.data.remote.service

import com.pelteno.android.takefive.data.remote.request.XenditPayLaterUrlRequest
import com.pelteno.android.takefive.data.remote.response.XenditInvoiceSummaryResponse
import com.pelteno.android.takefive.data.remote.response.XenditInvoiceUrlResponse
import com.pelteno.android.takefive.data.remote.response.XenditPayLaterSummaryResponse
import com.pelteno.android.takefive.data.remote.response.XenditPayLaterUrlResponse

import io.reactivex.Observable

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface PaymentService {
    @GET("events/{id}/xendit/invoice-summary")
    fun getXenditInvoiceSummary(@Header("Authorization") token: String?, @Path("id") eventId: Int): Observable<Response<XenditInvoiceSummaryResponse>>

    /**
     * A POST without a body, despite the get prefix.
     */
    @POST("events/{id}/xendit/invoice")
    fun getXenditInvoiceUrl(@Header("Authorization") token: String?, @Path("id") eventId: Int): Observable<Response<XenditInvoiceUrlResponse>>

    @GET("events/{id}/xendit/pay-later-summary")
    fun getXenditPayLaterSummary(@Header("Authorization") token: String?, @Path("id") eventId: Int): Observable<Response<XenditPayLaterSummaryResponse>>

    /**
     * The only call here that sends a request body.
     */
    @POST("events/{id}/xendit/pay-later")
    fun getXenditPayLaterUrl(@Header("Authorization") token: String?, @Path("id") eventId: Int, @Body request: XenditPayLaterUrlRequest): Observable<Response<XenditPayLaterUrlResponse>>
}
