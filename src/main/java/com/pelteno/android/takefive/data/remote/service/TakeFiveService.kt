/*
 * Declares the Retrofit endpoints for login and registration, event listings, reservations and
 * bookings, ranks, vouchers and the user profile. Each method returns an Observable of the raw
 * Response, so a non-2xx status reaches the subscriber as a Response, not as an error. Only
 * transport or conversion failures go to onError. Methods without an Authorization parameter never
 * send a token. The others take it per call, and a null token omits the header.
 */
package com.pelteno.android.takefive.data.remote.service

import com.pelteno.android.takefive.data.models.Events
import com.pelteno.android.takefive.data.models.Location
import com.pelteno.android.takefive.data.models.Rank
import com.pelteno.android.takefive.data.models.User
import com.pelteno.android.takefive.data.models.Voucher
import com.pelteno.android.takefive.data.remote.request.BookingRequest
import com.pelteno.android.takefive.data.remote.request.LoginRequest
import com.pelteno.android.takefive.data.remote.request.LoginViaFacebookRequest
import com.pelteno.android.takefive.data.remote.request.RegisterRequest
import com.pelteno.android.takefive.data.remote.request.ReservationRequest
import com.pelteno.android.takefive.data.remote.request.UpdateProfileRequest
import com.pelteno.android.takefive.data.remote.response.BookingResponse
import com.pelteno.android.takefive.data.remote.response.LoginResponse
import com.pelteno.android.takefive.data.remote.response.UpdateProfilePhotoResponse

import io.reactivex.Observable

import java.util.ArrayList

import okhttp3.MultipartBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path

interface TakeFiveService {
    /**
     * Both login routes and register share LoginResponse as their body type.
     */
    @POST("login")
    fun login(@Body loginRequest: LoginRequest): Observable<Response<LoginResponse>>

    @POST("login/facebook")
    fun loginViaFacebook(@Body loginViaFacebookRequest: LoginViaFacebookRequest): Observable<Response<LoginResponse>>

    @POST("register")
    fun register(@Body registerRequest: RegisterRequest): Observable<Response<LoginResponse>>

    @GET("events")
    fun getEvents(): Observable<Response<List<Events>>>

    @GET("events/featured")
    fun getFeaturedEvents(): Observable<Response<List<Events>>>

    /**
     * Unlike the Int ids of the booking calls, this id is a String, and Retrofit URL-encodes it
     * into the path.
     */
    @GET("events/{id}/details")
    fun getEventDetails(@Path("id") path: String): Observable<Response<Events>>

    @GET("ranks")
    fun getRanks(): Observable<Response<List<Rank>>>

    /**
     * The me/ routes mirror public ones but carry the caller's token. For example,
     * getMyEventDetails and getEventDetails take the same kind of id under different prefixes.
     */
    @GET("me/events")
    fun getMyEvents(@Header("Authorization") token: String?): Observable<Response<List<Events>>>

    @GET("me/events/{id}/details")
    fun getMyEventDetails(@Header("Authorization") token: String?, @Path("id") path: String): Observable<Response<Events>>

    @GET("me/vouchers")
    fun getVouchers(@Header("Authorization") token: String?): Observable<Response<List<Voucher>>>

    /**
     * reserveEvent sends a ReservationRequest, while updateReservation and bookEvent send a
     * BookingRequest to sibling paths under the same event id. All three answer with
     * BookingResponse.
     */
    @POST("events/{id}/reserve")
    fun reserveEvent(@Header("Authorization") token: String?, @Path("id") query: Int, @Body request: ReservationRequest): Observable<Response<BookingResponse>>

    @POST("events/{id}/update")
    fun updateReservation(@Header("Authorization") token: String?, @Path("id") query: Int, @Body request: BookingRequest): Observable<Response<BookingResponse>>

    @POST("events/{id}/book")
    fun bookEvent(@Header("Authorization") token: String?, @Path("id") query: Int, @Body request: BookingRequest): Observable<Response<BookingResponse>>

    /**
     * Cancelling posts with no body, so the path id and the token are the only inputs.
     */
    @POST("events/{id}/cancel")
    fun cancelReservation(@Header("Authorization") token: String?, @Path("id") query: Int): Observable<Response<BookingResponse>>

    /**
     * Categorized listings come back as a list of Location, not of Events.
     */
    @GET("me/events/categories")
    fun getMyCategorizedEvents(@Header("Authorization") token: String?): Observable<Response<ArrayList<Location>>>

    @GET("events/categories")
    fun getCategorizedEvents(): Observable<Response<ArrayList<Location>>>

    /**
     * The same category path exists with and without the me/ prefix. This variant sends no token,
     * and the next one does.
     */
    @GET("events/category/{id}")
    fun getEventsByCategoryNoAuth(@Path("id") query: Int): Observable<Response<List<Events>>>

    @GET("me/events/category/{id}")
    fun getEventsByCategory(@Header("Authorization") token: String?, @Path("id") query: Int): Observable<Response<List<Events>>>

    @GET("me/events/pending")
    fun getMyPendingEvents(@Header("Authorization") token: String?): Observable<Response<List<Events>>>

    @GET("me/events/booked")
    fun getMyBookedEvents(@Header("Authorization") token: String?): Observable<Response<List<Events>>>

    @GET("me/events/reserved")
    fun getMyReservedEvents(@Header("Authorization") token: String?): Observable<Response<List<Events>>>

    @GET("me/rank")
    fun getMyRank(@Header("Authorization") token: String?): Observable<Response<Rank>>

    //region Profile

    @GET("profile")
    fun getProfile(@Header("Authorization") token: String?): Observable<Response<User>>

    /**
     * Profile updates use PUT, unlike the other writes here, and the response body is a User.
     */
    @PUT("profile/update")
    fun updateProfile(@Header("Authorization") token: String?, @Body request: UpdateProfileRequest): Observable<Response<User>>

    /**
     * The caller builds the MultipartBody.Part, including its form field name and file body, and
     * Retrofit sends it as given.
     */
    @Multipart
    @POST("me/upload-picture")
    fun updateProfilePhoto(@Header("Authorization") token: String?, @Part image: MultipartBody.Part): Observable<Response<UpdateProfilePhotoResponse>>

    //endregion
}
