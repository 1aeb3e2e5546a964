/*
 * Wraps the account and profile calls of TakeFiveService, and passes each returned Observable
 * through the responseHelper.handleResp transformer for its response type. register and both login
 * calls send only their request body. The profile, photo, rank and profile-fetch calls first read
 * the stored user token from TakeFivePreferences and send it as a Bearer authorization value.
 */
package com.pelteno.android.takefive.data.client

import com.pelteno.android.takefive.data.ResponseHelper
import com.pelteno.android.takefive.data.local.TakeFivePreferences
import com.pelteno.android.takefive.data.models.Rank
import com.pelteno.android.takefive.data.models.User
import com.pelteno.android.takefive.data.remote.request.LoginRequest
import com.pelteno.android.takefive.data.remote.request.LoginViaFacebookRequest
import com.pelteno.android.takefive.data.remote.request.RegisterRequest
import com.pelteno.android.takefive.data.remote.request.UpdateProfileRequest
import com.pelteno.android.takefive.data.remote.response.LoginResponse
import com.pelteno.android.takefive.data.remote.response.UpdateProfilePhotoResponse
import com.pelteno.android.takefive.data.remote.service.TakeFiveService
import io.reactivex.Observable
import okhttp3.MultipartBody

/**
 * Keeps no state of its own, and the token is read again on every call, so a token saved after
 * this client is built is still used.
 */
class UserClient(
    private val takeFiveService: TakeFiveService,
    private val responseHelper: ResponseHelper,
    private val takeFivePreferences: TakeFivePreferences
) {

    fun register(param: RegisterRequest): Observable<LoginResponse> =
        takeFiveService.register(param)
            .compose(responseHelper.handleResp<LoginResponse>())

    fun login(param: LoginRequest): Observable<LoginResponse> =
        takeFiveService.login(param)
            .compose(responseHelper.handleResp<LoginResponse>())

    fun loginViaFacebook(param: LoginViaFacebookRequest): Observable<LoginResponse> =
        takeFiveService.loginViaFacebook(param)
            .compose(responseHelper.handleResp<LoginResponse>())

    fun updateProfile(request: UpdateProfileRequest): Observable<User> =
        takeFiveService.updateProfile("Bearer ${takeFivePreferences.userToken().get()!!}", request)
            .compose(responseHelper.handleResp<User>())

    fun updateProfilePhoto(image: MultipartBody.Part): Observable<UpdateProfilePhotoResponse> =
        takeFiveService.updateProfilePhoto("Bearer ${takeFivePreferences.userToken().get()!!}", image)
            .compose(responseHelper.handleResp<UpdateProfilePhotoResponse>())

    /**
     * No body or id is sent, so the stored token in the header alone decides whose rank comes
     * back.
     */
    fun getMyRank(): Observable<Rank> =
        takeFiveService.getMyRank("Bearer ${takeFivePreferences.userToken().get()!!}")
            .compose(responseHelper.handleResp<Rank>())

    fun getProfile(): Observable<User> =
        takeFiveService.getProfile("Bearer ${takeFivePreferences.userToken().get()!!}")
            .compose(responseHelper.handleResp<User>())

}
