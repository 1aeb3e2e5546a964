/*
 * Performs the login and token checks for the login screen, running each repository call on a new
 * thread and delivering results on the main thread. Outcomes are published as Resource values on
 * two LiveData fields. loginUser moves from loading to success or error, and isLoggedIn reports
 * whether a stored token exists. All subscriptions are held in one CompositeDisposable that is
 * disposed when the ViewModel is cleared.
 */
package com.pelteno.android.takefive.presentation.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pelteno.android.takefive.data.models.Resource
import com.pelteno.android.takefive.data.models.User
import com.pelteno.android.takefive.data.remote.request.LoginRequest
import com.pelteno.android.takefive.data.remote.request.LoginViaFacebookRequest
import com.pelteno.android.takefive.data.repositories.UserRepository

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class LoginViewModel(private val userRepository: UserRepository) : ViewModel() {
    /**
     * Disposed in onCleared so pending requests stop delivering after the screen's ViewModel is
     * gone.
     */
    private var disposable = CompositeDisposable()

    val loginUser = MutableLiveData<Resource<User>>()
    val isLoggedIn = MutableLiveData<Resource<Boolean>>()

    override fun onCleared() {
        super.onCleared()
        disposable.dispose()
    }

    fun login(email: String, password: String) {
        // Set synchronously before the request starts, so observers see loading first.
        loginUser.value = Resource.loading()
        val loginRequest = LoginRequest(email, password)
        userRepository.login(loginRequest)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The user is stored before success is published, so the repository already holds
                // it when the fragment navigates away.
                userRepository.setUser(it)
                loginUser.value = Resource.success(it)
            }, {
                loginUser.value = Resource.error(it)
            }
            ).addTo(disposable)
    }

    /**
     * Same flow as login, but authenticates with a Facebook access token.
     */
    fun loginViaFacebook(facebookToken: String) {
        loginUser.value = Resource.loading()
        val loginRequest = LoginViaFacebookRequest(facebookToken)
        userRepository.loginViaFacebook(loginRequest)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                userRepository.setUser(it)
                loginUser.value = Resource.success(it)
            }, {
                loginUser.value = Resource.error(it)
            }
            ).addTo(disposable)
    }

    fun getUserToken() {
        userRepository.userToken()
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A null or empty token counts as not logged in; any other value counts as logged
                // in.
                if(!it.isNullOrEmpty()) {
                    isLoggedIn.value = Resource.success(true)
                } else {
                    isLoggedIn.value = Resource.success(false)
                }
            }).addTo(disposable)
    }
}
