/*
 * Drives registration and Facebook sign-in, and reports whether a stored token exists. Both
 * sign-in calls post a loading Resource to loginUser and run the repository request on a new
 * thread. On the main thread they then hand the returned user to the repository and post success,
 * or post the error. getUserToken posts to isLoggedIn whether the repository's token is non-empty.
 * Every subscription joins one CompositeDisposable, which is disposed in onCleared so no callback
 * fires after the view model is cleared.
 */
package com.pelteno.android.takefive.presentation.register

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pelteno.android.takefive.data.models.Resource
import com.pelteno.android.takefive.data.models.User
import com.pelteno.android.takefive.data.remote.request.LoginViaFacebookRequest
import com.pelteno.android.takefive.data.remote.request.RegisterRequest
import com.pelteno.android.takefive.data.repositories.UserRepository

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class RegisterViewModel(private val userRepository: UserRepository): ViewModel() {
    /**
     * Shared by register and loginViaFacebook, so an observer cannot tell which call produced a
     * given value.
     */
    val loginUser = MutableLiveData<Resource<User>>()
    val isLoggedIn = MutableLiveData<Resource<Boolean>>()

    private var disposable: CompositeDisposable = CompositeDisposable()

    override fun onCleared() {
        super.onCleared()
        disposable.dispose()
    }

    fun register(
        firstName: String,
        lastName: String,
        email: String,
        mobileNo: String,
        password: String,
    ) {
        // Set before subscribing so observers show progress at once; LiveData's value setter must
        // run on the main thread, which this call assumes.
        loginUser.value = Resource.loading()
        val body = RegisterRequest(
            firstName = firstName,
            lastName = lastName,
            email = email,
            mobileNo = mobileNo,
            password = password,
        )
        userRepository.register(body)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The user goes to the repository before success is posted, so code reacting to
                // success sees the repository already updated.
                userRepository.setUser(it)
                loginUser.value = Resource.success(it)
            }, {
                loginUser.value = Resource.error(throwable = it)
            }).addTo(disposable)
    }

    fun loginViaFacebook(facebookToken: String) {
        loginUser.value = Resource.loading()
        val body = LoginViaFacebookRequest(
            facebookToken = facebookToken,
        )
        userRepository.loginViaFacebook(body)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                userRepository.setUser(it)
                loginUser.value = Resource.success(it)
            }, {
                loginUser.value = Resource.error(throwable = it)
            }).addTo(disposable)
    }

    fun getUserToken() {
        userRepository.userToken()
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Both null and an empty string give false; a token such as "abc" gives true.
                isLoggedIn.value = Resource.success(it.isNullOrEmpty().not())
            }.addTo(disposable)
    }
}
