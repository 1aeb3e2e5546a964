/*
 * Keeps the signed-in user and the access token. Server calls go through UserClient, and their
 * results are written to TakeFivePreferences, with the user also held in an in-memory field.
 * register, login and loginViaFacebook store the returned access token and emit only the user,
 * while getProfile replaces the stored user with the server's copy. logOut clears both the stored
 * user and the token. The tutorial flag is one-shot: the first read that finds it true sets it to
 * false.
 */
package com.pelteno.android.takefive.data.repositories

import com.pelteno.android.takefive.data.client.UserClient
import com.pelteno.android.takefive.data.local.TakeFivePreferences
import com.pelteno.android.takefive.data.models.Rank
import com.pelteno.android.takefive.data.models.User
import com.pelteno.android.takefive.data.remote.request.LoginRequest
import com.pelteno.android.takefive.data.remote.request.LoginViaFacebookRequest
import com.pelteno.android.takefive.data.remote.request.RegisterRequest
import com.pelteno.android.takefive.data.remote.request.UpdateProfileRequest

import io.reactivex.Observable
import io.reactivex.Single

import okhttp3.MultipartBody

class UserRepository(private val userClient: UserClient, private val takeFivePreferences: TakeFivePreferences) {
    /**
     * In-memory copy of the stored user, filled from preferences by getUser.
     */
    private var user: User? = null

    fun setUser(user: User?) {
        this.user = user
        takeFivePreferences.user().set(user)
    }

    /**
     * Preferences are read only while the cached user is null; later calls reuse the cached value
     * without rereading. With no stored user the Single ends in NoSuchElementException.
     */
    fun getUser(): Single<User> {
        if (user == null)
            user = takeFivePreferences.user().get()
        return user?.let { Single.just(it) } ?: Single.error(NoSuchElementException("No user is stored"))
    }

    /**
     * The token is read once, when userToken is called; the Observable emits that value and does
     * not follow later changes.
     */
    fun userToken(): Observable<String> = Observable.just(takeFivePreferences.userToken().get())

    fun updateUser(user: User) {
        this.user = user
        // If preferences already hold a user, deleteUser also clears the field set just above, so
        // the field ends null and the next getUser reads this user back from preferences.
        deleteUser()
        takeFivePreferences.user().set(user)
    }

    fun deleteUser() {
        // With nothing stored, the cached field is left as it is.
        if (takeFivePreferences.user().isSet) {
            user = null
            takeFivePreferences.user().delete()
        }
    }

    fun deleteToken() {
        if (takeFivePreferences.userToken().isSet)
            takeFivePreferences.userToken().delete()
    }

    fun logOut() {
        deleteUser()
        deleteToken()
    }

    fun getProfile(): Observable<User> = userClient.getProfile()
        .flatMap {
            // When a user is stored, deleteUser also nulls the cached field, so the next getUser
            // rereads preferences and picks up the profile set below.
            deleteUser()
            takeFivePreferences.user().set(it)
            Observable.just(it)
        }

    fun register(param: RegisterRequest): Observable<User> =
        userClient.register(param)
            .flatMap {
                takeFivePreferences.userToken().set(it.accessToken)
                Observable.just(it.user)
            }

    fun login(param: LoginRequest): Observable<User> =
        userClient.login(param)
            .flatMap {
                takeFivePreferences.userToken().set(it.accessToken)
                Observable.just(it.user)
            }

    fun loginViaFacebook(param: LoginViaFacebookRequest): Observable<User> =
        userClient.loginViaFacebook(param)
            .flatMap {
                takeFivePreferences.userToken().set(it.accessToken)
                Observable.just(it.user)
            }

    fun updateProfile(request: UpdateProfileRequest): Observable<User> =
        userClient.updateProfile(request).map { it }

    /**
     * Emits only the image string from the response's data.
     */
    fun updateProfilePhoto(image: MultipartBody.Part): Observable<String> =
        userClient.updateProfilePhoto(image).map { it.data.image }

    fun getMyRank(): Observable<Rank> = userClient.getMyRank().map { it }

    fun shouldShowTutorial(): Observable<Boolean> {
        // The !! throws if the preference yields null.
        if (takeFivePreferences.shouldShowTutorial().get()!!) {
            takeFivePreferences.shouldShowTutorial().set(false)
            return Observable.just(true)
        }
        return Observable.just(false)
    }
}
