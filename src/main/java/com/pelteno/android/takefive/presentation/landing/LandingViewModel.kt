/*
 * Holds landing-screen state in three LiveData fields that it fills from repository calls. Each
 * call runs on a new thread, delivers its result on the main thread, and is added to one
 * CompositeDisposable. onCleared disposes that container, so pending results stop reaching the
 * LiveData once the view model is cleared.
 */
package com.pelteno.android.takefive.presentation.landing

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelteno.android.takefive.data.models.Events
import com.pelteno.android.takefive.data.models.Resource
import com.pelteno.android.takefive.data.models.User
import com.pelteno.android.takefive.data.remote.request.LoginViaFacebookRequest
import com.pelteno.android.takefive.data.repositories.EventsRepository
import com.pelteno.android.takefive.data.repositories.UserRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class LandingViewModel(private val userRepository: UserRepository, private val eventsRepository: EventsRepository) : ViewModel() {
    val loginUser = MutableLiveData<Resource<User>>()
    val events = MutableLiveData<Resource<List<Events>>>()
    val isLoggedIn = MutableLiveData<Resource<Boolean>>()
    private var disposable = CompositeDisposable()

    override fun onCleared() {
        super.onCleared()
        disposable.dispose()
    }

    fun loginViaFacebook(facebookToken: String) {
        // Loading is published first so observers see it before any result; the request then runs
        // asynchronously.
        loginUser.value = Resource.loading()
        val request = LoginViaFacebookRequest(facebookToken)
        userRepository.loginViaFacebook(request)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { user ->
                    userRepository.setUser(user)
                    // The user is stored in the repository before observers are told of success.
                    loginUser.value = Resource.success(user)
                },
                { err -> loginUser.value = Resource.error(err) }
            )
            .addTo(disposable)
    }

    /**
     * Unlike loginViaFacebook, this sets no loading value; from here events only ever receives
     * success or error.
     */
    fun getFeaturedEvents() {
        eventsRepository.getFeaturedEvents()
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { events -> this.events.value = Resource.success(events) },
                { err -> events.value = Resource.error(err) }
            )
            .addTo(disposable)
    }

    // A stored token means the user is already logged in
    fun getUserToken() {
        userRepository.userToken()
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // A null or empty token publishes success(false); any other token publishes
                // success(true).
                if (!it.isNullOrEmpty()) {
                    isLoggedIn.value = Resource.success(true)
                    return@subscribe
                }
                isLoggedIn.value = Resource.success(false)
            }
            .addTo(disposable)
    }
}
