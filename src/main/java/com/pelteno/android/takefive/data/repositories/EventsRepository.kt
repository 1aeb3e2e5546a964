/*
 * Sits between callers and EventsClient. Each listing, detail, booking and category method
 * forwards its arguments to the matching client call and returns that Observable with the same
 * element type. Besides these calls, it keeps one Events value in preferences: setCachedEvent
 * writes it and getCachedEvent reads it back. Nothing here ties that cache to the network calls,
 * so callers decide when to store an event.
 */
package com.pelteno.android.takefive.data.repositories

import com.pelteno.android.takefive.data.client.EventsClient
import com.pelteno.android.takefive.data.local.TakeFivePreferences
import com.pelteno.android.takefive.data.models.Events
import com.pelteno.android.takefive.data.models.Location
import com.pelteno.android.takefive.data.models.Rank
import com.pelteno.android.takefive.data.models.Voucher
import com.pelteno.android.takefive.data.remote.request.BookingRequest
import com.pelteno.android.takefive.data.remote.request.ReservationRequest
import com.pelteno.android.takefive.data.remote.response.BookingResponse

import io.reactivex.Observable

import java.util.ArrayList

/**
 * Both dependencies come from the caller, and the repository holds no other state.
 */
class EventsRepository(private val eventsClient: EventsClient, private val preferenceHelper: TakeFivePreferences) {
    /**
     * Stores the event in the same preference entry that getCachedEvent reads.
     */
    fun setCachedEvent(event: Events?) {
        preferenceHelper.event().set(event)
    }

    /**
     * The custom getter has no backing field, so each access reads the preference again.
     */
    val getCachedEvent: Events?
        get() = preferenceHelper.event().get()

    /**
     * Unlike its siblings, this is exposed as a property, and each access calls the client again
     * and yields a new Observable.
     */
    val events: Observable<List<Events>>
        get() = eventsClient.getEvents()
                .map { it }

    fun getFeaturedEvents(): Observable<List<Events>> =
        eventsClient.getFeaturedEvents()
                .map { it }

    fun getEventDetails(path: String): Observable<Events> {
        return eventsClient.getEventDetails(path)
                .map { it }
    }

    fun getMyEventDetails(path: String): Observable<Events> {
        return eventsClient.getMyEventDetails(path)
                .map { it }
    }

    fun getMyEvents(): Observable<List<Events>> {
        return eventsClient.getMyEvents()
                .map { it }
    }

    fun getVouchers(): Observable<List<Voucher>> {
        return eventsClient.getVouchers()
                .map { it }
    }

    fun getRanks(): Observable<List<Rank>> {
        return eventsClient.getRanks()
                .map { it }
    }

    /**
     * Reserve, update and book each take an Int id plus a request body and yield a
     * BookingResponse; only reserve uses ReservationRequest.
     */
    fun reserveEvent(query: Int, body: ReservationRequest): Observable<BookingResponse> {
        return eventsClient.reserveEvent(query, body)
                .map { it }
    }

    fun updateReservation(query: Int, request: BookingRequest): Observable<BookingResponse> {
        return eventsClient.updateReservation(query, request)
                .map { it }
    }

    fun bookEvent(query: Int, request: BookingRequest): Observable<BookingResponse> {
        return eventsClient.bookEvent(query, request)
                .map { it }
    }

    fun cancelReservation(query: Int): Observable<BookingResponse> {
        return eventsClient.cancelReservation(query)
                .map { it }
    }

    /**
     * Both categorized listings, the my and the public one, emit an ArrayList of Location, not a
     * list of Events.
     */
    fun getMyCategorizedEvents(): Observable<ArrayList<Location>> {
        return eventsClient.getMyCategorizedEvents()
                .map { it }
    }

    fun getCategorizedEvents(): Observable<ArrayList<Location>> {
        return eventsClient.getCategorizedEvents()
                .map { it }
    }

    fun getEventsByCategory(query: Int): Observable<List<Events>> {
        return eventsClient.getEventsByCategory(query)
                .map { it }
    }

    /**
     * Same category lookup as getEventsByCategory, but through the client's NoAuth call.
     */
    fun getEventsByCategoryNoAuth(query: Int): Observable<List<Events>> {
        return eventsClient.getEventsByCategoryNoAuth(query)
                .map { it }
    }

    fun getMyPendingEvents(): Observable<List<Events>> {
        return eventsClient.getMyPendingEvents()
                .map { it }
    }

    fun getMyReservedEvents(): Observable<List<Events>> {
        return eventsClient.getMyReservedEvents()
                .map { it }
    }

    fun getMyBookedEvents(): Observable<List<Events>> {
        return eventsClient.getMyBookedEvents()
                .map { it }
    }
}
