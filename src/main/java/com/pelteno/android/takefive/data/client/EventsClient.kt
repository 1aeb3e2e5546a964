/*
 * Wraps each TakeFiveService call for events, ranks, reservations, bookings and vouchers, so
 * callers get the response body through ResponseHelper.handleResp(). A 401 or 403 becomes a token
 * timeout event rather than an error. Calls tied to the signed-in user pass a "Bearer <token>"
 * string as their first argument, built from the token in TakeFivePreferences. The others send no
 * token at all, so only they can run before a token is stored.
 */
package com.pelteno.android.takefive.data.client

import com.pelteno.android.takefive.data.ResponseHelper
import com.pelteno.android.takefive.data.local.TakeFivePreferences
import com.pelteno.android.takefive.data.models.Events
import com.pelteno.android.takefive.data.models.Location
import com.pelteno.android.takefive.data.models.Rank
import com.pelteno.android.takefive.data.models.Voucher
import com.pelteno.android.takefive.data.remote.request.BookingRequest
import com.pelteno.android.takefive.data.remote.request.ReservationRequest
import com.pelteno.android.takefive.data.remote.response.BookingResponse
import com.pelteno.android.takefive.data.remote.service.TakeFiveService
import io.reactivex.Observable

class EventsClient(val takeFiveService: TakeFiveService, val responseHelper: ResponseHelper, val takeFivePreferences: TakeFivePreferences) {

    fun getEvents() : Observable<List<Events>> {
        // Needs no stored token, like getFeaturedEvents, getRanks, getCategorizedEvents and
        // getEventsByCategoryNoAuth.
        return takeFiveService.getEvents().compose(responseHelper.handleResp())
    }

    fun getFeaturedEvents() : Observable<List<Events>> {
        return takeFiveService.getFeaturedEvents().compose(responseHelper.handleResp())
    }

    /**
     * path is forwarded unchanged to the service.
     */
    fun getEventDetails(path: String) : Observable<Events> {
        return takeFiveService.getEventDetails(path).compose(responseHelper.handleResp())
    }

    fun getMyEventDetails(path: String) : Observable<Events> {
        // The token is read when this method runs, not when the Observable is subscribed. If none
        // is stored, !! throws at the call site, outside the stream, so ResponseHelper never sees
        // that failure. For example, a stored token abc gives "Bearer abc".
        val bearer = "Bearer ${takeFivePreferences.userToken().get()!!}"
        return takeFiveService.getMyEventDetails(bearer, path).compose(responseHelper.handleResp())
    }

    fun getMyEvents(): Observable<List<Events>> {
        // Same token rule as getMyEventDetails. A token changed after this call but before
        // subscription is not picked up.
        val bearer = "Bearer ${takeFivePreferences.userToken().get()!!}"
        return takeFiveService.getMyEvents(bearer).compose(responseHelper.handleResp())
    }

    fun getRanks() : Observable<List<Rank>> {
        return takeFiveService.getRanks().compose(responseHelper.handleResp())
    }

    /**
     * query and body go to the service as separate arguments.
     */
    fun reserveEvent(query: Int, body: ReservationRequest) : Observable<BookingResponse> {
        val bearer = "Bearer ${takeFivePreferences.userToken().get()!!}"
        // reserveEvent, updateReservation, bookEvent and cancelReservation all yield a
        // BookingResponse.
        return takeFiveService.reserveEvent(bearer, query, body).compose(responseHelper.handleResp())
    }

    fun updateReservation(query: Int, request: BookingRequest) : Observable<BookingResponse> {
        val bearer = "Bearer ${takeFivePreferences.userToken().get()!!}"
        return takeFiveService.updateReservation(bearer, query, request).compose(responseHelper.handleResp())
    }

    /**
     * Takes the same BookingRequest type as updateReservation, but reaches a different service
     * call.
     */
    fun bookEvent(query: Int, request: BookingRequest) : Observable<BookingResponse> {
        val bearer = "Bearer ${takeFivePreferences.userToken().get()!!}"
        return takeFiveService.bookEvent(bearer, query, request).compose(responseHelper.handleResp())
    }

    /**
     * Unlike the other booking calls, this one sends no request body, only the id and bearer.
     */
    fun cancelReservation(query: Int) : Observable<BookingResponse> {
        val bearer = "Bearer ${takeFivePreferences.userToken().get()!!}"
        return takeFiveService.cancelReservation(bearer, query).compose(responseHelper.handleResp())
    }

    /**
     * Returns an ArrayList rather than a List, matching the service's declared type.
     */
    fun getMyCategorizedEvents() : Observable<ArrayList<Location>> {
        val bearer = "Bearer ${takeFivePreferences.userToken().get()!!}"
        return takeFiveService.getMyCategorizedEvents(bearer).compose(responseHelper.handleResp())
    }

    /**
     * Counterpart of getMyCategorizedEvents that needs no stored token.
     */
    fun getCategorizedEvents() : Observable<ArrayList<Location>> {
        return takeFiveService.getCategorizedEvents().compose(responseHelper.handleResp())
    }

    fun getEventsByCategory(query: Int) : Observable<List<Events>> {
        val bearer = "Bearer ${takeFivePreferences.userToken().get()!!}"
        return takeFiveService.getEventsByCategory(bearer, query).compose(responseHelper.handleResp())
    }

    /**
     * Same lookup as getEventsByCategory but without a bearer, so it works when no token is
     * stored.
     */
    fun getEventsByCategoryNoAuth(query: Int) : Observable<List<Events>> {
        return takeFiveService.getEventsByCategoryNoAuth(query).compose(responseHelper.handleResp())
    }

    fun getMyPendingEvents() : Observable<List<Events>> {
        val bearer = "Bearer ${takeFivePreferences.userToken().get()!!}"
        return takeFiveService.getMyPendingEvents(bearer).compose(responseHelper.handleResp())
    }

    fun getMyBookedEvents() : Observable<List<Events>> {
        val bearer = "Bearer ${takeFivePreferences.userToken().get()!!}"
        return takeFiveService.getMyBookedEvents(bearer).compose(responseHelper.handleResp())
    }

    fun getMyReservedEvents() : Observable<List<Events>> {
        val bearer = "Bearer ${takeFivePreferences.userToken().get()!!}"
        return takeFiveService.getMyReservedEvents(bearer).compose(responseHelper.handleResp())
    }

    fun getVouchers() : Observable<List<Voucher>> {
        val bearer = "Bearer ${takeFivePreferences.userToken().get()!!}"
        return takeFiveService.getVouchers(bearer).compose(responseHelper.handleResp())
    }
}
