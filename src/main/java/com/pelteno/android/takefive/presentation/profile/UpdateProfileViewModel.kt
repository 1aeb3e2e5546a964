/*
 * Fetches the user from UserRepository and sends profile edits to it, publishing each request's
 * progress through one user LiveData. Both methods post LOADING first, run the repository call on
 * a new thread and deliver SUCCESS or ERROR on the main thread. On success they set indicator to
 * the request's name before setting user, so the fragment can tell a fetch from an update.
 * Subscriptions are collected in one CompositeDisposable, which is disposed when the view model is
 * cleared.
 */
package com.pelteno.android.takefive.presentation.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelteno.android.takefive.data.models.Resource
import com.pelteno.android.takefive.data.models.User
import com.pelteno.android.takefive.data.remote.request.UpdateProfileRequest
import com.pelteno.android.takefive.data.repositories.UserRepository
import com.pelteno.android.takefive.util.helper.AppBusHelper
import com.pelteno.android.takefive.util.helper.BusHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class UpdateProfileViewModel(
    val userRepository: UserRepository,
    val appBusHelper: AppBusHelper
) : ViewModel() {

    /**
     * Same instance as appBusHelper, exposed under the BusHelper type.
     */
    val busHelper: BusHelper = appBusHelper

    val user: MutableLiveData<Resource<User>> = MutableLiveData()
    val indicator: MutableLiveData<String> = MutableLiveData()
    private val disposable = CompositeDisposable()

    override fun onCleared() {
        super.onCleared()
        // Disposing drops any request still running, so its callbacks no longer set LiveData after
        // the view model is cleared.
        disposable.dispose()
    }

    fun updateProfile(
        firstName: String,
        middleName: String,
        lastName: String,
        email: String,
        mobileNo: String,
        streetLine1: String,
        streetLine2: String,
        city: String,
        province: String,
        postalCode: String
    ) {
        user.value = Resource.loading()

        val request = UpdateProfileRequest(
            firstName,
            middleName,
            lastName,
            email,
            mobileNo,
            streetLine1,
            streetLine2,
            city,
            province,
            postalCode
        )

        userRepository.updateProfile(request)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Set before user so the fragment's copy of indicator is current when the user
                // observer runs. The error branch leaves indicator at its previous value.
                indicator.value = "updateProfile"
                // The returned user is handed to the repository before the fragment is told of the
                // success.
                userRepository.updateUser(it)
                user.value = Resource.success(it)
            }, {
                user.value = Resource.error(it)
            }).addTo(disposable)
    }

    fun fetchUser() {
        user.value = Resource.loading()

        userRepository.getUser()
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Tells the fragment to fill the form from this result rather than show the update
                // dialog.
                indicator.value = "getUser"
                user.value = Resource.success(it)
            }, {
                user.value = Resource.error(it)
            }).addTo(disposable)
    }
}
