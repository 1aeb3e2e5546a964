/*
 * Runs two independent repository lookups, each on a new thread, and posts their results to
 * LiveData on the main thread. Each lookup turns an error into false, so observers get a flag
 * instead of a failure. The two calls can be made in any order, and their results may arrive in
 * either order.
 */
package com.pelteno.android.takefive.presentation.splash

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelteno.android.takefive.data.repositories.UserRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SplashViewModel(val userRepository: UserRepository) : ViewModel() {

    val isUserLoggedIn = MutableLiveData<Boolean>()
    val shouldShowTutorial = MutableLiveData<Boolean>()

    /**
     * Maps the stored token to a logged-in flag by comparing it with the empty string: a match
     * gives false, and any other value gives true.
     */
    fun checkSession() {
        userRepository
            .userToken()
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { jwtToken ->
                    when (jwtToken) {

                        "" -> {
                            //User is not logged in
                            isUserLoggedIn.value = false
                        }
                        else -> {
                            //User is logged in
                            isUserLoggedIn.value = true
                        }
                    }
                },
                {
                    // A failed token read is treated the same as no session.
                    isUserLoggedIn.value = false
                }
            )
    }

    fun shouldShowTutorial() {
        userRepository
            .shouldShowTutorial()
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {show ->
                    shouldShowTutorial.value = show
                },
                {
                    //Errror Handling
                    shouldShowTutorial.value = false
                }
            )
    }
}
