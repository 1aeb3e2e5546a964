/*
 * Exposes a login-state flag, which checkSession can set from a token lookup in the user
 * repository.
 */
package com.pelteno.android.takefive.presentation.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelteno.android.takefive.data.repositories.UserRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MainViewModel(val userRepository: UserRepository) :
    ViewModel() {

    val isUserLoggedIn = MutableLiveData<Boolean>()

    /**
     * A successful token read changes nothing; only an error sets the flag to false, and observing
     * on the main thread allows the value to be set directly.
     */
    fun checkSession() {
        userRepository.userToken()
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                },
                {
                    isUserLoggedIn.value = false
                }
            )
    }

}
